/*
 * Wraps a full-screen video ad from the ByteDance TT ad SDK behind the BiddingAdController
 * contract. loadAd builds an AdSlot with buildAdSlot2 and requests the ad asynchronously. On
 * success the listener stores the ad, builds an interaction listener that forwards show, click,
 * close, complete and skip events to adEventSink and AdReportManager, then calls onAdLoaded. On
 * error it records the failure and passes the code and message to notifyError. showAd only has an
 * effect after a successful load, and getBidToken reuses the same slot setup for bidding.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 穿山甲 全屏视频广告实现。
 */
public class FullVideoAd extends BiddingAdController {

    /**
     * Null until a load succeeds, then replaced on each successful load; showAd attaches this same
     * object again before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set only in the load-success callback and read by showAd and getAdObject2; while it is null,
     * showAd does nothing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * All arguments go unchanged to BiddingAdController, which owns the inherited fields read
     * below.
     */
    public FullVideoAd(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem tagItem, AdEventSink adEventSink, AdConfig callback3, String placementId) {
        super(context, adItem, tagItem, adEventSink, callback3, placementId);
    }

    /**
     * This and the static methods below each return one inherited field of the given instance, or
     * forward one call to it; the anonymous listeners in loadAd read the ad's state through them.
     * Several return the same field under different names.
     */
    public static AdEventSink getConfigItem(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getPlacementId(FullVideoAd ad) {
        return ad.placementId;
    }

    public static AdConfig getAdLoader(FullVideoAd ad) {
        return ad.adCallback;
    }

    public static AdEventSink getConfigRefB(FullVideoAd ad) {
        return ad.adEventSink;
    }

    /**
     * Forwards to handleLoadFailed, which onError calls before notifyError.
     */
    public static void notifyLoadFailed(FullVideoAd ad) {
        ad.handleLoadFailed();
    }

    public static String getTagName(FullVideoAd ad) {
        return ad.tag;
    }

    public static String getCodeId(FullVideoAd ad) {
        return ad.codeId;
    }

    public static AdEventSink getConfigRefD(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getTagNameD(FullVideoAd ad) {
        return ad.tag;
    }

    public static String getCodeIdB(FullVideoAd ad) {
        return ad.codeId;
    }

    public static String getTagNameAlt(FullVideoAd ad) {
        return ad.tag;
    }

    public static AdEventSink getConfigRefC(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static AdEventSink getConfigRefA(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getTagNameC(FullVideoAd ad) {
        return ad.tag;
    }

    public static String getTagNameB(FullVideoAd ad) {
        return ad.tag;
    }

    public static AdEventSink getConfigRefE(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static AdEventSink getConfigRefG(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static AdEventSink getConfigRefH(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getTagNameE(FullVideoAd ad) {
        return ad.tag;
    }

    public static AdEventSink getConfigRefF(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getTagNameF(FullVideoAd ad) {
        return ad.tag;
    }

    public static AdEventSink getConfigRefK(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static AdEventSink getConfigRefL(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static String getPlacementIdA(FullVideoAd ad) {
        return ad.placementId;
    }

    public static String getTagNameG(FullVideoAd ad) {
        return ad.tag;
    }

    public static String getCodeIdA(FullVideoAd ad) {
        return ad.codeId;
    }

    public static Application getContextApp(FullVideoAd ad) {
        return ad.application;
    }

    public static AdEventSink getConfigRefI(FullVideoAd ad) {
        return ad.adEventSink;
    }

    /**
     * Returns placementId, not codeId.
     */
    public static String getCodeIdRef(FullVideoAd ad) {
        return ad.placementId;
    }

    public static AdEventSink getConfigRefJ(FullVideoAd ad) {
        return ad.adEventSink;
    }

    public static Application getApplication(FullVideoAd ad) {
        return ad.application;
    }

    public static AdConfig getAdLoaderB(FullVideoAd ad) {
        return ad.adCallback;
    }

    /**
     * Forwards the message unchanged to notifyError.
     */
    public static void notifyErrorOf(FullVideoAd ad, String message) {
        ad.notifyError(message);
    }

    /**
     * Returns at once; the outcome arrives later through one of the listener callbacks below.
     */
    @Override
    public void loadAd() {

        // The slot reads codeId and bidAdm at this moment, so a bid adm must be set before loadAd
        // to be sent with the request.
        AdSlot adSlot = buildAdSlot2();

        //step2:创建TTAdNative对象
        TTAdNative mTTAdNative = createAdNative2();

        //step5:请求广告，调用全屏视频广告异步请求接口
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            // Logs the placement id, code id, error code and message, records the failed load,
            // then reports the code followed by the message as a single string.
            @Override
            public void onError(int code, String message) {
                Logger2.error(getTagName(FullVideoAd.this), this.toString() + StringDecoder.decode("")
                        + getPlacementId(FullVideoAd.this) + StringDecoder.decode("") + getCodeIdA(FullVideoAd.this) + StringDecoder.decode("") + code + StringDecoder.decode("")
                        + message);
                notifyLoadFailed(FullVideoAd.this);
                notifyError(code + StringDecoder.decode("") + message);
            }

            // Only logs; neither cache callback changes state, so the sink is told the ad is ready
            // on load and not on caching.
            @Override
            public void onFullScreenVideoCached() {
                Logger2.debug(getTagNameAlt(FullVideoAd.this), this.toString() + StringDecoder.decode(""));
            }

            // Runs once per successful request and sets up everything showAd later relies on.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                Logger2.debug(getTagNameB(FullVideoAd.this), this.toString() + StringDecoder.decode("") +
                        getCodeIdRef(FullVideoAd.this) + StringDecoder.decode("") + getCodeId(FullVideoAd.this));
                // Stored before the listeners are wired, so showAd and getAdObject2 can reach the
                // ad after this callback.
                fullScreenVideoAd = ad;
                // Passes the SDK's media extra info to applyExtrasFromMap.
                applyExtrasFromMap(fullScreenVideoAd.getMediaExtraInfo());
                //step6:设置广告互动监听回调
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Kept in a field instead of being used only here, because showAd attaches it
                // again before every show.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // Calls trackShow when a sink exists, then always reports a show, passing
                    // adCallback's ad id or an empty string when adCallback is null.
                    @Override
                    public void onAdShow() {
                        Logger2.debug(getTagNameE(FullVideoAd.this), StringDecoder.decode("") +
                                getPlacementIdA(FullVideoAd.this) + StringDecoder.decode("") +
                                getCodeIdB(FullVideoAd.this));
                        if (getConfigRefE(FullVideoAd.this) != null)
                            getConfigRefJ(FullVideoAd.this).trackShow();
                        // 上报广告显示
                        AdReportManager.getInstance(getApplication(FullVideoAd.this)).reportShow((getAdLoader(FullVideoAd.this) != null) ?
                                getAdLoaderB(FullVideoAd.this).getAdId() : "");
                    }

                    // Clicks only reach the sink's onAdClicked; nothing is sent to AdReportManager
                    // here.
                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.debug(getTagNameG(FullVideoAd.this), StringDecoder.decode(""));
                        if (getConfigRefH(FullVideoAd.this) != null)
                            getConfigRefL(FullVideoAd.this).onAdClicked();
                    }

                    // trackClose and onAdClosed share one null check, so the sink gets either both
                    // calls, in that order, or neither.
                    @Override
                    public void onAdClose() {
                        Logger2.debug(getTagNameF(FullVideoAd.this), StringDecoder.decode(""));
                        if (getConfigRefD(FullVideoAd.this) != null) {
                            getConfigRefF(FullVideoAd.this).trackClose();
                            getConfigRefI(FullVideoAd.this).onAdClosed();
                        }
                    }

                    // The sink's onComplete depends on the null check, but reportComplete runs
                    // every time.
                    @Override
                    public void onVideoComplete() {
                        Logger2.debug(getTagNameC(FullVideoAd.this), StringDecoder.decode(""));
                        if (getConfigRefC(FullVideoAd.this) != null)
                            getConfigRefA(FullVideoAd.this).onComplete();
                        AdReportManager.getInstance(getContextApp(FullVideoAd.this)).reportComplete();
                    }

                    // Skips go only to the sink; nothing is reported.
                    @Override
                    public void onSkippedVideo() {
                        Logger2.debug(getTagNameD(FullVideoAd.this), StringDecoder.decode(""));
                        if (getConfigRefB(FullVideoAd.this) != null)
                            getConfigRefK(FullVideoAd.this).onSkippedVideo();
                    }
                };

                // The listener is attached before onAdLoaded, so a sink that shows the ad right
                // away still gets its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getConfigRefG(FullVideoAd.this) != null)
                    getConfigItem(FullVideoAd.this).onAdLoaded();

            }

            // Empty overload of the cache callback; it leaves all state unchanged.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });

    }

    /**
     * Returns true in all cases without checking fullScreenVideoAd; the null guard in showAd is
     * what stops a show before a load.
     */
    @Override
    public boolean isReady() {
        // 直接认为已加载
        return true;
    }

    /**
     * Does nothing if either the ad or the activity is null; otherwise it attaches a new download
     * listener and the stored interaction listener, then shows with the GAME_GIFT_BONUS scene and
     * a null scene name.
     */
    @Override
    public void showAd(Activity activity) {
        if (fullScreenVideoAd != null && activity != null) {
            //step6:设置广告互动监听回调
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);

            //step7:在获取到广告后展示
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
    }

    /**
     * Reads two nested fields through reflection, calls a method on the inner object and casts the
     * result to JSONObject; any failed lookup or cast propagates to the caller as an exception.
     */
    @Override
    public Object getAdObject2() throws Throwable {
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(fullScreenVideoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get()).method(StringDecoder.decode("")).get();
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Identifies this controller as the full-video ad source.
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public String getBidToken() {
        // Builds its slot with the same buildAdSlot2 used by loadAd, so the bidding token is
        // requested for the same code id and settings as the real load.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), true, 8);
    }

    /**
     * Defaults are a 500 by 500 express size, deep links on and orientation 1;
     * applyExtraSlotConfig runs last, so anything it sets is applied after these.
     */
    public final AdSlot buildAdSlot2() {
        AdSlot.Builder baseAdSlotBuilder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and a zero-length string, so without a bid adm a
        // plain, non-bid slot is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            baseAdSlotBuilder.withBid(bidAdm);
        }
        applyExtraSlotConfig(baseAdSlotBuilder);
        return baseAdSlotBuilder.build();
    }

}
