/*
 * Adapts a Tencent GDT UnifiedInterstitialAD full-screen interstitial to the RewardVideoAdapter2
 * base, so the rest of the ad layer can load, show, price and destroy it. loadAd builds an SDK
 * listener and creates the SDK object, choosing its constructor by whether a token is set, then
 * starts an asynchronous load. SDK callbacks reach the shared adListener and the loadSuccess flag
 * through the static accessors near the top. Those accessors are called from the anonymous
 * listeners. loadAd must run before showAd, onLoadStart, onLoadFailed or getRawJson can reach an
 * ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Interstitial adapter built on the rewarded-video base, so a close is reported both as a reward
 * close and as an ad close.
 */
public class GdtInterstitialAd2 extends RewardVideoAdapter2 {
    /**
     * Stays null until loadAd gets past its activity check, and is replaced on every later loadAd;
     * the show, bidding and destroy methods null-check it, but extractJsonResult does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Every argument goes to the base constructor; context, codeId, token, logTag and adListener,
     * used below, are not declared in this class.
     */
    public GdtInterstitialAd2(Context context, AdConfig2 config, PositionConfigBean.PositionConfigItem item, AdListener2 l, AdConfig adConfig, String s) {
        super(context, config, item, l, adConfig, s);
    }


    /**
     * Lets the anonymous SDK listeners read the current SDK object; it returns whatever the field
     * holds at the moment of the call, so it is null before loadAd creates one.
     */
    public static UnifiedInterstitialAD ad(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final UnifiedInterstitialAD ad = g.interstitialAd;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return ad;
    }

    /**
     * Returns the adListener field as it is right now. The callbacks below null-check through one
     * of these accessors and then call through another, so the field is read twice.
     */
    public static AdListener2 callback(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Writes the inherited loadSuccess flag and hands back the same value, so a call with true
     * returns true.
     */
    public static boolean setLoaded(GdtInterstitialAd2 g, boolean loaded) {
        long time = System.currentTimeMillis();
        g.loadSuccess = loaded;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return loaded;
    }

    /**
     * Same field read as callback; onADExposure uses it for the onAdShowed call.
     */
    public static AdListener2 callback2(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADClosed uses it for the onRewardClose call.
     */
    public static AdListener2 callback3(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADClosed uses it for the onAdClosed call.
     */
    public static AdListener2 callback4(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADClicked uses it for its null check.
     */
    public static AdListener2 callback5(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADClicked uses it for the onAdClicked call.
     */
    public static AdListener2 callback6(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Forwards the failure text to the inherited reportError, unchanged.
     */
    public static void reportFail(GdtInterstitialAd2 g, String message) {
        long time = System.currentTimeMillis();
        g.reportError(message);
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    /**
     * Despite its name, this only calls onLoadFinished; onNoAD does the logging and reporting
     * itself.
     */
    public static void handleNoAd(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        g.onLoadFinished();
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    /**
     * Same field read as callback; onADExposure uses it for its null check.
     */
    public static AdListener2 callback7(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADReceive uses it before calling onAdLoaded.
     */
    public static AdListener2 loadCheckCallback(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onADReceive uses it to call onAdLoaded.
     */
    public static AdListener2 loadCallback(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onVideoComplete uses it for its null check.
     */
    public static AdListener2 videoCheckCallback(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Same field read as callback; onVideoComplete uses it to call onVideoFinish.
     */
    public static AdListener2 videoCallback(GdtInterstitialAd2 g) {
        long time = System.currentTimeMillis();
        final AdListener2 eventSink = g.adListener;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return eventSink;
    }

    /**
     * Reports true in every state, whether or not an ad has loaded.
     */
    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return true;
    }

    /**
     * Starts one load; success or failure arrives later on the listener built here, not as a
     * return value.
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load ends at once: it logs,
        // calls onLoadFinished, reports the error, and shows a short toast only in debug mode.
        if (getActivity() == null) {
            String reason = StringDecoder.decode("");
            AdLogger.logInfo(logTag, reason);
            onLoadFinished();
            reportError(reason);
            if (AdConfigManager.isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getName() + " " + reason, Toast.LENGTH_SHORT).show();
            }
            long period = System.currentTimeMillis() - time;
            if (period > 1715069754501L) {
                System.out.println(period + "");
            }
            return;
        }
        // The listener turns each SDK event into an adListener call; events with no counterpart
        // are only logged or left empty.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long time2 = System.currentTimeMillis();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                // Clicks reach the caller only when a listener is set.
                if (GdtInterstitialAd2.callback5(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.callback6(GdtInterstitialAd2.this).onAdClicked();
                }
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onADClosed() {
                long time2 = System.currentTimeMillis();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                // Both close callbacks run, onRewardClose first and then onAdClosed; with no
                // listener set, nothing is sent.
                if (GdtInterstitialAd2.callback(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.callback3(GdtInterstitialAd2.this).onRewardClose();
                    GdtInterstitialAd2.callback4(GdtInterstitialAd2.this).onAdClosed();
                }
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onADExposure() {
                long time2 = System.currentTimeMillis();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                // The SDK exposure event is what the caller sees as onAdShowed.
                if (GdtInterstitialAd2.callback7(GdtInterstitialAd2.this) != null) {
                    GdtInterstitialAd2.callback2(GdtInterstitialAd2.this).onAdShowed();
                }
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            // Leaving the application has no handling.
            @Override
            public void onADLeftApplication() {
                long time2 = System.currentTimeMillis();
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onADOpened() {
                // Opening is logged but not forwarded; callers learn about the display from
                // onADExposure instead.
                long time2 = System.currentTimeMillis();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onADReceive() {
                long time2 = System.currentTimeMillis();
                AdLogger.logInfo(null, StringDecoder.decode(""));
                // Price and extra info are stored before the loaded flag and onAdLoaded, so anyone
                // reacting to onAdLoaded already sees the eCPM and level.
                applyPrice(ad(GdtInterstitialAd2.this).getECPM(), ad(GdtInterstitialAd2.this).getECPMLevel());
                handleExtras(ad(GdtInterstitialAd2.this).getExtraInfo());
                // The flag is raised even when no listener is set, so the loaded state does not
                // depend on anyone listening.
                setLoaded(GdtInterstitialAd2.this, true);
                if (loadCheckCallback(GdtInterstitialAd2.this) != null) {
                    loadCallback(GdtInterstitialAd2.this).onAdLoaded();
                }
                // A fresh media listener is built on each ad receipt; only onVideoComplete is
                // passed on (as onVideoFinish), and the other video events are only logged.
                UnifiedInterstitialMediaListener mediaListener = new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        if (videoCheckCallback(GdtInterstitialAd2.this) != null) {
                            videoCallback(GdtInterstitialAd2.this).onVideoFinish();
                        }
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long time3 = System.currentTimeMillis();
                        // The error text and code are added only when adError is non-null; a null
                        // error logs just the prefix.
                        AdLogger.logInfo(null, StringDecoder.decode("") + (adError != null ? StringDecoder.decode("") + adError.getErrorMsg() + StringDecoder.decode("") + adError.getErrorCode() : ""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long time3 = System.currentTimeMillis();
                        // The duration is logged exactly as the SDK passes it in, with no
                        // conversion.
                        AdLogger.logInfo(null, StringDecoder.decode("") + duration);
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long time3 = System.currentTimeMillis();
                        AdLogger.logInfo(null, StringDecoder.decode(""));
                        long period3 = System.currentTimeMillis() - time3;
                        if (period3 > 1715069754500L) {
                            System.out.println(period3 + "");
                        }
                    }
                };
                // The media listener is attached only after onAdLoaded has been sent, as the last
                // step of the receipt.
                ad(GdtInterstitialAd2.this).setMediaListener(mediaListener);
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long time2 = System.currentTimeMillis();
                // On no fill, the steps run in order: a server report with an empty string, zero
                // and CODE_ERROR_3, a log line, onLoadFinished, then reportError.
                reportToServer("", 0, AdConstants.CODE_ERROR_3);
                AdLogger.logInfo(null, StringDecoder.decode("") + adError.getErrorMsg());
                handleNoAd(GdtInterstitialAd2.this);
                // The failure text is the SDK code, a decoded separator and the SDK message; for
                // example, code 5004 with message "no ad" gives "5004", the separator, then "no
                // ad".
                reportFail(GdtInterstitialAd2.this, adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            // Render outcomes have no handling; loading is judged by onADReceive and onNoAD alone.
            @Override
            public void onRenderFail() {
                long time2 = System.currentTimeMillis();
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long time2 = System.currentTimeMillis();
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }

            @Override
            public void onVideoCached() {
                long time2 = System.currentTimeMillis();
                // Video caching is logged only; it does not change the loaded flag.
                AdLogger.logInfo(null, StringDecoder.decode(""));
                long period2 = System.currentTimeMillis() - time2;
                if (period2 > 1715069754501L) {
                    System.out.println(period2 + "");
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty counts null and "" as empty, and then the three-argument constructor
        // is used; any other token goes to the five-argument one with null as the fourth argument.
        if (TextUtils.isEmpty(token)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, token);
        }
        // This only starts the request; the outcome comes back through onADReceive or onNoAD.
        interstitialAd.loadFullScreenAD();
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    /**
     * Walks five field reads down from the SDK object to a JSONObject; the first lookup starts at
     * the object's grandparent class and the last at its parent class. A null interstitialAd fails
     * at the first getClass call, and a final value that is not a JSONObject fails at the cast.
     */
    public JSONObject extractJsonResult() throws Throwable {
        long time = System.currentTimeMillis();
        // Reads nested internal fields of the SDK ad object reflectively down to its JSON data
        Object object = interstitialAd;
        object = ReflectUtils3.getFieldValue(object, object.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        object = ReflectUtils3.getFieldValue(object, object.getClass(), StringDecoder.decode(""));
        object = ReflectUtils3.getFieldValue(object, object.getClass(), StringDecoder.decode(""));
        object = ReflectUtils3.getFieldValue(object, object.getClass(), StringDecoder.decode(""));
        object = ReflectUtils3.getFieldValue(object, object.getClass().getSuperclass(), StringDecoder.decode(""));
        JSONObject jsonObject = (JSONObject) object;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return jsonObject;
    }

    /**
     * Returns the reflected JSONObject unchanged; any exception from the walk goes straight to the
     * caller.
     */
    @Override
    public Object getRawJson() throws Throwable {
        long time = System.currentTimeMillis();
        Object object = extractJsonResult();
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // Nothing happens if no SDK object exists yet; loadSuccess is not checked, so a request
        // still in progress is passed to the SDK as is.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    /**
     * Sends a bidding win notice with the stored eCPM cast to int; if getEcpm returns a fraction,
     * the cast drops it, so 123.9 becomes 123.
     */
    @Override
    public void onLoadStart() {
        long time = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification((int) getEcpm());
        }
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    @Override
    public void onLoadFailed(String errorMsg, int errorCode) {
        long time = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The warning log is built from the ad id, the code id, the error message and the
            // error code, joined by decoded separators.
            AdLogger.logWarn(logTag, StringDecoder.decode("") + getAdId() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + errorMsg + StringDecoder.decode("") + errorCode);
            // The loss notice passes the caller's code and message, with 1 as the second argument;
            // it is sent only once an SDK object exists.
            interstitialAd.sendLossNotification(errorCode, 1, errorMsg);
        }
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }

    /**
     * Always reports that bidding is supported, which is what leads the base class to use the win
     * and loss notices above.
     */
    public boolean supportsBidding() {
        long time = System.currentTimeMillis();
        boolean res = true;
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
        return res;
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        // The base class cleans up first, and then the SDK object is destroyed if one was created;
        // the field keeps its reference afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long period = System.currentTimeMillis() - time;
        if (period > 1715069754501L) {
            System.out.println(period + "");
        }
    }
}
