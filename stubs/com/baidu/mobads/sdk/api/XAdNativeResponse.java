// Stand-in for the Baidu ad SDK (a service not served by Maven Central): plain placeholder ad, only the members this app calls.
package com.baidu.mobads.sdk.api;

import adstandin.AdPlaceholder;

import java.util.HashMap;

/** The native ad the stand-in hands out; preloading its video answers "download success" on the main looper. */
public class XAdNativeResponse implements NativeResponse {

    /** Fixed price. */
    static final String ECPM = "100";
    /** A plain (non-video) style. */
    static final int STYLE = 0;

    private final BaiduNativeManager.FeedAdListener listener;
    private String biddingWinPrice;
    private String biddingLossPrice;
    private HashMap<String, Object> biddingLossExtras;

    XAdNativeResponse(BaiduNativeManager.FeedAdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getECPMLevel() {
        return ECPM;
    }

    @Override
    public int getStyleType() {
        return STYLE;
    }

    @Override
    public void biddingSuccess(String ecpm) {
        biddingWinPrice = ecpm;
    }

    @Override
    public void biddingFail(String winPrice, HashMap<String, Object> extras) {
        biddingLossPrice = winPrice;
        biddingLossExtras = extras;
    }

    public void preloadVideoMaterial() {
        if (listener != null) {
            AdPlaceholder.chain(listener::onVideoDownloadSuccess);
        }
    }
}
