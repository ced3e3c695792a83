/*
 * Loads a native feed ad through the Baidu SDK for one ad code, wraps the first returned response
 * in a container the base loader can show, and reports bidding outcomes back to the SDK. loadAd
 * has to run first, because its listener stores the response in nativeResponse and the container
 * in currentAd, which showAd, notifyBiddingFailed and fetchAdObject then read. Every load failure
 * (empty list, no ad, native failure) ends the same way: the loader is marked failed and then the
 * load is finished. The static accessors at the end let the anonymous listeners reach inherited
 * fields and methods, and several of them are aliases of the same field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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
 * Baidu native feed ad loader.
 */
public class BaiduFeedAd extends AdLoaderBase {
    /**
     * Set only by the feed listener, to the first response of a successful load. It stays null
     * until then, which the null checks in showAd's onShown and in notifyBiddingFailed rely on.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused by each loadAd call.
     */
    private BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd(final Context context,
                       final AdItem adItem,
                       final PositionConfigBean.PositionConfigItem config,
                       final AdEventSink eventSink,
                       final AdConfig adConfig,
                       final String slotId) {
        super(context, adItem, config, eventSink, adConfig, slotId);
        // Created after the base constructor runs, so the manager is bound to the adCode field as
        // it stands at that point.
        baiduNativeManager = new BaiduNativeManager(context, adCode);
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a field from the stored response through reflection, with the field name taken
        // from the decoded string. Reflection errors reach the caller through the declared
        // Throwable.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public void loadAd() {
        // The request builder comes from the base loader. The app sid is set on the manager before
        // each request, so it uses whatever value AdManager holds at load time.
        RequestParameters requestParameters = buildRequestParameters().build();
        baiduNativeManager.setAppSid(AdManager.getInstance().getAppSid());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                Logger2.info(BaiduFeedAd.getAdSlot(BaiduFeedAd.this), StringDecoder.decode(""));
                // A null or empty list skips both if blocks and falls through to the failure calls
                // at the end of this callback.
                if (responses != null) {
                    if (responses.size() != 0) {
                        // Only the first response is kept, and any further responses in the list
                        // are ignored.
                        BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, responses.get(0));
                        // The eCPM is recorded only while the base status check passes, by passing
                        // the response's eCPM level through parseRatio.
                        if (BaiduFeedAd.this.isStatusOk()) {
                            BaiduFeedAd baiduFeedAd2 = BaiduFeedAd.this;
                            BaiduFeedAd.setEcpm(BaiduFeedAd.this, baiduFeedAd2.parseRatio(BaiduFeedAd.getNativeResponse(baiduFeedAd2).getECPMLevel()));
                        }
                        // Style 37 is rendered through NativeAdPresenter and preloads its video material
                        if (BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getStyleType() == 37) {
                            Logger2.info(BaiduFeedAd.getAdTagName(BaiduFeedAd.this), StringDecoder.decode(""));
                            BaiduFeedAd baiduFeedAd = BaiduFeedAd.this;
                            BaiduFeedAd.setAdContainer(baiduFeedAd, new NativeAdPresenter(BaiduFeedAd.getContext(baiduFeedAd), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getCallbackListener(BaiduFeedAd.this)));
                            ((XAdNativeResponse) BaiduFeedAd.getNativeResponse(BaiduFeedAd.this)).preloadVideoMaterial();

                        } else {
                            Logger2.info(BaiduFeedAd.getSlotTag(BaiduFeedAd.this), StringDecoder.decode(""));
                            BaiduFeedAd baiduFeedAd3 = BaiduFeedAd.this;
                            // Every other style type is wrapped as a NativeImageAd bound to the
                            // same event sink.
                            BaiduFeedAd.setCurrentAd(baiduFeedAd3, new NativeImageAd(BaiduFeedAd.getNativeResponse(baiduFeedAd3), BaiduFeedAd.getListener(BaiduFeedAd.this)));
                        }
                        // getSecondListener and getAdListener both return eventSink, so this is a
                        // null check before the loaded event. Both branches return, so the failure
                        // calls below run only when the fill was missing.
                        if (BaiduFeedAd.getSecondListener(BaiduFeedAd.this) != null) {
                            BaiduFeedAd.getAdListener(BaiduFeedAd.this).onAdLoaded();
                            return;
                        }
                        return;
                    }
                }
                // markFailed gets the decoded message first, and then finishLoading ends the
                // attempt. onNoAd and onNativeFail use the same two steps with the SDK's code and
                // message.
                BaiduFeedAd.notifyFailure(BaiduFeedAd.this, StringDecoder.decode(""));
                BaiduFeedAd.handleNoFill(BaiduFeedAd.this);

            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.info(BaiduFeedAd.getVideoTag(BaiduFeedAd.this), StringDecoder.decode(""));

            }

            @Override
            public void onVideoDownloadFailed() {
                Logger2.info(BaiduFeedAd.getFailTag(BaiduFeedAd.this), StringDecoder.decode(""));

            }

            @Override
            public void onNoAd(int i, String str) {
                // The message is the numeric code, a decoded separator and the SDK text. For
                // example, code 3 with text t gives "3", then the separator, then "t".
                StringBuilder sb = new StringBuilder();
                sb.append(i);
                sb.append(StringDecoder.decode(""));
                sb.append(str);
                String sb2 = sb.toString();
                Logger2.error(BaiduFeedAd.getRequestId(BaiduFeedAd.this), StringDecoder.decode("") + sb2);
                BaiduFeedAd.reportFailure(BaiduFeedAd.this, sb2);
                BaiduFeedAd.onLoadFailed(BaiduFeedAd.this);
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                // Built the same way as in onNoAd, so both SDK failure paths report messages in
                // one format.
                String errMsg = errorCode + StringDecoder.decode("") + message;

                Logger2.error(BaiduFeedAd.getLogTag(BaiduFeedAd.this), StringDecoder.decode("") + errMsg);

                BaiduFeedAd.notifyAdFailed(BaiduFeedAd.this, errMsg);
                BaiduFeedAd.handleFailure(BaiduFeedAd.this);
            }

            @Override
            public void onLpClosed() {
                Logger2.info(BaiduFeedAd.getSlotCode(BaiduFeedAd.this), StringDecoder.decode(""));

            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no container, nothing is bound or shown, but the status change and release below
        // still run.
        if (currentAd != null) {
            // Only the presenter used for style 37 is given the Activity to display in; every
            // container, of either kind, gets the listener below.
            if (currentAd instanceof NativeAdPresenter) {
                NativeAdPresenter nativeAdPresenter = (NativeAdPresenter) currentAd;
                nativeAdPresenter.showIn(activity);
            }
            currentAd.bindListener(new AdCallback2(eventSink, null) {
                @Override
                public void onShown() {
                    super.onShown();
                    // Bidding success is reported to the SDK at display time, using the response's
                    // own eCPM level as the price. This happens only when the status check passes
                    // and a response exists.
                    if (BaiduFeedAd.this.isStatusOk() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(""));
                        sb.append(BaiduFeedAd.this.getPositionConfig().getPositionId());
                        sb.append(StringDecoder.decode(""));
                        sb.append(BaiduFeedAd.getAdCode(BaiduFeedAd.this));
                        sb.append(StringDecoder.decode(""));
                        sb.append(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        Logger2.warn(BaiduFeedAd.getLogKey(BaiduFeedAd.this), sb.toString());
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }

                }
            });
        }
        // Runs on every showAd call, whether or not a container existed, setting the status to 2
        // before release() is called.
        status = 2;
        release();
    }

    @Override
    public void notifyBiddingFailed(AdLoader winning) {
        // The base handling runs first. The SDK is told about the loss only when a response was
        // loaded, and it gets the ratio label and a map built from the winning loader.
        super.notifyBiddingFailed(winning);
        if (nativeResponse != null) {
            String ratioLabel = getRatioLabel();
            HashMap adInfoMap = buildAdInfoMap(winning);

            Logger2.warn(slotId, StringDecoder.decode("") + getPositionConfig().getPositionId() + StringDecoder.decode("") + adCode + StringDecoder.decode("") + ratioLabel + StringDecoder.decode("") + adInfoMap.toString());
            nativeResponse.biddingFail(ratioLabel, adInfoMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }


    // ----------------------------------------------------------------
    // Static accessors used by the anonymous listeners
    // ----------------------------------------------------------------

    public static NativeResponse getNativeResponse(BaiduFeedAd ad) {
        // Plain read of the field, which is null before a successful load.
        NativeResponse nativeResponse2 = ad.nativeResponse;
        return nativeResponse2;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd ad, NativeResponse response) {
        ad.nativeResponse = response;
        return response;
    }

    /**
     * setCurrentAd and setAdContainer both write currentAd. The load callback calls one of them
     * depending on the style type, and a later load overwrites the earlier container.
     */
    public static AdContainer setCurrentAd(BaiduFeedAd ad, AdContainer container) {
        ad.currentAd = container;
        return container;
    }

    public static AdContainer setAdContainer(BaiduFeedAd ad, AdContainer container) {
        ad.currentAd = container;
        return container;
    }

    /**
     * getListener, getCallbackListener, getAdListener and getSecondListener all return the same
     * eventSink field.
     */
    public static AdEventSink getListener(BaiduFeedAd ad) {
        AdEventSink adEventSink = ad.eventSink;
        return adEventSink;
    }

    public static AdEventSink getCallbackListener(BaiduFeedAd ad) {
        AdEventSink adEventSink = ad.eventSink;
        return adEventSink;
    }

    /**
     * Delegates to the inherited applyEcpm, and is called only after a load while the status check
     * passes.
     */
    public static void setEcpm(BaiduFeedAd ad, Double ecpm) {
        ad.applyEcpm(ecpm);
    }

    public static Context getContext(BaiduFeedAd ad) {
        Context context = ad.context;
        return context;
    }

    public static String getAdCode(BaiduFeedAd ad) {
        String str = ad.adCode;
        return str;
    }

    public static AdEventSink getAdListener(BaiduFeedAd ad) {
        AdEventSink adEventSink = ad.eventSink;
        return adEventSink;
    }

    public static AdEventSink getSecondListener(BaiduFeedAd ad) {
        AdEventSink adEventSink = ad.eventSink;
        return adEventSink;
    }

    /**
     * notifyFailure, notifyAdFailed and reportFailure each call markFailed. The paired
     * handleNoFill, handleFailure and onLoadFailed each call finishLoading, and the listeners call
     * each pair in that order.
     */
    public static void notifyFailure(BaiduFeedAd ad, String errMsg) {
        ad.markFailed(errMsg);
    }

    public static void handleNoFill(BaiduFeedAd ad) {
        ad.finishLoading();
    }

    public static void notifyAdFailed(BaiduFeedAd ad, String errMsg) {
        ad.markFailed(errMsg);
    }

    public static void handleFailure(BaiduFeedAd ad) {
        ad.finishLoading();
    }

    public static void reportFailure(BaiduFeedAd ad, String errMsg) {
        ad.markFailed(errMsg);
    }

    public static void onLoadFailed(BaiduFeedAd ad) {
        ad.finishLoading();
    }

    /**
     * Every String getter from here on returns slotId, and in the listeners each one is used only
     * as a log tag.
     */
    public static String getSlotTag(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getSlotCode(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getRequestId(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getFailTag(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getAdTagName(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getAdSlot(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getLogTag(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getLogKey(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }

    public static String getVideoTag(BaiduFeedAd ad) {
        String str = ad.slotId;
        return str;
    }
}
