/*
 * Loads, shows and settles bidding for a rewarded video ad, passing the SDK's callbacks on to the
 * AdListener2 given at construction. loadAd creates the RewardVideoAd and stores it in a field
 * that showAd, fetchAdObject and handleBiddingFail then use, so loadAd must run first. When the
 * video finishes downloading, its ECPM level is parsed into a price before the listener hears
 * onAdLoaded. When the ad is shown, the same level is reported as a bidding win, while
 * handleBiddingFail reports a loss. Both failure callbacks report the failure and then retry.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class RewardVideoLoader extends AdLoaderBase {

    /**
     * Null until loadAd runs, and replaced by each later call to loadAd.
     */
    private RewardVideoAd rewardVideoAd;

    public RewardVideoLoader(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, AdConfig mediaConfig, String logTag) {
        super(context, adConfig, positionConfigItem, listener, mediaConfig, logTag);
    }

    @Override
    public void loadAd() {

        // The ad is configured by the setters below and only then started by load(), so every
        // setting is in place before the request goes out; results come back through this
        // listener.
        rewardVideoAd = new RewardVideoAd(context, posId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                AdLogger.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdShown();
                }

                // The field is assigned only after this constructor returns, so this check guards
                // against a callback that arrives before then.
                if (rewardVideoAd != null) {
                    AdLogger.debug(tag, StringDecoder.decode("") + getAdInfo().getAdId() +
                            StringDecoder.decode("") + posId + StringDecoder.decode("") + rewardVideoAd.getECPMLevel());
                    //展示成功上报竞价
                    rewardVideoAd.biddingSuccess(rewardVideoAd.getECPMLevel());

                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.info(tag, StringDecoder.decode(""));

                // The price is applied only when isStatusOk holds, but the listener is told the ad
                // loaded either way, and always after any price update.
                if (isStatusOk()) {
                    double multiplication = parseRatio(rewardVideoAd.getECPMLevel());
                    applyPrice(multiplication);
                }

                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.error(tag, StringDecoder.decode(""));
                reportFailure(StringDecoder.decode(""));
                // A failed download is handled like onAdFailed: the failure is reported first,
                // then a new load is tried.
                retryLoad();
            }

            @Override
            public void playCompletion() {
                AdLogger.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onPlayFinished();
                }
            }

            @Override
            public void onAdClose(float arg0) {
                AdLogger.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClosed();
                }
            }

            @Override
            public void onAdClick() {
                AdLogger.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdFailed(String errorCode) {
                AdLogger.error(tag, StringDecoder.decode("") + errorCode);

                reportFailure(errorCode);

                retryLoad();
            }

            @Override
            public void onAdLoaded() {
                AdLogger.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float arg0) {
                AdLogger.info(tag, StringDecoder.decode(""));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            // Reward verification is ignored here; the listener gets no call for it.
            @Override
            public void onRewardVerify(boolean arg0) {

            }
        }, false);

        ((RewardVideoAd) rewardVideoAd).setAppSid(SdkConfig.getInstance().getAppSid());

        ((RewardVideoAd) rewardVideoAd).setDownloadAppConfirmPolicy(3);

        // 设置用户id，用于标识用户在应用内的身份
        ((RewardVideoAd) rewardVideoAd).setUserId(getUserId());

        //扩展信息设置
        HashMap<String, String> extraInfo = buildExtraInfo(true);
        ((RewardVideoAd) rewardVideoAd).setExtraInfo(extraInfo);

        ((RewardVideoAd) rewardVideoAd).setRequestParameters(buildRequestParameters().build());

        ((RewardVideoAd) rewardVideoAd).load();
    }

    /**
     * Walks two nested fields by reflection and returns the inner value; if either field is
     * missing, the exception passes to the caller.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        // reads a field of the ad, then a field of that object, by reflection
        ReflectUtils rewardVideoApOfRewardVideoAdField = ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(""));
        Object rewardVideoApOfRewardVideoAd = rewardVideoApOfRewardVideoAdField.get();

        ReflectUtils jsonBuilderField = ReflectUtils.reflect(rewardVideoApOfRewardVideoAd).field(StringDecoder.decode(""));
        return jsonBuilderField.get();
    }

    @Override
    public void showAd(Activity activity) {
        // No null check, so calling this before loadAd throws a NullPointerException.
        rewardVideoAd.show();
    }

    @Override
    public void handleBiddingFail(AdLoader adLoader) {
        // The base handling runs first; the SDK is told of the loss only if an ad was created,
        // with the ratio label and the info map built from the loader passed in.
        super.handleBiddingFail(adLoader);

        if (rewardVideoAd != null) {
            String priceStr = getRatioLabel();
            HashMap failedReplaceParams = buildAdInfoMap(adLoader);
            AdLogger.debug(tag, StringDecoder.decode("") + getAdInfo().getAdId() + StringDecoder.decode("") + posId + StringDecoder.decode("") + priceStr + StringDecoder.decode("") + failedReplaceParams.toString());
            ((RewardVideoAd) rewardVideoAd).biddingFail(priceStr, failedReplaceParams);

        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
