/*
 * Wraps the openadsdk reward video ad for one ad position. loadAd requests it through
 * createAdNative; on success it stores the ad, attaches a download listener and an interaction
 * listener, then signals onAdLoaded. showAd reattaches that interaction listener, registers
 * slotKey with AdManager and plays the video. The listener's callbacks forward show, click, close,
 * completion, error, skip and reward events to adListener, statRecord and AdReportManager, and
 * rewardGranted, shared by both reward branches, keeps onRewardFinish to a single call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 获取穿山甲激励视频广告
 */
public class TtRewardVideoAd extends BiddingAdController {

    /**
     * Null until onRewardVideoAdLoad runs, and showAd does nothing while it is null, so loadAd
     * must succeed before showing.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Built once per successful load and kept so showAd can attach the same instance again just
     * before playing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    // 标记是否已经触发过奖励回调，防止 double-fire
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Key shared by registerShowing in showAd and consumeShowing in onAdShow and onVideoError;
     * appending hashCode separates instances that serve the same position type.
     */
    public String slotKey;
    /**
     * Tags registered together with slotKey when the ad is shown.
     */
    public ArrayList<String> extraTags;

    public TtRewardVideoAd(Context appContext, AdConfig adHelper, PositionConfigBean.PositionConfigItem positionConfig,
                           AdListener2 adListener, AdStatParams statParams, String adSource) {
        super(appContext, adHelper, positionConfig, adListener, statParams, adSource);
        slotKey = StringDecoder.decode("") + positionConfig.getAdPositionType() + hashCode();
        extraTags = new ArrayList<>();
        extraTags.add(StringDecoder.decode(""));
    }

    // 通知监听者展示失败
    public static void reportFailure(TtRewardVideoAd ad, int code, String message) {
        // A null listener means the failure is silently dropped; an ExtendedAdListener gets the
        // code and message, while a plain listener only learns that showing failed.
        AdListener2 listener = ad.adListener;
        if (listener != null) {
            if (listener instanceof ExtendedAdListener) {
                ((ExtendedAdListener) listener).onShowError(new AdError2(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
    }

    @Override
    public void loadAd() {
        // The slot built by buildAdSlot here is also the one getBidToken builds, so bidding and
        // loading describe the same request.
        this.createAdNative().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.logError(logTag, TtRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adSource + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // The failed state is set before listeners are notified, so anything they do in
                // response already sees the load as failed.
                markLoadFailed();
                notifyLoadError(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                AdLogger.logInfo(logTag, TtRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adSource);
                rewardVideoAd = ad;
                // Copies the SDK's media extra map into this controller before any listener hears
                // about the load.
                applyExtrasFromMap(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + adSource);

                        // Consumes the entry that showAd registered under slotKey; the boolean
                        // result is recorded as whether tracking succeeded.
                        boolean isTrackingSuccess = AdManager.getInstance().consumeShowing(slotKey);
                        statRecord.setTracked(isTrackingSuccess);

                        boolean allowed = AdManager.getInstance().containsTag(StringDecoder.decode(""), statRecord.getSourceKey());
                        statRecord.setMatched(allowed);

                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // With null statParams the report falls back to an empty key rather than
                        // failing.
                        AdReportManager.getInstance(application).onAdShown(statParams != null ? statParams.getReportKey() : "");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        AdLogger.logInfo(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            // The show state is captured only when a listener exists to receive
                            // the click.
                            statRecord.setShowState(AdManager.getInstance().getShowState());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        AdLogger.logInfo(logTag, TtRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adListener != null) {
                            // onRewardClose is delivered before the show state is recorded and
                            // before the generic onAdClosed.
                            adListener.onRewardClose();
                            statRecord.setShowState(AdManager.getInstance().getShowState());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogger.logInfo(logTag, TtRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onVideoFinish();
                        }
                        AdReportManager.getInstance(application).onVideoEnd();
                    }

                    @Override
                    public void onVideoError() {
                        // Releases the slotKey entry here too, since onAdShow may never run after
                        // a playback error.
                        AdManager.getInstance().consumeShowing(slotKey);

                        AdLogger.logInfo(logTag, TtRewardVideoAd.this.getClass().getSimpleName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + adSource);
                        AdReportManager.getInstance(application).onVideoEnd();
                        String msg = StringDecoder.decode("");
                        // Appends extra text when the ad has expired; for example, with an
                        // expiration of 1000 and a current time of 1500 the suffix is added, and
                        // with no loaded ad it never is.
                        if (rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()) {
                            msg += StringDecoder.decode("");
                        }
                        // The internal show-error path runs first, then reportFailure informs
                        // adListener with a fixed code.
                        notifyShowError(msg);
                        reportFailure(TtRewardVideoAd.this, -500, StringDecoder.decode(""));
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // 废弃方法
                        AdLogger.logDebug(logTag, StringDecoder.decode("") + rewardVerify);
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Bundle getters return 0 for missing int and float keys and null for
                        // missing strings, so absent fields show up as those defaults in the log.
                        int errorCode = extraInfo.getInt(StringDecoder.decode(""));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(""));
                        String rewardName = extraInfo.getString(StringDecoder.decode(""));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(""));
                        float bid = extraInfo.getFloat(StringDecoder.decode(""));
                        AdLogger.logInfo(logTag, StringDecoder.decode("") + isRewardValid + StringDecoder.decode("") + rewardType + StringDecoder.decode("") + rewardName + StringDecoder.decode("") + rewardAmount + StringDecoder.decode("") + bid);
                        // An invalid reward returns before rewardGranted is touched, so a later
                        // valid arrival can still grant; only an ExtendedAdListener hears about
                        // the failure.
                        if (!isRewardValid) {
                            AdLogger.logWarn(logTag, StringDecoder.decode("") + errorCode + StringDecoder.decode("") + errorMsg);
                            if (adListener instanceof ExtendedAdListener) {
                                ((ExtendedAdListener) adListener).onRewardFailed(new AdError2(errorCode, errorMsg));
                            }
                            return;
                        }
                        // Both branches grant the same way; rewardType 0 differs only by the extra
                        // debug log.
                        if (rewardType == 0) {
                            AdLogger.logDebug(logTag, StringDecoder.decode("") + rewardName + StringDecoder.decode("") + rewardAmount);
                            if (adListener != null) {
                                // 使用 AtomicBoolean 实现 compareAndSet：
                                // 若未触发过，回调并标记为已触发；若已触发，跳过回调（防双回调）
                                if (rewardGranted.compareAndSet(false, true)) {
                                    adListener.onRewardFinish();
                                }
                            }
                        } else {
                            if (adListener != null) {
                                // 同样使用 compareAndSet 防止 double-fire
                                if (rewardGranted.compareAndSet(false, true)) {
                                    adListener.onRewardFinish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // Attaching here lets callbacks flow even if the ad is shown by some path other
                // than showAd.
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
                if (adListener != null) {
                    // Signalled only after the ad and its listeners are fully wired, so a caller
                    // may call showAd right away.
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }
        });
    }

    @Override
    public boolean isAdValid() {
        return true;
    }


    @Override
    public String getBidToken() {
        // Asks the SDK for a bidding token from a freshly built slot; no loaded ad is needed.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad or activity makes this a silent no-op; neither registration nor playback
        // happens.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            // Registration must come before showRewardVideoAd so that onAdShow finds the slotKey
            // entry to consume.
            AdManager.getInstance().registerShowing(slotKey, extraTags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public Object getMediaExtra() throws Throwable {
        // Walks two fields and then a method of the loaded ad by reflection; any lookup failure
        // propagates as the declared Throwable.
        Object inner = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode("")).get();
        Object nested = ReflectUtils.reflect(inner).field(StringDecoder.decode("")).get();
        JSONObject jSONObject = ReflectUtils.reflect(nested).method(StringDecoder.decode("")).get();
        return jSONObject;
    }
}
