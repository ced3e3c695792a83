// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/** Load: loaded, cached, video ready. Show: a grey "Ad" over the activity, exposed, then closed. */
public class ExpressInterstitialAd {

    private final Context context;
    private final String adPlaceId;
    private String appSid;
    private RequestParameters requestParameters;
    private ExpressInterstitialListener listener;
    private boolean ready;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        // Never fails here, unlike a real network load: loaded, cached and video ready follow in
        // that order on the main looper.
        AdPlaceholder.chain(
                () -> {
                    ready = true;
                    if (listener != null) {
                        listener.onADLoaded();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onAdCacheSuccess();
                    }
                },
                () -> {
                    if (listener != null) {
                        listener.onVideoDownloadSuccess();
                    }
                });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return XAdNativeResponse.ECPM;
    }

    public void show(final Activity activity) {
        if (activity == null || listener == null) {
            return;
        }
        // The placeholder closes by itself right after exposure; no user close is waited for.
        AdPlaceholder.play(activity, listener::onAdClick, listener::onADExposed, listener::onAdClose);
    }

    public void biddingFail(String winPrice, HashMap<String, Object> extras) {
        biddingLossPrice = winPrice;
        biddingLossExtras = extras;
    }
}
