// Stand-in for the Pangle TTAdNative: "loads" splash, banner and rewarded ads as plain views; callbacks come on the main looper.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A load fails with {@link #ERROR_NOT_INITIALIZED} before TTAdSdk.init and with
 * {@link #ERROR_NO_CODE_ID} for a slot without code id; else it answers at once with an ad whose
 * view is a plain grey View (content description "ad &lt;codeId&gt;").
 */
public class TTAdNative {
    public static final int ERROR_NOT_INITIALIZED = 4001;
    public static final int ERROR_NO_CODE_ID = 4002;
    /**
     * How long a splash ad and a rewarded video run before they end.
     */
    public static final long SHOW_MILLIS = 3000;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static View adView(Context context, String codeId, int width, int height) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        view.setContentDescription("ad " + codeId);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    /**
     * The reason the slot cannot load, or null.
     */
    private String check(AdSlot slot) {
        if (TTAdSdk.config == null) {
            return "sdk not initialized";
        }
        if (slot == null || slot.codeId == null || slot.codeId.isEmpty()) {
            return "no code id";
        }
        return null;
    }

    private int errorCode() {
        return TTAdSdk.config == null ? ERROR_NOT_INITIALIZED : ERROR_NO_CODE_ID;
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        mainHandler().post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(errorCode(), error);
                return;
            }
            listener.onSplashAdLoad(new TTSplashAd(adView(context, slot.codeId,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        });
    }

    public void loadBannerExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        mainHandler().post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(errorCode(), error);
                return;
            }
            float density = context.getResources().getDisplayMetrics().density;
            int width = slot.expressWidthDp > 0 ? Math.round(slot.expressWidthDp * density) : ViewGroup.LayoutParams.MATCH_PARENT;
            int height = slot.expressHeightDp > 0 ? Math.round(slot.expressHeightDp * density) : ViewGroup.LayoutParams.WRAP_CONTENT;
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new TTNativeExpressAd(adView(context, slot.codeId, width, height),
                        slot.expressWidthDp, slot.expressHeightDp));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        mainHandler().post(() -> {
            String error = check(slot);
            if (error != null) {
                listener.onError(errorCode(), error);
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }
}
