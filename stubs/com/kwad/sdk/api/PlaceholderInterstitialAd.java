// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** Shows a grey "Ad" over the activity; shown, play start, play end, closed, then dismissed. */
final class PlaceholderInterstitialAd implements KsInterstitialAd {

    private AdInteractionListener listener;
    private View shown;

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
                        listener.onAdShow();
                    }
                },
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
                    KsPlaceholder.remove(shown);
                    shown = null;
                    if (listener != null) {
                        listener.onAdClosed();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onPageDismiss();
                    }
                });
    }
}
