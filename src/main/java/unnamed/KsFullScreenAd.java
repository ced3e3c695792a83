/*
 * Wraps a KsAdSDK full-screen video ad for the bidding layer. loadAd hands loadFullScreenAd to
 * runIfSdkReady; the SDK callback then either stores the first returned ad in the ad field and
 * signals onAdLoaded, or releases and reports an error. showAd plays that stored ad in portrait
 * and forwards the SDK's playback events to the inherited adListener, and getRawJson reads the
 * ad's AdInfo by reflection, so both depend on a successful load first. The static accessors only
 * read or write the ad, adListener and logTag fields of the instance passed in, and the anonymous
 * callbacks reach instance state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频广告。
 */
public class KsFullScreenAd extends KsBiddingAd {
    /**
     * Null until onFullScreenVideoAdLoad stores the first ad of a non-empty list; showAd and
     * getRawJson both read it, and only showAd checks it for null.
     */
    private KsFullScreenVideoAd ad;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KsBiddingAd; nothing is loaded until loadAd is called.
     */
    public KsFullScreenAd(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, AdConfig adConfig, String key) {
        super(context, adConfig2, item, adListener, adConfig, key);
    }

    /**
     * Reads the inherited adListener, which may be null. The callbacks below null-check it through
     * one of these accessors and then call through another; both read the same field, so the check
     * still covers the call.
     */
    public static AdListener2 getAdListener(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        // Every method wraps its body in this pattern: it takes the difference between two clock
        // reads and prints it only if it exceeds the constant in milliseconds. Two back-to-back
        // reads differ by a few milliseconds, and the threshold is over 1.7 trillion ms (more than
        // 54 years), so in practice the print never runs.
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerAlt(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Despite its name, this only calls release() on the given instance and issues no new load
     * request; it is used when a load returns no usable ad.
     */
    public static void retryRequest(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.release();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }

    /**
     * Overwrites the ad field and returns the same reference, so a caller can store and use the ad
     * in one expression.
     */
    public static KsFullScreenVideoAd setAd(KsFullScreenAd fullScreenAd, KsFullScreenVideoAd ksFullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.ad = ksFullScreenVideoAd;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return ksFullScreenVideoAd;
    }

    /**
     * Returns the inherited logTag; this and the other String accessors serve as the first
     * argument to every AdLogger call in this class.
     */
    public static String getAdPosition(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerThird(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Starts the SDK request; results arrive asynchronously in the listener below, so this method
     * returns before any ad is available.
     */
    private void loadFullScreenAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request object comes from the inherited buildScene(); this class adds nothing to it.
        KsAdSDK.getLoadManager()
                .loadFullScreenVideoAd(buildScene().build(),
                        new KsLoadManager.FullScreenVideoAdListener() {
                            @Override
                            public void onError(int code, String msg) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Logs the SDK error code and message, joined with decoded
                                // separator strings.
                                AdLogger.logLoad(getAdPosition(KsFullScreenAd.this), StringDecoder.decode("") + code + StringDecoder.decode("") + msg);
                                // Releases before reporting, so whatever release() clears is
                                // already cleared when reportError runs. The failure reason passed
                                // on is the code and message joined by a decoded separator.
                                refreshAd(KsFullScreenAd.this);
                                notifyLoadFailed(KsFullScreenAd.this, code + StringDecoder.decode("") + msg);
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1715069758113l) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                                }
                            }

                            @Override
                            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                                long currentTimeMillis = System.currentTimeMillis();
                                AdLogger.logLoad(getAdSourceAlt(KsFullScreenAd.this), StringDecoder.decode(""));
                                // Only the first list element is used. A null list, an empty list,
                                // or a null first element all take the failure branch instead.
                                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                                    // The ad must be stored first, because the next line reads it
                                    // back through getAd.
                                    setAd(KsFullScreenAd.this, adList.get(0));
                                    // Copies the SDK's media extra info onto this wrapper via the
                                    // inherited setAdExtra.
                                    setAdExtra(getAd(KsFullScreenAd.this).getMediaExtraInfo());
                                    // onAdLoaded fires only after the ad field is set, so a
                                    // listener that calls showAd at once will find an ad.
                                    if (getAdListenerFifth(KsFullScreenAd.this) != null) {
                                        getAdListenerTwelfth(KsFullScreenAd.this).onAdLoaded();
                                    }
                                } else {
                                    // An empty or unusable result releases the instance and
                                    // reports through reportError, the same path onError takes,
                                    // though via notifyShowFailed.
                                    retryRequest(KsFullScreenAd.this);
                                    notifyShowFailed(KsFullScreenAd.this, StringDecoder.decode(""));
                                }
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1715069758113l) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                                }
                            }

                            @Override
                            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                                // This SDK callback is received but ignored; loading is driven
                                // entirely by onFullScreenVideoAdLoad.
                                long currentTimeMillis = System.currentTimeMillis();
                                long currentTimeMillis2 = System.currentTimeMillis();
                                if (currentTimeMillis2 - currentTimeMillis > 1715069758113l) {
                                    System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                                }
                            }
                        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
    }

    /**
     * Forwards the message to the inherited reportError; apart from its name it is identical to
     * notifyShowFailed.
     */
    public static void notifyLoadFailed(KsFullScreenAd fullScreenAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.reportError(str);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }

    /**
     * Plain read of the ad field, used in the load callback to get the just-stored ad.
     */
    public static KsFullScreenVideoAd getAd(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        KsFullScreenVideoAd ksFullScreenVideoAd = fullScreenAd.ad;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return ksFullScreenVideoAd;
    }

    public static AdListener2 getAdListenerFourth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Same logTag read as getAdPosition; used to tag the skip event's log line.
     */
    public static String getAdPositionAlt(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    /**
     * Used as the null-check half of the onAdLoaded notification.
     */
    public static AdListener2 getAdListenerFifth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Another logTag reader, here tagging the click log.
     */
    public static String getSlotIdAlt(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerSixth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerSeventh(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerEighth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerNinth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Tags the video-end log line.
     */
    public static String getAdSource(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    /**
     * Tags the log line written when the load callback delivers a result.
     */
    public static String getAdSourceAlt(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerTenth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static String getAdSourceThird(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerEleventh(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Used for the actual onAdLoaded call once getAdListenerFifth has confirmed the listener is
     * non-null.
     */
    public static AdListener2 getAdListenerTwelfth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    /**
     * Same reportError forwarding as notifyLoadFailed; the load callback uses this one for an
     * empty result list.
     */
    public static void notifyShowFailed(KsFullScreenAd fullScreenAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.reportError(str);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }

    public static String getAdSourceFourth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerThirteenth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = fullScreenAd.adListener;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adListener2;
    }

    public static String getAdSourceFifth(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = fullScreenAd.logTag;
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return str;
    }

    /**
     * Identical to retryRequest, only release(); it runs in onError before the failure is
     * reported.
     */
    public static void refreshAd(KsFullScreenAd fullScreenAd) {
        long currentTimeMillis = System.currentTimeMillis();
        fullScreenAd.release();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }

    @Override
    public void showAd(Activity activity) {

        long currentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold: a stored ad, the SDK reporting it still enabled, and a
        // non-null activity. Otherwise nothing is shown and no listener callback fires, so a
        // caller gets no signal that showing was skipped.
        if (ad != null && ad.isAdEnable() && activity != null) {

            // Forces portrait playback by turning landscape off.
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();

            // The interaction listener is attached before showFullScreenVideoAd so that no
            // playback event is missed. A new listener replaces the previous one on each call to
            // showAd.
            ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Each interaction callback first writes a show log tagged with logTag, then
                    // forwards the event to adListener if one is set.
                    AdLogger.logShow(getSlotIdAlt(KsFullScreenAd.this), StringDecoder.decode(""));
                    // A click is forwarded as onAdClicked; the null check and the call go through
                    // different accessors that return the same field.
                    if (getAdListenerEighth(KsFullScreenAd.this) != null) {
                        getAdListenerAlt(KsFullScreenAd.this).onAdClicked();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758118l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLogger.logShow(getAdSourceFifth(KsFullScreenAd.this), StringDecoder.decode(""));
                    // On dismissal two callbacks fire in a fixed order, onRewardClose first and
                    // then onAdClosed, even though this is a full-screen rather than a reward ad.
                    if (getAdListenerThirteenth(KsFullScreenAd.this) != null) {
                        getAdListenerTenth(KsFullScreenAd.this).onRewardClose();
                        getAdListenerSeventh(KsFullScreenAd.this).onAdClosed();
                    }

                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758118l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLogger.logShow(getAdPositionAlt(KsFullScreenAd.this), StringDecoder.decode(""));
                    // A skip is reported only as onSkippedVideo; onAdClosed follows later through
                    // onPageDismiss.
                    if (getAdListenerEleventh(KsFullScreenAd.this) != null) {
                        getAdListenerThird(KsFullScreenAd.this).onSkippedVideo();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758119l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLogger.logShow(getAdSource(KsFullScreenAd.this), StringDecoder.decode(""));
                    // Natural completion maps to onVideoFinish.
                    if (getAdListenerNinth(KsFullScreenAd.this) != null) {
                        getAdListenerSixth(KsFullScreenAd.this).onVideoFinish();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758119l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A playback error is only logged with its code and extra value; adListener is
                    // not told, and reportError is not called.
                    AdLogger.logShow(getAdSourceThird(KsFullScreenAd.this), StringDecoder.decode("") + code + StringDecoder.decode("") + extra);
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758118l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    AdLogger.logShow(getAdSourceFourth(KsFullScreenAd.this), StringDecoder.decode(""));
                    // The start of playback, not the show call itself, is what the listener sees
                    // as onAdShowed.
                    if (getAdListener(KsFullScreenAd.this) != null) {
                        getAdListenerFourth(KsFullScreenAd.this).onAdShowed();
                    }
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069758119l) {
                        System.out.println(currentTimeMillis2 - currentTimeMillis + "");
                    }
                }
            });

            // Hands the stored ad and the portrait config to the SDK, which takes over the given
            // activity for playback.
            ad.showFullScreenVideoAd(activity, videoPlayConfig);
        }

        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }


    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is passed as a callback to the inherited runIfSdkReady rather than called
        // directly, so whether and when it runs depends on that method.
        runIfSdkReady(this::loadFullScreenAd);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
    }

    @Override
    public Object getRawJson() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Field adInfoField = ad.getClass().getDeclaredField(StringDecoder.decode(""));
        // The field is not public, so access checks must be switched off before it can be read.
        adInfoField.setAccessible(true);
        // Despite the method's name, the result is the AdInfo object itself, not JSON text; if the
        // field holds another type, the cast throws ClassCastException.
        AdInfo adInfo = (AdInfo) adInfoField.get(ad);
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return adInfo;
    }

    /**
     * Always returns true, marking this ad for the bidding flow.
     */
    @Override
    public boolean isBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return true;
    }

    public boolean isCallbackEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis();
        if (currentTimeMillis1 - currentTimeMillis > 1715069758122l) {
            System.out.println(currentTimeMillis1 - currentTimeMillis + "");
        }
        return true;
    }
}
