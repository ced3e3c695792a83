/*
 * Wraps a Baidu express interstitial SDK ad as one loader in the app's ad framework, using shared
 * state it inherits from AdLoaderBase: the context, ad code id, position id and listener. loadAd
 * builds a fresh SDK ad, attaches a callback listener and starts the request. The SDK then drives
 * the flow through those callbacks, which log each event, forward exposure, click, close and load
 * events to the AdListener2, and turn no-ad and failure events into the base class's error
 * recording and failure notification. showAd only displays once the SDK reports the ad ready. In
 * bidding mode the SDK's eCPM level becomes the loader's price before load success is reported,
 * and a lost bid is reported back to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduExpressInterstitial extends AdLoaderBase {
    /**
     * Assigned anew by each loadAd call and null until the first one; showAd and onBidLost check
     * it for null, while fetchAdObject and the bidding price lookup read it directly, so those run
     * only after loadAd.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument straight to AdLoaderBase; no SDK object exists until loadAd runs.
     */
    public BaiduExpressInterstitial(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdConfig adConfig, String sourceId) {
        super(context, adConfig2, positionConfigItem, listener, adConfig, sourceId);
    }

    /**
     * Static accessors like this one let the anonymous listener inside loadAd reach the loader's
     * inherited adListener. This getter and the other listener getters below all read the same
     * field, so a null check through one getter followed by a call through another sees the same
     * object unless the field changes in between.
     */
    public static AdListener2 getAdListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    /**
     * Each positionIdFor helper returns the inherited positionId unchanged; the suffix only marks
     * which callback uses it when logging.
     */
    public static String positionIdForVideoFailure(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Forwards the parsed eCPM to the inherited setPrice; only onVideoDownloadSuccess calls it,
     * and only when the loader is bidding.
     */
    public static void setPrice(BaiduExpressInterstitial instance, Double ecpm) {
        long currentTime = System.currentTimeMillis();
        instance.setPrice(ecpm);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    public static String positionIdForClick(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Stores the SDK's error code and message through recordLoadError; onAdFailed calls this
     * before invokeFailureFallback.
     */
    public static void reportAdFailure(BaiduExpressInterstitial instance, int code, String msg) {
        long currentTime = System.currentTimeMillis();
        instance.recordLoadError(code, msg);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    public static String positionIdForCacheSuccess(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static String positionIdForNoAd(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static String positionIdForFailure(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static String positionIdForCacheFailure(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static AdListener2 getLoadedListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static String positionIdForLpClosed(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Returns the current SDK ad, which is null before the first loadAd.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        ExpressInterstitialAd ad = instance.interstitialAd;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return ad;
    }

    /**
     * Runs the base class's no-argument notifyLoadFailed, unlike onADExposureFailed and showAd,
     * which pass their own code -100 and message.
     */
    public static void invokeFailureFallback(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    public static String positionIdForClose(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Same as reportAdFailure but used by onNoAd; both hand the SDK's code and message to
     * recordLoadError unchanged.
     */
    public static void reportNoAdError(BaiduExpressInterstitial instance, int code, String msg) {
        long currentTime = System.currentTimeMillis();
        instance.recordLoadError(code, msg);
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    public static AdListener2 getClickListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static String positionIdForExposure(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static AdListener2 getAdListenerForLoaded(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    /**
     * Same as invokeFailureFallback, used on the no-ad path after reportNoAdError.
     */
    public static void invokeNoAdFallback(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    public static AdListener2 getExposureAdListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static String positionIdForLoad(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static AdListener2 getExposureListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static AdListener2 getClickCallback(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static AdListener2 getCloseListener(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return listener;
    }

    public static String positionIdForLoaded(BaiduExpressInterstitial instance) {
        long currentTime = System.currentTimeMillis();
        String result = instance.positionId;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * Defers entirely to the base class; the SDK ad's readiness is not consulted here, only in
     * showAd.
     */
    @Override
    public boolean isAvailable() {
        long currentTime = System.currentTimeMillis();
        boolean result = super.isAvailable();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    @Override
    public Object fetchAdObject() {
        long currentTime = System.currentTimeMillis();
        // Reads one field of the SDK ad by reflection, then reads a second field of that result
        // and returns the inner object; both field names come from StringDecoder. This relies on
        // the SDK's internal field layout rather than its public API, and on loadAd having set
        // interstitialAd.
        Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd)
                .field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    /**
     * 加载广告
     */
    @Override
    public void loadAd() {
        long currentTime = System.currentTimeMillis();
        // A new SDK object is made on every call, so a repeated load discards the previous ad
        // together with its listener.
        interstitialAd = new ExpressInterstitialAd(context, adCodeId);
        // The app SID comes from the global ad parameters, not from this loader's own config.
        interstitialAd.setAppSid(AdConfigManager.getParams().getBaiduAppId());
        // The listener is attached before load() so that no callback from this request arrives
        // with nothing registered.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                long currentTime = System.currentTimeMillis();
                // The log call runs either way; exposure is forwarded as onAdShowed only when a
                // listener is present.
                AdLogger.log(positionIdForExposure(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                if (getExposureListener(BaiduExpressInterstitial.this) != null) {
                    getExposureAdListener(BaiduExpressInterstitial.this).onAdShowed();
                }
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onADExposureFailed() {
                long currentTime = System.currentTimeMillis();
                // A failed exposure goes through the two-argument notifyLoadFailed with the fixed
                // code -100, bypassing recordLoadError.
                notifyLoadFailed(-100, StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onADLoaded() {
                long currentTime = System.currentTimeMillis();
                // Only logged; the loaded signal to the listener is sent from
                // onVideoDownloadSuccess, not from here.
                AdLogger.log(positionIdForLoad(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTime = System.currentTimeMillis();
                // Cache results are only logged and change no loader state.
                AdLogger.log(positionIdForCacheFailure(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTime = System.currentTimeMillis();
                AdLogger.log(positionIdForCacheSuccess(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTime = System.currentTimeMillis();
                AdLogger.log(positionIdForClick(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                // The check goes through getClickListener and the call through getClickCallback;
                // both read adListener.
                if (getClickListener(BaiduExpressInterstitial.this) != null) {
                    getClickCallback(BaiduExpressInterstitial.this).onAdClicked();
                }
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onAdClose() {
                long currentTime = System.currentTimeMillis();
                AdLogger.log(positionIdForClose(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                if (getCloseListener(BaiduExpressInterstitial.this) != null) {
                    // The check goes through getCloseListener and the call through getAdListener;
                    // both read adListener.
                    getAdListener(BaiduExpressInterstitial.this).onAdClosed();
                }
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {
                long currentTime = System.currentTimeMillis();
                AdLogger.log(positionIdForFailure(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                // The SDK's code and message are recorded first, so they are already stored when
                // the no-argument failure notification runs.
                reportAdFailure(BaiduExpressInterstitial.this, code, msg);
                invokeFailureFallback(BaiduExpressInterstitial.this);
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTime = System.currentTimeMillis();
                // Only logged; closing the landing page does not reach the listener.
                AdLogger.log(positionIdForLpClosed(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onNoAd(int code, String msg) {
                long currentTime = System.currentTimeMillis();
                // Mirrors onAdFailed: record the SDK's code and message, then notify failure.
                AdLogger.log(positionIdForNoAd(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                reportNoAdError(BaiduExpressInterstitial.this, code, msg);
                invokeNoAdFallback(BaiduExpressInterstitial.this);
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long currentTime = System.currentTimeMillis();
                // Only logged; a failed video download does not report a load failure.
                AdLogger.log(positionIdForVideoFailure(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long currentTime = System.currentTimeMillis();
                // For bidding loaders, parseRatio turns the SDK's eCPM level string into a number,
                // which is stored as the price before the listener hears of the load, so the price
                // is already set when onAdLoaded fires.
                if (isBidding()) {
                    double ecpm = parseRatio(BaiduExpressInterstitial.getInterstitialAd(BaiduExpressInterstitial.this).getECPMLevel());
                    setPrice(BaiduExpressInterstitial.this, ecpm);
                }
                // Without a listener nothing is logged or reported, and the load passes silently.
                if (getLoadedListener(BaiduExpressInterstitial.this) != null) {
                    AdLogger.log(positionIdForLoaded(BaiduExpressInterstitial.this), StringDecoder.decode(""));
                    getAdListenerForLoaded(BaiduExpressInterstitial.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis() - currentTime;
                if (endTime > 1715069761543L) {
                    System.out.println(endTime + "");
                }
            }
        });
        // Request parameters come from the base class builder and are set just before load().
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        interstitialAd.load();
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTime = System.currentTimeMillis();
        // Showing before loadAd, or before the SDK reports ready, reports a failure with code -100
        // instead of calling show.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyLoadFailed(-100, StringDecoder.decode(""));
        }
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public void onBidLost(AdLoader loser) {
        long currentTime = System.currentTimeMillis();
        // The base class handles the loss first; the SDK is told only if an ad object was created.
        super.onBidLost(loser);
        if (interstitialAd != null) {
            // The same ratio string and info map are both logged and passed to biddingFail, so the
            // log matches what the SDK receives.
            String ratioForReport = getRatioDescription();
            HashMap info = buildBiddingInfo(loser);
            AdLogger.logBidding(positionId, StringDecoder.decode("")
                    + getAdSource().getSourceName() + StringDecoder.decode("")
                    + adCodeId + StringDecoder.decode("") + ratioForReport + StringDecoder.decode("")
                    + info.toString());
            interstitialAd.biddingFail(ratioForReport, info);
        }
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTime = System.currentTimeMillis();
        // This loader always reports INTERACTION as its source type.
        AdSourceType result = AdSourceType.INTERACTION;
        long endTime = System.currentTimeMillis() - currentTime;
        if (endTime > 1715069761540L) {
            System.out.println(endTime + "");
        }
        return result;
    }
}
