// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Shows a grey "Ad" over the activity; play start, play end, reward verified, then dismissed. */
final class PlaceholderRewardVideoAd implements KsRewardVideoAd {

    private RewardAdInteractionListener listener;

    @Override
    public boolean isAdEnable() {
        return true;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showRewardVideoAd(final Activity activity, KsVideoPlayConfig videoPlayConfig) {
        if (activity == null || listener == null) {
            return;
        }
        AdPlaceholder.play(activity, listener::onAdClicked, listener::onVideoPlayStart,
                listener::onVideoPlayEnd, listener::onRewardVerify, listener::onPageDismiss);
    }
}
