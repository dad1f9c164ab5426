/*
 * Exercises the web screens: the three web tabs in MainActivity, the js_android object they give
 * to pages, FullscreenWebActivity and WebActivity. MyWebView wraps a system WebView here, so the
 * static helpers reach that inner view's Robolectric shadow. Through it they read the last loaded
 * URL, the reload and back counts, and the clients the app installed. Tests call those clients
 * directly to play the page's part. openMain logs in, opens MainActivity and waits for the mine
 * tab's URL; the tab helpers then look fragments up in that activity, and PagesTest reuses url and
 * shadow.
 */
package com.quarilor.renmai;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.base.library.utils.AesUtil;
import com.google.gson.Gson;
import com.quarilor.renmai.activity.FullscreenWebActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.WebActivity;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.fragment.Web2Fragment;
import com.quarilor.renmai.fragment.Web3Fragment;
import com.quarilor.renmai.fragment.WebFragment;
import com.quarilor.renmai.view.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import stubserver.StubServer;

/** The web tabs with the js_android bridge, FullscreenWebActivity and WebActivity. */
public class WebTest extends AppTest {
    /**
     * Set by openMain and null until it runs; tab, web and withLogin rely on them.
     */
    private LoginBean bean;
    private MainActivity main;

    /** A logged-in user on the main screen, every tab on its page. */
    private void openMain() {
        bean = login("13800000001");
        main = (MainActivity) open(new Intent(app(), MainActivity.class));
        // The mine tab's full login URL only appears once the tabs have loaded, so waiting for it
        // settles the main screen.
        assertTrue(waitFor(() -> withLogin("mine").equals(url(web(Web3Fragment.class)))));
    }

    /**
     * For example, withLogin("game") gives server.url() + "page/game?token=" + token +
     * "&refreshToken=" + refreshToken + "&dtree=" + key; the tabs must load exactly this string.
     */
    private String withLogin(String page) {
        return server.url() + "page/" + page + "?token=" + bean.token + "&refreshToken=" + bean.refreshToken
                + "&dtree=" + AesUtil.ENCRYPT_KEY;
    }

    /**
     * Returns the root view of the hosted fragment of the given class, and fails the test if no
     * such fragment was added.
     */
    private View tab(Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type + " not added");
    }

    private MyWebView web(Class<? extends Fragment> type) {
        return tab(type).findViewById(R.id.wv_web);
    }

    /** X5 falls back to the system WebView here: its inner view is the one Robolectric shadows. */
    static WebView system(MyWebView view) {
        return (WebView) view.getView();
    }

    static ShadowWebView shadow(MyWebView view) {
        return Shadows.shadowOf(system(view));
    }

    /**
     * Null until the view has loaded something.
     */
    static String url(MyWebView view) {
        return shadow(view).getLastLoadedUrl();
    }

    /** The bridge the page calls as js_android. */
    static MyWebView js(MyWebView view) {
        // The object registered under js_android is the MyWebView itself, so the bridge methods
        // are called on the view.
        return (MyWebView) shadow(view).getJavascriptInterface("js_android");
    }

    /** Takes the network away; returns it for {@link #online}. */
    private NetworkInfo offline() {
        // Keeps the current active network info and sets it to null, so the app sees no network
        // until online puts the saved value back.
        ShadowConnectivityManager network = Shadows.shadowOf(app().getSystemService(ConnectivityManager.class));
        NetworkInfo info = app().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        return info;
    }

    private void online(NetworkInfo info) {
        Shadows.shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
    }

    private static StubServer.User user(String uid) {
        // get() throws when no user has the uid.
        return server.users().stream().filter(u -> u.uid.equals(uid)).findFirst().get();
    }

    @Test
    public void tabsLoadTheirPagesWithTheLoginAndRefreshWhenShown() {
        openMain();
        assertEquals(16, AesUtil.ENCRYPT_KEY.length());
        assertEquals(withLogin("game"), url(web(WebFragment.class)));
        assertEquals(withLogin("friends"), url(web(Web2Fragment.class)));
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // The second bottom-bar button shows the friends tab; showing it must load the
        // refreshFriends script instead of its page, and advancing 1000 ms lets the switch finish.
        advance(1000);
        assertTrue(tab(Web2Fragment.class).isShown());
        assertFalse(tab(WebFragment.class).isShown());
        assertEquals("javascript:refreshFriends()", url(web(Web2Fragment.class)));
    }

    @Test
    public void bridgeCopiesTextShowsTheBannerAndGoesBack() throws Exception {
        openMain();
        MyWebView js = js(web(WebFragment.class));
        ClipboardManager clipboard = app().getSystemService(ClipboardManager.class);
        // copyName and downloadVideo both put their argument on the primary clip, so the second
        // replaces the first.
        js.copyName("RM1001");
        assertEquals("RM1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        js.downloadVideo(server.url() + "video/1.mp4");
        assertEquals(server.url() + "video/1.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        ViewGroup banner = tab(WebFragment.class).findViewById(R.id.banner_ad);
        // openAdDialog adds one view to the banner asynchronously; closeAdDialog must hide the
        // banner and empty it again.
        js.openAdDialog();
        assertTrue(waitFor(() -> banner.getChildCount() == 1));
        assertEquals(View.VISIBLE, banner.getVisibility());
        js.closeAdDialog();
        advance(1000);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(0, banner.getChildCount());

        // gobackAPP finishes the main screen.
        js.gobackAPP();
        assertTrue(main.isFinishing());
    }

    @Test
    public void refreshTokenHandsThePageTheKey() {
        openMain();
        MyWebView js = js(web(WebFragment.class));
        // With a null answer, refreshToken returns the current key; given a fresh login JSON, it
        // returns the key decrypted from that answer's encryptKey.
        assertEquals(AesUtil.ENCRYPT_KEY, js.refreshToken(null));
        String answer = server.issueLogin("13800000001");
        // Decrypts with the same fixed key string that StartTest checks against
        // AesUtil.ENCRYPT_KEY.
        String key = AesUtil.decrypt("AES_KEY_PLACEHOL", new Gson().fromJson(answer, LoginBean.class).encryptKey);
        assertEquals(16, key.length());
        assertEquals(key, js.refreshToken(answer));
    }

    @Test
    public void adVideoRewardsAndCallsThePageBack() throws Exception {
        openMain();
        // Saves the user's dsum on the server before the reward.
        int drops = user("1001").dsum;
        MyWebView game = web(WebFragment.class);
        // adVideo(1) adds a player as a second child of the content view. After 3000 ms the page
        // must get adVideoCallback with reward 10 and treeType 1. The server's dsum must grow by
        // 10, and the player must be gone, leaving one child.
        js(game).adVideo(1);
        ViewGroup content = main.findViewById(android.R.id.content);
        assertTrue(waitFor(() -> content.getChildCount() == 2));
        advance(3000);
        assertTrue(waitFor(() -> url(game).startsWith("javascript:adVideoCallback(")));
        assertTrue(url(game), url(game).contains("\"reward\":10") && url(game).contains("\"treeType\":1"));
        assertEquals(drops + 10, user("1001").dsum);
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void linkClickOpensFullscreenWebThatGoesBackThenCloses() {
        openMain();
        MyWebView game = web(WebFragment.class);
        String link = server.url() + "page/help";
        // Calling the installed client plays a link click; returning true means the app handled
        // the link itself by starting FullscreenWebActivity.
        assertTrue(shadow(game).getWebViewClient().shouldOverrideUrlLoading(system(game), link));
        Intent next = Shadows.shadowOf(app()).getNextStartedActivity();
        assertEquals(FullscreenWebActivity.class.getName(), next.getComponent().getClassName());

        Activity page = open(next);
        MyWebView view = page.findViewById(R.id.wv_web);
        assertEquals(link, url(view));
        // With two history entries, the first back press must call goBack and keep the screen
        // open; the second press must finish it.
        shadow(view).pushEntryToHistory(link);
        shadow(view).pushEntryToHistory(server.url() + "page/share");
        page.onBackPressed();
        assertEquals(1, shadow(view).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void fullscreenWebTakesTheUrlFromTheQuery() {
        String page = server.url() + "page/share?share=RM1001";
        // Uri.encode keeps the page's own ? and = inside the url parameter, and the screen must
        // load exactly the decoded page.
        Activity web = open(new Intent(app(), FullscreenWebActivity.class)
                .setData(Uri.parse("renmai://web?url=" + Uri.encode(page))));
        assertEquals(page, url(web.findViewById(R.id.wv_web)));
    }

    @Test
    public void pullToRefreshReloadsFriendsWithTheCurrentLogin() {
        openMain();
        // Logs in again and keeps the new bean, so withLogin builds the expected URL from the
        // current login, which the pull-to-refresh must load.
        bean = login("13800000001");
        SmartRefreshLayout friends = tab(Web2Fragment.class).findViewById(R.id.refreshLayout);
        assertTrue(friends.autoRefresh());
        assertEquals(withLogin("friends"), url(web(Web2Fragment.class)));
        assertTrue(((SmartRefreshLayout) tab(Web3Fragment.class).findViewById(R.id.refreshLayout)).autoRefresh());
        assertEquals(withLogin("mine"), url(web(Web3Fragment.class)));
        // Only the friends and mine tabs accept autoRefresh; the game tab's layout returns false.
        assertFalse(((SmartRefreshLayout) tab(WebFragment.class).findViewById(R.id.refreshLayout)).autoRefresh());
    }

    @Test
    public void progressShowsThePageOrTheNoNetworkViewThatReloads() {
        openMain();
        MyWebView friends = web(Web2Fragment.class);
        ProgressBar bar = tab(Web2Fragment.class).findViewById(R.id.web_pb);
        // Calls the chrome client directly: at 40 the bar shows 40, and at 100 it hides; while a
        // network is present, no tv_no_net view exists.
        shadow(friends).getWebChromeClient().onProgressChanged(system(friends), 40);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgress());
        shadow(friends).getWebChromeClient().onProgressChanged(system(friends), 100);
        advance(1000);
        assertEquals(View.GONE, bar.getVisibility());
        assertNull(tab(Web2Fragment.class).findViewById(R.id.tv_no_net));

        // With no network, progress 100 must bring in the no-network view. Clicking its parent
        // must reload once. The network is not restored in this test.
        offline();
        shadow(friends).getWebChromeClient().onProgressChanged(system(friends), 100);
        advance(1000);
        TextView noNet = tab(Web2Fragment.class).findViewById(R.id.tv_no_net);
        assertEquals(main.getString(R.string.str_no_net), noNet.getText().toString());
        ((View) noNet.getParent()).performClick();
        assertEquals(1, shadow(friends).getReloadInvocations());
    }

    @Test
    public void fileChooserResultReachesThePage() {
        openMain();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // The third bottom-bar button shows the mine tab before the file chooser is requested.
        MyWebView mine = web(Web3Fragment.class);
        // A one-element array lets the lambda store the Uris it receives.
        Uri[][] chosen = new Uri[1][];
        // Returning true means the app kept the callback and started a chooser for a result; a
        // RESULT_OK answer with one image must reach the callback as exactly that Uri.
        assertTrue(shadow(mine).getWebChromeClient().onShowFileChooser(system(mine), v -> chosen[0] = v, null));
        ShadowActivity.IntentForResult request = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, request.intent.getAction());
        Uri image = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen[0]);
    }

    @Test
    public void webActivityButtonsTitleAndErrorViews() {
        String page = server.url() + "page/help";
        Activity activity = open(new Intent(app(), WebActivity.class).putExtra("url", page));
        MyWebView view = activity.findViewById(R.id.wv_web);
        assertEquals(page, url(view));
        // The received title must be shown in tv_title.
        shadow(view).getWebChromeClient().onReceivedTitle(system(view), "帮助");
        assertEquals("帮助", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        activity.findViewById(R.id.btn_refresh).performClick();
        assertEquals(1, shadow(view).getReloadInvocations());

        String broken = server.url() + "page/missing";
        // The same main-frame error shows str_no_data while a network is present, and the
        // tv_no_net view once offline. After coming back online, clicking that view's parent must
        // load the failed URL again.
        shadow(view).getWebViewClient().onReceivedError(system(view), mainFrame(broken), error());
        advance(1000);
        assertTrue(texts(activity.getWindow().getDecorView()).contains(activity.getString(R.string.str_no_data)));
        NetworkInfo network = offline();
        shadow(view).getWebViewClient().onReceivedError(system(view), mainFrame(broken), error());
        advance(1000);
        TextView noNet = activity.findViewById(R.id.tv_no_net);
        assertTrue(noNet.isShown());
        online(network);
        ((View) noNet.getParent()).performClick();
        assertEquals(broken, url(view));

        // With two history entries, the back button must go back once and keep the screen open;
        // the close button finishes it.
        shadow(view).pushEntryToHistory(page);
        shadow(view).pushEntryToHistory(broken);
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals(1, shadow(view).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds a GET request for the given URL, marked as main frame, with no redirect, no gesture
     * and no headers, in the form onReceivedError takes.
     */
    private static WebResourceRequest mainFrame(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }

    /**
     * Both error calls pass the same host-lookup error, so the view that appears depends only on
     * whether a network is active.
     */
    private static WebResourceError error() {
        return new WebResourceError() {
            public int getErrorCode() {
                return android.webkit.WebViewClient.ERROR_HOST_LOOKUP;
            }

            public CharSequence getDescription() {
                return "net::ERR_NAME_NOT_RESOLVED";
            }
        };
    }
}
