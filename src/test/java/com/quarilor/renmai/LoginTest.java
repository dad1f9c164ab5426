/*
 * Drives LoginActivity under Robolectric. Both login buttons show a toast and start nothing until
 * the agreement checkbox is ticked, while the two agreement links open their screens. WeChat login
 * checks for the WeChat package before sending a SendAuth request, and building the screen clears
 * the stored login and finishes MainActivity. WXAPIFactory.SENT_REQUESTS records the requests sent
 * through the SDK, so the tests compare its size before and after a click.
 */
package com.quarilor.renmai;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;

import com.quarilor.renmai.activity.BindPhoneActivity;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.PrivacyActivity;
import com.quarilor.renmai.activity.UserRouterActivity;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.utils.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** LoginActivity. */
public class LoginTest extends AppTest {

    /**
     * Registers a package named com.tencent.mm with Robolectric's package manager; the test below
     * shows WeChat login only sends its request once this package exists.
     */
    static void installWeChat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private LoginActivity screen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void agreementGatesBothLoginsAndLinksOpen() {
        LoginActivity login = screen();
        login.findViewById(R.id.wx_login).performClick();
        assertTrue(toastShown("请先阅读并同意《用户协议》和《隐私政策》"));
        // The toast record is cleared so the second check cannot pass on the first toast.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login_phone).performClick();
        assertTrue(toastShown("请先阅读并同意《用户协议》和《隐私政策》"));
        // With the box unticked, neither button starts a screen.
        assertNull(nextIntent(200));

        login.findViewById(R.id.btn_route).performClick();
        assertEquals(UserRouterActivity.class.getName(), nextIntent(500).getComponent().getClassName());
        login.findViewById(R.id.btn_privacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextIntent(500).getComponent().getClassName());

        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.btn_login_phone).performClick();
        // Phone login starts BindPhoneActivity for a result, so the intent is read from the
        // for-result record rather than through nextIntent.
        Intent next = Shadows.shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void weChatLoginNeedsWeChatAndSendsAuthRequest() {
        LoginActivity login = screen();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        // The current size is the baseline; without WeChat installed, the click must not add a
        // request.
        int sent = WXAPIFactory.SENT_REQUESTS.size();
        login.findViewById(R.id.wx_login).performClick();
        assertTrue(toastShown("请先安装微信"));
        assertEquals(sent, WXAPIFactory.SENT_REQUESTS.size());

        installWeChat();
        login.findViewById(R.id.wx_login).performClick();
        BaseReq req = WXAPIFactory.SENT_REQUESTS.get(WXAPIFactory.SENT_REQUESTS.size() - 1);
        assertTrue(req instanceof SendAuth.Req);
        // The request carries state "login" and scope snsapi_userinfo, and the same state is also
        // stored in Constants.state.
        assertEquals("login", ((SendAuth.Req) req).state);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) req).scope);
        assertEquals("login", Constants.state);
    }

    @Test
    public void showingLoginClearsStoredLoginAndClosesMain() {
        // A stored login and a running MainActivity exist before the login screen is built, so
        // both side effects of showing it can be checked.
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen();
        assertNull(AccountManager.getInstance(app()).getLoginBean());
        assertTrue(main.isFinishing());
        assertFalse(AccountManager.getInstance(app()).checkLogin());
    }
}
