/*
 * Adapts a full-screen video ad from the TTAdNative SDK to the BiddingAdController contract.
 * loadAd requests an ad for the slot that buildAdSlot produces, and the success callback keeps the
 * returned TTFullScreenVideoAd and an interaction listener in fields that showAd attaches again
 * before showing. SDK events are logged and passed on to the shared adListener, and shows and
 * video completions are also reported through AdReportManager. Many static accessors each return
 * one inherited field or forward one inherited call, and the anonymous callbacks reach the outer
 * instance through them. The expected order is loadAd, a successful load callback, then showAd,
 * with destroy dropping the held ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdSource extends BiddingAdController {

    /**
     * Set only by the load-success callback and cleared by destroy. showAd and getMediaExtras read
     * it, so until a load succeeds showAd does nothing.
     */
    public TTFullScreenVideoAd fullScreenAd;

    /**
     * Built on each successful load and kept so showAd can attach the same listener again right
     * before the ad is shown.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Hands every argument unchanged to BiddingAdController. No SDK request is made until loadAd
     * runs.
     */
    public FullScreenVideoAdSource(Context context,
                                   AdConfig2 adConfig,
                                   PositionConfigBean.PositionConfigItem positionConfig,
                                   AdListener2 listener,
                                   AdConfig reporter,
                                   String positionId) {
        super(context, adConfig, positionConfig, listener, reporter, positionId);
    }

    /**
     * Despite its name, returns the inherited logTag, which onFullScreenVideoCached uses as its
     * log tag.
     */
    public static String getPositionId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns logTag, not a position code. onAdShow logs under it.
     */
    public static String getPositionCode(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns the inherited reporter. onAdShow reads its report key only after getReporter has
     * found it non-null, and both accessors read the same field.
     */
    public static AdConfig getReporterForShow(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdConfig reporter = source.reporter;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return reporter;
    }

    /**
     * Returns adListener. onSkippedVideo calls it after getCallback, which reads the same field,
     * has found it non-null.
     */
    public static AdListener2 getListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns the same adListener field as getListener. It serves as the null check in
     * onSkippedVideo.
     */
    public static AdListener2 getCallback(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Forwards message to the inherited notifyLoadFailed. The error callback builds message from
     * the SDK error code and text.
     */
    public static void notifyStatus(FullScreenVideoAdSource source, String message) {
        long start = System.currentTimeMillis();
        source.notifyLoadFailed(message);
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns logTag, the tag that the load-error callback logs under.
     */
    public static String getRequestId(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns adListener. onAdClose calls onAdClose on it once getPlayListener has found the field
     * non-null.
     */
    public static AdListener2 getAdListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Forwards to the inherited onLoadFinished, the same call that onError makes directly.
     */
    public static void callLoadFinished(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        source.onLoadFinished();
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Returns adListener. onAdShow uses it as the null check before calling through
     * getCloseListener.
     */
    public static AdListener2 getSourceListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns logTag, used as the tag of the load-success log entry.
     */
    public static String getAdSlotName(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns adListener, which receives onVideoComplete.
     */
    public static AdListener2 getRewardListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns the inherited application. onVideoComplete passes it to AdReportManager.getInstance.
     */
    public static Application getAppContext(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return application;
    }

    /**
     * Returns adListener and serves as the null check in onVideoComplete.
     */
    public static AdListener2 getCompleteListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns the inherited sourceName, which goes into the load-success log message.
     */
    public static String getSourceTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return name;
    }

    /**
     * Returns adListener, the listener that onAdShow notifies.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns adListener. The load-success callback checks it for null before signalling
     * onAdLoaded.
     */
    public static AdListener2 getShowListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns the inherited adPositionId, not logTag, and adds it to the error log message.
     */
    public static String getEventTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.adPositionId;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return id;
    }

    /**
     * Returns sourceName for the show log message.
     */
    public static String getSourceKey(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return name;
    }

    /**
     * Returns adListener, which receives onAdClosed after onAdClose.
     */
    public static AdListener2 getFailListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns adListener and serves as the null check in onAdClose.
     */
    public static AdListener2 getPlayListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns logTag, the tag the close event logs under.
     */
    public static String getCloseTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns adPositionId for the show log message.
     */
    public static String getEventKey(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.adPositionId;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return id;
    }

    /**
     * Returns adListener and serves as the null check before click handling.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns adListener, which receives onAdClicked.
     */
    public static AdListener2 getVideoListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns logTag for the skip log entry.
     */
    public static String getRequestKey(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns logTag for the completion log entry.
     */
    public static String getRequestTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns adPositionId for the load-success log message.
     */
    public static String getStatusTag(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String id = source.adPositionId;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return id;
    }

    /**
     * Returns reporter. onAdShow uses it as the null test before reading the report key.
     */
    public static AdConfig getReporter(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdConfig reporter = source.reporter;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return reporter;
    }

    /**
     * Returns adListener, which receives onAdLoaded.
     */
    public static AdListener2 getOwnerListener(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        AdListener2 listener = source.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return listener;
    }

    /**
     * Returns logTag for the click log entry.
     */
    public static String getSlotCode(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String tag = source.logTag;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return tag;
    }

    /**
     * Returns application. onAdShow passes it to AdReportManager.getInstance.
     */
    public static Application getApplication(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        Application application = source.application;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return application;
    }

    /**
     * Returns sourceName for the load-error log message.
     */
    public static String getSourceName(FullScreenVideoAdSource source) {
        long start = System.currentTimeMillis();
        String name = source.sourceName;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return name;
    }

    /**
     * Returns false in every case and never looks at fullScreenAd, so a caller that checks it does
     * not see this source as ready even after a successful load.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return false;
    }

    /**
     * Starts an asynchronous request and returns before any callback runs. Callers learn the
     * result only through adListener.onAdLoaded or through notifyLoadFailed.
     */
    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // createAdNative2 and buildAdSlot come from the parent class. getBidToken uses the same
        // slot builder, so the bid token and the load describe one placement.
        TTAdNative nativeAd = createAdNative2();

        AdSlot adSlot = buildAdSlot();

        nativeAd.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the SDK code i and message s, records that loading finished, then reports the
            // failure. For example, code 5 with message m yields a failure message of "5", a
            // separator from StringDecoder, then m.
            @Override
            public void onError(int i, String s) {
                long start = System.currentTimeMillis();
                AdLogger.error(
                        getRequestId(FullScreenVideoAdSource.this),
                        this.toString() + StringDecoder.decode("") + getSourceName(FullScreenVideoAdSource.this) + StringDecoder.decode("") + getEventTag(FullScreenVideoAdSource.this) + StringDecoder.decode("") + i + StringDecoder.decode("") + s
                );
                // onLoadFinished runs before notifyLoadFailed, so whatever it records is already
                // in place when failure handling runs.
                onLoadFinished();
                notifyStatus(
                        FullScreenVideoAdSource.this,
                        "" + i + StringDecoder.decode("") + s
                );
                long end = System.currentTimeMillis();
                if (end - start > 1715069760530L) {
                    System.out.println((end - start) + "");
                }
            }

            // On success the callback stores the ad, applies its media extras, and attaches the
            // download and interaction listeners. Only then does it signal onAdLoaded, so a show
            // started from that signal finds both fullScreenAd and interactionListener set.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

                long start = System.currentTimeMillis();
                AdLogger.info(
                        getAdSlotName(FullScreenVideoAdSource.this),
                        this.toString() + StringDecoder.decode("") + getSourceTag(FullScreenVideoAdSource.this) + StringDecoder.decode("") + getStatusTag(FullScreenVideoAdSource.this)
                );
                fullScreenAd = ad;
                // Passes the ad's media extra map to the parent's applyExtrasFromMap.
                applyExtrasFromMap(fullScreenAd.getMediaExtraInfo());
                // Attaches a fresh AppDownloadListener. showAd attaches another new one before
                // showing.
                fullScreenAd.setDownloadListener(new AppDownloadListener());
                // All handlers below reach the outer instance through the static accessors, and
                // every listener accessor resolves to the one adListener field.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        AdLogger.info(
                                getPositionCode(FullScreenVideoAdSource.this),
                                StringDecoder.decode("") + getSourceKey(FullScreenVideoAdSource.this) + StringDecoder.decode("") + getEventKey(FullScreenVideoAdSource.this)
                        );
                        // getSourceListener and getCloseListener read the same adListener field,
                        // so this check guards the call that follows.
                        if (getSourceListener(FullScreenVideoAdSource.this) != null) {
                            getCloseListener(FullScreenVideoAdSource.this).onAdShow();
                        }
                        // 上报广告展示
                        AdReportManager.getInstance(getApplication(FullScreenVideoAdSource.this)).reportAdShow(
                                getReporter(FullScreenVideoAdSource.this) != null
                                        ? getReporterForShow(FullScreenVideoAdSource.this).getReportKey() : "");
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069760515L) {
                            System.out.println((end - start) + "");
                        }
                    }

                    // Maps the SDK's video bar click to adListener.onAdClicked.
                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        AdLogger.info(getSlotCode(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getClickListener(FullScreenVideoAdSource.this) != null) {
                            getVideoListener(FullScreenVideoAdSource.this).onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069760515L) {
                            System.out.println((end - start) + "");
                        }
                    }

                    // Calls both onAdClose and onAdClosed, in that order, on the one adListener,
                    // so a listener that implements either hook sees the close.
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        AdLogger.info(getCloseTag(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getPlayListener(FullScreenVideoAdSource.this) != null) {
                            getAdListener(FullScreenVideoAdSource.this).onAdClose();
                            getFailListener(FullScreenVideoAdSource.this).onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069760515L) {
                            System.out.println((end - start) + "");
                        }
                    }

                    // Passes the event to adListener when one is set. The completion report to
                    // AdReportManager runs even when adListener is null.
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        AdLogger.info(getRequestTag(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getCompleteListener(FullScreenVideoAdSource.this) != null) {
                            getRewardListener(FullScreenVideoAdSource.this).onVideoComplete();
                        }
                        // 上报视频播放完成事件
                        AdReportManager.getInstance(getAppContext(FullScreenVideoAdSource.this)).reportVideoComplete();
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069760515L) {
                            System.out.println((end - start) + "");
                        }
                    }

                    // Passes a skip on to adListener.onSkippedVideo when the listener is set.
                    // Nothing is reported to AdReportManager.
                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        AdLogger.info(getRequestKey(FullScreenVideoAdSource.this), StringDecoder.decode(""));
                        if (getCallback(FullScreenVideoAdSource.this) != null) {
                            getListener(FullScreenVideoAdSource.this).onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1715069760515L) {
                            System.out.println((end - start) + "");
                        }
                    }
                };
                // The interaction listener is attached here at load time and again in showAd.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded is the last step, after the ad and both listeners are in place.
                if (getShowListener(FullScreenVideoAdSource.this) != null) {
                    getOwnerListener(FullScreenVideoAdSource.this).onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1715069760530L) {
                    System.out.println((end - start) + "");
                }
            }

            // This no-argument cache notice is only logged.
            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                AdLogger.info(getPositionId(FullScreenVideoAdSource.this), this.toString() + StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1715069760531L) {
                    System.out.println((end - start) + "");
                }
            }

            // This overload takes no action. The ad that is used later is the one stored by
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1715069760531L) {
                    System.out.println((end - start) + "");
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Shows the stored ad inside the given activity.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Does nothing, and fires no callback, unless a load has succeeded and activity is
        // non-null.
        if (fullScreenAd != null && activity != null) {
            // A new download listener and the stored interactionListener are attached again before
            // showing. The ad is shown with the GAME_GIFT_BONUS scene and a null third argument.
            fullScreenAd.setDownloadListener(new AppDownloadListener());
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * Reads a JSONObject by reflection. It takes a field of fullScreenAd, then a field of that
     * object, then invokes a method on the result, with all three names produced by StringDecoder.
     * It depends on fullScreenAd having been set by a successful load. A result of another type
     * fails the cast with ClassCastException, and reflection errors reach the caller through the
     * throws clause.
     */
    @Override
    public Object getMediaExtras() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject object = (JSONObject) ReflectUtils.reflect(
                (Object) ReflectUtils.reflect(
                        (Object) ReflectUtils.reflect(
                                this.fullScreenAd
                        ).field(StringDecoder.decode("")).get()
                ).field(StringDecoder.decode("")).get()
        ).method(StringDecoder.decode("")).get();
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return object;
    }

    /**
     * Asks the SDK ad manager for a bidding token for the same slot that loadAd requests, passing
     * true and 8 as the remaining arguments. It does not read fullScreenAd, so it works before any
     * load.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager()
                .getBiddingToken(
                        buildAdSlot(),
                        true,
                        8
                );
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return token;
    }

    /**
     * Returns the fixed AdSourceType.INTERACTION, whatever state the instance is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
        return adSourceType;
    }

    /**
     * Runs the parent's teardown first, then drops the ad reference so that showAd and
     * getMediaExtras no longer reach it. interactionListener is left in place.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd = null;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069760511L) {
            System.out.println((end - start) + "");
        }
    }
}
