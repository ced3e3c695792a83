// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.view.View;

import java.util.HashMap;

public interface ExpressResponse {

    String getECPMLevel();

    int getStyleType();

    boolean isAdAvailable();

    void setInteractionListener(ExpressInteractionListener listener);

    /** Answers render success on the main looper. */
    void render();

    /** The same placeholder view on every call; exposure follows once it is attached to a window. */
    View getExpressAdView();

    void bindInteractionActivity(Activity activity);

    void biddingSuccess(String ecpm);

    void biddingFail(String winPrice, HashMap<String, Object> extras);

    interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
