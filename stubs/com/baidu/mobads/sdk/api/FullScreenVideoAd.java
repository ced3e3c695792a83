// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;

import java.util.HashMap;

/**
 * Load: loaded, video ready. Show: a grey "Ad" over the activity behind the context (if any),
 * shown, play complete, then closed.
 */
public class FullScreenVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final FullScreenVideoAdListener listener;
    private String appSid;
    private RequestParameters requestParameters;
    private String biddingWinPrice;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    /**
     * useSurfaceView is ignored.
     */
    public FullScreenVideoAd(Context context, String adPlaceId, FullScreenVideoAdListener listener,
                             boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        if (listener == null) {
            return;
        }
        // Never fails: onAdFailed and onVideoDownloadFailed are not called, unlike a real network
        // load.
        AdPlaceholder.chain(listener::onAdLoaded, listener::onVideoDownloadSuccess);
    }

    public void show() {
        if (listener == null) {
            return;
        }
        // Plays out at once with no video: progress 1 at close, and onAdSkip is never called.
        AdPlaceholder.play(AdPlaceholder.findActivity(context), listener::onAdClick,
                listener::onAdShow, listener::playCompletion, () -> listener.onAdClose(1f));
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

    public interface FullScreenVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onAdSkip(float playProgress);

        void onAdClose(float playProgress);
    }
}
