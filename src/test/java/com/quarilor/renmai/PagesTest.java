/*
 * Drives the agreement, About, Alipay-binding and invitation screens under Robolectric against
 * `server`, checking what each screen loads, shows and starts next. Small helpers read a web
 * view's last loaded URL, a TextView's text and the class of the next started activity. Each test
 * opens screens with `open` from AppTest and polls asynchronous results with `waitFor`.
 * failingCallsShowTheirMessage points the renmai.server system property at a loopback port with
 * nothing listening, and a finally block restores the old value so later tests reach `server`
 * again.
 */
package com.quarilor.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarilor.renmai.activity.AboutActivity;
import com.quarilor.renmai.activity.BindAliPayActivity;
import com.quarilor.renmai.activity.InvitationActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.PrivacyActivity;
import com.quarilor.renmai.activity.UserRouterActivity;
import com.quarilor.renmai.fragment.Web2Fragment;
import com.quarilor.renmai.fragment.Web3Fragment;
import com.quarilor.renmai.view.MyWebView;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

/** The agreement pages, About, Alipay binding and the invitation card. */
public class PagesTest extends AppTest {

    /**
     * Reads the last URL loaded into the activity's wv_web view; this is null while nothing has
     * loaded, which the failing-call test relies on.
     */
    private static String page(Activity activity) {
        return WebTest.url(activity.findViewById(R.id.wv_web));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started activity from the application's shadow, so each call uses up one
     * start; calling it when nothing was started fails on the null intent.
     */
    private String nextScreen() {
        return Shadows.shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreementPagesLoadTheirUrls() {
        Activity privacy = open(new Intent(app(), PrivacyActivity.class));
        assertTrue(texts(privacy.getWindow().getDecorView()).contains("隐私政策"));
        // The page URL arrives asynchronously, so the test polls for it instead of asserting right
        // after open.
        assertTrue(waitFor(() -> (server.url() + "page/privacy").equals(page(privacy))));
        Activity terms = open(new Intent(app(), UserRouterActivity.class));
        assertTrue(texts(terms.getWindow().getDecorView()).contains("用户协议"));
        assertTrue(waitFor(() -> (server.url() + "page/agreement").equals(page(terms))));
    }

    @Test
    public void aboutShowsTheVersionAndOpensBothAgreements() {
        Activity about = open(new Intent(app(), AboutActivity.class));
        // Pins the exact label, so a change to the build's version or to the label's format fails
        // here.
        assertEquals("版本：1.0.0（1）", text(about, R.id.tv_ver));
        about.findViewById(R.id.fwxy).performClick();
        // nextScreen uses up the first start, so the second click is checked against its own
        // start.
        assertEquals(UserRouterActivity.class.getName(), nextScreen());
        about.findViewById(R.id.yssm).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextScreen());
    }

    @Test
    public void bindAliPayBindsTellsTheTabsAndCloses() {
        login("13800000001");
        MainActivity main = (MainActivity) open(new Intent(app(), MainActivity.class));
        MyWebView friends = web(main, Web2Fragment.class);
        MyWebView mine = web(main, Web3Fragment.class);
        // Both tabs must have loaded a page first; otherwise the URL checks below could see a
        // tab's first load instead of the callback.
        assertTrue(waitFor(() -> WebTest.url(mine) != null && WebTest.url(friends) != null));

        Activity bind = open(new Intent(app(), BindAliPayActivity.class));
        bind.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(bind::isFinishing));
        // Reads the server-side record for uid 1001, the uid this phone logs in as in these tests,
        // and expects bindAli to be 1.
        assertEquals(1, server.users().stream().filter(u -> u.uid.equals("1001")).findFirst().get().bindAli);
        // The latest load of each tab must be the bindAlipaySuccess script, and each tab must have
        // been reloaded exactly once.
        for (MyWebView tab : new MyWebView[]{friends, mine}) {
            assertEquals("javascript:bindAlipaySuccess()", WebTest.url(tab));
            assertEquals(1, WebTest.shadow(tab).getReloadInvocations());
        }
    }

    @Test
    public void failingCallsShowTheirMessage() throws Exception {
        login("13800000001");
        // Saves the configured address so the finally block can put it back.
        String real = System.getProperty("renmai.server");
        // Port 0 lets the system pick a free loopback port; once the try block closes the socket,
        // nothing listens there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("renmai.server", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        try {
            Activity privacy = open(new Intent(app(), PrivacyActivity.class));
            assertTrue(toastShown("网络异常，请检查网络"));
            // Because the call failed, the web view must not have loaded any URL.
            assertNull(page(privacy));
            Activity bind = open(new Intent(app(), BindAliPayActivity.class));
            // Clears the privacy screen's toast, so the next check can only pass on a toast raised
            // by the submit.
            ShadowToast.reset();
            bind.findViewById(R.id.btn_submit).performClick();
            assertTrue(toastShown("网络异常，请检查网络"));
            // A failed bind keeps the screen open, while the successful bind in the test above
            // finishes it.
            assertFalse(bind.isFinishing());
        } finally {
            // Runs even when an assertion fails; the property is process-wide and would otherwise
            // send later tests to the dead port.
            System.setProperty("renmai.server", real);
        }
    }

    @Test
    public void invitationShowsTheCardAndSharesItToWeChat() throws Exception {
        login("13800000001");
        Activity card = open(new Intent(app(), InvitationActivity.class));
        // The name comes from the server, so the test waits for it before reading the other
        // fields.
        assertTrue(waitFor(() -> "小林".equals(text(card, R.id.tv_name))));
        assertEquals("RM1001", text(card, R.id.tv_share_code));
        Bitmap qr = ((BitmapDrawable) ((ImageView) card.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        // getPixels fills one ARGB int per pixel, row by row, width times height entries;
        // RGBLuminanceSource reads the same layout.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // ZXing's HybridBinarizer turns the luminance into black and white, and QRCodeReader
        // returns the encoded text, which must be the share page URL carrying share code RM1001.
        assertEquals(server.url() + "page/share?share=RM1001", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        card.findViewById(R.id.btn_share_wx).performClick();
        card.findViewById(R.id.btn_share_pyq).performClick();
        // The last two requests in SENT_REQUESTS must come from the two clicks, in order. Scene 0
        // is the chat share and scene 1 the timeline share, and each must carry non-empty image
        // bytes.
        int sent = WXAPIFactory.SENT_REQUESTS.size();
        for (int scene = 0; scene < 2; scene++) {
            // With sent = 5, scene 0 reads index 3 and scene 1 reads index 4.
            BaseReq req = WXAPIFactory.SENT_REQUESTS.get(sent - 2 + scene);
            assertEquals(scene, ((SendMessageToWX.Req) req).scene);
            assertTrue(((WXImageObject) ((SendMessageToWX.Req) req).message.mediaObject).imageData.length > 0);
        }
    }

    /**
     * Returns the web view of the hosted fragment of the given class, and fails the test if
     * MainActivity has not added such a fragment.
     */
    private static MyWebView web(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.wv_web);
            }
        }
        throw new AssertionError(type + " not added");
    }
}
