// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A grey "Ad" view; once it is attached to a window: shown, then play start. A tap is a click. */
final class PlaceholderDrawAd implements KsDrawAd {

    private AdInteractionListener listener;
    private View view;
    private boolean exposed;

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getDrawView(Context context) {
        if (view == null && context != null) {
            view = AdPlaceholder.newView(context, () -> {
                if (listener != null) {
                    listener.onAdClicked();
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (exposed) {
                        return;
                    }
                    exposed = true;
                    AdPlaceholder.chain(
                            () -> {
                                if (listener != null) {
                                    listener.onAdShow();
                                }
                            },
                            () -> {
                                if (listener != null) {
                                    listener.onVideoPlayStart();
                                }
                            });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return view;
    }
}
