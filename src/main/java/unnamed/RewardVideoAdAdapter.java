/*
 * Adapts the Baidu reward video SDK to the app's ad loader framework. loadAd creates the
 * RewardVideoAd, sets its listener and request settings, and starts the load. The SDK callbacks
 * log each event and forward it to the inherited adListener. On load the ad's ECPM is reported,
 * and on failure the error is reported and the ad released. showAd plays the loaded ad. Bidding
 * results go back to the SDK: success when the ad is shown, failure through onBidFailed. All of
 * these methods share the rewardVideoAd field, so loadAd must run before showAd, fetchAdObject or
 * the show callbacks can use it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Uses the context, unitId, posId and adListener it inherits from AdLoaderBase, and adds only the
 * SDK ad instance.
 */
public class RewardVideoAdAdapter extends AdLoaderBase {

    /**
     * Null until loadAd runs. Each call to loadAd replaces it with a new instance, and the
     * listener callbacks read this field rather than a captured copy.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * All arguments go unchanged to AdLoaderBase. Nothing SDK-specific happens until loadAd.
     */
    public RewardVideoAdAdapter(Context context, AdConfig2 config, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, AdConfig adConfig, String extra) {
        super(context, config, configItem, listener, adConfig, extra);
    }

    @Override
    public boolean isValid() {
        final long start = System.currentTimeMillis();
        // Validity is left entirely to the base class. The reward video SDK adds no check of its
        // own.
        boolean valid = super.isValid();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
        return valid;
    }

    // Reads the SDK's inner ad object through two nested fields.
    @Override
    public Object fetchAdObject() throws Throwable {
        // The ReflectUtils chain throws if a field name does not match the SDK's classes. That
        // error reaches the caller through the declared Throwable. rewardVideoAd must already be
        // set by loadAd.
        final long start = System.currentTimeMillis();
        RewardVideoAd object = rewardVideoAd;
        Object object1 = ReflectUtils.reflect(object).field(StringDecoder.decode("")).get();
        Object object2 = ReflectUtils.reflect(object1).field(StringDecoder.decode("")).get();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
        return object2;
    }

    @Override
    public void loadAd() {
        final long start = System.currentTimeMillis();
        final Context contextA = context;
        final String unitIdA = unitId;
        // Each callback logs under posId, and most forward to adListener only when it is non-null.
        // The SDK may call these after loadAd has returned, so they read fields at call time.
        RewardVideoAd.RewardVideoAdListener rewardVideoAdListener = new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdLoaded() {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                // ECPM is reported only when the base status check passes. The SDK's ECPM level
                // string is turned into a double by parseRatio before it is reported.
                // adListener.onAdLoaded is called either way.
                if (isStatusOk()) {
                    double ecpm = parseRatio(rewardVideoAd.getECPMLevel());
                    reportEcpm(ecpm);
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdShow() {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShown();
                }
                // Showing is treated as winning the bid. The ad's own ECPM level is sent back
                // through biddingSuccess, so the SDK hears of a win only once the ad is actually
                // displayed.
                if (rewardVideoAd != null) {
                    AdLogger.logBidding(posId, StringDecoder.decode("") + getAdInfo().describe() + StringDecoder.decode("") + unitId + StringDecoder.decode("")
                            + rewardVideoAd.getECPMLevel());
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761638L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdFailed(String message) {
                final long start = System.currentTimeMillis();
                AdLogger.logError(posId, StringDecoder.decode("") + message);
                // The failure is reported before releaseAd. This keeps it tied to this loader's
                // state while that state still exists.
                reportFailure(message);
                releaseAd();
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761638L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                final long start = System.currentTimeMillis();
                AdLogger.logError(posId, StringDecoder.decode(""));
                // A failed video download is handled like a failed load. It is reported and the ad
                // released, so a load that succeeded but whose download failed still ends as a
                // failure.
                reportFailure(StringDecoder.decode(""));
                releaseAd();
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void playCompletion() {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onPlayCompleted();
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClose(float progress) {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    // The close progress argument is ignored. Listeners always get onVideoClose
                    // and then onAdClosed, in that order.
                    adListener.onVideoClose();
                    adListener.onAdClosed();
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761638L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdSkip(float progress) {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onAdClick() {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761638L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRewardVerify(boolean verified) {
                final long start = System.currentTimeMillis();
                AdLogger.logInfo(posId, StringDecoder.decode("") + verified);
                if (adListener != null) {
                    // onReward fires only for a verified reward. An unverified one becomes an
                    // AdError2 with code -500. That branch casts adListener to AdListenerWrapper,
                    // so the listener must be of that type whenever verification can fail.
                    if (verified) {
                        AdLogger.logInfo(posId, StringDecoder.decode(""));
                        adListener.onReward();
                    } else {
                        ((AdListenerWrapper) adListener).report(new AdError2(-500, StringDecoder.decode("")));
                    }
                }
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715069761639L) {
                    System.out.println(elapsed + "");
                }
            }
        };
        // The local copies contextA and unitIdA hold the values read when loadAd began.
        rewardVideoAd = new RewardVideoAd(contextA, unitIdA, rewardVideoAdListener, false);
        // The app sid comes from the AdConfigManager singleton, so it is the same for every
        // position.
        rewardVideoAd.setAppSid(AdConfigManager.getInstance().getAppSid());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and the extra info from buildExtraInfo(true) both come from the base class
        // and are attached to this request.
        String userIdA = getUserId();
        rewardVideoAd.setUserId(userIdA);
        String extraInfoA = buildExtraInfo(true);
        rewardVideoAd.setExtraInfo(extraInfoA);
        // The request parameters are built by the base builder, so any targeting set there is
        // shared with other adapters.
        RequestParameters definedRequestParametersA = buildRequestParameters().build();
        rewardVideoAd.setRequestParameters(definedRequestParametersA);
        // load is called last so that the sid, user id, extra info and request parameters set
        // above all apply to this request.
        rewardVideoAd.load();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        final long start = System.currentTimeMillis();
        // The activity argument is not used, since the SDK shows the ad by itself. rewardVideoAd
        // must already be set by loadAd.
        rewardVideoAd.show();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onBidFailed(AdLoader loader) {
        final long start = System.currentTimeMillis();
        // The base class handles the lost bid first. The SDK is told only if an ad instance
        // exists, using the ratio label and the ad info map built from the winning loader.
        super.onBidFailed(loader);
        if (rewardVideoAd != null) {
            String ratioLabel = getRatioLabel();
            HashMap adInfoMap = buildAdInfoMap(loader);
            AdLogger.logBidding(posId, StringDecoder.decode("") + getAdInfo().describe() + StringDecoder.decode("") + unitId + StringDecoder.decode("") + ratioLabel
                    + StringDecoder.decode("") + adInfoMap.toString());
            rewardVideoAd.biddingFail(ratioLabel, adInfoMap);
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long start = System.currentTimeMillis();
        // Marks this loader as a reward video source for the shared ad framework.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public boolean supportsBidding() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069761540L) {
            System.out.println(elapsed + "");
        }
        // Always true, so this adapter takes part in bidding. That is why the success and failure
        // reports above are needed.
        return true;
    }
}
