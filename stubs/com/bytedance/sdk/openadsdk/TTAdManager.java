// Stand-in for the Pangle ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    /** Fixed, plain token: no network, no randomness. */
    static final String BIDDING_TOKEN = "standin-pangle-bidding-token";

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean isSplitToken, int adType) {
        return BIDDING_TOKEN;
    }
}
