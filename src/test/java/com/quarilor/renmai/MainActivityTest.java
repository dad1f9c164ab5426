/*
 * Drives MainActivity under Robolectric against the shared test server. It covers the privacy
 * dialog until agreed, the three web tabs and their token-bearing URLs, the update dialog, the
 * scheduled token refresh, double back to exit, tab and exit intents, and the splash ad after the
 * screen has been off. start skips the privacy dialog by saving home_dialog as false. dialogWith
 * and tabs find dialogs and web tabs by the view ids they contain.
 */
package com.quarilor.renmai;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.base.library.utils.AesUtil;
import com.base.library.utils.SharedUtils;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.SplashAdActivity;
import com.quarilor.renmai.bean.AppUpdate;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.dialog.AppUpdateDialog;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.view.MyWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** MainActivity. */
public class MainActivityTest extends AppTest {

    /**
     * Saving home_dialog false marks the privacy dialog as agreed; without it the dialog shows at
     * startup.
     */
    private ActivityController<MainActivity> start(boolean agreed) {
        if (agreed) {
            SharedUtils.saveData(app(), "home_dialog", false);
        }
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** The showing dialog that holds a view with this id, or null. */
    private static Dialog dialogWith(int id) {
        // Robolectric's shown-dialog list can still hold dismissed dialogs, so isShowing is
        // checked as well.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** The web tabs, in bar order. */
    private static List<Fragment> tabs(MainActivity main) {
        List<Fragment> tabs = new java.util.ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts as a web tab only when its view holds wv_web; the fragment
            // manager's list order is taken as the bar order.
            if (f.getView() != null && f.getView().findViewById(R.id.wv_web) != null) {
                tabs.add(f);
            }
        }
        return tabs;
    }

    private static String url(Fragment tab) {
        return ((MyWebView) tab.getView().findViewById(R.id.wv_web)).getUrl();
    }

    @Test
    public void privacyDialogUntilAgreed() {
        MainActivity main = start(false).get();
        Dialog privacy = dialogWith(R.id.queding);
        assertNotNull(privacy);
        // quit finishes the activity; queding dismisses the dialog and saves home_dialog false, so
        // the next start shows no dialog.
        privacy.findViewById(R.id.quit).performClick();
        assertTrue(main.isFinishing());

        start(false);
        dialogWith(R.id.queding).findViewById(R.id.queding).performClick();
        assertNull(dialogWith(R.id.queding));
        assertEquals(false, SharedUtils.getData(app(), "home_dialog", true));
        MainActivity again = start(false).get();
        assertNull(dialogWith(R.id.queding));
        assertFalse(again.isFinishing());
    }

    @Test
    public void tabsGetTheirUrlsWithTokenAndSwitch() {
        LoginBean bean = login("13800000001");
        MainActivity main = start(true).get();
        assertEquals(16, AesUtil.ENCRYPT_KEY.length());
        List<Fragment> tabs = tabs(main);
        assertEquals(3, tabs.size());
        String query = "?token=" + bean.token + "&refreshToken=" + bean.refreshToken + "&dtree=" + AesUtil.ENCRYPT_KEY;
        // The URLs are set asynchronously, so tab 2's URL is awaited before any URL is compared.
        assertTrue(waitFor(() -> url(tabs.get(2)) != null));
        assertEquals(server.url() + "page/game" + query, url(tabs.get(0)));
        assertEquals(server.url() + "page/friends" + query, url(tabs.get(1)));
        assertEquals(server.url() + "page/mine" + query, url(tabs.get(2)));

        ViewGroup bar = main.findViewById(R.id.bottom_bar);
        // Clicking bar child 1 sets curIndex to 1, shows tab 1, hides tab 0 and marks that child
        // selected.
        bar.getChildAt(1).performClick();
        assertEquals(1, main.curIndex);
        assertFalse(tabs.get(1).isHidden());
        assertTrue(tabs.get(0).isHidden());
        assertTrue(bar.getChildAt(1).isSelected());
    }

    @Test
    public void updateDialogShowsAndForcedUpdateHidesClose() {
        MainActivity main = start(true).get();
        // The update dialog shows only after start, so it is awaited; a normal update keeps the
        // close button visible.
        assertTrue(waitFor(() -> dialogWith(R.id.btn_close) != null));
        assertEquals(View.VISIBLE, dialogWith(R.id.btn_close).findViewById(R.id.btn_close).getVisibility());

        AppUpdate forced = new AppUpdate();
        forced.forceUpdate = 1;
        forced.content = "x";
        // forceUpdate 1 hides the close button.
        assertEquals(View.GONE, new AppUpdateDialog(main, forced).findViewById(R.id.btn_close).getVisibility());
    }

    @Test
    public void scheduledRefreshStoresNewToken() {
        LoginBean bean = login("13800000001");
        start(true);
        String key = AesUtil.ENCRYPT_KEY;
        // After advance(tokenExp * 900) the scheduled refresh must have stored a new token and a
        // new 16-character key.
        advance(bean.tokenExp * 900L);
        assertTrue(waitFor(() -> !bean.token.equals(AccountManager.getInstance(app()).getToken())));
        assertNotEquals(key, AesUtil.ENCRYPT_KEY);
        assertEquals(16, AesUtil.ENCRYPT_KEY.length());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = start(true).get();
        // The first back press only shows a toast; the second finishes the activity.
        main.onBackPressed();
        assertTrue(toastShown("再按一次退出程序"));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void newIntentsPickTabOrExitToLogin() {
        ActivityController<MainActivity> controller = start(true);
        MainActivity main = controller.get();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("renmai://main?type=2")));
        assertEquals(2, main.curIndex);
        assertFalse(tabs(main).get(2).isHidden());
        assertTrue(((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).isSelected());
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("renmai://main")));
        assertEquals(2, main.curIndex);

        // An intent with TAG_EXIT true finishes MainActivity and starts LoginActivity.
        controller.newIntent(new Intent(app(), MainActivity.class).putExtra(MainActivity.TAG_EXIT, true));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextIntent(500).getComponent().getClassName());
    }

    @Test
    public void screenOnAfterThreeMinutesOffShowsSplashAd() {
        start(true);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        advance(10);
        // Screen off stores a time in splashAdTime; a screen-on straight after starts nothing.
        long off = (long) SharedUtils.getData(app(), "splashAdTime", 0L);
        assertTrue(off > 0);
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertNull(nextIntent(300));

        // The screen went off more than three minutes ago.
        SharedUtils.saveData(app(), "splashAdTime", off - 3 * 60 * 1000 - 1);
        // off minus 180000 ms minus 1 puts the stored time one millisecond past three minutes,
        // enough for the splash ad to start.
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        assertEquals(SplashAdActivity.class.getName(), nextIntent(500).getComponent().getClassName());
    }
}
