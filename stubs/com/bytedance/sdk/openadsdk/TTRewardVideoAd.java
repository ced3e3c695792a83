// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

import adstandin.AdPlaceholder;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Shown with an Activity: a grey "Ad" placeholder over android.R.id.content, then on the main
 * looper: shown, video complete, reward verified / arrived, closed (placeholder removed).
 */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        @Deprecated
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    /** Reward type reported by the placeholder (0: the basic reward). */
    static final int REWARD_TYPE_BASE = 0;
    static final int REWARD_AMOUNT = 1;
    static final String REWARD_NAME = "reward";

    private RewardAdInteractionListener interactionListener;
    private TTAppDownloadListener downloadListener;
    private boolean shown;

    TTRewardVideoAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.interactionListener = listener;
    }

    /** The placeholder does not expire. */
    public long getExpirationTimestamp() {
        return Long.MAX_VALUE;
    }

    public void showRewardVideoAd(Activity activity) {
        if (shown) {
            return;
        }
        shown = true;
        if (interactionListener != null) {
            AdPlaceholder.play(activity, null, interactionListener::onAdShow, interactionListener::onVideoComplete,
                    () -> {
                        interactionListener.onRewardVerify(true, REWARD_AMOUNT, REWARD_NAME, 0, "");
                        interactionListener.onRewardArrived(true, REWARD_TYPE_BASE, new Bundle());
                    },
                    interactionListener::onAdClose);
        }
    }
}
