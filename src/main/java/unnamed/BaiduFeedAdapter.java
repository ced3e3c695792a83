/*
 * Adapts Baidu's feed ad SDK to the loader base class. The constructor binds a BaiduNativeManager
 * to the slot name, loadAd sends one asynchronous feed request, and the callbacks keep the first
 * returned NativeResponse, report its eCPM level and wrap it in a display object chosen by style
 * type. showAd renders that object and reports a bidding win when it is shown; reportBiddingFail
 * reports a loss with the winner's details. Each failure path records the error through
 * onFailInternal and then calls requestNextAd. The static helpers at the end each read or write
 * one field, or call one method, on the given adapter, and the anonymous callbacks go through
 * them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 平台适配器：百度信息流。
 */
public class BaiduFeedAdapter extends AdLoaderBase {

    /**
     * 原始的百度信息流广告对象。
     */
    private NativeResponse nativeResponse;
    /**
     * 信息流广告管理器。
     */
    private BaiduNativeManager nativeManager;

    /**
     * super must run first because the manager is built from this.slotName, which the base
     * constructor sets. One manager is created per adapter and every later loadAd call reuses it.
     */
    public BaiduFeedAdapter(Context context, AdConfig2 mediaConfig, PositionConfigBean.PositionConfigItem positionConfig,
                            AdListener2 adListener, AdConfig adConfig, String slotName){
        super(context, mediaConfig, positionConfig, adListener, adConfig, slotName);
        this.nativeManager = new BaiduNativeManager(context, this.slotName);
    }

    /**
     * Adds no rule of its own; the base class alone decides whether this adapter is enabled.
     */
    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    /**
     * Reads a field of the stored response by reflection, with the field name coming from
     * StringDecoder. The result depends on onNativeLoad having stored a response first, because
     * before that nativeResponse is null.
     */
    @Override
    public Object fetchAdObject() throws Throwable {
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        // Width stays 0 when there is no config or no container, and also when the container has
        // not been laid out yet. Only a positive width is passed on, so for example a 1080 px wide
        // container gives setWidth(1080), while a width of 0 leaves the request at the SDK's
        // default size.
        RequestParameters.Builder builder = buildRequestParameters();
        ViewGroup viewGroup;
        int width = 0;
        if(adConfig != null && (viewGroup = adConfig.getAdContainerView()) != null){
            width = viewGroup.getWidth();
        }
        if(width > 0){
            builder.setWidth(width);
        }
        // The app id is taken from the config manager singleton before every request, so the value
        // current at load time is the one used.
        nativeManager.setAppSid(AdConfigManager.getInstance().getAppId());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener(){

            // Closing the landing page is only logged and does not change the adapter's state.
            @Override
            public void onLpClosed() {
                AdLogger.logInfo(getSlotId(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }

            // The error text is the code, a decoded separator and the message joined together. The
            // failure is recorded before requestNextAd runs, so the next request starts after this
            // one is marked failed.
            @Override
            public void onNativeFail(int errorCode, String message) {
                String errorInfo = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(getPosIdFour(BaiduFeedAdapter.this), StringDecoder.decode("") + errorInfo);
                onFail(BaiduFeedAdapter.this, errorInfo);
                requestNextAdAlt(BaiduFeedAdapter.this);
            }

            // Only the first element of the list is kept and any others are ignored. A null or
            // empty list counts as no fill and takes the same fail-then-request-next path as the
            // error callbacks.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                AdLogger.logInfo(getPlacementId(BaiduFeedAdapter.this), StringDecoder.decode(""));
                if(list != null && list.size() != 0) {
                    setNativeResponse(BaiduFeedAdapter.this, list.get(0));
                    // The eCPM report is made only when isStatusOk holds. parseRatio turns the
                    // SDK's eCPM level string into a double, which reportEcpm boxes and passes to
                    // reportEcpmInternal.
                    if(isStatusOk()){
                        double ratio = parseRatio(getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                        BaiduFeedAdapter.reportEcpm(BaiduFeedAdapter.this, ratio);
                    }
                    if(getNativeResponse(BaiduFeedAdapter.this).getStyleType() == 37){
                        // 样式 37 为视频广告，需预加载视频素材
                        AdLogger.logInfo(getPosIdSix(BaiduFeedAdapter.this), StringDecoder.decode(""));
                        // The presenter gets the context, the response and the listener. adDisplay
                        // is assigned before the preload starts, and the cast assumes the SDK
                        // returns an XAdNativeResponse for this style.
                        setAdDisplayAlt(BaiduFeedAdapter.this, new NativeAdPresenter(getContext(BaiduFeedAdapter.this), getNativeResponse(BaiduFeedAdapter.this), getAdSlotAlt(BaiduFeedAdapter.this)));
                        ((XAdNativeResponse)getNativeResponse(BaiduFeedAdapter.this)).preloadVideoMaterial();
                    }else{
                        AdLogger.logInfo(getPosIdCopy(BaiduFeedAdapter.this), StringDecoder.decode(""));
                        setAdDisplay(BaiduFeedAdapter.this, new NativeImageAd(getNativeResponse(BaiduFeedAdapter.this), getAdSlot(BaiduFeedAdapter.this)));
                    }
                    // onAdLoaded fires only after adDisplay has been assigned on either branch, so
                    // a showAd call made from that callback finds a display object. getListener
                    // and getListenerAlt both return adListener.
                    if(getListener(BaiduFeedAdapter.this) != null){
                        getListenerAlt(BaiduFeedAdapter.this).onAdLoaded();
                    }
                }else{
                    onNoAdInternal(BaiduFeedAdapter.this, StringDecoder.decode(""));
                    callRequestNextAd(BaiduFeedAdapter.this);
                }
            }

            // Follows the same order as onNativeFail: build the error text, log it, call
            // onFailInternal through onFailAlt, then requestNextAd.
            @Override
            public void onNoAd(int errorCode, String message) {
                String errorInfo = errorCode + StringDecoder.decode("") + message;
                AdLogger.logError(getPosIdTwo(BaiduFeedAdapter.this), StringDecoder.decode("") + errorInfo);
                onFailAlt(BaiduFeedAdapter.this, errorInfo);
                requestNextAdThree(BaiduFeedAdapter.this);
            }

            // The result of a video download is only logged. Whether it fails or succeeds, the
            // loaded state and the listener calls stay as they are.
            @Override
            public void onVideoDownloadFailed() {
                AdLogger.logInfo(getPosIdThree(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                AdLogger.logInfo(getPosId(BaiduFeedAdapter.this), StringDecoder.decode(""));
            }
        });
    }

    /**
     * Only the video presenter needs renderAd before showing; an image ad skips that step.
     * releaseAd runs on every path, including when adDisplay is null because nothing was loaded.
     */
    @Override
    public void showAd(Activity activity) {
        if (adDisplay != null) {
            if (adDisplay instanceof NativeAdPresenter) {
                NativeAdPresenter adPresenter = (NativeAdPresenter) adDisplay;
                adPresenter.renderAd(activity);
            }
            // The wrapper passes events on to the outer adListener. In onAdShow the call to super
            // comes first, so the outer listener is told about the show before the bidding win is
            // reported.
            adDisplay.addAdListener(new AdListener(adListener, null){
                @Override
                public void onAdShow() {
                    super.onAdShow();
                    if(BaiduFeedAdapter.this.isStatusOk() && getNativeResponse(BaiduFeedAdapter.this) != null){
                        AdLogger.logDebug(getPosIdFive(BaiduFeedAdapter.this), StringDecoder.decode("") + BaiduFeedAdapter.this.getAdItem().getAdId() + StringDecoder.decode("") + getSlotName(BaiduFeedAdapter.this) + StringDecoder.decode("") + getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                        // The win is reported with the response's own eCPM level, the same value
                        // that was logged on the line above.
                        getNativeResponse(BaiduFeedAdapter.this).biddingSuccess(getNativeResponse(BaiduFeedAdapter.this).getECPMLevel());
                    }
                }
            });
        }
        releaseAd();
    }

    /**
     * The base class handles the loss first. The SDK is told only if a response was stored, and it
     * is sent the winner's label from getRatioLabel and the extras that buildAdInfoMap builds from
     * the winning loader.
     */
    @Override
    public void reportBiddingFail(AdLoader winAdLoader) {
        super.reportBiddingFail(winAdLoader);
        if(nativeResponse != null){
            String winEcpm = getRatioLabel();
            HashMap extras = buildAdInfoMap(winAdLoader);
            AdLogger.logDebug(slotId, StringDecoder.decode("") + getAdItem().getAdId() + StringDecoder.decode("") + slotName + StringDecoder.decode("") + winEcpm + StringDecoder.decode("") + extras.toString());
            nativeResponse.biddingFail(winEcpm, extras);
        }
    }

    /**
     * Marks this adapter as a feed source for code that branches on the source type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Returns the adapter's context. onNativeLoad uses it to build the NativeAdPresenter for style
     * 37.
     */
    public static Context getContext(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        Context returnValue = obj.context;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId. It is the log tag for onVideoDownloadSuccess; the other slotId helpers below
     * return the same field for other callbacks.
     */
    public static String getPosId(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag in onNativeLoad.
     */
    public static String getPlacementId(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag in onLpClosed.
     */
    public static String getSlotId(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Assigns adDisplay and returns the argument. onNativeLoad uses it for the image-ad branch.
     */
    public static AdContainer setAdDisplay(BaiduFeedAdapter obj, AdContainer paramError) {
        long startTime = System.currentTimeMillis();
        obj.adDisplay = paramError;
        AdContainer returnValue = paramError;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Stores the response that the rest of the adapter reads through getNativeResponse.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdapter obj, NativeResponse adModel) {
        long startTime = System.currentTimeMillis();
        obj.nativeResponse = adModel;
        NativeResponse returnValue = adModel;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns adListener, which is passed into NativeImageAd.
     */
    public static AdListener2 getAdSlot(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = obj.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns adListener, which is passed into NativeAdPresenter.
     */
    public static AdListener2 getAdSlotAlt(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = obj.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Boxes the ratio as a Double and forwards it unchanged to reportEcpmInternal.
     */
    public static void reportEcpm(BaiduFeedAdapter obj, Double paramError) {
        long startTime = System.currentTimeMillis();
        obj.reportEcpmInternal(paramError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Returns slotId, used as the log tag on the image-ad branch.
     */
    public static String getPosIdCopy(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag in onNoAd.
     */
    public static String getPosIdTwo(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag in onVideoDownloadFailed.
     */
    public static String getPosIdThree(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag in onNativeFail.
     */
    public static String getPosIdFour(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Assigns adDisplay just like setAdDisplay does. onNativeLoad uses it for the video presenter
     * branch.
     */
    public static AdContainer setAdDisplayAlt(BaiduFeedAdapter obj, AdContainer paramError) {
        long startTime = System.currentTimeMillis();
        obj.adDisplay = paramError;
        AdContainer returnValue = paramError;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns the stored response, which is null until onNativeLoad sets it. onAdShow checks for
     * null before using it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        NativeResponse returnValue = obj.nativeResponse;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Records the no-fill case through onFailInternal, the same method that onFail and onFailAlt
     * call.
     */
    public static void onNoAdInternal(BaiduFeedAdapter obj, String paramError) {
        long startTime = System.currentTimeMillis();
        obj.onFailInternal(paramError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Returns slotId, used as the log tag in onAdShow.
     */
    public static String getPosIdFive(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns adListener for the null check that comes before onAdLoaded.
     */
    public static AdListener2 getListener(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = obj.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Calls requestNextAd after an empty result list.
     */
    public static void callRequestNextAd(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        obj.requestNextAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Forwards to onFailInternal on the onNativeFail path.
     */
    public static void onFail(BaiduFeedAdapter obj, String paramError) {
        long startTime = System.currentTimeMillis();
        obj.onFailInternal(paramError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Returns adListener, the same field as getListener, to make the onAdLoaded call.
     */
    public static AdListener2 getListenerAlt(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        AdListener2 returnValue = obj.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Calls requestNextAd after onNativeFail.
     */
    public static void requestNextAdAlt(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        obj.requestNextAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Forwards to onFailInternal on the onNoAd path.
     */
    public static void onFailAlt(BaiduFeedAdapter obj, String paramError) {
        long startTime = System.currentTimeMillis();
        obj.onFailInternal(paramError);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

    /**
     * Returns slotName for the log line in onAdShow.
     */
    public static String getSlotName(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotName;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Returns slotId, used as the log tag on the video branch.
     */
    public static String getPosIdSix(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        String returnValue = obj.slotId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return returnValue;
    }

    /**
     * Calls requestNextAd after onNoAd, the last step of that callback.
     */
    public static void requestNextAdThree(BaiduFeedAdapter obj) {
        long startTime = System.currentTimeMillis();
        obj.requestNextAd();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715069761537L) {
            System.out.println(endTime - startTime + "");
        }
        return;
    }

}
