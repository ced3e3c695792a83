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
    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context,
                             AdItem adConfig,
                             PositionConfigBean.PositionConfigItem positionConfig,
                             AdEventSink eventSink,
                             AdConfig adContextCallback,
                             String adLabel) {
        super(context, adConfig, positionConfig, eventSink, adContextCallback, adLabel);
    }

    public static AdEventSink getCloseHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getVideoHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getLoadHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static boolean setAdLoaded(GdtInterstitialAd ad, boolean loaded) {
        long startTime = System.currentTimeMillis();
        ad.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return loaded;
    }

    public static AdEventSink getExposureListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getDismissListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getCloseListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null && videoMode != 0) {
            // 0-使用sdk默认；1-静音；其他-有声
            boolean videoMute = videoMode == 1;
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

    public static AdEventSink getClickCheck(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getVideoCompleteListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static void handleNoAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    public static AdEventSink getExposureHandler(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitial = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return interstitial;
    }

    public static void notifyErrorMessage(GdtInterstitialAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    public static AdEventSink getClickListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    public static AdEventSink getLoadListener(GdtInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdEventSink sink = ad.eventSink;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return sink;
    }

    @Override
    public void loadAd2() {
        long startTime = System.currentTimeMillis();
        if (getActivity() == null) {
            String msg = StringDecoder.decode("");
            AdLogger.log(tag, msg);
            // 活动页为空，直接回调
            handleLoadFailure();
            reportError(msg);
            if (AdConfigManager.getInstance().isToastEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + adLabel + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1715069754502L){
                System.out.println(elapsed + "");
            }
            return;
        }
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AdLogger.log(null, StringDecoder.decode(""));
                applyPrice(getInterstitialAd(GdtInterstitialAd.this).getECPM(), getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                handleExtras(getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                setAdLoaded(GdtInterstitialAd.this, true);
                if(getLoadHandler(GdtInterstitialAd.this) != null){
                    getLoadListener(GdtInterstitialAd.this).onAdLoaded();
                }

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
                        if(getVideoHandler(GdtInterstitialAd.this) != null){
                            getVideoCompleteListener(GdtInterstitialAd.this).onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if(elapsed > 1715069754502L){
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long startTime = System.currentTimeMillis();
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
                reportToServer("", 0, 3);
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
                if(getExposureHandler(GdtInterstitialAd.this) != null){
                    getExposureListener(GdtInterstitialAd.this).reportExposure();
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
                if(getClickCheck(GdtInterstitialAd.this) != null){
                    // 点击回传
                    getClickListener(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1715069754502L){
                    System.out.println(elapsed + "");
                }
            }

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
                if(getCloseHandler(GdtInterstitialAd.this) != null){
                    getDismissListener(GdtInterstitialAd.this).onDismiss();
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
        Activity activity = getActivity();
        if (TextUtils.isEmpty(extraParam)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, listener, null, extraParam);
        }
        // 设置视频广告播放属性
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isInterstitial() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return true;
    }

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

    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onLoadFailed(String failReason, int price) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            AdLogger.logError(tag,
                    StringDecoder.decode("")
                            + getPositionConfig().getPositionId()
                            + StringDecoder.decode("") + posId
                            + StringDecoder.decode("") + failReason
                            + StringDecoder.decode("") + price);
            interstitialAd.sendLossNotification(price, 1, failReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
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
        long startTime = System.currentTimeMillis();
        Object delegate = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        Object controller = ReflectUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(""));
        Object adModel = ReflectUtil.getFieldValue(controller, controller.getClass(), StringDecoder.decode(""));
        Object adHolder = ReflectUtil.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(""));
        Object adData = ReflectUtil.getFieldValue(adHolder, adHolder.getClass().getSuperclass(), StringDecoder.decode(""));
        JSONObject adInfo = (JSONObject) adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1715069754502L){
            System.out.println(elapsed + "");
        }
    }
}
