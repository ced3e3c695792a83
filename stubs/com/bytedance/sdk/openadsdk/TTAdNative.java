// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

import adstandin.AdPlaceholder;

import android.content.Context;

/** Loads answer asynchronously on the main looper with a loaded placeholder ad; no network. */
public final class TTAdNative {

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Order: load success, then render success with the splash ad. */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        if (listener == null) {
            return;
        }
        final CSJSplashAd ad = new CSJSplashAd(context);
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadSuccess();
            }
        });
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashRenderSuccess(ad);
            }
        });
    }
}
