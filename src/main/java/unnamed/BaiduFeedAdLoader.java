/*
 * Loads a Baidu native feed ad, keeps the first returned response, wraps it for display and
 * reports bidding wins and losses back to that response. The response and the wrapped ad are set
 * only inside onNativeLoad, so loadAd must succeed before showAd, fetchAdObject or the bidding
 * calls have anything to work with. All three failure paths (SDK error, no fill, empty list)
 * report a failure and then call onLoadFailedHandled.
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

/**
 * 信息流广告加载器
 */
public class BaiduFeedAdLoader extends AdLoaderBase {

    /**
     * 广告对象
     */
    private NativeResponse nativeResponse;

    /**
     * 信息流广告管理器
     */
    private final BaiduNativeManager nativeManager;

    /**
     * The manager reads the inherited adType field rather than the parameter, so it must be built
     * after the super call.
     */
    public BaiduFeedAdLoader(Context context, AdConfig2 source, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdConfig adConfig, String adType) {
        super(context, source, config, listener, adConfig, adType);
        this.nativeManager = new com.baidu.mobads.sdk.api.BaiduNativeManager(context, this.adType);
    }

    // 重写此方法用于返回广告数据
    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field of the stored response by reflection; nativeResponse stays null until a
        // load delivers a non-empty list, and any reflection error is thrown to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecryptor.decrypt("")).get();
    }

    // 重写此方法用于发起广告请求
    @Override
    public void loadAd() {
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set again on every request, just before loadFeedAd.
        nativeManager.setAppSid(AdConfigManager.getInstance().getAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int errorCode, String msg) {
                String message = errorCode + StringDecryptor.decrypt("") + msg;
                AdLogger.logError(slotId, StringDecryptor.decrypt("") + message);
                // 调用失败回调
                reportFailure(message);

                /**
                 * 加载失败时执行
                 */
                onLoadFailedHandled();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.logInfo(slotId, StringDecryptor.decrypt(""));
                // A null or empty list goes to the else branch and counts as a failure; when
                // several responses arrive, only the first is kept.
                if (list != null && list.size() != 0) {
                    nativeResponse = list.get(0);
                    // The eCPM level is parsed and passed to notifyEcpm only when isStatusOk
                    // holds; otherwise no price is reported for this load.
                    if (isStatusOk()) {
                        double ratio = parseRatio(nativeResponse.getECPMLevel());
                        notifyEcpm(ratio);
                    }
                    // Each successful load replaces currentAd, and showAd later uses whichever
                    // wrapper was stored last.
                    currentAd = new BaiduFeedAdWrapper(context, nativeResponse, adListener);
                    if(adListener != null) {
                        // 广告数据回调
                        adListener.onAdLoaded();
                    }
                } else {
                    // 调用失败回调
                    String message = StringDecryptor.decrypt("");
                    reportFailure(message);

                    /**
                     * 加载为空(需要当做失败处理)
                     */
                    onLoadFailedHandled();
                }
            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                String message = errorCode + StringDecryptor.decrypt("") + msg;
                AdLogger.logError(slotId, StringDecryptor.decrypt("") + message);
                // 调用失败回调
                reportFailure(message);

                /**
                 * 无广告填充
                 */
                onLoadFailedHandled();
            }

            @Override
            public void onVideoDownloadSuccess() {
                /**
                 * 信息流广告视频下载成功
                 */
                AdLogger.logInfo(slotId, StringDecryptor.decrypt(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                /**
                 * 信息流广告视频下载失败
                 */
                AdLogger.logError(slotId, StringDecryptor.decrypt(""));
            }

            @Override
            public void onLpClosed() {
                /**
                 * 落地页关闭，无需处理
                 */
            }
        });
    }

    // 重写此方法用于显示广告
    @Override
    public void showAd(Activity activity) {
        // With no loaded ad, no activity is attached and no callback is added, but dispatchShow at
        // the end still runs.
        if (this.currentAd != null) {
            if (this.currentAd instanceof BaiduFeedAdWrapper) {
                ((BaiduFeedAdWrapper) this.currentAd).attachActivity(activity);
            }
            this.currentAd.addCallback(new AdListener(this.adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // The win is reported only when the status check passes and a response exists,
                    // and it uses the response's own eCPM level as the winning price.
                    if (isStatusOk() && nativeResponse != null) {
                        AdLogger.logDebug(slotId, StringDecryptor.decrypt("") + getConfig().getPositionId() + StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        this.dispatchShow();
    }

    @Override
    public void notifyBiddingFail(AdLoader loader) {
        super.notifyBiddingFail(loader);
        // No loss is reported if nothing was loaded. The price comes from getRatioLabel, and the
        // map from buildAdInfoMap describes the competing loader.
        if (nativeResponse != null) {
            String myPrice = getRatioLabel();
            HashMap<String, Object> objectMap = buildAdInfoMap(loader);
            AdLogger.logDebug(slotId, StringDecryptor.decrypt("") + getConfig().getPositionId() + StringDecryptor.decrypt("") + adType + StringDecryptor.decrypt("") + myPrice + StringDecryptor.decrypt("") + objectMap.toString());
            nativeResponse.biddingFail(myPrice ,objectMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as a feed source, whatever adType was passed to the constructor.
        return AdSourceType.FEED;
    }

}
