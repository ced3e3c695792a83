/*
 * Adapts a Baidu full-screen video ad to the AdLoaderBase contract. loadAd builds the SDK ad with
 * an anonymous listener, sets request parameters and the app id, and starts the load; showAd later
 * plays the same instance. Each SDK event is logged under the adapter's logTag and forwarded to
 * the shared adListener; failures report code -100 and release the adapter. In bidding mode the
 * price is set from the SDK's eCPM level before listeners hear of the load; it is confirmed on
 * show or rejected through onBidLost. The static accessors give the listener its reads of logTag,
 * slotId, adListener and the ad field, plus its failure and price calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each method body sits between two System.currentTimeMillis() reads, and the difference is
 * printed only when it exceeds the long constant in the comparison, so the returned result never
 * depends on the timing code.
 */
public class FullVideoAdAdapter extends AdLoaderBase {
    /**
     * Stays null until loadAd runs, and afterwards holds the instance that showAd, fetchAdObject
     * and the bidding calls all work on; a second loadAd replaces it with a new instance.
     */
    private FullScreenVideoAd ad;

    /**
     * All arguments go unchanged to AdLoaderBase, which supplies context, slotId, adListener,
     * logTag and the other inherited state used below.
     */
    public FullVideoAdAdapter(Context context, AdConfig2 config, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdConfig adConfig, String slotId) {
        super(context, config, item, listener, adConfig, slotId);
    }

    /**
     * Availability is taken from the base class unchanged, with no check here on whether the SDK
     * ad has loaded.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        boolean enabled = super.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return enabled;
    }

    /**
     * The ad field must already be set by loadAd, since the outer reflection starts from it, and
     * the inner reflection starts from whatever object the first field read returns; ReflectUtils
     * raises its own runtime exception if a named field is not found, and that exception reaches
     * the caller.
     */
    @Override
    public Object fetchAdObject() {
        long startTime = System.currentTimeMillis();
        // Reads a nested private field of the SDK ad object via reflection
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.ad).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return adObject;
    }

    /**
     * Each call creates a fresh SDK ad, so events from an earlier instance can still arrive, but
     * every accessor the listener uses reads the current ad field.
     */
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The final false argument is passed straight to the SDK constructor; the listener's
        // callbacks run on the SDK's schedule, not inside this method.
        FullScreenVideoAd createdAd = new FullScreenVideoAd(this.context, this.slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            // Logs the click, then tells the adapter's listener.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForClick(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // getClickListener and getClickCallback both return the same adListener field, so
                // this null check guards the call that follows.
                if(FullVideoAdAdapter.getClickListener(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getClickCallback(FullVideoAdAdapter.this).onAdClicked();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // The progress argument is not passed on; listeners only learn that the ad closed.
            @Override
            public void onAdClose(float progress) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForClose(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // getCloseListener and getCloseCallback read the same adListener field, so the
                // null check covers the onAdClosed call.
                if(FullVideoAdAdapter.getCloseListener(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getCloseCallback(FullVideoAdAdapter.this).onAdClosed();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // A load failure is logged with the SDK's reason appended, reported, and then the
            // adapter is released.
            @Override
            public void onAdFailed(String reason) {
                long startTime = System.currentTimeMillis();
                AdLogger.warn(FullVideoAdAdapter.getAdTagForFail(FullVideoAdAdapter.this), StringDecoder.decode("") + reason);
                // Reporting runs before release so the failure with code -100 and this reason is
                // delivered while the adapter's state is still in place.
                FullVideoAdAdapter.reportFailure(FullVideoAdAdapter.this, reason);
                // Calls release(); any later show on this adapter depends on what release leaves
                // behind.
                FullVideoAdAdapter.handleAdFailure(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // Only logs: listeners are not told about the load here, because
            // onVideoDownloadSuccess sends onAdLoaded once the video itself is ready.
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForLoad(FullVideoAdAdapter.this), StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // Tells the listener about the show, then confirms the win to the SDK using the ad's
            // own eCPM level.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForShowEvent(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // getShowCallback and getShowListener both read adListener, so the guarded object
                // is the one called.
                if(FullVideoAdAdapter.getShowCallback(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getShowListener(FullVideoAdAdapter.this).onAdShowed();
                }

                // The bidding log and biddingSuccess run only when an ad instance exists.
                if(FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this) != null) {
                    AdLogger.logBidding(FullVideoAdAdapter.getAdTagForShow(FullVideoAdAdapter.this), StringDecoder.decode("") + FullVideoAdAdapter.this.getPositionId() + StringDecoder.decode("") + FullVideoAdAdapter.getSlotId(FullVideoAdAdapter.this) + StringDecoder.decode("") + FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).getECPMLevel());
                    // The value passed to biddingSuccess is the SDK's own getECPMLevel() string,
                    // so the winning price reported back is the level the SDK gave, not the parsed
                    // price stored by setPrice.
                    FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).biddingSuccess(FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).getECPMLevel());
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // A skip is logged and forwarded as onSkippedVideo; the progress value is not passed
            // on.
            @Override
            public void onAdSkip(float progress) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForSkip(FullVideoAdAdapter.this), StringDecoder.decode(""));
                if(FullVideoAdAdapter.getSkipListener(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getSkipCallback(FullVideoAdAdapter.this).onSkippedVideo();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // A video download failure follows the same order as onAdFailed: log, report with code
            // -100, then release.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.warn(FullVideoAdAdapter.getAdTagForVideoFail(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // The reason given here is a fixed decoded string, unlike onAdFailed, which passes
                // the SDK's reason.
                FullVideoAdAdapter.reportVideoDownloadFailure(FullVideoAdAdapter.this, StringDecoder.decode(""));
                // Release comes after the report, matching the order in onAdFailed.
                FullVideoAdAdapter.handleVideoDownloadFailure(FullVideoAdAdapter.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // This is the point where the adapter tells its listener that it has loaded, after the
            // video download has finished.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForVideoLoaded(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // In bidding mode the eCPM level string goes through parseRatio and is stored with
                // setPrice before onAdLoaded fires, so a listener that compares prices on load
                // sees this ad's price.
                if(FullVideoAdAdapter.this.isBidding()) {
                    FullVideoAdAdapter.setPrice(FullVideoAdAdapter.this, Double.valueOf(FullVideoAdAdapter.this.parseRatio(FullVideoAdAdapter.getFullScreenAd(FullVideoAdAdapter.this).getECPMLevel())));
                }

                // getLoadedCallback and getVideoCallback return the same adListener field, so the
                // null check covers the onAdLoaded call.
                if(FullVideoAdAdapter.getLoadedCallback(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getVideoCallback(FullVideoAdAdapter.this).onAdLoaded();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }

            // Logs playback completion and forwards it as onVideoFinish.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(FullVideoAdAdapter.getAdTagForComplete(FullVideoAdAdapter.this), StringDecoder.decode(""));
                // getAdCallback and getCompleteCallback both read adListener, so the check and the
                // call use one object.
                if(FullVideoAdAdapter.getAdCallback(FullVideoAdAdapter.this) != null) {
                    FullVideoAdAdapter.getCompleteCallback(FullVideoAdAdapter.this).onVideoFinish();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069761548L) {
                    System.out.println(elapsed + "");
                }
            }
        }, false);
        // The field is assigned before the load starts, so callbacks that read it through
        // getFullScreenAd find this instance.
        this.ad = createdAd;
        // Request parameters from the base class's builder are set before load(), so the request
        // goes out with them.
        this.ad.setRequestParameters(this.buildRequestParameters().build());
        // The Baidu app id comes from the global AdConfigManager params and must also be set
        // before load().
        this.ad.setAppSid(AdConfigManager.getParams().getBaiduAppId());
        // Starts the asynchronous load; the result arrives through the listener above, not as a
        // return value.
        this.ad.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Requires a prior loadAd, since ad is used without a null check; the activity argument is not
     * passed to the SDK, which shows the ad it was built with.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        this.ad.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Handles losing an auction: the base class is notified first, then the SDK is told of the
     * loss.
     */
    @Override
    public void onBidLost(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Base-class handling runs even when no SDK ad exists.
        super.onBidLost(loader);
        // Without an ad instance there is nothing to notify, so the log and biddingFail are
        // skipped.
        if(this.ad != null) {
            // The same label is both logged and passed to biddingFail, so the log line matches
            // what the SDK receives.
            String ratioLabel = this.getRatioDescription();
            HashMap infoMap = this.buildBiddingInfo(loader);
            AdLogger.logBidding(this.logTag, StringDecoder.decode("") + this.getPositionId() + StringDecoder.decode("") + this.slotId + StringDecoder.decode("") + ratioLabel + StringDecoder.decode("") + infoMap.toString());
            // The map built from the winning loader goes with the label to the SDK as the loss
            // details.
            this.ad.biddingFail(ratioLabel, infoMap);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always FULL_VIDEO, whatever state the adapter is in.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return type;
    }

    /**
     * Used by onAdShow as the tag for its bidding log line.
     */
    public static String getAdTagForShow(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by playCompletion as the null check before onVideoFinish.
     */
    public static AdListener2 getAdCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Called from onAdFailed with the SDK's reason string.
     */
    public static void reportFailure(FullVideoAdAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        // Every failure path in this class reports the same code, -100, so callers tell failures
        // apart only by the reason text.
        adapter.notifyLoadFailed(-100, reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onAdClose for its log line.
     */
    public static String getAdTagForClose(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdClick to call onAdClicked after getClickListener's null check.
     */
    public static AdListener2 getClickCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onAdLoaded for its log-only line.
     */
    public static String getAdTagForLoad(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onVideoDownloadSuccess in bidding mode to store the parsed eCPM before listeners are
     * told of the load.
     */
    public static void setPrice(FullVideoAdAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.setPrice(ecpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onAdShow for the show log line, separate from the bidding tag read by
     * getAdTagForShow.
     */
    public static String getAdTagForShowEvent(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdClose to call onAdClosed.
     */
    public static AdListener2 getCloseCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onAdShow to put the slot id into the bidding log line.
     */
    public static String getSlotId(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return slotId;
    }

    /**
     * Used by onAdShow as the null check before onAdShowed.
     */
    public static AdListener2 getShowCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onAdClick for its log line.
     */
    public static String getAdTagForClick(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdShow to call onAdShowed.
     */
    public static AdListener2 getShowListener(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by playCompletion to call onVideoFinish.
     */
    public static AdListener2 getCompleteCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onVideoDownloadSuccess to call onAdLoaded.
     */
    public static AdListener2 getVideoCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onAdClose as the null check.
     */
    public static AdListener2 getCloseListener(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onAdSkip to call onSkippedVideo.
     */
    public static AdListener2 getSkipCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Called from onVideoDownloadFailed; it reports code -100, like reportFailure, so the two
     * failure kinds differ only in reason text.
     */
    public static void reportVideoDownloadFailure(FullVideoAdAdapter adapter, String reason) {
        long startTime = System.currentTimeMillis();
        adapter.notifyLoadFailed(-100, reason);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by onAdSkip for its log line.
     */
    public static String getAdTagForSkip(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Called from onAdFailed after the failure has been reported.
     */
    public static void handleAdFailure(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Used by playCompletion for its log line.
     */
    public static String getAdTagForComplete(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdFailed as the warning tag.
     */
    public static String getAdTagForFail(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onVideoDownloadSuccess as the null check before onAdLoaded.
     */
    public static AdListener2 getLoadedCallback(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onVideoDownloadFailed as the warning tag.
     */
    public static String getAdTagForVideoFail(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdClick as the null check.
     */
    public static AdListener2 getClickListener(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Used by onVideoDownloadSuccess for its log line.
     */
    public static String getAdTagForVideoLoaded(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return tag;
    }

    /**
     * Used by onAdSkip as the null check.
     */
    public static AdListener2 getSkipListener(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return listener;
    }

    /**
     * Returns the current ad field, which is null before loadAd; onAdShow checks for null, but
     * onVideoDownloadSuccess calls getECPMLevel on the result without a check.
     */
    public static FullScreenVideoAd getFullScreenAd(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        FullScreenVideoAd fullScreenAd = adapter.ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }

        return fullScreenAd;
    }

    /**
     * Called from onVideoDownloadFailed after the failure has been reported, so the listener
     * learns of the failure before release runs.
     */
    public static void handleVideoDownloadFailure(FullVideoAdAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069761542L) {
            System.out.println(elapsed + "");
        }
    }
}
