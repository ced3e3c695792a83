/*
 * Loads one template-style feed ad through BaiduNativeManager, renders it, and later adds its view
 * to a container supplied by the base class. loadAd sends the request, and onNativeLoad keeps the
 * first response. When bidding, it also sets the price. It then attaches an interaction listener
 * and calls render. Load success is reported only from the render-success callback, and every
 * failure path records the error and calls notifyLoadFailed. The shared expressResponse field is
 * written by the load callback and read by showAd, fetchAdObject and onBidLost, so those calls
 * only do their work after a response has arrived.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度模板信息流
 */
public class BaiduExpressFeedLoader extends AdLoaderBase {
    /**
     * Compared with the response's style type in showAd; a match gives the view three quarters of
     * the screen width instead of the full parent width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Created once with the slotId that the base constructor set, and reused by every loadAd call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until the first non-empty load callback, and each later load replaces it.
     */
    private ExpressResponse expressResponse;

    public BaiduExpressFeedLoader(Context context, AdConfig2 config2, PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener2 listener2, AdConfig adConfig, String uuid) {
        super(context, config2, positionConfig, listener2, adConfig, uuid);
        // Must follow the super call, since slotId is only available after the base constructor
        // has run.
        nativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }


    @Override
    public Object fetchAdObject() {

        // Reads a field of the current response by reflection, so the result depends on a load
        // having set expressResponse.
        return ReflectUtils.reflect(expressResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {

        RequestParameters requestParameters = buildRequestParameters().build();
        // The app id is read from the global params and set again before each request.
        nativeManager.setAppSid(AdConfigManager.getParams().getBaiduAppId());
        nativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {
            //无广告返回
            @Override
            public void onNoAd(int i, String s) {
                // Code and message are joined into one string that serves both the log and the
                // recorded error.
                String extraMsg = i + StringDecoder.decode("") + s;
                AdLogger.logEvent(logTag, StringDecoder.decode("") + extraMsg);
                // Every failure path in this loader records the same code, -100.
                recordLoadError(-100, extraMsg);
                notifyLoadFailed();
            }

            //加载成功
            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                AdLogger.log(logTag, StringDecoder.decode(""));
                // A null or empty list counts as a load failure, so notifyLoadFailed fires and
                // expressResponse keeps its old value.
                if (list == null || list.size() == 0) {
                    recordLoadError(-100, StringDecoder.decode(""));
                    notifyLoadFailed();
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                expressResponse = list.get(0);
                if (isBidding()) {
                    // The bid price comes from the response's ECPM level, converted by the base
                    // class's parseRatio.
                    double val = parseRatio(expressResponse.getECPMLevel());
                    setPrice(val);
                }

                expressResponse.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                    //广告点击回调
                    @Override
                    public void onAdClick() {
                        AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    //广告曝光回调
                    @Override
                    public void onAdExposed() {
                        AdLogger.logEvent(logTag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        // Guarded because this callback reads the field, not a captured local, and
                        // the field can change on a later load.
                        if (expressResponse != null) {
                            AdLogger.logBidding(logTag, StringDecoder.decode("") +
                                    getAdapter().getId() + StringDecoder.decode("") + slotId +
                                    StringDecoder.decode("") + expressResponse.getECPMLevel());
                            // The bidding win is reported at exposure, not at load, and it uses
                            // the response's own ECPM level.
                            expressResponse.biddingSuccess(expressResponse.getECPMLevel());
                        }
                    }

                    // 广告渲染失败回调
                    @Override
                    public void onAdRenderFail(View view, String s, int i) {
                        String error = i + StringDecoder.decode("") + s;
                        AdLogger.logEvent(logTag, StringDecoder.decode("") + error);
                        // A render failure is reported as a load failure, because loading only
                        // counts as done once rendering succeeds.
                        recordLoadError(-100, error);
                        notifyLoadFailed();
                    }

                    // 广告渲染成功回调
                    @Override
                    public void onAdRenderSuccess(View view, final float v, final float v1) {
                        AdLogger.logEvent(logTag, StringDecoder.decode("") + v + StringDecoder.decode("") + v1);
                        if (adListener != null) {
                            // This is the only place that reports a successful load; a response
                            // that never finishes rendering never reaches it.
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onAdUnionClick() {
                        AdLogger.logEvent(logTag, StringDecoder.decode(""));
                    }

                });
                //只有这个渲染监听可以用于判断是否加载成功
                expressResponse.render();
            }

            //加载失败
            @Override
            public void onNativeFail(int i, String s) {
                String error = i + StringDecoder.decode("") + s;
                AdLogger.logEvent(logTag, StringDecoder.decode("") + error);
                recordLoadError(-100, error);
                notifyLoadFailed();
            }

            @Override
            public void onLpClosed() {
                AdLogger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.log(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadFailed() {
                AdLogger.log(logTag, StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        //广告不可用或没有容器时回调错误
        if (expressResponse != null && expressResponse.isAdAvailable()) {
            View expressView = expressResponse.getExpressAdView();
            if (adContainer.getContainer() != null && expressView != null) {
                ViewGroup.LayoutParams layoutParams;
                if (expressResponse.getStyleType() == EXPRESS_STYLE_TYPE) {
                    // Integer math multiplies before dividing, so a 1080 px wide screen gives 3240
                    // / 4 = 810 px, and the height wraps the content.
                    layoutParams = new ViewGroup.LayoutParams((ScreenUtils.getScreenWidth() * 3) / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The activity is bound before the view is attached, so interactions started from
                // the view have an activity to use.
                expressResponse.bindInteractionActivity(activity);
                adContainer.getContainer().addView(expressView, layoutParams);
            } else {
                // A missing container or ad view is reported through the same failure path, with
                // code -100.
                notifyLoadFailed(-100, StringDecoder.decode(""));
            }
        } else {
            // Reached when showAd runs before any load, or when the SDK reports the stored
            // response as no longer available.
            notifyLoadFailed(-100, StringDecoder.decode(""));
        }

    }

    @Override
    public void onBidLost(AdLoader winnerLoader) {
        // The base handling always runs first, and the SDK loss report is sent only when a
        // response exists.
        super.onBidLost(winnerLoader);
        if (expressResponse != null) {
            String result = getRatioDescription();
            HashMap ext = buildBiddingInfo(winnerLoader);
            AdLogger.logBidding(logTag, StringDecoder.decode("") + getAdapter().getId() + StringDecoder.decode("") +
                    slotId + StringDecoder.decode("") + result + StringDecoder.decode("") + ext.toString());
            // The SDK receives the ratio description and an info map built from the winning
            // loader.
            expressResponse.biddingFail(result, ext);
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        // Marks this loader as a feed ad, whatever its template style type.
        return AdSourceType.FEED;
    }
}
