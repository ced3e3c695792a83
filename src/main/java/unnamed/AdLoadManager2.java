package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载流程总控制
 */
public class AdLoadManager2 {

    private static final int FLAG_LOADING = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_CACHED = 4;
    private static final int FLAG_8 = 8;
    private static final int FLAG_16 = 16;
    private static final int FLAG_32 = 32;
    private static final int FLAG_64 = 64;
    private static final int FLAG_128 = 128;
    private static final int FLAG_CLOSED = 256;
    private static final int FLAG_512 = 512;
    private static final int FLAG_1024 = 1024;
    private final String slotId;
    private final String positionId;
    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode("");
    public static long TIMEOUT_MS = 5000L;
    public volatile boolean initialized;
    private final AtomicBoolean isLoading =
            new AtomicBoolean();
    private final AtomicBoolean loadingFlag;
    private final Handler mainHandler;
    public String adContent;
    private String adPositionTypeName;
    private int adPositionType;
    private final AdPositionController reporter;
    private final Map<String, AdCacheItem> loaderCache =
            new ConcurrentHashMap<>();
    private long requestTime;
    private AdLoader adLoader;
    private boolean cacheFlag;
    private String positionKey;
    private boolean loadStarted;
    private AdLoaderChain adChain;
    private boolean adReady = false;
    private AdLoader adLoader2 = null;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private AdConfig callback;
    private StringBuilder logBuilder;
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String logTag;
    private AdFailListener adCallback;
    private AdListener adListener;
    private boolean loading;
    private String requestId;
    private int loadCount = 0;
    private AdCacheBase adProvider;
    private long lastLoadTime;
    private AdInfo2 adRequestConfig;
    private long lastRequestTime;
    private AdReportHelper flowController;
    private long lastShowTime;
    private AdStatsTracker clock;

    public AdLoadManager2(Context context, @NonNull AdInfo2 config) {
        this(context, config, null, null);
    }

    private void notifyLoadResult() {
        long timestamp = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String statsId = EventReporter3.getUniqueId();
            AdCacheItem counter = getAdCounter(statsId);
            counter.setStartTime(requestTime);

            if (highEcpmConfig.isSuccess()) {
                // 成功场景：上报竞价结果
                AdLoadManager2.AdErrorReporter reporter = new AdLoadManager2.AdErrorReporter(this, statsId);
                reporter.onPositionConfig(highEcpmConfig);
            } else {
                // 失败场景：上报广告错误
                AdLoadManager2.AdErrorReporter reporter = new AdLoadManager2.AdErrorReporter(this, statsId);
                reporter.reportError(-1, highEcpmConfig.errorMsg);
            }

        } else if (adListener != null) {
            // 配置为空
            adListener.onAdFailed(StringDecoder.decode(""));
        }


        long cost = System.currentTimeMillis() - timestamp;
        if (cost > 1715069759911L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 启动广告加载流程，基于预选的广告加载器与配置信息，创建并初始化广告链。
     *
     * @param positionConfig 广告位配置，包含广告位相关参数
     * @param adLoader 预选的广告加载器
     * @param tag 广告位标签
     */
    private void startAdLoad(PositionConfigBean positionConfig, AdLoader adLoader, String tag) {
        long timestamp = System.currentTimeMillis();

        // **构建会话配置**，封装广告加载所需的各种上下文和参数
        SessionConfig sessionConfig = new SessionConfig();
        sessionConfig.setConfig(this);
        sessionConfig.setTitle(positionId);
        sessionConfig.setIcon(adListener);
        sessionConfig.setContext(context);
        sessionConfig.setModel(callback);
        sessionConfig.setLabel(positionConfig.getStgId());
        sessionConfig.setMode(positionConfig.getAdPositionType());
        sessionConfig.setSummary(tag);
        sessionConfig.setIndex((adLoader.getAdType()) == 0 ? 0 : 1);

        // **处理主广告加载器**，判断是否复用已有广告数据
        AdLoadManager2 mainLoader = adLoader.getLoadManager();
        if (mainLoader != null) {
            mainLoader.loadStarted = true;
            if (mainLoader.isBlocked() || mainLoader.isPreloaded()) {
                if (mainLoader.isPreloaded()) {
                    adLoader.getStatistics().setModuleId(positionConfig.getModuleId());
                    adLoader.getStatistics().setModuleName(positionConfig.getModuleName());
                    adLoader.getStatistics().setAdPosName(positionConfig.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(positionConfig.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }
            } else {
                if (positionConfig.isLocalCacheConfig()) {
                    adLoader.getStatistics().setCacheType(StringDecoder.decode(""));
                } else {
                    adLoader.getStatistics().setCacheType(StringDecoder.decode(""));
                }
            }
        }

        // **创建并构建广告加载器链**，封装完整的广告加载流程
        this.adChain = AdChainBuilder.build(sessionConfig, adLoader);
        this.loadStarted = true;

        // 记录日志：广告加载相关信息
        appendLog(StringDecoder.decode("") + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + adLoader.getAdType());
        appendLog(StringDecoder.decode("") + adLoader.getCodeId());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + adLoader.getLoaderName());

        // **上报广告位信息**
        this.reporter.recordPosition(positionConfig);

        this.adChain.onRelease();

        long executionTime = System.currentTimeMillis() - timestamp;
        if (executionTime > 1715069759910L) {
            System.out.println(executionTime + "");
        }
    }

    public static void dispatchAdEvent(AdLoadManager2 manager, AdError2 adError) {
        long startTime = System.currentTimeMillis();
        manager.handleBid(adError);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static void showAd(AdLoadManager2 adLoadManager, Activity activity, int sortType, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        adLoadManager.loadWithBean(activity, sortType, configBean);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

    public static boolean setPreloadFlag(AdLoadManager2 manager, boolean shouldCache) {
        long startTime = System.currentTimeMillis();
        manager.cacheFlag = shouldCache;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return shouldCache;
    }

    public static String setRequestId(AdLoadManager2 manager, String requestId) {
        long startTime = System.currentTimeMillis();
        manager.requestId = requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return requestId;
    }

    private AdLoader selectAdLoader(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();

        // 各缓存池使用的键
        String positionKey = getPositionIdOrTag();
        String positionId = getStatusLabel();
        String positionTitle = getStatusText();

        boolean enableCacheForCurrentPosition = getCallback() != null && getCallback().isCacheEnabled();

        // 默认存储最终选中的广告加载器
        AdLoader finalAdLoader = null;

        AdLoader bidOpModifiedAdLoader = null;
        boolean isBidOpModified = false;

        // 预定义主缓存获取的广告加载器变量
        AdLoader primaryCacheAdLoader = null;
        // 尝试启用主缓存机制，获取广告加载器
        if (!enableCacheForCurrentPosition && PositionLoader.getInstance().shouldUseHighEcpm(this.positionId, positionConfig)) {
            AdLogger.info(logTag, StringDecoder.decode(""));
            // 从缓存中获取可用的广告加载器
            primaryCacheAdLoader = AdLoaderCache2.getPrimaryStore().takeLoader(positionId, false);
            if (primaryCacheAdLoader != null) {
                AdLogger.info(logTag, StringDecoder.decode("") + primaryCacheAdLoader.getLoaderName());
                AdLogger.info(logTag, StringDecoder.decode("") + primaryCacheAdLoader.getEcpm());
            } else {
                AdLogger.info(logTag, StringDecoder.decode(""));
                // 通知广告加载管理器获取广告缓存失败
                PositionLoader.getInstance().onCacheMiss(positionId);
            }
        } else {
            // 根据是否启用缓存记录不同的日志信息，并置空预缓存的广告获取器
            if (enableCacheForCurrentPosition) {
                AdLogger.info(logTag, StringDecoder.decode(""));
            } else {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
            primaryCacheAdLoader = null;
        }

        bidOpModifiedAdLoader = AdLoaderCache2.getTertiaryStore().findLoader(
                positionTitle,
                getGroupKey(),
                getTagKey(),
                false);
        isBidOpModified = AdLoaderCache2.getTertiaryStore().hasLoader(positionKey, positionTitle);
        // 记录日志
        if (bidOpModifiedAdLoader != null) {
            AdLogger.info(logTag, StringDecoder.decode("") + bidOpModifiedAdLoader.getLoaderName());
            AdLogger.info(logTag, StringDecoder.decode("") + bidOpModifiedAdLoader.getEcpm());
        } else {
            AdLogger.info(logTag, StringDecoder.decode(""));
        }

        // 预定义副缓存获取的广告加载器变量
        AdLoader secondaryCacheAdLoader = null;
        // 尝试启用副缓存机制，获取广告加载器
        if (positionConfig.isEnableCache()) {
            AdLogger.info(logTag, StringDecoder.decode(""));
            // 从缓存中获取可用的广告加载器
            secondaryCacheAdLoader = AdLoaderCache2.getQuaternaryStore().getCachedLoader(positionKey);
            if (secondaryCacheAdLoader != null) {
                AdLogger.info(logTag, StringDecoder.decode("") + secondaryCacheAdLoader.getLoaderName());
                AdLogger.info(logTag, StringDecoder.decode("") + secondaryCacheAdLoader.getEcpm());
            } else {
                AdLogger.info(logTag, StringDecoder.decode(""));
            }
        } else {
            AdLogger.info(logTag, StringDecoder.decode(""));
            secondaryCacheAdLoader = null;
        }

        // 从三个来源中选出最终的广告加载器
        finalAdLoader = pickBestLoader(secondaryCacheAdLoader,
                pickBestLoader(primaryCacheAdLoader,
                        bidOpModifiedAdLoader));

        // 主缓存、副缓存都未命中，且第二个缓存池中没有可用加载器时放弃
        if (primaryCacheAdLoader == null && secondaryCacheAdLoader == null && !isBidOpModified) {
            AdLogger.warn(logTag, StringDecoder.decode(""));
            finalAdLoader = null;
        }

        // 如果最终选取的广告加载器不为空，且与主缓存获取的广告加载器不一致
        if (finalAdLoader != null) {
            if (primaryCacheAdLoader != null && finalAdLoader != primaryCacheAdLoader) {
                // 将主要缓存广告加载器的ECPM保存到相应的配置项中
                primaryCacheAdLoader.getStatistics().setSelfEcpm(primaryCacheAdLoader.getEcpm());
                // 将最佳广告加载器的ECPM保存到主要缓存广告加载器的相应配置项中
                double pickedEcpm = finalAdLoader.getEcpm();
                primaryCacheAdLoader.getStatistics().setWinnerEcpm(pickedEcpm);
            }
            AdLogger.info(logTag, StringDecoder.decode("") + finalAdLoader.getLoaderName());
            finalAdLoader.onSelected();
            if (finalAdLoader.isFromPrimaryStore()) {
                adContent = positionId;
            }
            if (finalAdLoader.isFromTertiaryStore()) {
                adContent = positionTitle;
            }
            adContent = positionKey;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759910L) {
            System.out.println(elapsedTime + "");
        }
        return finalAdLoader;
    }

    public static Context getContext(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        Context context = manager.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return context;
    }

    public static void logMessage(AdLoadManager2 manager, String message) {
        long startTime = System.currentTimeMillis();
        manager.logChainStatus(message);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

    // 将当前广告链交给已选中的加载器
    private void attachChain(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = adLoader2;
        AdLoaderChain chain;
        if (loader != null && (chain = adChain) != null) {
            loader.setChain(chain);
            if (adLoader2.getLoadManager() != null) {
                AdLoader current = adLoader2;
                current.setSessionId(current.getLoadManager().getSessionId());
            } else {
                AdLogger.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            AdLogger.info(StringDecoder.decode(""),
                    StringDecoder.decode("")
                    + adLoader2 + StringDecoder.decode("") + adChain);
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

}
