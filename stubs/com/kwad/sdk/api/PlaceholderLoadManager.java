// Stand-in for the Kuaishou ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.kwad.sdk.api;

import adstandin.AdPlaceholder;

import java.util.Collections;
import java.util.List;

/** Answers every load on the main looper with one placeholder ad (request result first, then the ad). */
final class PlaceholderLoadManager implements KsLoadManager {

    @Override
    public String getBidRequestToken(KsScene scene) {
        // A fixed token built from the position id (0 for a null scene), unlike the Kuaishou SDK,
        // which generates its own.
        return "ks-stand-in-bid-token-" + (scene == null ? 0L : scene.posId());
    }

    @Override
    public void loadFullScreenVideoAd(KsScene scene, final FullScreenVideoAdListener listener) {
        if (listener == null) {
            return;
        }
        final List<KsFullScreenVideoAd> ads =
                Collections.<KsFullScreenVideoAd>singletonList(new PlaceholderFullScreenVideoAd());
        // No ad request is made and onError is never called, unlike the real SDK.
        AdPlaceholder.chain(
                () -> listener.onFullScreenVideoResult(ads),
                () -> listener.onFullScreenVideoAdLoad(ads));
    }

    @Override
    public void loadDrawAd(KsScene scene, final DrawAdListener listener) {
        if (listener == null) {
            return;
        }
        final List<KsDrawAd> ads = Collections.<KsDrawAd>singletonList(new PlaceholderDrawAd());
        AdPlaceholder.chain(() -> listener.onDrawAdLoad(ads));
    }

    @Override
    public void loadInterstitialAd(KsScene scene, final InterstitialAdListener listener) {
        if (listener == null) {
            return;
        }
        final List<KsInterstitialAd> ads = Collections.<KsInterstitialAd>singletonList(new PlaceholderInterstitialAd());
        AdPlaceholder.chain(
                () -> listener.onRequestResult(ads.size()),
                () -> listener.onInterstitialAdLoad(ads));
    }

    @Override
    public void loadSplashScreenAd(KsScene scene, final SplashScreenAdListener listener) {
        if (listener == null) {
            return;
        }
        final KsSplashScreenAd ad = new PlaceholderSplashScreenAd();
        AdPlaceholder.chain(
                () -> listener.onRequestResult(1),
                () -> listener.onSplashScreenAdLoad(ad));
    }
}
