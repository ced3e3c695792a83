// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Shows a grey "Ad" over the activity; shown, play start, play end, closed, then dismissed. */
final class PlaceholderInterstitialAd implements KsInterstitialAd {

    private AdInteractionListener listener;

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showInterstitialAd(final Activity activity, KsVideoPlayConfig videoPlayConfig) {
        if (activity == null || listener == null) {
            return;
        }
        AdPlaceholder.play(activity, listener::onAdClicked, listener::onAdShow,
                listener::onVideoPlayStart, listener::onVideoPlayEnd, () -> {
                    listener.onAdClosed();
                    listener.onPageDismiss();
                });
    }
}
