// Stand-in for the GDT ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}
