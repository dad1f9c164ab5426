/*
 * Tests the HTTP rules every Api call follows. It points the app at a local recording server
 * through the renmai.server system property and calls getUserInfo. The first test checks the
 * token, ts and sign headers and the timestamp and devicemark query parameters. It also checks how
 * a 500 and a timeout become messages, and that a -23 after logout is passed on. The other two
 * tests use the shared test server from AppTest to expire tokens or force a new login. Each test
 * logs in first, so AccountManager holds a login before any call goes out.
 */
package com.quarilor.renmai;

import com.base.library.utils.AesUtil;
import com.quarilor.renmai.activity.LoginActivity;
import com.quarilor.renmai.bean.LoginBean;
import com.quarilor.renmai.bean.UserInfo;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.http.CommonSubscriber;
import com.quarilor.renmai.http.FilterSubscriber;
import com.quarilor.renmai.manager.AccountManager;
import com.quarilor.renmai.request.EmptyBodyReq;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The HTTP rules every call of the app goes through. */
public class HttpRulesTest extends AppTest {

    /** Subscribes the way the screens do and keeps the outcome. */
    private static class Outcome<T> extends FilterSubscriber<T> {
        /**
         * done is volatile so the waitFor poll in userInfo sees the write from whichever thread
         * delivers the callback.
         */
        T value;
        volatile boolean done;

        Outcome(android.content.Context context) {
            super(context);
        }

        @Override
        public void onNext(T t) {
            // value is written before the volatile done, so once done reads true the value is
            // visible too.
            value = t;
            done = true;
        }

        @Override
        public void onError(Throwable e) {
            // The error and code fields the tests read are filled by super.onError, which must run
            // before done flips.
            super.onError(e);
            done = true;
        }
    }

    /**
     * Sends one getUserInfo call with an empty body and fails the test if no outcome arrives
     * before waitFor gives up.
     */
    private Outcome<UserInfo> userInfo() {
        Outcome<UserInfo> outcome = new Outcome<>(app());
        Api.getInstance(app()).getUserInfo(new EmptyBodyReq()).subscribe(outcome);
        assertTrue(waitFor(() -> outcome.done));
        return outcome;
    }

    @Test
    public void requestsCarryTokenTsAndSignAndServerErrorsMapToMessage() throws Exception {
        LoginBean bean = login("13800000001");
        // The key is set here so the expected sign can be recomputed below from the same key and
        // the ts header.
        AesUtil.ENCRYPT_KEY = "k1c4u1x4g6t3b6u7";
        List<Headers> seen = Collections.synchronizedList(new ArrayList<>());
        List<String> queries = Collections.synchronizedList(new ArrayList<>());
        // One-element arrays let the handler lambda see the status and reply the test changes
        // between calls.
        int[] status = {200};
        String[] reply = {"{\"code\":0,\"msg\":\"\",\"data\":{\"nickName\":\"n\"}}"};
        // Port 0 picks a free loopback port; the handler records the headers and query of every
        // request, then answers with the current status and reply.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            seen.add(ex.getRequestHeaders());
            queries.add(ex.getRequestURI().getQuery());
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(status[0], body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        recorder.start();
        // The finally block puts the shared test server's URL back, so later tests do not hit the
        // stopped recorder.
        System.setProperty("renmai.server", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        try {
            assertEquals("n", userInfo().value.nickName);
            Headers headers = seen.get(0);
            assertEquals(bean.token, headers.getFirst("token"));
            String ts = headers.getFirst("ts");
            // ts must be a millisecond clock value within a minute of now, and sign must be the
            // AES text of ts under the key set above.
            assertTrue(Math.abs(System.currentTimeMillis() - Long.parseLong(ts)) < 60_000);
            assertEquals(AesUtil.encrypt("k1c4u1x4g6t3b6u7", ts), headers.getFirst("sign"));
            assertTrue(queries.get(0).contains("timestamp=") && queries.get(0).contains("devicemark="));

            status[0] = 500;
            // A 500 comes out as the fixed server-busy message on error, with no value.
            assertEquals("服务器繁忙，请稍后刷新重试", userInfo().error);

            // After logout nothing of the old login goes out; a -23 with no login to refresh is
            // passed on, not asked again.
            AccountManager.getInstance(app()).clear();
            status[0] = 200;
            reply[0] = "{\"code\":-23,\"msg\":\"登录已过期\",\"data\":null}";
            assertNull(userInfo().value);
            assertEquals(3, seen.size());
            // The token header is still sent after logout, but it is empty.
            assertEquals("", seen.get(2).getFirst("token"));
        } finally {
            System.setProperty("renmai.server", server.url());
            recorder.stop(0);
        }
        // The timeout mapping is checked directly on a subscriber, without any request, by handing
        // it a SocketTimeoutException.
        CommonSubscriber<Object> timedOut = new Outcome<>(app());
        timedOut.onError(new SocketTimeoutException());
        assertEquals("请求超时", timedOut.error);
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        LoginBean bean = login("13800000001");
        // With this user's tokens expired, the first answer leads to a refresh, a new token and a
        // retry that returns the nickname.
        server.expireTokens(bean.uid);
        Outcome<UserInfo> outcome = userInfo();
        assertEquals("小林", outcome.value.nickName);
        assertNotEquals(bean.token, AccountManager.getInstance(app()).getToken());
        String issued = AccountManager.getInstance(app()).getLoginBean().encryptKey;
        // The refreshed login carries an encrypted key; decrypting it with the fixed 16-character
        // key must give the key AesUtil now uses.
        assertEquals(AesUtil.decrypt("AES_KEY_PLACEHOL", issued), AesUtil.ENCRYPT_KEY);
        assertEquals(16, AesUtil.ENCRYPT_KEY.length());
    }

    @Test
    public void forcedLoginClearsStoredLoginAndOpensLogin() {
        // With forced login set, the call ends with code -10 and no value, the stored login is
        // cleared and LoginActivity starts within 500 ms.
        server.forceLogin(login("13800000001").uid);
        Outcome<UserInfo> outcome = userInfo();
        assertEquals(-10, outcome.code);
        assertNull(outcome.value);
        assertNull(AccountManager.getInstance(app()).getLoginBean());
        assertEquals(LoginActivity.class.getName(), nextIntent(500).getComponent().getClassName());
    }
}
