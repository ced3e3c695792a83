// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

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
        BdPlaceholder.chain(listener::onADLoaded, listener::onAdCacheSuccess);
    }

    public void show(final ViewGroup container) {
        if (container == null) {
            return;
        }
        BdPlaceholder.chain(
                () -> {
                    shown = BdPlaceholder.newView(container.getContext(), v -> {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    });
                    container.addView(shown, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                },
                () -> {
                    if (listener != null) {
                        listener.onAdPresent();
                    }
                },
                () -> {
                    BdPlaceholder.remove(shown);
                    shown = null;
                    if (listener != null) {
                        listener.onAdDismissed();
                    }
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
        BdPlaceholder.remove(shown);
        shown = null;
    }
}
