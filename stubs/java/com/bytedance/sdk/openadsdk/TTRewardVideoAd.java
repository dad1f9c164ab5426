// Stand-in for the Pangle TTRewardVideoAd: shows a plain view over the activity for TTAdNative.SHOW_MILLIS, then grants the slot's reward.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd {
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        this.slot = slot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        final View view = TTAdNative.adView(activity, slot.codeId,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        content.addView(view);
        TTAdNative.mainHandler().post(() -> {
            if (listener != null) {
                listener.onAdShow();
            }
        });
        TTAdNative.mainHandler().postDelayed(() -> {
            content.removeView(view);
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                listener.onAdClose();
            }
        }, TTAdNative.SHOW_MILLIS);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
