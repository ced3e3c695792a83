/*
 * Loads and shows a full-screen splash ad through the KsAdSDK load manager and forwards SDK events
 * to the shared adListener. loadAd defers loading to runIfSdkReady. A successful load stores the
 * ad in splashAd and reports onAdLoaded, while an error or a null ad calls release and then
 * reportError. showAd must follow a successful load, since it only adds the ad's view to
 * adContainer once splashAd is set. Both the end of playback and a skip report onAdClosed.
 * getRawJson reads an internal ad template from the loaded ad object by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

/**
 * 开屏
 */
public class KsSplashAdController extends KsBiddingAd {
    /**
     * Null until onSplashScreenAdLoad delivers a non-null ad; showAd and getRawJson both read it.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdController(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdConfig adConfig, String positionId) {
        super(context, adConfig2, positionConfigItem, adListener2, adConfig, positionId);
    }

    /**
     * 展示开屏广告
     */
    private void showSplashView(Activity activity, ViewGroup container) {
        // getView builds the ad view for this activity. The listener maps SDK show events onto
        // adListener callbacks, each guarded because adListener may be null.
        View view = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AdLogger.logInfo(codeId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                AdLogger.logInfo(codeId, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // Show failures go to onShowFailed with only the message; the code is logged but
                // not passed on.
                onShowFailed(s);
            }

            @Override
            public void onAdShowStart() {
                AdLogger.logInfo(codeId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                AdLogger.logInfo(codeId, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSkippedAd() {
                AdLogger.logInfo(codeId, StringDecoder.decode(""));
                if (adListener != null) {
                    // A skip is reported the same way as a natural end, so listeners see a single
                    // close event either way.
                    adListener.onAdClosed();
                }
            }

            // The three download-tip dialog events are ignored and produce no callbacks.
            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }
        });
        // If the SDK returns no view, nothing is added and no error is reported.
        if (view != null) {
            container.addView(view);
        }
    }


    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        KsLoadManager ksLoadManager = KsAdSDK.getLoadManager();
        ksLoadManager.loadSplashScreenAd(buildScene().build(), new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdLogger.logError(codeId, StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                // On a load failure, resources are released before the error is reported, and the
                // reported message combines the code and the text.
                release();
                reportError(code + StringDecoder.decode("") + msg);
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ksSplashScreenAd) {
                AdLogger.logInfo(codeId, StringDecoder.decode("") + ksSplashScreenAd);
                // A null ad is treated as a load failure, with the same release-then-report order
                // as onError.
                if (ksSplashScreenAd == null) {
                    release();
                    reportError(StringDecoder.decode(""));
                    return;
                }

                splashAd = ksSplashScreenAd;
                // The media extra info is stored before onAdLoaded fires, so a listener reacting
                // to the load can already read it.
                setAdExtra(splashAd.getMediaExtraInfo());

                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // Showing is skipped without any callback unless an ad is loaded and a container view
        // exists.
        if (splashAd != null && adContainer != null && adContainer.getContainer() != null) {
            showSplashView(activity, adContainer.getContainer());
        }
    }

    @Override
    public void loadAd() {
        runIfSdkReady(
                () -> loadSplashAd()
        );
    }

    @Override
    public boolean isBidding() {
        // Always true, so this splash ad always takes part in bidding.
        return true;
    }

    @Override
    public Object getRawJson() throws Throwable {
        Class<?> aClass = splashAd.getClass();
        // The field name is resolved at runtime, and setAccessible allows reading it even when the
        // field is not public.
        Field declaredField = aClass.getDeclaredField(StringDecoder.decode(""));
        declaredField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) declaredField.get(splashAd);
        // Only the first entry of adInfoList is returned; null comes back when the template is
        // absent or the list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        }
        return null;
    }

}
