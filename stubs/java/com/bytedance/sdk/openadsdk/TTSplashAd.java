// Stand-in for the Pangle TTSplashAd: a plain view that reports shown, then ends after TTAdNative.SHOW_MILLIS.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public class TTSplashAd {
    /**
     * Interaction type passed with show and click.
     */
    public static final int INTERACTION_TYPE = 1;

    private final View splashView;

    TTSplashAd(View splashView) {
        this.splashView = splashView;
    }

    public View getSplashView() {
        return splashView;
    }

    /**
     * Shows the ad: onAdShow next on the main looper, onAdTimeOver after SHOW_MILLIS.
     */
    public void setSplashInteractionListener(final AdInteractionListener listener) {
        TTAdNative.mainHandler().post(() -> listener.onAdShow(splashView, INTERACTION_TYPE));
        TTAdNative.mainHandler().postDelayed(listener::onAdTimeOver, TTAdNative.SHOW_MILLIS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
