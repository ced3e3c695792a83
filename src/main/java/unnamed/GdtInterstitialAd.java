/*
 * Adapts the ad SDK's unified interstitial ad to the RewardVideoAdapter2 contract. loadAd builds
 * an UnifiedInterstitialAD from the current activity, codeId and an optional token, applies the
 * video sound setting and starts a full-screen load. SDK callbacks come back through an anonymous
 * listener, which records price and extras, sets loadSuccess and forwards load, show, click,
 * video-finish and close events to the inherited adListener when it is non-null. The static
 * accessors let the inner listener objects read adListener or interstitialAd, or call base
 * methods. showAd, onLoadStart, onLoadFailed and destroy do their SDK work only after loadAd has
 * created the ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 优量汇插屏广告
 */
public class GdtInterstitialAd extends RewardVideoAdapter2 {
    /**
     * Null until loadAd gets past its activity check, and replaced by a new instance on every such
     * call; applyVideoOption, showAd, onLoadStart, onLoadFailed and destroy skip their SDK calls
     * while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context,
                             AdConfig2 adConfig,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdListener2 eventSink,
                             AdConfig adContextCallback,
                             String adLabel) {
        super(context, adConfig, positionConfig, eventSink, adContextCallback, adLabel);
    }

    /**
     * Returns the inherited adListener for the inner listener. Every accessor below that returns
     * AdListener2 reads this same field, so a callback's null check and its later call reach the
     * same sink unless the field changes between the two reads.
     */
    public static AdListener2 getCloseHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        // The two clock reads bracket only the body, and the elapsed time is printed only when it
        // exceeds the fixed threshold; the same timing block closes every method and callback in
        // this class.
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getVideoHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getLoadHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * Writes loadSuccess on the base and returns the value written; onADReceive uses it to mark
     * the ad loaded before it notifies the sink.
     */
    public static boolean setAdLoaded(GdtInterstitialAd ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        ad.loadSuccess = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static AdListener2 getExposureListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getDismissListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getCloseListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * Leaves the SDK default in place when videoSoundMode is 0 or no ad object exists yet. Mode 1
     * mutes both auto-play and the detail page; any other non-zero value, for example 2, gives
     * false to both setters, so the video plays with sound.
     */
    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null && videoSoundMode != 0) {
            // 0-使用sdk默认；1-静音；其他-有声
            boolean videoMute = videoSoundMode == 1;
            VideoOption option = new VideoOption.Builder()
                    //开关自动播放是否有声音
                    .setAutoPlayMuted(videoMute)
                    .setDetailPageMuted(videoMute)
                    .build();
            interstitialAd.setVideoOption(option);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getClickCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getVideoCompleteListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * Ends the load through the base class's onLoadFinished on behalf of onNoAD.
     */
    public static void handleNoAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getExposureHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    /**
     * Reads the field at call time, so callbacks always get the ad object created by the latest
     * loadAd.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitial = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return interstitial;
    }

    /**
     * Passes the combined code-and-message text to the base reportError.
     */
    public static void notifyErrorMessage(GdtInterstitialAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getClickListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdListener2 getLoadListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdListener2 sink = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Without an activity the SDK object cannot be built, so the load ends at once. The order
        // is onLoadFinished first, then reportError with the same message; the toast appears only
        // when AdConfigManager reports debug mode. interstitialAd stays as it was.
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.log(logTag, msg);
            // 活动页为空，直接回调
            onLoadFinished();
            reportError(msg);
            if (AdConfigManager.isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715069754502L){
                System.out.println(elapsed + "");
            }
            return;
        }
        // All SDK events for this load arrive here. The listener is created before the ad object,
        // and it reaches back to the ad object through getInterstitialAd.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // Price, price level and extra info are read from the SDK object before
                // loadSuccess is set and onAdLoaded fires, so the sink sees an ad whose price is
                // already applied.
                applyPrice(getInterstitialAd(GdtInterstitialAd.this).getECPM(), getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                handleExtras(getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                setAdLoaded(GdtInterstitialAd.this, true);
                // The null check goes through one accessor and the call through another; both
                // return adListener.
                if(getLoadHandler(GdtInterstitialAd.this) != null){
                    getLoadListener(GdtInterstitialAd.this).onAdLoaded();
                }

                // The media listener is attached only after a successful receive. Its callbacks
                // only log, except onVideoComplete, which forwards to the sink.
                getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null,StringDecoder.decode("") + duration);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        // A finished video is reported to the sink as onVideoFinish, only when
                        // adListener is set.
                        if(getVideoHandler(GdtInterstitialAd.this) != null){
                            getVideoCompleteListener(GdtInterstitialAd.this).onVideoFinish();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
                        // error may be null; then only the base text is logged, without message or
                        // code.
                        AdLogger.log(null,
                                StringDecoder.decode("")
                                        + (error != null ? StringDecoder.decode("") + error.getErrorMsg()
                                        + StringDecoder.decode("") + error.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long startTime = System.currentTimeMillis();
                        AdLogger.log(null, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // A failed load is reported to the server with CODE_ERROR_3 first. After that,
                // onLoadFinished ends the load before reportError receives the error code followed
                // by the message.
                reportToServer("", 0, AdConstants.CODE_ERROR_3);
                AdLogger.log(null, StringDecoder.decode("") + error.getErrorMsg());
                handleNoAd(GdtInterstitialAd.this);
                notifyErrorMessage(GdtInterstitialAd.this, error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // SDK exposure becomes onAdShowed on the sink.
                if(getExposureHandler(GdtInterstitialAd.this) != null){
                    getExposureListener(GdtInterstitialAd.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // A click is passed on as onAdClicked, and only when a sink is set.
                if(getClickCheck(GdtInterstitialAd.this) != null){
                    // 点击回传
                    getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            // Leaving the app, render success and render failure only run the timing block.
            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                // A close reaches the same sink twice, first as onRewardClose and then as
                // onAdClosed.
                if(getCloseHandler(GdtInterstitialAd.this) != null){
                    getDismissListener(GdtInterstitialAd.this).onRewardClose();
                    getCloseListener(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }
        };
        // The activity is read again here, after the null check above, and passed to the SDK
        // constructor.
        Activity activity = getActivity();
        // With an empty or null token the three-argument constructor is used; otherwise the
        // five-argument form is used, with null as its fourth argument and the token last.
        if (TextUtils.isEmpty(token)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, token);
        }
        // 设置视频广告播放属性
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * Always true; it doesn't depend on load state.
     */
    public boolean isInterstitial() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Always true, whether or not a load has finished or succeeded.
     */
    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends the SDK a win notice carrying this adapter's eCPM cast to int, which drops any
     * fraction; nothing is sent if no ad object exists yet.
     */
    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification((int) getEcpm());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * When an ad object exists, logs the position id, codeId, reason and price, then sends a loss
     * notice with the same price, the fixed reason code 1 and failReason.
     */
    @Override
    public void onLoadFailed(String failReason, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.logError(logTag,
                    StringDecoder.decode("")
                            + getPositionId()
                            + StringDecoder.decode("") + codeId
                            + StringDecoder.decode("") + failReason
                            + StringDecoder.decode("") + price);
            interstitialAd.sendLossNotification(price, 1, failReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    /**
     * Delegates to extractAdInfoJson; any exception from the reflection walk propagates to the
     * caller.
     */
    @Override
    public Object getRawJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adInfo = extractAdInfoJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    // Walks the SDK's internal objects by reflection down to the ad's JSON data
    public JSONObject extractAdInfoJson() throws Throwable {
        // Each step reads one named field from the previous object. The first field is looked up
        // on the class two levels above the ad's runtime class, the last one level above the
        // holder's class, and the final value is cast to JSONObject. A null link or a value of
        // another type therefore throws here.
        long startTime = System.currentTimeMillis();
        Object delegate = ReflectUtils3.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object controller = ReflectUtils3.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object adModel = ReflectUtils3.getFieldValue(controller, controller.getClass(), StringDecoder.decode(""));
        Object adHolder = ReflectUtils3.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(""));
        Object adData = ReflectUtils3.getFieldValue(adHolder, adHolder.getClass().getSuperclass(), StringDecoder.decode(""));
        JSONObject adInfo = (JSONObject) adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    /**
     * Reports REWARD_VIDEO, the base adapter's type, although isInterstitial returns true.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Releases the base adapter first, then the SDK ad if one was built; the field keeps its
     * reference afterwards.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }
}
