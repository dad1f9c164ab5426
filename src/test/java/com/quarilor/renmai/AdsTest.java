/*
 * Robolectric tests of the splash ad screen and of how TTAdManagerHolder picks an SDK and ad
 * slots. Before it drives a screen, each test calls storeAdConfig, which fetches the config from
 * the test server, may edit it, writes it to the default Realm and clears the holder singleton.
 * The tests then step the main looper clock with advance and find ads by content descriptions that
 * start with "ad ". Between an ad loading and its end there are 3000 ms of looper time.
 */
package com.quarilor.renmai;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.quarilor.renmai.activity.FeedbackActivity;
import com.quarilor.renmai.activity.MainActivity;
import com.quarilor.renmai.activity.SplashAdActivity;
import com.quarilor.renmai.bean.AdConfigBean;
import com.quarilor.renmai.bean.AdIdsBean;
import com.quarilor.renmai.http.Api;
import com.quarilor.renmai.manager.TTAdManagerHolder;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The splash ad screen and TTAdManagerHolder's choice of ad SDK and slot. */
public class AdsTest extends AppTest {

    /**
     * Stores the server's ad config as WelcomeActivity does, with active and the split code
     * replaced when given, and starts a fresh process's holder, which reads it when first asked.
     */
    private void storeAdConfig(String active, String splitCode) throws Exception {
        // A one-element array lets the lambda store the answer, since captured locals must be
        // effectively final.
        AdConfigBean[] got = new AdConfigBean[1];
        // The answer comes in the background; waitFor runs the main looper until it lands, for at
        // most 10 s.
        Api.getInstance(app()).adAppId().subscribe(bean -> got[0] = bean, Throwable::printStackTrace);
        assertTrue(waitFor(() -> got[0] != null));
        // A null argument keeps the server's value.
        if (active != null) {
            got[0].active = active;
        }
        if (splitCode != null) {
            // Only the first id entry is changed. An empty code makes the splash load fail, and
            // any other code lets a test check whether launch overwrites the stored one.
            got[0].ids.get(0).code = splitCode;
        }
        Realm realm = Realm.getDefaultInstance();
        // Both tables are emptied before the insert so that only this config is stored; Realm does
        // not remove linked AdIdsBean rows when their AdConfigBean is deleted.
        realm.executeTransaction(r -> {
            r.delete(AdConfigBean.class);
            r.delete(AdIdsBean.class);
            r.insert(got[0]);
        });
        realm.close();
        // Setting a static field by reflection takes null as the target object.
        Field instance = TTAdManagerHolder.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Walks the tree depth-first and lists matching descriptions in layout order, parent before
     * its children.
     */
    private static List<String> ads(View view) {
        List<String> out = new ArrayList<>();
        if (view.getContentDescription() != null && view.getContentDescription().toString().startsWith("ad ")) {
            out.add(view.getContentDescription().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(ads(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    private static FrameLayout container(Activity splash) {
        return splash.findViewById(R.id.container);
    }

    @Test
    public void screenOnShowsSplashAdThenLeavesWhenItEnds() throws Exception {
        // With a stored login and MainActivity in front, a screen-on broadcast must start
        // SplashAdActivity within 2 s. Its ad shows after 10 ms, and 3000 ms later the screen
        // finishes with its container emptied.
        storeAdConfig(null, null);
        grantPermissions();
        login("13800000001");
        open(new Intent(app(), MainActivity.class));
        app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        Intent next = nextIntent(2000);
        assertNotNull(next);
        assertEquals(SplashAdActivity.class.getName(), next.getComponent().getClassName());

        Activity splash = open(next);
        advance(10);
        assertEquals(Arrays.asList("ad 887000001"), ads(container(splash)));
        assertFalse(splash.isFinishing());
        advance(3000);
        assertTrue(splash.isFinishing());
        assertEquals(0, container(splash).getChildCount());
    }

    @Test
    public void launchReplacesTheStoredSlotCodes() throws Exception {
        // The stored slot code is changed, yet the launcher screen shows the server's code, so the
        // launch must fetch the config again and replace the stored copy.
        storeAdConfig(null, "111000001");
        grantPermissions();
        Activity welcome = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // Each poll moves the looper on by 100 ms, because the ad loads on looper time and not on
        // wall-clock time.
        assertTrue(waitFor(() -> {
            advance(100);
            return container(welcome).getChildCount() > 0;
        }));
        assertEquals(Arrays.asList("ad 887000001"), ads(container(welcome)));
    }

    @Test
    public void splashLeavesOnErrorAndOnReturnFromBackground() throws Exception {
        // The empty code makes the load fail, and the screen finishes within 10 ms.
        storeAdConfig(null, "");
        grantPermissions();
        Activity failed = open(new Intent(app(), SplashAdActivity.class));
        advance(10);
        assertTrue(failed.isFinishing());

        storeAdConfig(null, null);
        // The controller lets the test drive the lifecycle step by step.
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class).setup();
        advance(10);
        // The screen is stopped before the 3000 ms run out, so the ad ends while it is in the
        // background.
        controller.pause().stop();
        // the ad ends while the screen is in the background: it stays until it comes back
        advance(3000);
        assertFalse(controller.get().isFinishing());
        // Once the screen is restarted and resumed, it finishes.
        controller.restart().resume();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void missingPermissionsAreRequestedBeforeTheAd() throws Exception {
        // Permissions are not granted here, so the screen must request them and show no ad.
        storeAdConfig(null, null);
        Activity splash = open(new Intent(app(), SplashAdActivity.class));
        advance(10);
        assertEquals(0, container(splash).getChildCount());
        String[] asked = Shadows.shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Three permissions are requested, in this order. READ_EXTERNAL_STORAGE, which
        // grantPermissions also grants, is not among them.
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE), Arrays.asList(asked));

        grantPermissions();
        // Robolectric only records the request, so the test delivers the grant result itself with
        // the recorded request code.
        splash.onRequestPermissionsResult(Shadows.shadowOf(splash).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        advance(10);
        assertEquals(Arrays.asList("ad 887000001"), ads(container(splash)));
    }

    /** A holder started before any config was stored sets the Pangle SDK up when a later config picks it. */
    @Test
    public void configStoredAfterTheHolderStartedIsLoaded() throws Exception {
        // This reference is taken before storeAdConfig clears the singleton. It must therefore
        // read the config stored afterwards when loadSplashAd is called.
        TTAdManagerHolder holder = TTAdManagerHolder.getInstance(app());
        storeAdConfig("PANGOLIN", null);
        // FeedbackActivity serves only as a host activity for the ad views.
        Activity host = open(new Intent(app(), FeedbackActivity.class));
        FrameLayout splash = new FrameLayout(host);
        holder.loadSplashAd(host, splash, null);
        advance(10);
        assertEquals(Arrays.asList("ad 887000001"), ads(splash));
    }

    /** PANGOLIN takes the Pangle SDK with the code stored for each type; any other value the linkin SDK's slots. */
    @Test
    public void storedConfigPicksSdkAndSlotByType() throws Exception {
        // Each round stores its own config, and storeAdConfig clears the holder, so getInstance
        // builds a new holder for that round.
        for (String active : new String[]{"PANGOLIN", "LINKIN"}) {
            storeAdConfig(active, null);
            boolean pangle = active.equals("PANGOLIN");
            Activity host = open(new Intent(app(), FeedbackActivity.class));
            TTAdManagerHolder holder = TTAdManagerHolder.getInstance(host);
            FrameLayout splash = new FrameLayout(host);
            FrameLayout banner = new FrameLayout(host);
            List<String> rewards = new ArrayList<>();
            holder.loadSplashAd(host, splash, null);
            holder.loadBannerAd(host, banner, null);
            // The listener records each callback as a string so that the outcome can be compared
            // after the clock moves on.
            holder.loadRewardAd(host, new TTAdManagerHolder.RewardVerifyListener() {
                @Override
                public void onRewardVerify(boolean verified, int amount, String name) {
                    rewards.add(verified + " " + amount + " " + name);
                }

                @Override
                public void onError(String name, int code, String message) {
                    rewards.add("error " + message);
                }
            });
            advance(10);
            assertEquals(Arrays.asList(pangle ? "ad 887000001" : "ad s1"), ads(splash));
            assertEquals(Arrays.asList(pangle ? "ad 945000003" : "ad b1"), ads(banner));
            // The reward ad is not given a container and is found in the activity's content view.
            assertEquals(Arrays.asList(pangle ? "ad 945000002" : "ad rv1"), ads(host.findViewById(android.R.id.content)));
            // After 3000 ms the reward has ended and the listener has been called once. The
            // expected amount and name differ between the two SDKs.
            advance(3000);
            assertEquals(Arrays.asList(pangle ? "true 3 D豆" : "true 0 rv1"), rewards);
        }
    }
}
