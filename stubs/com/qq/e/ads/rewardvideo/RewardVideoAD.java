// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

/** Only made and given its verification options: nothing in the build loads or shows it. */
public class RewardVideoAD {

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }
}
