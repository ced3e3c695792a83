// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Load: loaded, video ready. Show: a grey "Ad" over the activity behind the context (if any),
 * shown, play complete, reward verified, then closed.
 */
public class RewardVideoAd {

    private final Context context;
    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String appSid;
    private int downloadAppConfirmPolicy;
    private String userId;
    private String extraInfo;
    private Map<String, String> extraInfoMap;
    private RequestParameters requestParameters;
    private String biddingWinPrice;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener, boolean useSurfaceView) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setExtraInfo(Map<String, String> extraInfo) {
        this.extraInfoMap = extraInfo;
    }

    public void setRequestParameters(RequestParameters requestParameters) {
        this.requestParameters = requestParameters;
    }

    public void load() {
        if (listener == null) {
            return;
        }
        AdPlaceholder.chain(listener::onAdLoaded, listener::onVideoDownloadSuccess);
    }

    public void show() {
        if (listener == null) {
            return;
        }
        AdPlaceholder.play(AdPlaceholder.findActivity(context), listener::onAdClick, listener::onAdShow,
                listener::playCompletion, () -> listener.onRewardVerify(true), () -> listener.onAdClose(1f));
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

    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onAdShow();

        void onAdClick();

        void playCompletion();

        void onRewardVerify(boolean rewardVerify);

        void onAdSkip(float playProgress);

        void onAdClose(float playProgress);
    }
}
