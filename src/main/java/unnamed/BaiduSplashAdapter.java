/*
 * Loads and shows a Baidu splash ad for one ad position and forwards the SDK's lifecycle callbacks
 * to the AdListener2 held by the AdLoaderBase parent. loadAd must run first: it builds request
 * parameters sized to the screen, creates the SplashAd with an anonymous listener, sets the Baidu
 * app id and starts the load. showAd later draws the loaded ad into the adapter's container. In
 * bidding mode a cached ad reports its eCPM level as the price, onAdPresent reports a won bid and
 * onBidLost a lost one. The static helpers let the anonymous listener read fields such as
 * adListener, positionId and codeId through a passed-in adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduSplashAdapter extends AdLoaderBase {

    /**
     * Set only by loadAd and null before it; showAd and fetchAdObject use it without a null check,
     * so they need loadAd to have run, while onBidLost and destroy check for null.
     */
    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 adListener, AdConfig config, String str) {
        super(context, adConfig, positionConfigItem, adListener, config, str);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Width and height come from the current configuration in dp, not pixels, so a rotation
        // between loads changes the requested size; three extra key-value pairs are added on top
        // of the parent's buildRequestParameters.
        RequestParameters.Builder extraBuilder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // The application context is handed to the SDK rather than the adapter's own context,
        // together with the parent's codeId and the built request.
        splashAd = new SplashAd(context.getApplicationContext(), codeId, extraBuilder.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForDismiss(BaiduSplashAdapter.this), StringDecoder.decode(""));
                // The null test and the call use two helpers, but both return the same adListener
                // field, so onAdClosed is reached only when a listener is set.
                if (getAdListenerForDismiss(BaiduSplashAdapter.this) != null) {
                    getAdListenerForClosed(BaiduSplashAdapter.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForClick(BaiduSplashAdapter.this), StringDecoder.decode(""));
                // As with dismissal, both helpers read adListener, so onAdClicked is skipped when
                // no listener is set.
                if (getAdListenerForClick(BaiduSplashAdapter.this) != null) {
                    getAdListenerForClicked(BaiduSplashAdapter.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK message is appended to the logged text and then passed on unchanged to
                // the listener.
                AdLogger.logError(getPositionIdForFailure(BaiduSplashAdapter.this), StringDecoder.decode("") + msg);
                // The listener is told of the failure first, and release() runs on the adapter
                // only afterwards.
                notifyFailure(BaiduSplashAdapter.this, msg);
                destroyOnFailure(BaiduSplashAdapter.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForPresent(BaiduSplashAdapter.this), StringDecoder.decode(""));
                // getBiddingListener also returns adListener, so onAdShowed fires only when a
                // listener is set, whether or not bidding is on.
                if (getBiddingListener(BaiduSplashAdapter.this) != null) {
                    getAdListenerForPresent(BaiduSplashAdapter.this).onAdShowed();
                }
                // Whenever splashAd is set, its eCPM level is logged next to the adapter's eCPM
                // and code id, then passed straight back to biddingSuccess, so the win is reported
                // at the ad's own level.
                if (getSplashAd(BaiduSplashAdapter.this) != null) {
                    AdLogger.logDebug(getPositionIdForPresent2(BaiduSplashAdapter.this), StringDecoder.decode("") +
                            getEcpm() + StringDecoder.decode("") + getCodeId(BaiduSplashAdapter.this) + StringDecoder.decode("") +
                            getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    getSplashAd(BaiduSplashAdapter.this).biddingSuccess(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // Closing the landing page is only logged; no listener method is called for it.
                AdLogger.logInfo(getPositionIdForLpClose(BaiduSplashAdapter.this), StringDecoder.decode(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761549L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForLoad(BaiduSplashAdapter.this), StringDecoder.decode(""));
                // In bidding mode the price is parseRatio of the SDK's eCPM level string, and it
                // is stored before the listener hears onAdLoaded.
                if (isBidding()) {
                    double ratio = parseRatio(getSplashAd(BaiduSplashAdapter.this).getECPMLevel());
                    notifyBidPrice(BaiduSplashAdapter.this, ratio);
                }
                if (getAdListener(BaiduSplashAdapter.this) != null) {
                    getAdListenerForLoaded(BaiduSplashAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715069761550L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        });
        // The app id from AdConfigManager's params is set after construction and before load(), so
        // the request is sent with it.
        splashAd.setAppSid(AdConfigManager.getParams().getBaiduAppId());
        splashAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no container the failure goes to onShowFailed and the method returns before
        // splashAd.show is reached.
        if (adContainer.getContainer() == null) {
            AdLogger.logError(positionId, StringDecoder.decode(""));
            onShowFailed(StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069761538L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        // The ad is drawn into the container's view; splashAd must already exist from loadAd.
        splashAd.show(adContainer.getContainer());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Availability is decided entirely by the parent; this override adds only the timing
        // check.
        boolean enabled = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return enabled;
    }

    @Override
    public Object fetchAdObject() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a non-public field of the SplashAd by reflection, then a field of that object, and
        // returns the inner value; both field names come from StringDecoder, so the result depends
        // on the SDK's internal layout.
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adObject;
    }

    @Override
    public void onBidLost(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's handling runs first; if an ad was created, the price text from
        // getRatioDescription and the map built from the given loader are logged and then passed
        // to biddingFail.
        super.onBidLost(loader);
        if (splashAd != null) {
            String ratio = getRatioDescription();
            HashMap map = buildBiddingInfo(loader);
            AdLogger.logDebug(positionId, StringDecoder.decode("") +
                    getEcpm() + StringDecoder.decode("") +
                    codeId + StringDecoder.decode("") + ratio + StringDecoder.decode("") + map.toString());
            splashAd.biddingFail(ratio, map);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Always SPLASH, whatever the position configuration.
        AdSourceType type = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return type;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent is destroyed before the SDK ad; the null check covers destroy being called
        // before loadAd created splashAd.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Calls onAdFailed on adListener with no null check, unlike the other callbacks, so a listener
     * must be set when the SDK reports a failure.
     */
    public static void notifyFailure(BaiduSplashAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.adListener.onAdFailed(s);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns positionId; getPositionIdForFailure, ForPresent, ForPresent2, ForDismiss, ForLoad
     * and ForClick read the same field.
     */
    public static String getPositionIdForLpClose(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Stores the bid price through setPrice; the double from parseRatio is boxed to Double at the
     * call.
     */
    public static void notifyBidPrice(BaiduSplashAdapter adapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setPrice(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Returns adListener; getBiddingListener and the ForDismiss, ForPresent, ForClick, ForLoaded,
     * ForClosed and ForClicked helpers read the same field, so the callbacks' null tests and calls
     * see one value.
     */
    public static AdListener2 getAdListener(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * Returns the current splashAd, which is null until loadAd has assigned it.
     */
    public static SplashAd getSplashAd(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd splashAd2 = adapter.splashAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return splashAd2;
    }

    public static String getPositionIdForFailure(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener2 getBiddingListener(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * Called from onAdFailed after the listener has been notified; it runs the adapter's
     * release().
     */
    public static void destroyOnFailure(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.release();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getPositionIdForPresent2(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerForDismiss(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getPositionIdForDismiss(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerForPresent(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForClick(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getPositionIdForLoad(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the parent's codeId, the ad slot id also passed to the SplashAd constructor.
     */
    public static String getCodeId(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static String getPositionIdForPresent(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerForLoaded(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static AdListener2 getAdListenerForClosed(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    public static String getPositionIdForClick(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static AdListener2 getAdListenerForClicked(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }
}
