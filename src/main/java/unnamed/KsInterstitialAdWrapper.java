package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手插屏
 */
public class KsInterstitialAdWrapper extends KsBiddingAd {

    private KsInterstitialAd interstitialAd;

    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdWrapper(Context context, AdItem adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventSink eventSink, AdConfig callback, String str) {
        super(context, adItem, positionConfigItem, eventSink, callback, str);
    }

    /**
     * 初始化广告请求
     */
    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                Logger.error(tag, StringDecryptor.aesDecrypt("") + code + StringDecryptor.aesDecrypt("") + msg);
                handleLoadError();
                notifyLoadError(code + StringDecryptor.aesDecrypt("") + msg);
            }

            @Override
            public void onRequestResult(int code) {
                Logger.info(tag, StringDecryptor.aesDecrypt("") + code);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                Logger.info(tag, StringDecryptor.aesDecrypt("") + list);

                if (list == null || list.size() == 0) {
                    handleLoadError();
                    notifyLoadError(StringDecryptor.aesDecrypt(""));
                    return;
                }
                interstitialAd = list.get(0);

                setAdExtra(interstitialAd.getMediaExtraInfo());
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                        if (eventSink != null) {
                            eventSink.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                        if (eventSink != null) {
                            eventSink.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                        if (eventSink != null) {
                            eventSink.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                    }

                    @Override
                    public void onVideoPlayStart() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        Logger.info(tag, StringDecryptor.aesDecrypt("") + code + StringDecryptor.aesDecrypt("") + extra);
                    }

                    @Override
                    public void onSkippedAd() {
                        Logger.info(tag, StringDecryptor.aesDecrypt(""));
                        if (eventSink != null) {
                            eventSink.onSkippedVideo();
                        }
                    }
                };
                interstitialAd.setAdInteractionListener(interactionListener);
                if (eventSink != null) {
                    eventSink.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(interactionListener);
            // 0 keeps the SDK default, 1 mutes, any other value enables sound
            int mode = muteMode;
            if (mode != 0) {
                videoPlayConfig.setVideoSoundEnable(!(mode == 1));
            }
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }

    @Override
    public void loadAd() {
        runIfReady(this::requestAd);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringDecryptor.aesDecrypt(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);
        AdInfo adInfo = null;
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isBidding() {
        return true;
    }
}
