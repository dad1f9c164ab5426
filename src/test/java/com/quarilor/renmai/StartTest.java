/*
 * Covers the launcher's start paths: no stored login, a stored login that is refreshed, a login
 * the server refuses, and denied permissions. Each test opens the package's launch intent through
 * launch() and reads where the app goes from the next started activity. target() maps that intent
 * to its class name and keeps null as null, so "nothing started" compares as null.
 */
package com.quarilor.renmai;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.base.library.utils.AesUtil;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.manager.AccountManager;

import org.junit.Test;
import org.robolectric.Shadows;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The launcher screen WelcomeActivity. */
public class StartTest extends AppTest {

    private Activity launch() {
        return open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    private static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void withoutLoginStoresAdConfigPlaysSplashAndOpensLogin() {
        grantPermissions();
        Activity welcome = launch();
        // Polls the default Realm, opening and closing an instance on each poll, until the
        // launcher has stored an ad config whose active value is PANGOLIN.
        assertTrue(waitFor(() -> {
            Realm realm = Realm.getDefaultInstance();
            AdConfigBean bean = realm.where(AdConfigBean.class).findFirst();
            realm.close();
            return bean != null && "PANGOLIN".equals(bean.active);
        }));
        // After 1500 ms the splash must have added a view to the container, and no next screen may
        // have started yet.
        advance(1500);
        ViewGroup container = welcome.findViewById(R.id.container);
        assertTrue("splash shown", container.getChildCount() > 0);
        assertNull("splash still playing", Shadows.shadowOf(app()).peekNextStartedActivity());
        // LoginActivity starts only after the splash ends, and the launcher finishes itself.
        assertEquals(LoginActivity.class.getName(), target(nextIntent(5000)));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void storedLoginRefreshesTokenAndOpensMain() {
        grantPermissions();
        LoginBean old = login("13800000001");
        launch();
        // A changed token is the sign that the refresh finished.
        assertTrue(waitFor(() -> !old.token.equals(AccountManager.getInstance(app()).getToken())));
        LoginBean stored = AccountManager.getInstance(app()).getLoginBean();
        assertEquals(old.uid, stored.uid);
        // The refreshed login carries a new encryptKey; decrypting it with the fixed key string
        // must give AesUtil.ENCRYPT_KEY, which is 16 characters long.
        assertNotEquals(old.encryptKey, stored.encryptKey);
        assertEquals(AesUtil.decrypt("AES_KEY_PLACEHOL", stored.encryptKey), AesUtil.ENCRYPT_KEY);
        assertEquals(16, AesUtil.ENCRYPT_KEY.length());
        assertEquals(MainActivity.class.getName(), target(nextIntent(6000)));
    }

    @Test
    public void refusedRefreshOpensLogin() {
        grantPermissions();
        // Marks the logged-in uid at `server` so the refresh is refused; the launcher must then
        // open LoginActivity and clear the stored login.
        server.forceLogin(login("13800000001").uid);
        Activity welcome = launch();
        assertEquals(LoginActivity.class.getName(), target(nextIntent(3000)));
        assertTrue(welcome.isFinishing());
        assertNull(AccountManager.getInstance(app()).getLoginBean());
    }

    @Test
    @SuppressWarnings("deprecation")
    public void deniedPermissionsShowMessageAndClose() {
        // Permissions are not granted here, so the launcher has to request them.
        Activity welcome = launch();
        // RxPermissions adds a headless fragment tagged RxPermissions to make the request; the
        // test waits for that fragment.
        assertTrue(waitFor(() -> welcome.getFragmentManager().findFragmentByTag("RxPermissions") != null));
        Intent ask = Shadows.shadowOf(welcome).getNextStartedActivity();
        // Robolectric records the permission request as a started activity with the platform's
        // REQUEST_PERMISSIONS action and a names extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        String[] asked = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.READ_PHONE_STATE));
        // The system answers: denied.
        Fragment asker = welcome.getFragmentManager().findFragmentByTag("RxPermissions");
        // One denial per requested permission, so both arrays have the same length.
        int[] denied = new int[asked.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Delivers the denial straight to the fragment, the way the system's answer would reach
        // it.
        asker.onRequestPermissionsResult(1, asked, denied);
        assertTrue(toastShown("需要获取权限，请在设置中打开"));
        assertTrue(welcome.isFinishing());
        // After closing, the launcher must not start any other screen.
        assertNull(nextIntent(1500));
    }
}
