// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    /** Init succeeds at once: nothing to set up in the stand-in. */
    public static void init(android.content.Context context, String appId) {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }
}
