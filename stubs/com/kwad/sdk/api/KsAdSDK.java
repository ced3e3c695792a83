// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new PlaceholderLoadManager();
    private static volatile SdkConfig config;
    private static volatile boolean personalRecommend = true;

    private KsAdSDK() {
    }

    /** Always succeeds; nothing is contacted. */
    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    /** The stand-in's load manager (available at once). */
    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }
}
