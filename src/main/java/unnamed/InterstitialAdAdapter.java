/*
 * Wraps the SDK's UnifiedInterstitialAD in the adapter framework inherited from
 * RewardVideoAdapter2. loadAd first checks for an Activity, then builds a listener that forwards
 * SDK callbacks to the adapter's adListener and reporting methods, creates the ad (passing the
 * token when there is one), applies the sound option and starts loading. Bidding results reach the
 * SDK afterwards through onLoadStart (win notification) and onLoadFailed (loss notification).
 * showAd applies the sound option again and shows the ad, release destroys it, and getReportJson
 * reads a JSONObject out of the SDK's internal objects by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdAdapter extends RewardVideoAdapter2 {

    /**
     * Created anew on each loadAd that has an Activity and null until then, so onLoadStart,
     * onLoadFailed, applyVideoOption, showAd and release check it; getReportJson does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdAdapter(Context context, AdConfig2 config, PositionConfigBean.PositionConfigItem item, AdListener2 eventListener, AdConfig platformConfig, String logTag) {
        super(context, config, item, eventListener, platformConfig, logTag);
    }

    /**
     * Always reports support; no condition is checked.
     */
    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
        return true;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // With no Activity the load ends here: the message is logged, onLoadFinished and
        // reportError are called, and in debug builds a toast shows the adapter name with the
        // message.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode("");
            AdLogger.logInfo(logTag, errorMsg);
            onLoadFinished();
            reportError(errorMsg);
            if (AdConfigManager.isDebug()) {
                Toast.makeText(context, StringDecoder.decode("") + getName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1715069754506L) {
                System.out.println(spendTime + "");
            }
            return;
        }
        // The anonymous listener reads interstitialAd and the adapter's fields when each callback
        // fires; InterstitialAdAdapter.this.adListener is written out because the local variable
        // adListener shadows the field.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                // Price and extra info are taken from the loaded ad and loadSuccess is set before
                // onAdLoaded is delivered, so both steps have already run when the listener hears
                // of the load.
                applyPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                handleExtras(interstitialAd.getExtraInfo());
                loadSuccess = true;
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdLoaded();
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(logTag, StringDecoder.decode("") + adError.getErrorMsg());
                // A failure goes to the server with an empty name, zero and CODE_ERROR_3, then the
                // load is marked finished and reported with the SDK error code and message joined
                // by a decoded string.
                reportToServer("", 0, AdConstants.CODE_ERROR_3);
                onLoadFinished();
                reportError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            // The opened, left-application, render and video-cached callbacks are accepted but
            // forward nothing.
            @Override
            public void onADOpened() {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure, not onADOpened, is the callback that becomes onAdShowed.
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdShowed();
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                AdLogger.logInfo(logTag, StringDecoder.decode(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClicked();
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onADLeftApplication() {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onADClosed() {
                long startTime = System.currentTimeMillis();
                // Logs with a null tag, while the other callbacks use logTag.
                AdLogger.logInfo(null, StringDecoder.decode(""));
                if (InterstitialAdAdapter.this.adListener != null) {
                    InterstitialAdAdapter.this.adListener.onAdClosed();
                }
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onRenderSuccess() {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onRenderFail() {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }

            @Override
            public void onVideoCached() {
                long startTime = System.currentTimeMillis();
                long spendTime = System.currentTimeMillis() - startTime;
                if (spendTime > 1715069754506L) {
                    System.out.println(spendTime + "");
                }
            }
        };
        Activity activity = getActivity();
        // A null or zero-length token selects the three-argument constructor; otherwise the
        // five-argument one is used with a null fourth argument and the token.
        if (TextUtils.isEmpty(token)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, adListener, null, token);
        }
        // The sound option is set on the new ad before loadAD is called.
        applyVideoOption();
        interstitialAd.loadAD();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Sends a win notification with the eCPM cast to int; if getEcpm returns a fractional
            // value it is truncated toward zero, so 12.9 becomes 12. Nothing is sent when no ad
            // was created.
            interstitialAd.sendWinNotification((int) getEcpm());
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public void onLoadFailed(String errorMsg, int loseCode) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Logs the loss with the adapter description, codeId, message and loseCode, then
            // forwards loseCode, a fixed 1 and errorMsg to the SDK; skipped when no ad exists.
            AdLogger.logWarning(logTag, StringDecoder.decode("") + describe() + StringDecoder.decode("") + codeId + StringDecoder.decode("") + errorMsg + StringDecoder.decode("") + loseCode);
            interstitialAd.sendLossNotification(loseCode, 1, errorMsg);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }

    private void applyVideoOption() {
        long startTime = System.currentTimeMillis();
        // A videoSoundMode of 0 leaves the SDK default alone; 1 mutes both autoplay and the detail
        // page, and any other value, for example 2, unmutes both.
        if (interstitialAd != null && videoSoundMode != 0) {
            boolean isMute = videoSoundMode == 1;
            VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(isMute)
                .setDetailPageMuted(isMute)
                .build();
            interstitialAd.setVideoOption(option);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (interstitialAd != null) {
            // Applying the option again here makes the videoSoundMode current at show time count,
            // not only the value it had at load time.
            applyVideoOption();
            interstitialAd.show(activity);
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }

    /**
     * Returns the same JSONObject as getReportJson, and any reflection failure propagates as
     * Throwable.
     */
    @Override
    public Object getRawJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject report = getReportJson();
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
        return report;
    }

    public JSONObject getReportJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Follows a fixed chain of eight fields by reflection: the first is looked up on the ad's
        // grandparent class, the last two on superclasses of the current value, and the end value
        // is cast to JSONObject. A null interstitialAd or a null intermediate value throws
        // NullPointerException at the next getClass call; a non-null final value that is not a
        // JSONObject throws ClassCastException, and a null one is returned as null.
        Object fieldValue = ReflectUtils3.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(""));
        fieldValue = ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass(), StringDecoder.decode(""));
        JSONObject report = (JSONObject) ReflectUtils3.getFieldValue(fieldValue, fieldValue.getClass().getSuperclass(), StringDecoder.decode(""));
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }

        return report;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // super.release runs first, then the SDK ad is destroyed if one was created;
        // interstitialAd keeps its reference afterwards.
        super.release();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1715069754506L) {
            System.out.println(spendTime + "");
        }
    }


}
