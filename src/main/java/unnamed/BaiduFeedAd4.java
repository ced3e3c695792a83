/*
 * Loads one Baidu feed ad through the SDK's native manager, keeps the first returned response,
 * wraps it in a NativeAdPresenter, and reports price, load, failure and bidding results through
 * the base loader. loadAd must run before showAd, because the load callback sets nativeResponse
 * and adContainer, which showAd, reportBiddingFail and fetchAdObject then read. Each load failure
 * path reports the failure and then calls retry. Bidding success is reported from the shown
 * callback, and bidding loss is reported through reportBiddingFail.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd4 extends AdLoaderBase {

    /**
     * Created once per loader with the base class's appId, and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until a load succeeds, and replaced by each later successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd4(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem adItem, AdListener2 listener, AdConfig slotConfig, String tag) {
        super(context, adConfig, adItem, listener, slotConfig, tag);
        this.nativeManager = new BaiduNativeManager(context, appId, true);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // reads the wrapped ad object out of the response by reflection
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        int width = ScreenUtils.getAppScreenWidth();
        // The height keeps a 16:9 aspect. A width of 1080 gives 1080 / 1.777… = 607.5, which is
        // truncated to 607.
        int height = (int) (width / (16f / 9f));
        RequestParameters parameters = buildRequestParameters()
                .setWidth(width)
                .setHeight(height)
                .build();
        // The app SID is read from the shared config manager before every request, so a changed
        // value applies to the next load.
        nativeManager.setAppSid(AdConfigManager.getInstance().getAppSid());
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                AdLogger.logInfo(BaiduFeedAd4.this.tag, StringDecoder.decode(""));
                // A null or empty list is handled like a load error: the failure is reported and
                // then retried.
                if (responses == null || responses.size() == 0) {
                    BaiduFeedAd4.this.notifyFailure(StringDecoder.decode(""));
                    BaiduFeedAd4.this.retry();
                    return;
                }
                // Only the first response is used, and any further ones are ignored.
                nativeResponse = responses.get(0);
                // The price is reported only when the base status check passes, with the ratio
                // parsed from the SDK's eCPM level.
                if (isStatusOk()) {
                    double ratio = parseRatio(nativeResponse.getECPMLevel());
                    BaiduFeedAd4.this.notifyPrice(ratio);
                }
                // The presenter must exist before onAdLoaded fires, because showAd renders through
                // adContainer.
                adContainer = new NativeAdPresenter(BaiduFeedAd4.this.context, nativeResponse, BaiduFeedAd4.this.adListener);
                ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onLpClosed() {
                AdLogger.logInfo(BaiduFeedAd4.this.tag, StringDecoder.decode(""));
            }

            @Override
            public void onNativeFail(int reason, String message) {
                // The code and the message are joined into one string, which both the log and the
                // failure notification use.
                String failReason = reason + StringDecoder.decode("") + message;
                AdLogger.logError(BaiduFeedAd4.this.tag, StringDecoder.decode("") + failReason);
                BaiduFeedAd4.this.notifyFailure(failReason);
                BaiduFeedAd4.this.retry();
            }

            @Override
            public void onNoAd(int reason, String message) {
                // A no-fill is treated the same as a load error: it is logged, reported and
                // retried.
                String failReason = reason + StringDecoder.decode("") + message;
                AdLogger.logError(BaiduFeedAd4.this.tag, StringDecoder.decode("") + failReason);
                BaiduFeedAd4.this.notifyFailure(failReason);
                BaiduFeedAd4.this.retry();
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logInfo(BaiduFeedAd4.this.tag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(BaiduFeedAd4.this.tag, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void reportBiddingFail(AdLoader ad) {
        super.reportBiddingFail(ad);
        // Without a loaded response there is nothing to tell the SDK, so only the base report
        // runs.
        if (nativeResponse != null) {
            String ratio = getRatioLabel();
            HashMap<String, Object> info = buildAdInfoMap(ad);
            AdLogger.logDebug(tag, StringDecoder.decode("") + getAdItem().getName() + StringDecoder.decode("") + appId + StringDecoder.decode("") + ratio + StringDecoder.decode("") + info.toString());
            // The SDK receives the label from getRatioLabel and a map built from the given loader.
            nativeResponse.biddingFail(ratio, info);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // A missing config or slot config aborts the show and takes the same failure-and-retry
        // path as a failed load.
        if (adConfig == null || adConfig.getSlotConfig() == null) {
            AdLogger.logError(tag, StringDecoder.decode(""));
            notifyFailure(StringDecoder.decode(""));
            retry();
            return;
        }
        // If no load has succeeded, adContainer is null and only performShow runs.
        if (adContainer != null) {
            if (adContainer instanceof NativeAdPresenter) {
                NativeAdPresenter presenter = (NativeAdPresenter) adContainer;
                presenter.render(activity);
            }
            // The wrapper forwards events to adListener and adds bidding-success reporting to the
            // shown callback.
            adContainer.addListener(new AdListenerWrapper(adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // Bidding success sends the response's own eCPM level, and only after the ad
                    // is shown and the status check passes.
                    if (BaiduFeedAd4.this.isStatusOk() && nativeResponse != null) {
                        AdLogger.logDebug(BaiduFeedAd4.this.tag, StringDecoder.decode("") + BaiduFeedAd4.this.getAdItem().getName() + StringDecoder.decode("") + BaiduFeedAd4.this.appId + StringDecoder.decode("") + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        performShow();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public boolean canShow() {
        // Returns true regardless of the load state.
        return true;
    }

}
