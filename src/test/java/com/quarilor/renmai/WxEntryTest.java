/*
 * Tests how WXEntryActivity and BindWxActivity handle WeChat's answers. The helpers build the
 * intents WeChat would start WXEntryActivity with, and each test opens one. It then checks which
 * activity starts next, what AccountManager stores, whether the screen finishes, and which toast
 * shows. Requests go to the shared server that AppTest names through the renmai.server property.
 * One test points that property at its own local HttpServer and puts it back afterwards.
 */
package com.quarilor.renmai;

import android.app.Activity;
import android.content.Intent;

import com.quarilor.renmai.activity.ActivationWxActivity;
import com.quarilor.renmai.activity.BindWxActivity;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.utils.Constants;
import com.quarilor.renmai.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** WeChat's answers reaching WXEntryActivity, and BindWxActivity. */
public class WxEntryTest extends AppTest {

    /** The intent WeChat starts WXEntryActivity with. */
    private Intent answer(int type, int errCode) {
        // Only the command type and error code are set, which is enough for the cancel, pay and
        // share cases; auth answers add their own code and state.
        return new Intent(app(), WXEntryActivity.class)
                .putExtra(WXAPIFactory.EXTRA_TYPE, type)
                .putExtra(WXAPIFactory.EXTRA_ERR_CODE, errCode);
    }

    /**
     * The code comes from the shared server for this unionid, so exchanging it later resolves to
     * that WeChat user; the state "login" is one of the two values Constants.state can hold.
     */
    private Intent authAnswer(String unionid) {
        return answer(ConstantsAPI.COMMAND_SENDAUTH, BaseResp.ErrCode.ERR_OK)
                .putExtra(WXAPIFactory.EXTRA_CODE, server.wechatCode(unionid))
                .putExtra(WXAPIFactory.EXTRA_STATE, "login");
    }

    /** The user taps WeChat login on LoginActivity, agreement checked, WeChat installed. */
    private void startWeChatLogin() {
        LoginTest.installWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        login.findViewById(R.id.wx_login).performClick();
    }

    @Test
    public void boundWeChatUserIsLoggedIn() {
        startWeChatLogin();
        // The test expects this unionid to be already bound, so the login completes as user 1001
        // with no bind step.
        Activity entry = open(authAnswer("oUnion1001"));
        assertEquals(MainActivity.class.getName(), nextIntent(3000).getComponent().getClassName());
        assertEquals("1001", AccountManager.getInstance(app()).getUserId());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void unboundWeChatUserBindsPhoneAndIsLoggedIn() {
        startWeChatLogin();
        Activity entry = open(authAnswer("oUnion2001"));
        Intent next = nextIntent(3000);
        assertEquals(BindWxActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("oUnion2001", next.getStringExtra("unionid"));
        assertTrue(entry.isFinishing());
        // No login is stored while the phone is still unbound; the bind step below stores it.
        assertNull(AccountManager.getInstance(app()).getLoginBean());

        Activity bind = open(next);
        // sendCode returns the SMS code the server issued for this phone, and typing it in makes
        // the bind request pass.
        BindPhoneTest.type(bind, R.id.et_sms_code, BindPhoneTest.sendCode(bind, "13900000005"));
        bind.findViewById(R.id.btn_submit).performClick();
        assertEquals(MainActivity.class.getName(), nextIntent(3000).getComponent().getClassName());
        assertEquals("13900000005", AccountManager.getInstance(app()).getLoginBean().phone);
        assertEquals("oUnion2001", AccountManager.getInstance(app()).getLoginBean().unionid);
        assertTrue(bind.isFinishing());
    }

    @Test
    public void phoneAnsweredWithActiveTwoOpensActivationWithTheUid() throws Exception {
        // Port 0 lets the system pick a free port on loopback; every path gets the same envelope,
        // active 2 with uid 3001.
        HttpServer backend = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        backend.createContext("/", ex -> {
            byte[] body = "{\"code\":0,\"msg\":\"\",\"data\":{\"active\":2,\"uid\":\"3001\"}}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        backend.start();
        Activity bind = open(new Intent(app(), BindWxActivity.class).putExtra("unionid", "oUnion2001"));
        // ServerInterceptor reads the property on each request, so changing it after the screen is
        // open still sends the submit to this backend.
        System.setProperty("renmai.server", "http://127.0.0.1:" + backend.getAddress().getPort() + "/");
        try {
            BindPhoneTest.type(bind, R.id.et_phone, "13900000006");
            BindPhoneTest.type(bind, R.id.et_sms_code, "123456");
            bind.findViewById(R.id.btn_submit).performClick();
            Intent next = nextIntent(3000);
            assertEquals(ActivationWxActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("3001", next.getStringExtra("uid"));
            assertEquals("3001", Constants.uid);
        } finally {
            System.setProperty("renmai.server", server.url());
            backend.stop(0);
        }
    }

    @Test
    public void cancelDenialPayAndShareResults() {
        // A cancelled or denied auth must only finish the screen; the following checks confirm
        // that no screen opened and no login was stored.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            assertTrue(open(answer(ConstantsAPI.COMMAND_SENDAUTH, errCode)).isFinishing());
        }
        assertNull(nextIntent(300));
        assertNull(AccountManager.getInstance(app()).getLoginBean());

        Object[][] cases = {
                {ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_OK, "支付完成"},
                {ConstantsAPI.COMMAND_PAY_BY_WX, BaseResp.ErrCode.ERR_USER_CANCEL, "支付失败"},
                {ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, BaseResp.ErrCode.ERR_OK, "分享完成"},
                {ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, BaseResp.ErrCode.ERR_USER_CANCEL, "分享失败"},
                {ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, BaseResp.ErrCode.ERR_COMM, "分享出错"}};
        for (Object[] c : cases) {
            // Every case carries the same error string, and the ERR_COMM share case expects a
            // toast with exactly that text.
            Intent intent = answer((int) c[0], (int) c[1]).putExtra(WXAPIFactory.EXTRA_ERR_STR, "分享出错");
            assertTrue(open(intent).isFinishing());
            assertTrue((String) c[2], toastShown((String) c[2]));
        }
    }
}
