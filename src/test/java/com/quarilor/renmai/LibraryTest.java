/*
 * Exercises the base library through the app's own types. ApiUtil is checked for its mapping of
 * the code, msg and data envelope. DataEncryptInterceptor is run against a local HTTP server, once
 * on a mobile network and once on Wi-Fi. RecyclerViewBase is filled with SearchItem rows and
 * switched between its no-data, no-network and success views. The file also covers TipDialog for
 * icon types 0 to 4 and the XML attributes that ItemInputView and ItemMenuView read, all inside a
 * plain Robolectric Activity.
 */
package com.quarilor.renmai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.base.library.adapter.MultiTypeAdapter;
import com.base.library.dialog.TipDialog;
import com.base.library.http.ApiException;
import com.base.library.http.ApiUtil;
import com.base.library.http.DataEncryptInterceptor;
import com.base.library.http.HttpResult;
import com.base.library.http.TokenException;
import com.base.library.utils.AesUtil;
import com.base.library.widget.ItemInputView;
import com.base.library.widget.ItemMenuView;
import com.base.library.widget.RecyclerViewBase;
import com.quarilor.renmai.bean.WordInfoBean;
import com.quarilor.renmai.item.SearchItem;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.RealmList;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The library as its callers use it: envelope rules, the encrypting interceptor, list, dialogs, widgets. */
public class LibraryTest extends AppTest {

    /**
     * msg is "m" plus the code, so code -10 gives "m-10", the message the ApiException assertion
     * below expects.
     */
    private static HttpResult<String> result(int code, String data) {
        HttpResult<String> r = new HttpResult<>();
        r.code = code;
        r.msg = "m" + code;
        r.data = data;
        return r;
    }

    @Test
    public void apiUtilMapsTheEnvelope() {
        // Code 0 with data emits that data and completes; code 0 with null data completes with no
        // value, since RxJava streams cannot emit null.
        ApiUtil.flatResult(result(0, "x")).test().assertValue("x").assertComplete();
        ApiUtil.flatResult(result(0, null)).test().assertNoValues().assertComplete();
        HttpResult<String> expired = result(-23, null);
        // -23 becomes a TokenException that holds the very same envelope object, which is compared
        // by identity.
        ApiUtil.flatResult(expired).test().assertError(e -> e instanceof TokenException && ((TokenException) e).result == expired);
        // Any other non-zero code becomes an ApiException carrying the envelope's msg, with no
        // value emitted first.
        ApiUtil.flatResult(result(-10, "x")).test().assertNoValues()
                .assertError(e -> e instanceof ApiException && "m-10".equals(e.getMessage()));
    }

    /**
     * Makes Robolectric's ConnectivityManager report an active, connected network of the given
     * type; the test below shows the interceptor's output depends on it.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void dataEncryptInterceptorEncryptsUnlessOnWifi() throws Exception {
        // Each request adds two entries, the raw query and then the body, so the nth request (from
        // zero) sits at indices 2n and 2n+1.
        List<String> seen = new ArrayList<>();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            ex.getRequestBody().transferTo(body);
            seen.add(ex.getRequestURI().getRawQuery());
            seen.add(body.toString("UTF-8"));
            // The reply's data is always the AES text of {"n":1}, the same key the checks below
            // use, so a decrypted body can be recognised.
            byte[] out = ("{\"code\":0,\"data\":\"" + AesUtil.encrypt("", "{\"n\":1}") + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new DataEncryptInterceptor(app())).build();
            String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/a/b?q=hello";
            String body = "{\"phone\":\"138\"}";
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build();

            // On mobile, the response data is decrypted and returned as the whole body. The query
            // value is sent as AES text with plus, slash and equals percent-encoded. The JSON body
            // is replaced by its AES text.
            network(ConnectivityManager.TYPE_MOBILE);
            try (Response response = client.newCall(request).execute()) {
                assertEquals("{\"n\":1}", response.body().string());
            }
            assertEquals("q=" + AesUtil.encrypt("", "hello").replace("+", "%2B").replace("/", "%2F").replace("=", "%3D"), seen.get(0));
            assertEquals(AesUtil.encrypt("", body), seen.get(1));

            // On Wi-Fi the same request goes out unchanged and the full envelope comes back
            // without decryption.
            network(ConnectivityManager.TYPE_WIFI);
            try (Response response = client.newCall(request).execute()) {
                assertTrue(response.body().string().startsWith("{\"code\":0"));
            }
            // Indices 2 and 3 hold the query and body of the second, Wi-Fi request.
            assertEquals(Arrays.asList("q=hello", body), seen.subList(2, 4));
        } finally {
            http.stop(0);
        }
    }

    /**
     * One description line "d" means each SearchItem shows two texts, the name and then "d", which
     * is why the expected lists alternate.
     */
    private static WordInfoBean word(String name) {
        WordInfoBean w = new WordInfoBean();
        w.name = name;
        w.desc = new RealmList<>();
        w.desc.add("d");
        return w;
    }

    private static List<MultiTypeAdapter.IItem> items(String... names) {
        List<MultiTypeAdapter.IItem> list = new ArrayList<>();
        for (String n : names) {
            list.add(new SearchItem(word(n)));
        }
        return list;
    }

    @Test
    public void recyclerViewBaseListsAndShowsStatusViews() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewBase list = new RecyclerViewBase(activity);
        activity.setContentView(list);
        int[] events = new int[2];
        list.setEventListener(new RecyclerViewBase.RecyclerViewEventListener() {
            public void onItemClick(int position) { events[0] = position + 1; }
            public void onLoadMoreData() { }
            public void onRefreshData() { events[1]++; }
        });
        // autoRefresh returns false and fires nothing until refresh is enabled; after that it
        // returns true and calls onRefreshData once.
        assertFalse(list.autoRefresh());
        list.setEnableRefresh(true);
        assertTrue(list.autoRefresh());
        assertEquals(1, events[1]);

        // A false flag replaces the list and true appends, giving apple, pear, plum.
        list.addItems(false, items("apple", "pear"));
        list.addItems(true, items("plum"));
        advance(10);
        assertEquals(Arrays.asList("apple", "d", "pear", "d", "plum", "d"), texts(list.getRecyclerView()));
        // Recycler child 1 is the pear row at position 1, so the listener stores 2; the +1 keeps a
        // click at position 0 distinct from the initial zero.
        list.getRecyclerView().getChildAt(1).performClick();
        assertEquals(2, events[0]);
        // After onItemMoved(0), a click on the holder at adapter position 0 must report position
        // 0, stored as 1.
        list.getAdapter().onItemMoved(0);
        advance(10);
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(1, events[0]);
        // Adding with false drops all earlier rows, leaving only fig.
        list.addItems(false, items("fig"));
        advance(10);
        assertEquals(Arrays.asList("fig", "d"), texts(list.getRecyclerView()));

        // The no-data view hides the rows and shows its text, the no-network view shows only its
        // text, and showSuccess brings back the same rows.
        list.setNoDataText("nothing yet");
        list.showNoDataView();
        advance(10);
        assertTrue(texts(list).contains("nothing yet"));
        assertFalse(texts(list).contains("fig"));
        list.setNoNetText("offline");
        list.showNoNetWorkView();
        advance(10);
        assertEquals(Arrays.asList("offline"), texts(list));
        list.showSuccess();
        advance(10);
        assertEquals(Arrays.asList("fig", "d"), texts(list));

        // Built from an attribute set with nestedScrollingEnabled false, the inner RecyclerView
        // must end with nested scrolling off.
        RecyclerViewBase inflated = new RecyclerViewBase(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.nestedScrollingEnabled, "false").build());
        inflated.setNestedScrollingEnabled(false);
        assertFalse(inflated.getRecyclerView().isNestedScrollingEnabled());
    }

    @Test
    public void tipDialogShowsItsIconTypes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ends = new int[2];
        // Type 2 gets an empty tip and shows no text, and types 1 to 3 show the animation view.
        // After 10 seconds types 2 and 3 have closed themselves, while 0, 1 and 4 are still
        // showing.
        for (int type = 0; type <= 4; type++) {
            TipDialog dialog = new TipDialog.Builder(activity).setIconType(type).setTipWord(type == 2 ? "" : "tip" + type).create();
            dialog.setAnimationListener(new TipDialog.AnimationListener() {
                public void onSuccessEnd() { ends[0]++; }
                public void onFailEnd() { ends[1]++; }
            });
            dialog.show();
            View root = dialog.getWindow().getDecorView();
            assertEquals(type == 2 ? List.of() : List.of("tip" + type), texts(root));
            assertEquals(type >= 1 && type <= 3, root.findViewById(com.base.library.R.id.animation_view).isShown());
            advance(10_000);
            assertEquals(type != 2 && type != 3, dialog.isShowing());
            dialog.dismiss();
        }
        // Over the five dialogs, onSuccessEnd and onFailEnd each fire exactly once.
        assertEquals(1, ends[0]);
        assertEquals(1, ends[1]);
    }

    @Test
    public void itemViewsReadTheirAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Attribute values are given as strings, as in layout XML. For example, maxLength "11"
        // becomes a LengthFilter of 11 as the first filter, and is_edit false disables the
        // EditText.
        ItemInputView input = new ItemInputView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.name_text, "Phone").addAttribute(R.attr.hint_text, "your phone")
                .addAttribute(R.attr.hint_text_color, "#ff0000").addAttribute(R.attr.maxLength, "11")
                .addAttribute(R.attr.inputType, "phone").addAttribute(R.attr.required_visible, "false")
                .addAttribute(R.attr.top_line_visible, "true").addAttribute(R.attr.is_edit, "false").build());
        EditText edit = input.getEditText();
        assertEquals("your phone", edit.getHint().toString());
        assertEquals(Color.RED, edit.getCurrentHintTextColor());
        assertEquals(11, ((InputFilter.LengthFilter) edit.getFilters()[0]).getMax());
        assertEquals(InputType.TYPE_CLASS_PHONE, edit.getInputType());
        assertFalse(edit.isEnabled());
        assertEquals(View.GONE, input.findViewById(R.id.img_required).getVisibility());
        assertEquals(View.VISIBLE, input.findViewById(R.id.top_line).getVisibility());
        assertEquals("Phone", ((TextView) input.findViewById(R.id.tv_item_name)).getText().toString());

        // The value text goes to tv_item_value, which also takes hint_text_color; the arrow and
        // bottom line are hidden, so only the name and value texts remain.
        ItemMenuView menu = new ItemMenuView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.name_text, "Name").addAttribute(R.attr.value_text, "Lin")
                .addAttribute(R.attr.hint_text_color, "#0000ff").addAttribute(R.attr.more_visible, "false")
                .addAttribute(R.attr.bottom_line_visible, "false").build());
        TextView value = menu.findViewById(R.id.tv_item_value);
        assertEquals("Lin", menu.getText());
        assertEquals(Color.BLUE, value.getCurrentHintTextColor());
        assertEquals(View.GONE, menu.findViewById(R.id.img_more).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.bottom_line).getVisibility());
        assertEquals(Arrays.asList("Name", "Lin"), texts(menu));
    }
}
