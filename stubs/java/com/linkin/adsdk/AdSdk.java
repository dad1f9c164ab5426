// Stand-in for the linkin AdSdk: splash, banner and rewarded ads as plain views, callbacks on the main looper; no real ads.
package com.linkin.adsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Every callback carries the position id. A load before init fails with
 * {@link #ERROR_NOT_INITIALIZED}. The ad view is a plain grey View with content description
 * "ad &lt;posId&gt;".
 */
public class AdSdk {
    public static final int ERROR_NOT_INITIALIZED = 4001;
    /**
     * How long a splash ad and a rewarded video run before they end.
     */
    public static final long SHOW_MILLIS = 3000;

    private static final AdSdk INSTANCE = new AdSdk();
    private volatile AdConfig config;

    private AdSdk() {
    }

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, AdConfig config, InitListener listener) {
        this.config = config;
        if (listener != null) {
            listener.onInitialized();
        }
    }

    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    private static View adView(Context context, String posId, int width, int height) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setContentDescription("ad " + posId);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * Adds the ad to container, reports it shown, and dismissed after SHOW_MILLIS.
     */
    public void loadSplashAd(Activity activity, String posId, ViewGroup container, int timeout, SplashAdListener listener) {
        main().post(() -> {
            if (config == null) {
                listener.onError(posId, ERROR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            container.addView(adView(activity, posId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdShow(posId);
            main().postDelayed(() -> listener.onAdDismiss(posId), SHOW_MILLIS);
        });
    }

    /**
     * Adds a banner of widthDp x heightDp to container and reports it loaded and shown.
     */
    public void loadBannerAd(Activity activity, String posId, ViewGroup container, float widthDp, float heightDp, BannerAdListener listener) {
        main().post(() -> {
            if (config == null) {
                listener.onError(posId, ERROR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            float density = activity.getResources().getDisplayMetrics().density;
            container.addView(adView(activity, posId, Math.round(widthDp * density), Math.round(heightDp * density)));
            listener.onAdLoad(posId, new BannerAd());
            listener.onAdShow(posId);
        });
    }

    /**
     * Loads and plays a rewarded video over the activity; after SHOW_MILLIS it completes, rewards
     * and closes.
     */
    public void loadRewardVideoAd(Activity activity, String posId, boolean volumeOn, RewardVideoAdListener listener) {
        main().post(() -> {
            if (config == null) {
                listener.onError(posId, ERROR_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            listener.onAdLoad(posId);
            listener.onVideoCached(posId);
            ViewGroup content = activity.findViewById(android.R.id.content);
            View view = adView(activity, posId, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            content.addView(view);
            listener.onAdShow(posId);
            main().postDelayed(() -> {
                content.removeView(view);
                listener.onVideoComplete(posId);
                listener.onReward(posId);
                listener.onAdClose(posId);
            }, SHOW_MILLIS);
        });
    }

    public interface InitListener {
        void onInitialized();
    }

    public static class BannerAd {
        /**
         * Seconds between banner refreshes; the stand-in banner never changes, so none happens.
         */
        public void setRefreshInterval(int seconds) {
        }
    }

    public interface SplashAdListener {
        void onAdShow(String posId);

        void onAdClick(String posId);

        void onAdDismiss(String posId);

        void onError(String posId, int code, String message);
    }

    public interface BannerAdListener {
        void onAdShow(String posId);

        void onAdClick(String posId);

        void onAdClose(String posId);

        void onAdLoad(String posId, BannerAd bannerAd);

        void onError(String posId, int code, String message);
    }

    public interface RewardVideoAdListener {
        void onAdLoad(String posId);

        void onVideoCached(String posId);

        void onVideoComplete(String posId);

        void onReward(String posId);

        void onAdClick(String posId);

        void onAdShow(String posId);

        void onAdClose(String posId);

        void onError(String posId, int code, String message);
    }
}
