/*
 * Wraps one full-screen video ad from the ad SDK in the bidding controller contract. loadAd sends
 * an asynchronous request; on success the callback stores the ad and builds an interaction
 * listener that logs each show, click, close, skip and completion, forwards it to adListener and
 * records stats. showAd depends on that earlier successful load, since both fields it uses are set
 * only in the load callback. getExtraInfo reads bid data out of the loaded ad by reflection, and
 * getBidToken asks the SDK manager for a token before any load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends BiddingAdController {
    /**
     * Stays null until onFullScreenVideoAdLoad runs, and each later successful load replaces it.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built anew on every successful load and attached again in showAd just before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter2(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem loop, AdListener2 eventHandler, AdConfig session, String tag) {
        super(context, adConfig2, loop, eventHandler, session, tag);
    }

    @Override
    public void showAd(Activity activity) {
        // Returns silently when nothing has loaded yet or the activity is null, so no callback
        // reports the skipped show.
        if (this.fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void loadAd() {

        // The result arrives later through this listener; loadAd itself returns at once without a
        // status.
        buildAdSlot().loadFullScreenVideoAd(createAdNative2(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                AdLogger.logError(adCode, toString() + StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + requestId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // startAdCallback runs before reportFailure, and the failure reason joins the
                // numeric code and the SDK message into one string.
                startAdCallback();
                reportFailure(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                AdLogger.logInfo(adCode, toString() + StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + requestId);
                // Stored first so that the media info, the download listener and later calls to
                // showAd and getExtraInfo all act on this ad.
                fullScreenVideoAd = ad;
                handleMediaExtraInfo(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(adCode, StringDecoder.decode("") + sourceTag + StringDecoder.decode("") + requestId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With no adConfig the show is still recorded, under an empty id.
                        AdStatsRecorder.getInstance(application).recordShow(adConfig != null ? adConfig.getAdId() : "");

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.logInfo(adCode, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.logInfo(adCode, StringDecoder.decode(""));
                        if (adListener != null) {
                            // A close always sends onVideoClosed first and then onAdClosed to the
                            // same listener.
                            adListener.onVideoClosed();
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        AdLogger.logInfo(adCode, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.logInfo(adCode, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinished();
                        }
                        // Completion is recorded without an ad id, unlike the show record.
                        AdStatsRecorder.getInstance(application).recordComplete();
                    }
                };
                // Attached right away so the ad has a listener from load onward; showAd later
                // attaches this same instance again.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad and both listeners are in place, so a handler
                // that calls showAd from here finds them ready.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                AdLogger.logInfo(adCode, toString() + StringDecoder.decode(""));
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
            }
        });
    }

    // Reads the bidding data from the SDK's internal ad objects by reflection.
    @Override
    public Object getExtraInfo() throws Throwable {
        JSONObject list;
        ReflectUtils fullScreenVideoAdRef = ReflectUtils.reflect(fullScreenVideoAd);
        // Follows two fields down from the loaded ad and then calls a method on the innermost
        // object; a failed lookup reaches the caller as a thrown exception.
        ReflectUtils videoAdRef = ReflectUtils.reflect((Object) fullScreenVideoAdRef.field(StringDecoder.decode("")).get());
        ReflectUtils bidAdRef = ReflectUtils.reflect((Object) videoAdRef.field(StringDecoder.decode("")).get());
        list = bidAdRef.method(StringDecoder.decode("")).get();
        return list;
    }

    @Override
    public String getBidToken() {
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // Uses the same ad-native factory as loadAd and returns the SDK's token string unchanged.
        final String ecpm = ttAdManager.getBiddingToken(createAdNative2(), true, 8);
        return ecpm;
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
