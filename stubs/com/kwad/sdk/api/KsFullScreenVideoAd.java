// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsFullScreenVideoAd {

    boolean isAdEnable();

    int getECPM();

    Map<String, Object> getMediaExtraInfo();

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig videoPlayConfig);

    interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }
}
