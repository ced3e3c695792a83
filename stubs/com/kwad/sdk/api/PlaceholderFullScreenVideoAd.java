// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Shows a grey "Ad" over the activity; play start, play end, then dismissed. */
final class PlaceholderFullScreenVideoAd implements KsFullScreenVideoAd {

    /** Fixed price in cents. */
    private static final int ECPM = 100;

    private FullScreenVideoAdInteractionListener listener;

    @Override
    public boolean isAdEnable() {
        return true;
    }

    @Override
    public int getECPM() {
        return ECPM;
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void showFullScreenVideoAd(final Activity activity, KsVideoPlayConfig videoPlayConfig) {
        if (activity == null || listener == null) {
            return;
        }
        AdPlaceholder.play(activity, listener::onAdClicked, listener::onVideoPlayStart,
                listener::onVideoPlayEnd, listener::onPageDismiss);
    }
}
