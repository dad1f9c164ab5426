/*
 * Opens each listed activity, a set of fragments hosted in MainActivity, and the update dialog
 * while renmai.server points at a loopback port with nothing listening. It checks that each one
 * shows a known text from its layout. The single test first walks the launcher to LoginActivity
 * and logs in. It then opens each screen from a table of intent and expected text, waits briefly,
 * and looks that text up among the visible texts. The server property is saved first and restored
 * in a finally block.
 */
package com.quarilor.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.quarilor.renmai.activity.AboutActivity;
import com.quarilor.renmai.activity.ActivationWxActivity;
import com.quarilor.renmai.activity.BindAliPayActivity;
import com.quarilor.renmai.activity.BindPhoneActivity;
import com.quarilor.renmai.activity.BindWxActivity;
import com.quarilor.renmai.activity.FeedbackActivity;
import com.quarilor.renmai.activity.FullscreenWebActivity;
import com.quarilor.renmai.activity.InvitationActivity;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.MyCollectionActivity;
import com.quarilor.renmai.activity.PrivacyActivity;
import com.quarilor.renmai.activity.SearchActivity;
import com.quarilor.renmai.activity.SplashAdActivity;
import com.quarilor.renmai.activity.UserRouterActivity;
import com.quarilor.renmai.activity.WebActivity;
import com.quarilor.renmai.activity.WordsDetailsActivity;
import com.quarilor.renmai.activity.WorksListActivity;
import com.quarilor.renmai.bean.AppUpdate;
import com.quarilor.renmai.dialog.AppUpdateDialog;
import com.quarilor.renmai.fragment.ClazzFragment;
import com.quarilor.renmai.fragment.HomeFragment;
import com.quarilor.renmai.fragment.TranslationFragment;
import com.quarilor.renmai.fragment.UserFragment;
import com.quarilor.renmai.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.List;

/** Every screen, hosted fragment and dialog opens with its layout while the server cannot be reached. */
public class ScreensTest extends AppTest {

    private static final String NET_ERROR = "网络异常，请检查网络";

    /**
     * Collects the texts under the window's decor view with AppTest.texts, so activities and
     * dialogs are read the same way.
     */
    private static List<String> shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    private static List<String> shown(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    /**
     * Extras come as key, value pairs: intent(WebActivity.class, "url", u) puts url=u. They must
     * come in pairs, since the loop reads extras[i + 1] for every key.
     */
    private Intent intent(Class<?> screen, String... extras) {
        Intent intent = new Intent(app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    @Test
    public void everyScreenOpensWithTheServerDown() throws Exception {
        String saved = System.getProperty("renmai.server");
        int port;
        // The socket closes when the try block ends, so the chosen port refuses connections for
        // the rest of the test.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        System.setProperty("renmai.server", "http://127.0.0.1:" + port + "/");
        try {
            // Without granted permissions the launcher asks for them and closes instead of moving
            // on, as StartTest's denied case shows.
            grantPermissions();
            Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
            open(launcher);
            // No login is stored yet, so the launcher's next start must be LoginActivity.
            Intent next = nextIntent(5000);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(shown(open(next)).contains("微信登录"));

            login("13800000001");
            // Each row pairs an intent with a text that must be visible; some screens are given
            // the extras they read (unionid, classId, an int autoId, url).
            Object[][] screens = {
                    {intent(BindPhoneActivity.class), "发送验证码"},
                    {intent(BindWxActivity.class, "unionid", "oUnion2001"), "绑定手机"},
                    {intent(ActivationWxActivity.class), "绑定微信"},
                    {intent(BindAliPayActivity.class), "绑定支付宝"},
                    {intent(InvitationActivity.class), "分享给微信好友"},
                    {intent(PrivacyActivity.class), "隐私政策"},
                    {intent(UserRouterActivity.class), "用户协议"},
                    {intent(AboutActivity.class), "关于我们"},
                    {intent(SearchActivity.class), "取消"},
                    {intent(WorksListActivity.class, "classId", "1"), "词汇列表"},
                    {intent(WordsDetailsActivity.class).putExtra("autoId", 1), "释义"},
                    {intent(MyCollectionActivity.class), "我的收藏"},
                    {intent(FeedbackActivity.class), "提交"},
                    {intent(WebActivity.class, "url", "http://127.0.0.1:" + port + "/page"), "刷新"},
            };
            for (Object[] screen : screens) {
                Activity activity = open((Intent) screen[0]);
                // Gives each screen 300 ms of wall time so its failed calls settle before its
                // texts are read; the waitFor result is ignored because the condition only marks
                // time.
                long settled = System.currentTimeMillis() + 300;
                waitFor(() -> System.currentTimeMillis() > settled);
                // The failure message lists the texts that were visible, so a layout change shows
                // what was found instead.
                assertTrue(screen[1] + " in " + shown(activity), shown(activity).contains(screen[1]));
            }
            // The web screens are pointed at the dead port too; only the web view and the splash
            // container being shown are checked.
            Activity fullscreen = open(intent(FullscreenWebActivity.class, "url", "http://127.0.0.1:" + port + "/page"));
            assertTrue(fullscreen.findViewById(R.id.wv_web).isShown());
            Activity splash = open(intent(SplashAdActivity.class));
            assertTrue(splash.findViewById(R.id.container).isShown());
            // Only checks that the WeChat entry screen opens without throwing.
            open(intent(WXEntryActivity.class));

            MainActivity main = (MainActivity) open(intent(MainActivity.class));
            assertTrue(shown(main).contains("种树"));
            // MainActivity's latest dialog must carry the agreement title, and its failed calls
            // must have raised the network-error toast.
            assertTrue(shown(ShadowDialog.getLatestDialog()).contains("用户协议和隐私政策"));
            assertTrue(toastShown(NET_ERROR));
            // An empty expected text, as for ClazzFragment, means only that the view is shown is
            // checked.
            Object[][] fragments = {
                    {new HomeFragment(), "搜索字词"},
                    {new ClazzFragment(), ""},
                    {new TranslationFragment(), "翻译"},
                    {new UserFragment(), "退出登录"},
            };
            // Clears earlier toasts, so the check after the loop only passes on a toast raised by
            // the hosted fragments.
            ShadowToast.reset();
            for (Object[] hosted : fragments) {
                Fragment fragment = (Fragment) hosted[0];
                // Puts each fragment into the R.id.fragment container and advances 100 ms so its
                // view is created and shown.
                main.initFragment(fragment, R.id.fragment);
                advance(100);
                View view = fragment.getView();
                assertTrue(fragment + " " + texts(view), view.isShown() && ("".equals(hosted[1]) || texts(view).contains(hosted[1])));
            }
            assertTrue(toastShown(NET_ERROR));

            // With forceUpdate set to 1, the dialog's visible texts must equal exactly these
            // three, in order; any other visible text, such as a second button, fails the test.
            AppUpdate update = new AppUpdate();
            update.forceUpdate = 1;
            update.content = "1. fixes";
            AppUpdateDialog dialog = new AppUpdateDialog(main, update);
            dialog.show();
            assertEquals(List.of("发现新版本", "1. fixes", "立即更新"), shown(dialog));
        } finally {
            System.setProperty("renmai.server", saved);
        }
    }
}
