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

    private SplashAd splashAd;

    public BaiduSplashAdapter(Context context, AdConfig2 adConfig, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 adListener, AdConfig config, String str) {
        super(context, adConfig, positionConfigItem, adListener, config, str);
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder extraBuilder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                .addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        splashAd = new SplashAd(context.getApplicationContext(), codeId, extraBuilder.build(), new SplashInteractionListener() {
            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.logInfo(getPositionIdForDismiss(BaiduSplashAdapter.this), StringDecoder.decode(""));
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
                AdLogger.logError(getPositionIdForFailure(BaiduSplashAdapter.this), StringDecoder.decode("") + msg);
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
                if (getBiddingListener(BaiduSplashAdapter.this) != null) {
                    getAdListenerForPresent(BaiduSplashAdapter.this).onAdShowed();
                }
                if (getSplashAd(BaiduSplashAdapter.this) != null) {
                    AdLogger.logDebug(getPositionIdForPresent2(BaiduSplashAdapter.this), StringDecoder.decode("") +
                            getBidInfo().getPriceText() + StringDecoder.decode("") + getCodeId(BaiduSplashAdapter.this) + StringDecoder.decode("") +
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
                if (isStatusOk()) {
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
        splashAd.setAppSid(AdConfigManager.getInstance().getAppSid());
        splashAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adConfig2.getContainer() == null) {
            AdLogger.logError(positionId, StringDecoder.decode(""));
            handleNoAd(StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715069761538L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return;
        }
        splashAd.show(adConfig2.getContainer());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return enabled;
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd).field(StringDecoder.decode("")).get())
                .field(StringDecoder.decode("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adObject;
    }

    @Override
    public void handleBiddingFailure(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.handleBiddingFailure(loader);
        if (splashAd != null) {
            String ratio = getRatioLabel();
            HashMap map = buildAdInfoMap(loader);
            AdLogger.logDebug(positionId, StringDecoder.decode("") +
                    getBidInfo().getPriceText() + StringDecoder.decode("") +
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
        AdSourceType type = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return type;
    }

    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static void notifyFailure(BaiduSplashAdapter adapter, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.onLoadFailed(s);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static String getPositionIdForLpClose(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    public static void notifyBidPrice(BaiduSplashAdapter adapter, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.updateEcpm(d);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    public static AdListener2 getAdListener(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715069761538L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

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

    public static void destroyOnFailure(BaiduSplashAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.releaseAd();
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
