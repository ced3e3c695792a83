// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Shows a grey "Ad" over the activity; play start, play end, reward verified, then dismissed. */
final class PlaceholderRewardVideoAd implements KsRewardVideoAd {

    private RewardAdInteractionListener listener;
    private View shown;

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
        if (activity == null) {
            return;
        }
        KsPlaceholder.chain(
                () -> shown = KsPlaceholder.showOver(activity, v -> {
                    if (listener != null) {
                        listener.onAdClicked();
                    }
                }),
                () -> {
                    if (listener != null) {
                        listener.onVideoPlayStart();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onVideoPlayEnd();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onRewardVerify();
                    }
                },
                () -> {
                    KsPlaceholder.remove(shown);
                    shown = null;
                    if (listener != null) {
                        listener.onPageDismiss();
                    }
                });
    }
}
