/*
 * Loads and shows one Kuaishou interstitial ad through the KsAdSDK load manager, acting as a
 * bidding ad source. loadAd hands requestAd to runIfSdkReady. When a load succeeds, the load
 * callback keeps the first ad and stores its media extra info. It then attaches an interaction
 * listener that forwards click, dismiss, show and skip events to adListener, and reports the ad as
 * loaded. Errors and empty results release the wrapper and report an error instead. showAd and
 * getRawJson depend on that ad field, so they only work after a successful load.
 */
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

    /**
     * Holds the first ad from the latest successful load and stays null until then.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Built on each successful load and attached again before every show.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdWrapper(Context context, AdConfig2 adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 eventSink, AdConfig callback, String str) {
        super(context, adItem, positionConfigItem, eventSink, callback, str);
    }

    /**
     * 初始化广告请求
     */
    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int code, String msg) {
                // Logs the SDK code and message, releases, then passes both joined into one string
                // to reportError.
                AdLogger.error(logTag, StringDecryptor.aesDecrypt("") + code + StringDecryptor.aesDecrypt("") + msg);
                release();
                reportError(code + StringDecryptor.aesDecrypt("") + msg);
            }

            @Override
            public void onRequestResult(int code) {
                AdLogger.info(logTag, StringDecryptor.aesDecrypt("") + code);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                AdLogger.info(logTag, StringDecryptor.aesDecrypt("") + list);

                // A null or empty list is treated as a failure, like onError but with no SDK code.
                if (list == null || list.size() == 0) {
                    release();
                    reportError(StringDecryptor.aesDecrypt(""));
                    return;
                }
                // Only the first ad is used; any further ads in the list are ignored.
                interstitialAd = list.get(0);

                setAdExtra(interstitialAd.getMediaExtraInfo());
                interactionListener = new KsInterstitialAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                        // adListener may be null, so every forwarding callback checks it first.
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                        // The page dismiss is what reaches adListener as closed; the SDK's own
                        // onAdClosed below only logs, so the close event is forwarded once.
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdShow() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClosed() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                    }

                    // Video start, end and error events are logged only and never forwarded.
                    @Override
                    public void onVideoPlayStart() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                    }

                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt("") + code + StringDecryptor.aesDecrypt("") + extra);
                    }

                    @Override
                    public void onSkippedAd() {
                        AdLogger.info(logTag, StringDecryptor.aesDecrypt(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }
                };
                // The listener is attached before onAdLoaded fires, so a caller that shows at once
                // still receives events.
                interstitialAd.setAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing when no ad has loaded or the activity is null.
        if (interstitialAd != null && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            interstitialAd.setAdInteractionListener(interactionListener);
            // 0 keeps the SDK default, 1 mutes, any other value enables sound
            int mode = videoSoundMode;
            if (mode != 0) {
                // The config is built with defaults first, so only the sound flag may change: mode
                // 1 passes false, mode 2 passes true.
                videoPlayConfig.setVideoSoundEnable(!(mode == 1));
            }
            interstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }

    @Override
    public void loadAd() {
        // The request starts only when runIfSdkReady invokes this method reference.
        runIfSdkReady(this::requestAd);
    }

    @Override
    public Object getRawJson() throws Throwable {
        // Reads a private field of the ad's runtime class, named by a string from StringDecryptor.
        // It needs a prior successful load, since a null ad makes getClass throw. A missing field
        // throws NoSuchFieldException.
        Field declaredField = interstitialAd.getClass().getDeclaredField(StringDecryptor.aesDecrypt(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(interstitialAd);
        AdInfo adInfo = null;
        // Yields the first AdInfo, or null when the template is null or its list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public boolean isBidding() {
        // This source always takes part in bidding.
        return true;
    }
}
