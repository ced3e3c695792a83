// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

import adstandin.AdPlaceholder;

import android.content.Context;

public final class TTAdSdk {

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static Context appContext;
    private static TTAdConfig config;
    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        config = adConfig;
        initialized = true;
    }

    /** Start always succeeds; the callback is answered on the main looper. */
    public static void start(final Callback callback) {
        initialized = true;
        if (callback == null) {
            return;
        }
        AdPlaceholder.post(new Runnable() {
            @Override
            public void run() {
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        // Plain stand-in: the update is only remembered.
        if (adConfig != null && adConfig.data != null && config != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
