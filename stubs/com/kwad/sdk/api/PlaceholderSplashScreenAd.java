// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A grey "Ad" view; show start, then show end at once (a tap is a click). */
final class PlaceholderSplashScreenAd implements KsSplashScreenAd {

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        if (context == null) {
            return null;
        }
        View view = AdPlaceholder.newView(context, () -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        if (listener != null) {
            AdPlaceholder.chain(listener::onAdShowStart, listener::onAdShowEnd);
        }
        return view;
    }
}
