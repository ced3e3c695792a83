// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/** Load: loaded, cached. Show: a grey "Ad" in the container, present, then dismissed at once. */
public class SplashAd {

    private final Context context;
    private final String adPlaceId;
    private final RequestParameters requestParameters;
    private final SplashInteractionListener listener;
    private String appSid;
    private View shown;
    private String biddingWinPrice;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    public SplashAd(Context context, String adPlaceId, RequestParameters requestParameters,
                    SplashInteractionListener listener) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.requestParameters = requestParameters;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        if (listener == null) {
            return;
        }
        // Reports loaded and then cached without requesting an ad, unlike the Baidu SDK, which
        // fetches one over the network and can fail; onAdFailed is never called here.
        AdPlaceholder.chain(listener::onADLoaded, listener::onAdCacheSuccess);
    }

    public void show(final ViewGroup container) {
        if (container == null || listener == null) {
            return;
        }
        shown = AdPlaceholder.showIn(container, listener::onAdClick);
        AdPlaceholder.chain(listener::onAdPresent, () -> {
            AdPlaceholder.remove(shown);
            listener.onAdDismissed();
        });
    }

    public String getECPMLevel() {
        return XAdNativeResponse.ECPM;
    }

    public void biddingSuccess(String ecpm) {
        biddingWinPrice = ecpm;
    }

    public void biddingFail(String winPrice, HashMap<String, Object> extras) {
        biddingLossPrice = winPrice;
        biddingLossExtras = extras;
    }

    public void destroy() {
        AdPlaceholder.remove(shown);
        shown = null;
    }
}
