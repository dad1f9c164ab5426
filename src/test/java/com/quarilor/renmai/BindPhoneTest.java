/*
 * Robolectric tests of BindPhoneActivity against the test server. sendCode hands the slider result
 * to the web view, types the phone number, taps send and returns the SMS code the server issued.
 * The tests cover the input checks, the resend countdown driven by an RxJava TestScheduler, and a
 * login for a known phone. For a new phone they follow ActivationWxActivity, the WeChat auth
 * request with state "activation" and the WXEntryActivity answer, ending in MainActivity.
 */
package com.quarilor.renmai;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.quarilor.renmai.activity.ActivationWxActivity;
import com.quarilor.renmai.activity.BindPhoneActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.utils.Constants;
import com.quarilor.renmai.view.MyWebView;
import com.quarilor.renmai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** BindPhoneActivity, and from its active 2 answer on to WeChat activation and WXEntryActivity. */
public class BindPhoneTest extends AppTest {

    /**
     * Static and package-private so that other tests in this package can fill the same fields.
     */
    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Slides the slider page (it hands its result to js_android.getSlideData) and asks for the code. */
    static String sendCode(Activity screen, String phone) {
        // Waits until the web view has a url, so that the slider result is handed over only after
        // the page has started loading.
        assertTrue("slider page loaded", waitFor(() -> ((MyWebView) screen.findViewById(R.id.wv_web)).getUrl() != null));
        ((MyWebView) screen.findViewById(R.id.wv_web)).getSlideData(server.slideData());
        type(screen, R.id.et_phone, phone);
        screen.findViewById(R.id.btn_send).performClick();
        // Waits both for the server to issue a code and for the send button to be disabled by the
        // countdown.
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null && !screen.findViewById(R.id.btn_send).isEnabled()));
        return server.lastSmsCode(phone);
    }

    @Test
    public void inputChecksShowTheirMessages() {
        // With no phone number, both buttons show the phone prompt. With a phone but no slider
        // result, send shows the slider prompt. With no SMS code, submit shows the code prompt.
        // None of these checks reaches the server.
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        screen.findViewById(R.id.btn_send).performClick();
        assertTrue(toastShown("请输入手机号"));
        // Clearing the recorded toasts shows that submit raised the prompt itself and did not just
        // match send's earlier toast.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastShown("请输入手机号"));
        type(screen, R.id.et_phone, "13700000001");
        screen.findViewById(R.id.btn_send).performClick();
        assertTrue(toastShown(" 请向右移动滑块"));
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(toastShown("请输入短信验证码"));
        assertNull(server.lastSmsCode("13700000001"));
    }

    @Test
    public void codeCountsDownAndActiveZeroLogsIn() {
        // The countdown ticks only when the TestScheduler is advanced. The finally block restores
        // the normal computation scheduler for the tests that follow.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
            String code = sendCode(screen, "13800000001");
            TextView send = screen.findViewById(R.id.btn_send);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // One second in, the label counts down from 60. After 60 more seconds the button is
            // back to its first text and enabled again.
            assertTrue(waitFor(() -> "59秒后重新获取".equals(send.getText().toString())));
            assertFalse(send.isEnabled());
            clock.advanceTimeBy(60, TimeUnit.SECONDS);
            assertTrue(waitFor(() -> "发送验证码".equals(send.getText().toString())));
            assertTrue(send.isEnabled());

            // Picks a code that differs from the issued one: "111111" if the server issued
            // "000000", otherwise "000000".
            type(screen, R.id.et_sms_code, code.equals("000000") ? "111111" : "000000");
            screen.findViewById(R.id.btn_submit).performClick();
            assertTrue(toastShown("验证码错误"));
            assertFalse(screen.isFinishing());

            type(screen, R.id.et_sms_code, code);
            screen.findViewById(R.id.btn_submit).performClick();
            // The server knows this phone, so the login is stored with uid "1001", MainActivity
            // starts and the screen finishes.
            assertEquals(MainActivity.class.getName(), nextIntent(3000).getComponent().getClassName());
            LoginBean stored = AccountManager.getInstance(app()).getLoginBean();
            assertEquals("1001", stored.uid);
            assertNotNull(stored.token);
            assertTrue(screen.isFinishing());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void newPhoneIsActivatedWithWeChat() {
        Activity screen = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        // The server does not know this phone, so the screen opens ActivationWxActivity with a uid
        // extra, puts the same uid in Constants.uid and stores no login yet.
        type(screen, R.id.et_sms_code, sendCode(screen, "13900000002"));
        screen.findViewById(R.id.btn_submit).performClick();
        Intent next = nextIntent(3000);
        assertEquals(ActivationWxActivity.class.getName(), next.getComponent().getClassName());
        String uid = next.getStringExtra("uid");
        assertEquals(uid, Constants.uid);
        assertNull(AccountManager.getInstance(app()).getLoginBean());

        LoginTest.installWeChat();
        Activity activation = open(next);
        activation.findViewById(R.id.btn_submit).performClick();
        // The last request sent is the auth request, and its state tells WXEntryActivity which
        // flow it is answering.
        SendAuth.Req req = (SendAuth.Req) WXAPIFactory.SENT_REQUESTS.get(WXAPIFactory.SENT_REQUESTS.size() - 1);
        assertEquals("activation", req.state);

        // WeChat answers the app with the user's consent.
        Intent answer = new Intent(app(), WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_TYPE, ConstantsAPI.COMMAND_SENDAUTH)
                .putExtra(WXAPIFactory.EXTRA_CODE, server.wechatCode("oUnion2001"))
                .putExtra(WXAPIFactory.EXTRA_STATE, req.state);
        // The server maps this code to the unionid, which it binds to the activated uid.
        Activity entry = open(answer);
        Intent main = nextIntent(3000);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(uid, AccountManager.getInstance(app()).getUserId());
        assertTrue(entry.isFinishing());
        // Only the entry screen has finished at this point; the activation screen finishes once
        // MainActivity is opened.
        assertFalse(activation.isFinishing());
        open(main);
        assertTrue(activation.isFinishing());
        assertTrue(server.users().stream().anyMatch(u -> uid.equals(u.uid) && "oUnion2001".equals(u.unionid)));
    }
}
