package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// Ad loading flow for one ad position: starting a load from a position config, reporting events and
// results, and passing outcomes to listeners and callbacks.
public class AdLoadManager2 {

    private static final int FLAG_LOADING = 1;
    private static final int FLAG_2 = 1 << 1;
    private static final int FLAG_CACHED = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_512 = 1 << 9;
    @Deprecated
    public static final String EMPTY_TEXT = StringDecoder.decode("");
    public static long TIMEOUT_MS = 5000;
    private final String slotId;
    private final String positionId;
    private final AtomicBoolean loadingFlag;
    private final AdPositionController reporter;
    private final Map<String, AdCacheItem> loaderCache = new ConcurrentHashMap<>();
    private Context context;
    private AdFailListener adCallback;
    private AdLoader adLoader;
    private AdListener adListener;
    private AdLoaderChain adChain;
    private AdInfo2 adRequestConfig;
    private String adPositionTypeName;
    private String positionKey;
    private boolean loading; // 是否正在加载中
    private String requestId;
    private long requestTime;
    private long lastRequestTime;
    private long lastLoadTime;
    private long lastShowTime;
    private AdConfig callback;
    private String logTag;
    private AdStatsTracker clock;
    private AdStrategy flowController;
    private boolean cacheFlag;
    private StringBuilder logBuilder;

    private void loadAdWithBean(String adPositionId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        boolean isBid = false;

        if (bean.getAdConfig() != null || bean.isBidStrategy()) {
            if (adChain != null) {
                if (AdConfigManager.isDebugEnabled()) {
                    AdLoader adLoader = getAdLoader();
                    if (adLoader != null && !adLoader.isBusy() && !loading) {
                        AdLogger.logError(logTag, StringDecoder.decode(""));

                        AdLogger.logError(logTag, StringDecoder.decode(""));

                        ToastUtils.showShort(StringDecoder.decode(""));
                    }
                }

                loading = false;
                adChain.destroy();
            }

            long timeGap = SystemClock.uptimeMillis() - lastLoadTime;

            if (isPrimaryStatus() || isBlocked() || isExpiredState() || isPreloaded() || isClosedState()) {
                isBid = true;
            }

            AdRequestDispatcher.AdRequestParams params = new AdRequestDispatcher.AdRequestParams();
            params.positionId = adPositionId;
            params.sceneId = slotId;
            params.biddingEnabled = isBid;
            params.context = context;
            params.requestContext = this;
            params.positionConfig = bean;
            params.loadCallback = adRequestConfig;
            params.timeoutMillis = timeGap;
            adChain = AdRequestDispatcher.buildAdChain(params);
        }

        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    public static long getStartTime(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        long result = ins.lastRequestTime;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static String getPositionId(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        String result = ins.positionId;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static AdListener getListener(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdListener result = ins.adListener;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    private void resetAndNotify() {
        long start = System.currentTimeMillis();
        loadingFlag.compareAndSet(true, false);
        if (!cacheFlag) {
            AdCacheManager.getInstance().remove(this);
        }
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    private void reportAdEvent(PositionConfigBean bean, int errorCode) {
        long start = System.currentTimeMillis();
        SessionState config = new SessionState();

        if (callback != null) {
            config.setAuthor(callback.getAdName());
            config.setPositionId(positionId);
            config.setNote2(callback.getAdName());
            config.setAdCount(callback.getRetryCount());
        }

        if (bean == null) {
            bean = PositionConfigCache.getPositionConfig(positionId);
        }
        if (bean != null) {
            config.setCpPosId(bean.getCpAdPosId());
            config.setVPosId(bean.getVAdPosId());
            config.setVPosName(bean.getVadPosName());
            config.setAdPosName(bean.getAdPosName());
            config.setAdPositionType(bean.getAdPositionType());
            config.setAdPosTypeName(bean.getAdPositionTypeName());
            config.setMetaText(StringDecoder.decode(""));
            config.setEndpoint(String.valueOf(errorCode));
            config.setCity(StringDecoder.decode(""));
            config.setOwner(bean.getStgId());
            config.setContent(bean.getStgName());
            config.setCrowdId(bean.getCrowdId());
            config.setKeyword(bean.getModuleId());
            config.setModuleName(bean.getModuleName());
            config.setEcpmLimit(bean.getEcpmLimit());
            config.setPositionKey(positionKey);
        }
        EventReporter3.reportAdResult(config, getReport(), 701, StringDecoder.decode(""));
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    private void postLoadTask() {
        long start = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            fetchAd();
        });
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    public static void handleLoaded(AdLoadManager2 ins, PositionConfigBean bean, AdLoader loader, String adValueGroupId) {
        long start = System.currentTimeMillis();
        ins.startAdLoad(bean, loader, adValueGroupId);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    private void showAd(Activity act, int event) {
        long start = System.currentTimeMillis();
        if (!isAdUsable() && adChain != null) {
            reporter.recordRequest(this, positionId, adChain.getAdUnitId());
            EventReporter3.reportPair(positionId, adChain.getAdUnitId());
            adChain.showInActivity(act, event);
        }
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static AdLoadManager2 cloneWithContext(AdLoadManager2 originManager) {
        long start = System.currentTimeMillis();
        Context context = originManager.context != null ? originManager.context : AdConfigManager.getAppContext();
        if (originManager.callback != null) {
            originManager.callback.release();
        }
        AdLoadManager2 adLoadManager = new AdLoadManager2(context, originManager.adRequestConfig, originManager.callback);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
        return adLoadManager;
    }

    private void fetchAd() {
        long start = System.currentTimeMillis();
        AdLogger.logDebug(logTag, StringDecoder.decode(""));
        if (flowController != null && flowController.getResult() != null) {
            // 开始计算耗时
            String adKey = EventReporter3.getUniqueId();
            AdCacheItem counter = getAdCounter(adKey);
            counter.setLastAccess(SystemClock.uptimeMillis());
            if (flowController.getResult().isSuccess()) {
                new AdErrorReporter(this, adKey).onPositionConfig(flowController.getResult());
            } else {
                new AdErrorReporter(this, adKey).reportError(-1, flowController.getResult().errorMsg);
            }
        } else if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(""));
        }
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static void triggerReset(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        ins.resetAndNotify();
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static void triggerFetch(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        ins.cancelPending();
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static AdFailListener getCallback(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdFailListener result = ins.adCallback;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    private void fillRequestParams(SessionState config, AdFillInfo requestInfo) {
        long start = System.currentTimeMillis();
        config.setBody(requestInfo.getResponseBody());
        if (isBlocked()) {
            config.setRetryCount2(3);
        } else if (isPreloaded()) {
            config.setRetryCount2(4);
        } else if ((isPrimaryStatus() || isExpiredState())) {
            if (isFlag256()) {
                config.setRetryCount2(1);
            } else if (isLoadFailed()) {
                config.setRetryCount2(2);
            } else {
                config.setRetryCount2(0);
            }
        } else {
            config.setRetryCount2(0);
        }
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    public static String getSessionTag(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        String result = ins.requestId;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static void requestAd(AdLoadManager2 ins, String adValueGroupId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        ins.loadAdWithBean(adValueGroupId, bean);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    private void notifyCallback(AdError2 adError) {
        long start = System.currentTimeMillis();
        reporter.onAdLoaded(this, getAdLoader(), adError);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static AdPositionController getReporter(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdPositionController result = ins.reporter;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static void prepareLoader(AdLoadManager2 ins, PositionConfigBean bestPositionConfig, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        ins.bindLoader(bestPositionConfig, adLoader);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    private void handleBid(AdError2 adError) {
        long start = System.currentTimeMillis();
        ThreadHelper.execute(() -> {
            notifyCallback(adError);
        });
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    public static AdLoader getLoader(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdLoader result = ins.adLoader;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static AdLoader findLoader(AdLoadManager2 ins, PositionConfigBean bestPositionConfig) {
        long start = System.currentTimeMillis();
        AdLoader result = ins.selectAdLoader(bestPositionConfig);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

}
