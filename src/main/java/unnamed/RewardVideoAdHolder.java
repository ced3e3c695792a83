/*
 * Wraps one reward-video ad slot around the Kuaishou ad SDK: it loads a single ad, shows it in an
 * activity and forwards the SDK's playback callbacks to the shared event sink. loadAd leads to
 * requestRewardAd, which stores the first returned ad in rewardVideoAd, and showAd needs that
 * stored ad before anything plays. Around each showing, a record keyed by uniqueId is registered
 * in the AdManager singleton just before playback and removed when play starts or fails; the
 * removal result marks the session as verified. The session also captures AdManager state on
 * clicks and dismissals.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class RewardVideoAdHolder extends KsBiddingAd {

    /**
     * Stays null until a load succeeds; showAd checks for this, while getAdInfo dereferences it
     * directly and so needs a completed load.
     */
    private KsRewardVideoAd rewardVideoAd;
    private final ArrayList<String> extraKeys;
    /**
     * Adding hashCode() keeps the key distinct for each holder instance, even when two holders
     * share the same position type.
     */
    private final String uniqueId;

    public RewardVideoAdHolder(Context context, AdConfig2 adSession, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventSink, AdConfig adConfig, String logTag) {
        super(context, adSession, positionConfigItem, adEventSink, adConfig, logTag);

        uniqueId = StringDecoder.decode("") + positionConfigItem.getAdPositionType() + hashCode();

        // Holds a single key, which is registered together with uniqueId each time the ad is
        // shown.
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(""));
    }

    public void reportError(int errorCode, String errorMessage) {

        // With no sink this does nothing; an AdEventReporter sink gets the code and message, while
        // any other sink only gets the plain failure callback.
        if (eventSink != null) {
            if (eventSink instanceof AdEventReporter) {
                ((AdEventReporter) eventSink).onAdShowError(new AdError2(errorCode, errorMessage));
            } else {
                eventSink.onAdShowFailed();
            }
        }
    }

    @Override
    public void loadAd() {
        runIfReady(this::requestRewardAd);
    }


    @Override
    public Object getAdInfo() throws Throwable {
        // getDeclaredField looks only at the runtime class's own fields, so it throws
        // NoSuchFieldException if that class does not declare the field; the cast throws if the
        // value is not an AdInfo.
        Field dataField = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Without this, reading a non-public field through reflection throws
        // IllegalAccessException.
        dataField.setAccessible(true);

        return (AdInfo) dataField.get(rewardVideoAd);
    }


    @Override
    public void showAd(Activity activity) {
        // If the ad is missing or disabled, or the activity is null, the call returns without
        // showing anything or reporting a failure.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    if (eventSink != null) {
                        // The AdManager state is saved into the session before the click is
                        // forwarded, so the sink sees the updated session.
                        session.recordState(AdManager.getInstance().getCurrentState());
                        eventSink.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    if (eventSink != null) {
                        session.recordState(AdManager.getInstance().getCurrentState());
                        // A dismissal sends two sink events, page-dismissed and then closed, in
                        // that order.
                        eventSink.onPageDismissed();
                        eventSink.onAdClosed();
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    AdLogger.logInfo(logTag, StringDecoder.decode("") + rewardType);

                    // Only reward type 1 produces an extra-reward event, and only for
                    // AdEventReporter sinks; every other type is just logged as a warning.
                    if (rewardType == 1) {
                        if (eventSink instanceof AdEventReporter) {
                            ((AdEventReporter) eventSink).onExtraReward(new RewardEvent());
                        }
                    } else {
                        AdLogger.logWarn(logTag, StringDecoder.decode("") + rewardType + StringDecoder.decode(""));
                    }
                }

                @Override
                public void onRewardVerify() {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    if (eventSink != null) {
                        eventSink.onRewardFinish();
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    // This finds the record only because showAd registers it before playback
                    // starts, so the verified flag is true for a normal show and false if the
                    // record is already gone.
                    boolean isVerification = AdManager.getInstance().removeRecord(uniqueId);
                    session.setVerified(isVerification);

                    boolean isCached = AdManager.getInstance().hasRecord(StringDecoder.decode(""), session.getRecordKey());
                    session.setCached(isCached);
                    if (eventSink != null) {
                        eventSink.onAdShowed();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    if (eventSink != null) {
                        eventSink.onVideoFinish();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // The record is removed here too, so a failed play does not leave it
                    // registered; the failure goes both to the inherited show-failure report and
                    // to reportError.
                    AdManager.getInstance().removeRecord(uniqueId);
                    AdLogger.logInfo(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    reportShowFailure(code + StringDecoder.decode("") + extra);
                    reportError(code, StringDecoder.decode("") + extra);
                }


                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    AdLogger.logInfo(logTag, StringDecoder.decode(""));
                    if (eventSink != null) {
                        eventSink.onSkippedVideo();
                    }
                }


                @Override
                public void onRewardStepVerify(int remainSecond, int totalSecond) {

                }
            });

            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    //只支持竖屏
                    .showLandscape(false)
                    .build();

            // 0 keeps the default sound setting, 1 mutes, anything else enables sound
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }


            // This must happen before showRewardVideoAd, because onVideoPlayStart relies on
            // removing this record to set the verified flag.
            AdManager.getInstance().registerRecord(uniqueId, extraKeys);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }

    }


    @Override
    public boolean isBidding() {
        // Always reports this slot as a bidding ad.
        return true;
    }


    @Override
    public boolean isReady() {
        // Always returns true, whether or not an ad has loaded; showAd does the real availability
        // check.
        return true;
    }


    private void requestRewardAd() {
        KsScene scene = buildScene().build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {


            @Override
            public void onError(int code, String msg) {
                AdLogger.log(logTag, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // The inherited failure hook runs first, then the failure is reported with the
                // code and message joined into one string.
                onLoadFailed();
                reportLoadFailure(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                AdLogger.log(logTag, StringDecoder.decode(""));
                // Only the first ad in the list is kept; a null or empty list, or a null first
                // entry, takes the failure path instead.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    rewardVideoAd = adList.get(0);
                    // Passes the ad's media extra info to the inherited extra data before the sink
                    // hears that the ad has loaded.
                    setAdExtra(rewardVideoAd.getMediaExtraInfo());
                    if (eventSink != null) {
                        eventSink.onAdLoaded();
                    }
                } else {
                    onLoadFailed();
                    reportLoadFailure(StringDecoder.decode(""));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {

            }
        });
    }


}
