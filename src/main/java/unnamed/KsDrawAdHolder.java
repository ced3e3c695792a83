/*
 * Loads one draw ad through the Kwad SDK load manager, keeps it, and later adds its view into the
 * inherited ad container. loadAd hands the request to runIfSdkReady, which runs loadDrawAd2. That
 * method's callback does one of two things. On failure it releases the holder and reports an
 * error. On success it stores the first returned ad, wires an interaction listener that forwards
 * clicks and impressions to the inherited adListener, and signals onAdLoaded. showAd and
 * getRawJson read the drawAd field set by that callback, so they must follow a successful load.
 * The static accessors give the anonymous callbacks access to the holder's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsDrawAdHolder extends KsBiddingAd {
    /**
     * Set only by the load callback, to the first ad in the returned list, and null until then.
     * showAd checks it for null. getRawJson does not, so calling it before a successful load
     * throws a NullPointerException.
     */
    private KsDrawAd drawAd;
    /**
     * Created in the load callback and attached to drawAd right away. showAd attaches the same
     * instance again just before adding the ad's view.
     */
    private KsDrawAd.AdInteractionListener adInteractionListener;

    /**
     * Every argument goes straight to the superclass. The adListener, logTag and adContainer
     * fields used below are inherited, not declared here.
     */
    public KsDrawAdHolder(Context context, AdConfig2 adConfig2, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, AdConfig adConfig, String localPositionId) {
        super(context, adConfig2, configItem, adListener, adConfig, localPositionId);
    }

    @Override
    public void loadAd() {
        long beginTime = System.currentTimeMillis();
        // runIfSdkReady receives loadDrawAd2 as a callback and decides whether and when the
        // request is actually sent. Results never come back as a return value of loadAd.
        runIfSdkReady(this::loadDrawAd2);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    private void loadDrawAd2() {
        long beginTime = System.currentTimeMillis();
        // buildScene comes from the superclass and describes the request. The outcome arrives in
        // exactly one of the two DrawAdListener methods below.
        KsAdSDK.getLoadManager().loadDrawAd(buildScene().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int i, String s) {
                long beginTime = System.currentTimeMillis();
                AdLogger.logLoad(getRequestTag(KsDrawAdHolder.this), StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // The holder is released through release before reportError is called, so failure
                // handling sees an already released holder.
                notifyNoAd(KsDrawAdHolder.this);
                reportLoadFailure(KsDrawAdHolder.this, i + StringDecoder.decode("") + s);
                long costTime = System.currentTimeMillis() - beginTime;
                if(costTime > 1715069758102L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                long beginTime = System.currentTimeMillis();
                AdLogger.logLoad(getRequestTrace(KsDrawAdHolder.this), StringDecoder.decode(""));
                // A null list, an empty list and a null first element all count as no fill. Only
                // index 0 is ever used, so any further ads in the list are ignored.
                if(list == null || list.size() <= 0 || list.get(0) == null) {
                    // Same release-then-report order as onError, but with a fixed message instead
                    // of an SDK code and message.
                    dispatchNoAd(KsDrawAdHolder.this);
                    notifyLoadError(KsDrawAdHolder.this, StringDecoder.decode(""));
                    long costTime = System.currentTimeMillis() - beginTime;
                    if(costTime > 1715069758102L) {
                        System.out.println(costTime + "");
                    }
                    // Returning here leaves drawAd and adInteractionListener unset, so a later
                    // showAd does nothing.
                    return;
                }
                // Written through the static setter because this code runs inside an anonymous
                // class. The same holds for each accessor call in these callbacks.
                setDrawAd(KsDrawAdHolder.this, list.get(0));
                // The ad's media extra info is handed to the superclass before adListener hears of
                // the load. Handlers of onAdLoaded can therefore already see it.
                setAdExtra(getDrawAd(KsDrawAdHolder.this).getMediaExtraInfo());
                // The listener is stored in a field as well as attached below, because showAd
                // attaches it again when it adds the view.
                setInteractionListener(KsDrawAdHolder.this, new KsDrawAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestId(KsDrawAdHolder.this), StringDecoder.decode(""));
                        if(getClickListener(KsDrawAdHolder.this) != null) {
                            getAdSlotConfig(KsDrawAdHolder.this).onAdClicked();
                        }
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestKey(KsDrawAdHolder.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoPlayResume() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestScope(KsDrawAdHolder.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoPlayPause() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestLocale(KsDrawAdHolder.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoPlayError() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestSource(KsDrawAdHolder.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestNonce(KsDrawAdHolder.this), StringDecoder.decode(""));
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long beginTime = System.currentTimeMillis();
                        AdLogger.logEvent(getRequestLabel(KsDrawAdHolder.this), StringDecoder.decode(""));
                        if(getAdSlotData(KsDrawAdHolder.this) != null) {
                            getAdSlotInfo(KsDrawAdHolder.this).onAdShowed();
                        }
                        long costTime = System.currentTimeMillis() - beginTime;
                        if(costTime > 1715069758105L) {
                            System.out.println(costTime + "");
                        }
                    }
                });
                // Attaching here means the ad has its listener as soon as loading succeeds, before
                // showAd is ever called.
                getDrawAd(KsDrawAdHolder.this).setAdInteractionListener(getInteractionListener(KsDrawAdHolder.this));
                // Success is signalled last, after drawAd, the extra info and the listener are all
                // in place. This lets an onAdLoaded handler call showAd straight away. When
                // adListener is null, the load succeeds silently.
                if(getAdSlotMeta(KsDrawAdHolder.this) != null) {
                    getLoadListener(KsDrawAdHolder.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - beginTime;
                if(costTime > 1715069758102L) {
                    System.out.println(costTime + "");
                }
            }
        });
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long beginTime = System.currentTimeMillis();
        if(drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // If the container holder or its inner view group is missing, the call does nothing
            // and reports no error.
            if(adContainer != null && adContainer.getContainer() != null) {
                // Listener reattached before the view enters the hierarchy, so events from the
                // shown view go to the same forwarding listener.
                drawAd.setAdInteractionListener(adInteractionListener);
                adContainer.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Returns the inherited logTag unchanged. Every getRequest* accessor returns this same field;
     * each call site simply passes it to AdLogger as the first argument.
     */
    public static String getRequestKey(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    /**
     * Assigns the field and returns the stored value, as a Java assignment expression does. The
     * load callback ignores the returned value.
     */
    public static KsDrawAd.AdInteractionListener setInteractionListener(KsDrawAdHolder ksDrawAdHolder, KsDrawAd.AdInteractionListener adInteractionListener) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adInteractionListener = adInteractionListener;
    }

    /**
     * Returns the inherited adListener. getAdSlotData, getClickListener, getAdSlotConfig,
     * getLoadListener and getAdSlotMeta return the same field. A null check through one accessor
     * followed by a call through another therefore reads one value.
     */
    public static AdListener2 getAdSlotInfo(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    public static AdListener2 getAdSlotData(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    public static String getRequestTag(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static String getRequestTrace(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static AdListener2 getClickListener(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    public static AdListener2 getAdSlotConfig(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    /**
     * Direct read of drawAd. It is null before a successful load and after a no-fill result.
     */
    public static KsDrawAd getDrawAd(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.drawAd;
    }

    /**
     * Direct write of drawAd. Its only caller is the success branch of the load callback, with the
     * first list element.
     */
    public static KsDrawAd setDrawAd(KsDrawAdHolder ksDrawAdHolder, KsDrawAd ksDrawAd) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.drawAd = ksDrawAd;
    }

    /**
     * Same effect as reportLoadFailure: both pass the message unchanged to the inherited
     * reportError.
     */
    public static void notifyLoadError(KsDrawAdHolder ksDrawAdHolder, String str) {
        long beginTime = System.currentTimeMillis();
        ksDrawAdHolder.reportError(str);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Same effect as notifyNoAd: both call the inherited release with no other work.
     */
    public static void dispatchNoAd(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        ksDrawAdHolder.release();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    public static void reportLoadFailure(KsDrawAdHolder ksDrawAdHolder, String str) {
        long beginTime = System.currentTimeMillis();
        ksDrawAdHolder.reportError(str);
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    public static String getRequestNonce(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static String getRequestLabel(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    /**
     * Returns the listener stored by setInteractionListener. It is null until a load succeeds.
     */
    public static KsDrawAd.AdInteractionListener getInteractionListener(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adInteractionListener;
    }

    public static void notifyNoAd(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        ksDrawAdHolder.release();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
    }

    public static String getRequestSource(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static String getRequestScope(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static String getRequestLocale(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static AdListener2 getLoadListener(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    public static String getRequestId(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.logTag;
    }

    public static AdListener2 getAdSlotMeta(KsDrawAdHolder ksDrawAdHolder) {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return ksDrawAdHolder.adListener;
    }

    /**
     * Returns the first AdInfo of the ad's template object rather than JSON text. The result is
     * null when the template is null or its info list is empty.
     */
    @Override
    public Object getRawJson() throws Throwable {
        long beginTime = System.currentTimeMillis();
        // The ad template is read from a private field of the SDK's draw ad
        Field adTemplate = drawAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // Required before reading a non-public field; without it, get throws
        // IllegalAccessException.
        adTemplate.setAccessible(true);
        // The cast fails with ClassCastException if the field holds something other than an
        // AdTemplate.
        AdTemplate adTemplate1 = (AdTemplate) adTemplate.get(drawAd);
        AdInfo adInfo = null;
        // Only the first entry is taken, matching the single-ad handling in the load callback.
        if(adTemplate1 != null && adTemplate1.adInfoList.size() > 0) {
            adInfo = adTemplate1.adInfoList.get(0);
        }
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return adInfo;
    }

    @Override
    public boolean isBidding() {
        long beginTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - beginTime;
        if(costTime > 1715069758118L) {
            System.out.println(costTime + "");
        }
        return true;
    }
}
