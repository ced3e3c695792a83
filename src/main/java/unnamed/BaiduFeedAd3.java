/*
 * Loads a Baidu feed ad through BaiduNativeManager, keeps the first returned NativeResponse and
 * wraps it in a BaiduFeedAdWrapper stored as currentAd for later showing. loadAd registers a
 * FeedAdListener. On failure, no fill or an empty result, its callbacks report through
 * handleFailure and then call retryLoad. On success they store the response, apply its eCPM level
 * as a price when isStatusOk holds, and notify the load listener. showAd displays the wrapper and
 * reports a bidding win when the ad closes, while onBiddingFail reports a loss with the winner's
 * details. Static helpers taking the loader as an argument let the anonymous callbacks read and
 * write its inherited state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends AdLoaderBase {

    /**
     * Holds the loaded response shared by the load callback, showAd, onBiddingFail and
     * fetchAdObject; it stays null until onNativeLoad receives a non-empty list.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once in the constructor and reused for every loadAd call, with its app sid set again
     * before each request.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd3(
            Context context,
            AdConfig2 slotConfig,
            PositionConfigBean.PositionConfigItem item,
            AdListener2 listener,
            AdConfig sourceConfig,
            String platformKey
    ) {
        super(context, slotConfig, item, listener, sourceConfig, platformKey);
        // Uses the appKey field the super constructor has already set, so this line must stay
        // after the super call.
        this.nativeManager = new BaiduNativeManager(context, appKey);
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();

        // The source type is fixed and no state of the loader changes it.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Static accessors like this one take the loader as an argument so the anonymous listeners in
     * loadAd and showAd can reach its fields by a plain call.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.nativeResponse;
    }

    /**
     * Returns slotId. getPlacementCode, getTrackingId, getReportKey, getAdUnitId and
     * getPlatformKey return the same field, so every log call in this class is keyed by the slot
     * id whichever accessor it uses.
     */
    public static String getSlotId(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    /**
     * getLoadListener, getAdListener and getAdCallback all return loadListener, so a null check
     * through one covers a call through another.
     */
    public static AdListener2 getLoadListener(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.loadListener;
    }

    /**
     * Returns the value it stored so a caller can use the assignment as an expression;
     * setNativeResponse follows the same rule.
     */
    public static AdContainer setCurrentAd(BaiduFeedAd3 obj, AdContainer value) {
        long startTime = System.currentTimeMillis();

        obj.currentAd = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd3 obj, NativeResponse value) {
        long startTime = System.currentTimeMillis();

        obj.nativeResponse = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * reportError, reportFailureDetail and reportNoFill all forward to handleFailure; the separate
     * names only mark which callback made the call.
     */
    public static void reportError(BaiduFeedAd3 obj, String value) {
        long startTime = System.currentTimeMillis();

        obj.handleFailure(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportPrice(BaiduFeedAd3 obj, Double value) {
        long startTime = System.currentTimeMillis();

        obj.applyPrice(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getPlacementCode(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    public static Context getAppContext(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.appContext;
    }

    public static String getTrackingId(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    public static String getReportKey(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    public static void reportFailureDetail(BaiduFeedAd3 obj, String value) {
        long startTime = System.currentTimeMillis();

        obj.handleFailure(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdListener(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.loadListener;
    }

    public static void reportNoFill(BaiduFeedAd3 obj, String value) {
        long startTime = System.currentTimeMillis();

        obj.handleFailure(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * scheduleRetry, retryAfterFail and retryAfterNoAd all call retryLoad; each failure path in
     * loadAd reports the failure first and retries second.
     */
    public static void scheduleRetry(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        obj.retryLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static void retryAfterFail(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        obj.retryLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static void retryAfterNoAd(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        obj.retryLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAdUnitId(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    public static String getPlatformKey(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.slotId;
    }

    public static AdListener2 getAdCallback(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.loadListener;
    }

    public static String getAppKey(BaiduFeedAd3 obj) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return obj.appKey;
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();

        // Adds nothing to the base class check.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();

        // Reads a field of the stored NativeResponse by a name from StringDecoder through
        // ReflectUtils. nativeResponse is null until a load succeeds, and any reflection error
        // passes to the caller through the throws clause.
        Object adObject = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
        return adObject;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();

        // Parameters come from the base class builder and are built fresh on each call.
        RequestParameters params = buildRequestParameters().build();
        // The app sid is read from the AdConfigManager singleton on every load, so a change there
        // applies to the next request without rebuilding the manager.
        nativeManager.setAppSid(AdConfigManager.getInstance().getAppSid());
        // The results arrive later through the callbacks below, which touch this loader only
        // through the static helpers.
        nativeManager.loadFeedAd(params, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                // Left empty: this callback changes no loader state.
                long startTime = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();

                // Joins the numeric code and the message with a decoded separator. For example,
                // code 3001 and message timeout give 3001, then the separator, then timeout. The
                // same text goes to the log and to handleFailure.
                String error = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(getReportKey(BaiduFeedAd3.this), StringDecoder.decode("") + error);
                // The failure is recorded before retryLoad is called, the same order used in
                // onNoAd and for an empty list.
                reportError(BaiduFeedAd3.this, error);
                retryAfterFail(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();

                // No fill is handled like a failure: same message format, then handleFailure, then
                // retryLoad.
                String error = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(getPlatformKey(BaiduFeedAd3.this), StringDecoder.decode("") + error);
                reportNoFill(BaiduFeedAd3.this, error);
                retryAfterNoAd(BaiduFeedAd3.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long startTime = System.currentTimeMillis();

                AdLogger.logInfo(getSlotId(BaiduFeedAd3.this), StringDecoder.decode(""));
                // A null or empty list counts as a failed load. It is reported, a retry is
                // scheduled, and the method returns before nativeResponse or currentAd are
                // touched, so they keep whatever an earlier load left.
                if (responses == null || responses.size() == 0) {
                    reportFailureDetail(BaiduFeedAd3.this, StringDecoder.decode(""));
                    scheduleRetry(BaiduFeedAd3.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715069761548L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                // Only the first response is kept and any others in the list are dropped. It must
                // be stored before the price and wrapper steps, which read it back through
                // getNativeResponse.
                setNativeResponse(BaiduFeedAd3.this, responses.get(0));
                // The eCPM level string is turned into a price by parseRatio and applied only when
                // isStatusOk holds; otherwise no price is set here for this load.
                if (BaiduFeedAd3.this.isStatusOk()) {
                    double price = BaiduFeedAd3.this.parseRatio(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    reportPrice(BaiduFeedAd3.this, price);
                }

                // The wrapper gets the app context, the response and the load listener, and
                // becomes the currentAd that showAd later uses.
                setCurrentAd(BaiduFeedAd3.this, new BaiduFeedAdWrapper(getAppContext(BaiduFeedAd3.this), getNativeResponse(BaiduFeedAd3.this), getLoadListener(BaiduFeedAd3.this)));
                // onAdLoaded fires only after currentAd is set, so a listener that shows at once
                // finds the wrapper ready. With a null listener the load completes without notice.
                if (getAdListener(BaiduFeedAd3.this) != null) {
                    getAdCallback(BaiduFeedAd3.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();

                // Video download results are only logged and do not change load state.
                AdLogger.logError(getAdUnitId(BaiduFeedAd3.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();

                // Success is logged under the slot id with no other effect.
                AdLogger.logInfo(getTrackingId(BaiduFeedAd3.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // currentAd is copied to a local for the null and type checks, but the listener
        // registration below reads the field again.
        AdContainer ad = currentAd;
        // When currentAd is null nothing is shown or registered here, yet showInternal is still
        // called after this block.
        if (ad != null) {
            // Only a BaiduFeedAdWrapper is shown at this point; any other AdContainer skips this
            // step but still gets the close listener.
            if (ad instanceof BaiduFeedAdWrapper) {
                ((BaiduFeedAdWrapper) ad).showAd(activity);
            }
            // The anonymous AdListener is built on loadListener, and super.onAdClose runs first so
            // the base close handling happens before the win report.
            currentAd.registerListener(new AdListener(loadListener, null) {
                @Override
                public void onAdClose() {

                    long startTime = System.currentTimeMillis();

                    super.onAdClose();
                    // The win is reported only when the status is OK and a response exists. The
                    // response's own eCPM level is passed as the winning price.
                    if (BaiduFeedAd3.this.isStatusOk() && getNativeResponse(BaiduFeedAd3.this) != null) {
                        AdLogger.logDebug(getPlacementCode(BaiduFeedAd3.this), StringDecoder.decode("") + BaiduFeedAd3.this.getPositionConfig().getPositionId() + StringDecoder.decode("") + getAppKey(BaiduFeedAd3.this) + StringDecoder.decode("") + getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                        // 上报竞胜信息
                        getNativeResponse(BaiduFeedAd3.this).biddingSuccess(getNativeResponse(BaiduFeedAd3.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715069761539L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }
        // 调用核心逻辑方法进行广告展示操作
        showInternal(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public void onBiddingFail(AdLoader winnerAd) {
        long startTime = System.currentTimeMillis();

        // Base handling runs first. The loss goes to the SDK only when a response was loaded, so a
        // loader whose load failed reports nothing here.
        super.onBiddingFail(winnerAd);
        if (nativeResponse != null) {
            // getRatioLabel gives this loader's price label and buildAdInfoMap describes the
            // winning loader; both go into the debug log and into biddingFail.
            String ecpmLevelCNY = getRatioLabel();
            HashMap<String, Object> adInfo = buildAdInfoMap(winnerAd);
            AdLogger.logDebug(slotId, StringDecoder.decode("") + getPositionConfig().getPositionId() + StringDecoder.decode("") + appKey + StringDecoder.decode("") + ecpmLevelCNY + StringDecoder.decode("") + adInfo.toString());

            nativeResponse.biddingFail(ecpmLevelCNY, adInfo);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069761538L) {
            System.out.println(elapsed + "");
        }
    }
}
