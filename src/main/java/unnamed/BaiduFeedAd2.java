/*
 * Loads one Baidu native feed ad for a position, wraps the first response for display, and passes
 * load, close, show and bid outcomes to the slot listener held by the base class. loadAd builds
 * request parameters, sets the app SID from AdManager and calls loadFeedAd. The callback stores
 * the first NativeResponse, sets a bid price when the status is OK, builds a BaiduFeedAdWrapper
 * and fires onAdLoaded. showAd does something only after a successful load has set wrappedAd. The
 * anonymous callbacks reach instance state through the static accessors.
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

public class BaiduFeedAd2 extends AdLoaderBase {

    /**
     * Created once per instance with the appId from the base class, and reused by every loadAd
     * call.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Holds the first response of the latest successful load and stays null until then;
     * fetchAdObject, the show-time bid report and onBiddingFail read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem dyAd, AdEventSink slotListener, AdConfig adSlotAdapter, String positionId) {
        super(context, adItem, dyAd, slotListener, adSlotAdapter, positionId);
        // The appId used here is the one the super constructor just set.
        this.nativeManager = new BaiduNativeManager(context, this.appId);
    }

    public static AdEventSink getSlotListener(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.slotListener;
    }


    public static AdEventSink getAdListener(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.slotListener;
    }



    public static String getPositionId(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static String getAppId(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.appId;
    }

    /**
     * Returns the container it was given, so callers can use it inline.
     */
    public static AdContainer setWrappedAd(BaiduFeedAd2 baiduFeedAd2, AdContainer adContainer) {
        baiduFeedAd2.wrappedAd = adContainer;
        return adContainer;
    }

    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        baiduFeedAd2.nativeResponse = nativeResponse;
        return nativeResponse;
    }

    /**
     * Load errors, no-fill and no-ad all end up in the same recordError call.
     */
    public static void reportLoadError(BaiduFeedAd2 baiduFeedAd2, String str) {
        baiduFeedAd2.recordError(str);
    }

    public static void reportBidPrice(BaiduFeedAd2 baiduFeedAd2, Double d) {
        baiduFeedAd2.setBidPrice(d);
    }

    public static String getPositionIdForLog(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static String getPositionIdForBid(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static String getPositionIdForShow(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static String getPositionIdForClick(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static AdEventSink getSlotListenerForShow(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.slotListener;
    }

    public static void reportNoFill(BaiduFeedAd2 baiduFeedAd2, String str) {
        baiduFeedAd2.recordError(str);
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.nativeResponse;
    }

    public static void reportNoAd(BaiduFeedAd2 baiduFeedAd2, String str) {
        baiduFeedAd2.recordError(str);
    }

    /**
     * Only calls notifyLoadFailed; nothing here issues a new request.
     */
    public static void scheduleRetry(BaiduFeedAd2 baiduFeedAd2) {
        baiduFeedAd2.notifyLoadFailed();
    }

    public static void onLoadFailedNotify(BaiduFeedAd2 baiduFeedAd2) {
        baiduFeedAd2.notifyLoadFailed();
    }

    public static void onNoAdNotify(BaiduFeedAd2 baiduFeedAd2) {
        baiduFeedAd2.notifyLoadFailed();
    }

    public static String getPositionIdForVideoFail(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static String getPositionIdForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.positionId;
    }

    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.context;
    }

    public static AdEventSink getSlotListenerForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.slotListener;
    }


    public static AdEventSink getSlotListenerForLoad(BaiduFeedAd2 baiduFeedAd2) {
        return baiduFeedAd2.slotListener;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        // Reads a named field from the stored response through ReflectUtils, so it depends on the
        // SDK's internal field layout and throws any reflection failure.
        return ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode("")).get();
    }

    @Override
    public boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public void loadAd() {

        RequestParameters.Builder builderBuildRequestParameters = buildRequestParameters();

        RequestParameters requestParametersBuild = builderBuildRequestParameters.build();

        // The SID is set before loadFeedAd so that this request carries it.
        this.nativeManager.setAppSid(AdManager.getInstance().getAppSid());

        this.nativeManager.loadFeedAd(requestParametersBuild, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                Logger2.logInfo(BaiduFeedAd2.getPositionIdForLog(BaiduFeedAd2.this), StringDecoder.decode(""));
                // The check and the call use different accessors, but both return slotListener, so
                // the check guards the call.
                if (BaiduFeedAd2.getSlotListenerForLoad(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getAdListener(BaiduFeedAd2.this).onAdClosed();
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                // The message is the error code, a separator and the SDK message; onNoAd builds it
                // the same way.
                String errorMsg = errorCode + StringDecoder.decode("") + errorMessage;
                Logger2.logError(BaiduFeedAd2.getPositionIdForClick(BaiduFeedAd2.this), StringDecoder.decode("") + errorMsg);
                // Records the message first, then signals the load failure.
                BaiduFeedAd2.reportLoadError(BaiduFeedAd2.this, errorMsg);
                BaiduFeedAd2.onLoadFailedNotify(BaiduFeedAd2.this);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                Logger2.logInfo(BaiduFeedAd2.getPositionId(BaiduFeedAd2.this), StringDecoder.decode(""));
                // A null or empty list counts as no fill: it is recorded and reported as a
                // failure, and nativeResponse and wrappedAd keep their earlier values.
                if (responses == null || responses.size() == 0) {
                    BaiduFeedAd2.reportNoFill(BaiduFeedAd2.this, StringDecoder.decode(""));
                    scheduleRetry(BaiduFeedAd2.this);
                    return;
                }
                // Only the first response is used; any others in the list are ignored.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, responses.get(0));
                // The bid price is set only when the status is OK, but the wrapper is still built
                // and onAdLoaded still fires either way.
                if (isStatusOk()) {
                    BaiduFeedAd2 baiduFeedAd2 = BaiduFeedAd2.this;
                    // The response's ECPM level goes through parseRatio to become the numeric bid
                    // price.
                    double dParseRatio = baiduFeedAd2.parseRatio(BaiduFeedAd2.getNativeResponse(baiduFeedAd2).getECPMLevel());
                    BaiduFeedAd2.reportBidPrice(BaiduFeedAd2.this, dParseRatio);
                }
                BaiduFeedAd2 baiduFeedAd22 = BaiduFeedAd2.this;
                // The wrapper gets the slot listener so that events during display reach the same
                // listener.
                BaiduFeedAd2.setWrappedAd(baiduFeedAd22, new BaiduFeedAdWrapper(BaiduFeedAd2.getContext(baiduFeedAd22), BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this), BaiduFeedAd2.getSlotListenerForShow(BaiduFeedAd2.this)));
                if (BaiduFeedAd2.getSlotListenerForNoAd(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getSlotListener(BaiduFeedAd2.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                String errorMsg = errorCode + StringDecoder.decode("") + errorMessage;
                Logger2.logError(BaiduFeedAd2.getPositionIdForNoAd(BaiduFeedAd2.this), StringDecoder.decode("") + errorMsg);
                // A no-ad result is recorded and reported through the same failure path as
                // onNativeFail.
                BaiduFeedAd2.reportNoAd(BaiduFeedAd2.this, errorMsg);
                BaiduFeedAd2.onNoAdNotify(BaiduFeedAd2.this);
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is only logged; it does not fail the load or notify the
                // listener.
                Logger2.logError(BaiduFeedAd2.getPositionIdForVideoFail(BaiduFeedAd2.this), StringDecoder.decode(""));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger2.logInfo(BaiduFeedAd2.getPositionIdForShow(BaiduFeedAd2.this), StringDecoder.decode(""));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no successful load nothing is shown, but status is still set to 2 and the change is
        // still notified below.
        if (this.wrappedAd != null) {
            if (this.wrappedAd instanceof BaiduFeedAdWrapper) {
                ((BaiduFeedAdWrapper) this.wrappedAd).show(activity);
            }
            // The callback is attached after show has been called on the wrapper.
            this.wrappedAd.setCallback(new AdCallback2(this.slotListener, null) {
                @Override
                public void onShow() {
                    super.onShow();
                    // On show, if the status is OK and a response exists, the win is logged and
                    // reported to the SDK with the response's own ECPM level as the price.
                    if (BaiduFeedAd2.this.isStatusOk() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        Logger2.logBid(BaiduFeedAd2.getPositionIdForBid(BaiduFeedAd2.this), StringDecoder.decode("") + BaiduFeedAd2.this.getAdItem().getItemId() + StringDecoder.decode("") + BaiduFeedAd2.getAppId(BaiduFeedAd2.this) + StringDecoder.decode("") + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                }
            });
        }
        // Status 2 is set whether or not anything was shown.
        this.status = 2;
        notifyStatusChanged();
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        super.onBiddingFail(adLoader);
        // The losing bid is reported to the SDK only if a response was loaded; the ratio label and
        // the info map built from the winning loader are passed through as is.
        if (this.nativeResponse != null) {
            String strRatioLabel = getRatioLabel();
            HashMap mapBuildAdInfoMap = buildAdInfoMap(adLoader);
            Logger2.logBid(this.positionId, StringDecoder.decode("") + getAdItem().getItemId() + StringDecoder.decode("") + this.appId + StringDecoder.decode("") + strRatioLabel + StringDecoder.decode("") + mapBuildAdInfoMap.toString());
            this.nativeResponse.biddingFail(strRatioLabel, mapBuildAdInfoMap);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always identifies this loader as a FEED source.
        return AdSourceType.FEED;
    }
}
