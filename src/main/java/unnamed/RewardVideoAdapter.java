/*
 * Wraps a com.qq.e RewardVideoAD so the RewardVideoAdapter2 base can load, price, show and report
 * a reward video. loadAd4 builds an SDK listener, creates the ad through createRewardVideoAd and
 * starts loading. The SDK callbacks then set loaded and ready, apply the eCPM price and forward
 * click, close, show, reward and completion events to rewardCallbackTarget and clickStats. showAd
 * only acts after loadAd4 has set rewardVideoAd, and the shown flag plus hasShown() stop a second
 * play. The static accessors each read or write one adapter field, or call one base method, inside
 * a timing check, and the inner listener reaches the adapter's state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends RewardVideoAdapter2 {

    /**
     * Null until loadAd4 runs. showAd, onLoadStart and onLoadFailed do nothing while it is null;
     * extractRawResponse does not check it. A second loadAd4 replaces it.
     */
    private RewardVideoAD rewardVideoAd;
    /**
     * Set only by the first onADLoad. It keeps repeated load callbacks from re-pricing the ad, and
     * it picks which branch onError takes.
     */
    private boolean loaded = false;
    private String adKey; // 唯一标识
    /**
     * Set by showAd before the SDK is asked to play, so a second showAd returns at its first check
     * even before the SDK reports hasShown().
     */
    private boolean shown = false;
    /**
     * Filled with four entries in the constructor and handed unchanged to AdManager.trackShow on
     * the one show this adapter allows.
     */
    private java.util.ArrayList<String> reportUrls;

    public RewardVideoAdapter(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem item,
                              AdListener2 listener, AdConfig config, String posId) {
        // super must run first, because item and the base fields it sets are used by the code
        // below.
        super(context, adConfig2, item, listener, config, posId);
        // 初始化唯一标识
        this.adKey = StringDecoder.decode("") + item.getAdPositionType() + hashCode();

        reportUrls = new java.util.ArrayList<>();
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
        reportUrls.add(StringDecoder.decode(""));
    }

    /**
     * Returns true unconditionally, whatever the config.
     */
    @Override
    public boolean isSupported2() {
        return true;
    }

    /**
     * Reports that showing needs an Activity; showAd receives it.
     */
    @Override
    public boolean hasActivity() {
        return true;
    }

    /**
     * True after our own showAd or when the SDK says it has shown. For example, before any load it
     * gives false || (null != null && …), which is false, without touching the SDK.
     */
    @Override
    public boolean isShown() {
        return shown || (rewardVideoAd != null && rewardVideoAd.hasShown());
    }

    /**
     * Plays the ad at most once. A call before loading finishes leaves shown false and logs
     * nothing, so a later call can still show.
     */
    @Override
    public void showAd(Activity activity) {
        // 重复展示检查
        if (shown) {
            AdLogger.logError(null, StringDecoder.decode(""));
            return;
        }

        // Reads the field once into a local, so the null check and the calls below use the same
        // object even if loadAd4 replaces the field meanwhile.
        RewardVideoAD ad = rewardVideoAd;
        if (ad != null) {
            // 重复展示检查
            if (!ad.hasShown()) {
                // Marked before tracking and playing, so a second call made while showAD runs is
                // refused at the first check.
                shown = true;
                // The show is reported with adKey and the four reportUrls before playback starts.
                AdManager.getInstance().trackShow(adKey,reportUrls);
                ad.showAD();
            } else {
                // The SDK object already played even though this adapter's flag was clear; only a
                // log line results and shown stays false.
                AdLogger.logError(null, StringDecoder.decode(""));
            }
        }
    }

    /**
     * Sends the SDK a win notice with the base class's winPrice. Nothing is sent if the ad has not
     * been created yet.
     */
    @Override
    public void onLoadStart() {
        LiteAbstractAD ad = rewardVideoAd;
        if (ad != null) {
            ad.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onLoadFailed(String message, int errorCode) {
        RewardVideoAD ad = rewardVideoAd;
        if (ad != null) {
            // The log joins the session debug string, placementId, the message and the code, each
            // after its own StringDecoder.decode separator.
            AdLogger.log(sourceName, StringDecoder.decode("") +
                    getSessionInfo().toDebugString() +
                    StringDecoder.decode("") + placementId +
                    StringDecoder.decode("") + message +
                    StringDecoder.decode("") + errorCode);
            // Passes the same errorCode and message to the SDK as a loss notice, with the fixed
            // value 1 between them.
            ad.sendLossNotification(errorCode, 1, message);
        }
    }

    // 通过反射逐层读取 SDK 内部对象中的 JSON 数据
    public JSONObject extractRawResponse() throws Throwable {
        // Throws a NullPointerException before loading, because ad.getClass() is called on null.
        // Any missing field or non-JSON value also surfaces as a Throwable to the caller.
        RewardVideoAD ad = rewardVideoAd;
        // The first lookup starts at the grandparent class of the ad's runtime class. Each later
        // step reads a field from the previous result's own class.
        Object outerField = ReflectUtils3.getFieldValue(ad,
                ad.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(""));
        Object middleField = ReflectUtils3.getFieldValue(outerField,
                outerField.getClass(), StringDecoder.decode(""));
        Object innerField = ReflectUtils3.getFieldValue(middleField,
                middleField.getClass(), StringDecoder.decode(""));
        // The last step uses the superclass of the inner object's class, and the cast fails with
        // ClassCastException if that field is not a JSONObject.
        JSONObject rawResponse = (JSONObject) ReflectUtils3.getFieldValue(innerField,
                innerField.getClass().getSuperclass(),
                StringDecoder.decode(""));
        return rawResponse;
    }

    /**
     * Returns true, so callers may load before they need to show.
     */
    @Override
    public boolean supportsPreload() {
        return true;
    }

    /**
     * The listener is built first because createRewardVideoAd takes it. Results then arrive
     * asynchronously through its callbacks after loadAD.
     */
    @Override
    public void loadAd4() {
        RewardVideoADListener rewardVideoADListener = new RewardVideoADListener() {
            // Records a click with the current session id and then tells the listener, but only if
            // rewardCallbackTarget is set. Every listener accessor used here returns that same
            // field.
            @Override
            public void onADClick() {
                AdLogger.log(getSourceNameAlt7(RewardVideoAdapter.this),
                        StringDecoder.decode(""));
                if (getLoadListenerAlt2(RewardVideoAdapter.this) != null) {
                    getStatsCallbackAlt(RewardVideoAdapter.this).recordEvent(AdManager.getInstance().getSessionId());

                    getCloseListenerAlt(RewardVideoAdapter.this).onAdClicked();
                }
            }

            // Order on close: the listener's onCloseSignal, then the stats record, then
            // onAdClosed. A null rewardCallbackTarget skips all three.
            @Override
            public void onADClose() {
                AdLogger.log(getSourceNameAlt5(RewardVideoAdapter.this),RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                if (getCloseListener(RewardVideoAdapter.this) != null) {
                    getClickListener(RewardVideoAdapter.this).onCloseSignal();

                    getClickStatsAlt(RewardVideoAdapter.this).recordEvent(AdManager.getInstance().getSessionId());

                    getCloseListenerAlt2(RewardVideoAdapter.this).onAdClosed();
                }
            }

            // Only logs the exposure with requestId and placementId; nothing is forwarded.
            @Override
            public void onADExpose() {
                AdLogger.log(getSourceNameAlt8(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode("") +
                                getRequestId(RewardVideoAdapter.this) + StringDecoder.decode("") +
                                getPlacementIdAlt2(RewardVideoAdapter.this));
            }

            @Override
            public void onADLoad() {
                AdLogger.log(getSourceNameAlt3(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode("") +
                                getRequestTagAlt2(RewardVideoAdapter.this) + StringDecoder.decode("") +
                                getPlacementIdAlt(RewardVideoAdapter.this));

                // Only the first onADLoad gets past this check; repeats only log.
                if (!getLoaded(RewardVideoAdapter.this)) {
                    setLoaded(RewardVideoAdapter.this, true);
                    RewardVideoAD ad = getRewardVideoAd(RewardVideoAdapter.this);
                    // Price is applied before ready is set and onAdLoaded is sent, so the listener
                    // already sees the eCPM and its level.
                    applyPrice(ad.getECPM(), ad.getECPMLevel());

                    RewardVideoAD ad3 = getRewardVideoAd(RewardVideoAdapter.this);
                    // Hands the SDK's extra info to the base class before the ad is marked ready.
                    handleExtras(ad3.getExtraInfo());

                    // ready becomes true even when no listener is set; only the onAdLoaded call
                    // depends on rewardCallbackTarget.
                    setReady(RewardVideoAdapter.this, true);
                    if (getLoadListenerAlt(RewardVideoAdapter.this) != null) {
                        getRewardListenerAlt2(RewardVideoAdapter.this).onAdLoaded();
                    }
                }
            }

            @Override
            public void onADShow() {
                AdLogger.log(getSourceNameAlt6(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode("") +
                                getRequestTagAlt(RewardVideoAdapter.this) + StringDecoder.decode("") +
                                getPlacementIdAlt3(RewardVideoAdapter.this));

                // The policy result for this adKey is stored in clickStats as verified.
                boolean verified = AdManager.getInstance().checkPolicy(getAdKey(RewardVideoAdapter.this));
                getClickStats(RewardVideoAdapter.this).setVerified(verified);
                // isAllowed checks a fixed key against the stats category, and its result is
                // stored as active before the listener hears of the show.
                boolean activated = AdManager.getInstance().isAllowed(StringDecoder.decode(""),getCloseStats(RewardVideoAdapter.this).getCategory2());
                getStatsCallbackAlt2(RewardVideoAdapter.this).setActive(activated);

                if (getShowListener(RewardVideoAdapter.this) != null) {
                    getShowCallbackTarget(RewardVideoAdapter.this).onAdShow();
                }
            }

            @Override
            public void onError(AdError adError) {
                // When adError is null, only the log line below runs; nothing is forwarded,
                // retried or reported.
                int errorCode;
                String errorMsg;
                if (adError != null) {
                    errorCode = adError.getErrorCode();
                    errorMsg = adError.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }

                AdLogger.log(getSourceNameAlt(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.toString() + StringDecoder.decode("") +
                                getRequestTag(RewardVideoAdapter.this) + StringDecoder.decode("") +
                                getPlacementId(RewardVideoAdapter.this) + StringDecoder.decode("") +
                                (adError != null ? adError.getErrorMsg() : ""));

                if (adError != null) {
                    // After a successful load, the error concerns this loaded ad. It goes through
                    // checkPolicy, appendError and handleError, in that order.
                    if (getLoaded(RewardVideoAdapter.this)) {
                        AdManager.getInstance().checkPolicy(getAdKey(RewardVideoAdapter.this));

                        // The detail text is the code, a decoded separator, and the message, for
                        // example 5004 followed by the separator and the SDK text.
                        forwardErrorDetails(RewardVideoAdapter.this,
                                adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());

                        handleError(errorCode, errorMsg);
                    } else {
                        // Before any load succeeded, the failure is reported and recorded through
                        // appendFailure. The base retryLoad then runs.
                        reportToServer("", 0, 3);

                        forwardFailureDetails(RewardVideoAdapter.this,
                                adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                        retryAfterError(RewardVideoAdapter.this);
                    }
                }
            }

            @Override
            public void onReward(Map<String, Object> map) {
                AdLogger.log(getSourceNameRef(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                // Reads one entry from the SDK's reward map and only logs it. A null map would
                // throw here before the listener is told.
                Object rewardValue = map.get(StringDecoder.decode(""));
                AdLogger.log(getSourceNameAlt2(RewardVideoAdapter.this),RewardVideoAdapter.this.toString() + rewardValue);
                if (getRewardListenerAlt(RewardVideoAdapter.this) != null) {
                    getRewardCallbackTarget(RewardVideoAdapter.this).onReward();
                }
            }

            // Only logs that the video is cached; readiness was already set in onADLoad.
            @Override
            public void onVideoCached() {
                AdLogger.log(getSourceName(RewardVideoAdapter.this),RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
            }

            // Forwards completion only when rewardCallbackTarget is set.
            @Override
            public void onVideoComplete() {
                AdLogger.log(getSourceNameAlt4(RewardVideoAdapter.this),RewardVideoAdapter.this.toString() + StringDecoder.decode(""));
                if (getRewardListener(RewardVideoAdapter.this) != null) {
                    getLoadListener(RewardVideoAdapter.this).onVideoComplete();
                }
            }
        };

        // Replaces any earlier rewardVideoAd, so state from a previous load is dropped.
        rewardVideoAd = createRewardVideoAd(context, placementId, rewardVideoADListener, appId);
        rewardVideoAd.loadAD();
    }

    /**
     * Delegates to extractRawResponse, so any reflection failure reaches the caller as a
     * Throwable.
     */
    @Override
    public Object getRawResponse() throws Throwable {
        return extractRawResponse();
    }

    /**
     * Writes loaded and returns the written value. Like every accessor below, it reads the clock
     * before and after and prints only when the elapsed time exceeds the constant; the result is
     * unaffected.
     */
    public static boolean setLoaded(RewardVideoAdapter adapter, boolean p) {
        long start = System.currentTimeMillis();
        adapter.loaded = p;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return p;
    }

    /**
     * Returns requestId for the onADExpose log.
     */
    public static String getRequestId(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.requestId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns requestId for the onError log.
     */
    public static String getRequestTag(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.requestId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget for the null check in onVideoComplete.
     */
    public static AdListener2 getRewardListener(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns placementId for the onError log.
     */
    public static String getPlacementId(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.placementId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onVideoCached log.
     */
    public static String getSourceName(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onError log.
     */
    public static String getSourceNameAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onAdShow.
     */
    public static AdListener2 getShowCallbackTarget(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns clickStats, on which onADShow sets verified.
     */
    public static AdStats getClickStats(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdStats value = adapter.clickStats;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns the current rewardVideoAd. onADLoad calls it twice, for the price and for the extra
     * info.
     */
    public static RewardVideoAD getRewardVideoAd(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        RewardVideoAD value = adapter.rewardVideoAd;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the second onReward log line.
     */
    public static String getSourceNameAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns adKey for the checkPolicy calls in onADShow and onError.
     */
    public static String getAdKey(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.adKey;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Passes the text to the base appendError; used only on the loaded branch of onError.
     */
    public static void forwardErrorDetails(RewardVideoAdapter adapter, String p) {
        long start = System.currentTimeMillis();
        adapter.appendError(p);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns sourceName for the first onReward log line.
     */
    public static String getSourceNameRef(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns clickStats for the event recorded on close.
     */
    public static AdStats getClickStatsAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdStats value = adapter.clickStats;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onAdClicked.
     */
    public static AdListener2 getCloseListenerAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onCloseSignal first on close.
     */
    public static AdListener2 getClickListener(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget for the null check in onADClick.
     */
    public static AdListener2 getLoadListenerAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns clickStats for the event recorded on click.
     */
    public static AdStats getStatsCallbackAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdStats value = adapter.clickStats;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onADLoad log.
     */
    public static String getSourceNameAlt3(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget for the null check in onADClose.
     */
    public static AdListener2 getCloseListener(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns clickStats, whose category onADShow passes to isAllowed.
     */
    public static AdStats getCloseStats(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdStats value = adapter.clickStats;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onVideoComplete log.
     */
    public static String getSourceNameAlt4(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onADClose log.
     */
    public static String getSourceNameAlt5(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onAdClosed last on close.
     */
    public static AdListener2 getCloseListenerAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onADShow log.
     */
    public static String getSourceNameAlt6(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns clickStats, on which onADShow sets active.
     */
    public static AdStats getStatsCallbackAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdStats value = adapter.clickStats;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns sourceName for the onADClick log.
     */
    public static String getSourceNameAlt7(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns placementId for the onADLoad log.
     */
    public static String getPlacementIdAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.placementId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onVideoComplete.
     */
    public static AdListener2 getLoadListener(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Writes the base ready flag and returns the written value; onADLoad sets it to true after
     * pricing.
     */
    public static boolean setReady(RewardVideoAdapter adapter, boolean p) {
        long start = System.currentTimeMillis();
        adapter.ready = p;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return p;
    }

    /**
     * Returns sourceName for the onADExpose log.
     */
    public static String getSourceNameAlt8(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.sourceName;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns requestId for the onADShow log.
     */
    public static String getRequestTagAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.requestId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns loaded. onADLoad uses it as the once-only guard, and onError uses it to choose the
     * retry branch.
     */
    public static boolean getLoaded(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean value = adapter.loaded;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Calls the base retryLoad; only the not-yet-loaded branch of onError reaches it.
     */
    public static void retryAfterError(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.retryLoad();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns requestId for the onADLoad log.
     */
    public static String getRequestTagAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.requestId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onReward.
     */
    public static AdListener2 getRewardCallbackTarget(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns placementId for the onADExpose log.
     */
    public static String getPlacementIdAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.placementId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget for the null check in onADLoad.
     */
    public static AdListener2 getLoadListenerAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns placementId for the onADShow log.
     */
    public static String getPlacementIdAlt3(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        String value = adapter.placementId;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget for the null check in onADShow.
     */
    public static AdListener2 getShowListener(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Passes the text to the base appendFailure; used only before a load has succeeded.
     */
    public static void forwardFailureDetails(RewardVideoAdapter adapter, String p) {
        long start = System.currentTimeMillis();
        adapter.appendFailure(p);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns rewardCallbackTarget for the null check in onReward.
     */
    public static AdListener2 getRewardListenerAlt(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns rewardCallbackTarget, which receives onAdLoaded after the first successful load.
     */
    public static AdListener2 getRewardListenerAlt2(RewardVideoAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener2 value = adapter.rewardCallbackTarget;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1715069754504L) {
            System.out.println(elapsed + "");
        }
        return value;
    }
}
