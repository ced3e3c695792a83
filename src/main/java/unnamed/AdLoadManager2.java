/*
 * Drives loading and showing ads for a single ad position. Public entry points such as resetState,
 * markBidding, setListener, setAdLoader, setPositionConfig and resetWithConfig each clear the
 * stateFlags bitmask, set one or two mode bits and call loadAd. loadAd then does one of three
 * things: it reuses a loader from the shared AdLoaderCache2 stores, binds a loader it was given,
 * or enqueues a request whose position config later arrives at the nested AdErrorReporter.
 * AdErrorReporter builds an AdChain through loadAdWithBean, starts it, and posts a reset on
 * mainHandler timed as the chain timeout multiplied by the chain length. The listener wrapper
 * installed by bindListener releases loadingFlag and cancels that reset when a result comes back.
 * Showing runs on a separate path through requestAd(Activity, int), loadWithBean and the private
 * showAd, and per-key counters in loaderCache carry timings and report data between these steps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

// Ad loading flow for one ad position: starting a load from a position config, reporting events and
// results, and passing outcomes to listeners and callbacks.
/**
 * 单个广告位的广告加载与展示。
 */
/**
 * 广告加载管理器
 */
/**
 * 广告加载流程总控制
 */
public class AdLoadManager2 {

    /**
     * Bit values for stateFlags, with the method that reads each one: 1 isFlagOne, 2
     * isPrimaryStatus, 4 isBlocked and isFlagFour, 8 isFlagEight, 16 isReadyState, 32
     * isExpiredState, 64 isPreloaded, 128 isExpiredState2, 256 isFlag256, 512 isLoadFailed, 1024
     * isClosedState. Some readers use the literals 1, 4, 256 or 1 << 2 instead of these constants.
     * When changing a bit, search for the number as well as the constant name.
     */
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
    /**
     * Final and set to null in the constructor. getSlotId, params.sceneId in loadAdWithBean and
     * the alias of every Profile built in loadAd therefore all receive null.
     */
    private final String slotId;
    /**
     * Comes from config.getAdId(). It keys the PositionConfigCache lookups, the blocked-position
     * check, getCacheKey and most reports. It is not what the instance method getPositionId()
     * returns; that method returns adContent, while the static getPositionId(manager) returns this
     * field.
     */
    private final String positionId; // 广告位ID
    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode("");
    public static long TIMEOUT_MS = 5000L;
    /**
     * Cleared in the constructor and again on each loadAd that gets past the SDK and usability
     * checks. The listener wrapper sets it to true only when onAdFailed receives one particular
     * decoded message.
     */
    public volatile boolean initialized;
    /**
     * Set to true once by finishLoading and read back through isCacheInProgress2. No method in
     * this class clears it.
     */
    private final AtomicBoolean isLoading =
            new AtomicBoolean();
    /**
     * Guards against overlapping loads. In the FLAG-1 path, loadAd acquires it with
     * compareAndSet(false, true) and returns early if it is already held. cancelPending (on a
     * loaded or failed callback) and resetAndNotify (on the posted timeout) release it.
     * handleLoadResult treats a still-held flag as a timeout error.
     */
    private final AtomicBoolean loadingFlag;
    /**
     * Bound to the main looper, so the reset posted by AdErrorReporter runs on the UI thread
     * whichever thread built the chain. cancelPending removes everything queued on it.
     */
    private final Handler mainHandler;
    /**
     * Key under which this position's loaders are stored in and looked up from the shared caches.
     * loadAd and AdErrorReporter set it from getPositionIdOrTag or from the position type.
     * selectAdLoader overwrites it with the key of whichever store supplied the winner. The
     * instance getPositionId() returns it, and buildLoader passes it to createLoader.
     */
    public String adContent;
    private String adPositionTypeName;
    /**
     * Copied from each position config seen. getStatusText, getStatusLabel and
     * getRequestCodeString all return it as a decimal string, and those strings serve as store
     * keys in selectAdLoader and pickBestLoader. It is 0 until a config has been applied.
     */
    private int adPositionType; // 广告位类型
    private final AdLoadHelper reporter;
    /**
     * getAdCounter creates entries here on demand and this class never removes them. Every
     * requestId, unique id or loader id passed in keeps its entry for the life of the manager.
     */
    private final Map<String, AdCacheItem> loaderCache =
            new ConcurrentHashMap<>(); // 按 key 缓存的状态项
    /**
     * Set from the requestInterval argument of resetWithConfig.
     */
    private long requestTime;
    /**
     * Loader handed in through setAdLoader. With FLAG_8 set, loadAd and AdErrorReporter bind it
     * into a new chain instead of selecting one.
     */
    private AdLoader adLoader;
    /**
     * Set to false just before AdErrorReporter starts a chain, and to true by cancelPending when a
     * result arrives. resetAndNotify removes the manager from AdCacheManager only while it is
     * false. When it is true, requestAd(Activity, int) fails immediately if there is no config,
     * and loadWithBean reuses the current loader.
     */
    private boolean cacheFlag;
    private String positionKey; // 广告位Key
    /**
     * Set to true by startAdLoad on this manager and on the manager that owns the chosen loader.
     * isStarted returns it, and nothing in this class sets it back to false.
     */
    private boolean loadStarted; // 是否已发起加载
    /**
     * Current loader chain. startAdLoad, bindLoader and loadAdWithBean replace it; loadAdWithBean
     * destroys the previous chain first. getAdLoader, isReadyToShow, isChainValid and getChainSize
     * all read it.
     */
    private AdChain adChain;
    // 为 true 时，当前 loader 为空或已失效就重新创建
    private boolean adReady = false;
    /**
     * Last loader handed out for showing by loadWithBean. holdsLoader compares against it, and
     * reportAdResult prefers it over the chain's loader when its cache key matches and its
     * priority is higher.
     */
    private AdLoader adLoader2 = null;
    /**
     * High-eCPM item supplied to resetWithConfig. Its bidLimitEcpm is the floor returned by
     * getBidLimitEcpm and getFloorPrice; a null item means no floor.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    /**
     * Passed as the model into every SessionConfig, and read for cache enablement, source id and
     * report parameters. loadInternal replaces it when given a non-null config, and finishLoading
     * sets it to null.
     */
    private AdConfig callback; // 广告回调
    /**
     * Created lazily. appendLog writes to it only in debug builds.
     */
    private StringBuilder logBuilder; // 日志
    /**
     * The same list instance is handed to each AdCallback2 built by bindListener, so listeners
     * added later through addListener are in the list the wrapper was given.
     */
    private List<AdListener2> listeners = new CopyOnWriteArrayList<>();
    private Context context;
    private String logTag; // 日志标签
    /**
     * Config callback created by requestAd(Activity, int) when no position config is cached.
     * AdErrorReporter forwards onPositionConfig and reportError to it, which is how a pending show
     * resumes once the config arrives.
     */
    private AdFailListener adCallback;
    /**
     * Wrapper created by bindListener around the caller's AdLoadListener. The constructor always
     * calls bindListener, so after construction this is non-null even when no listener was given.
     */
    private AdCallback2 adListener;
    /**
     * Set to true when the wrapper sees onAdClosed, and to false in loadAdWithBean before the old
     * chain is destroyed.
     */
    private boolean loading; // 是否正在加载中
    /**
     * Replaced by a fresh EventReporter3 unique id on each loadAd that reaches the non-preloaded,
     * non-closed path. It names the request in reports and counters, and getPositionIdOrTag
     * prefers it to positionId.
     */
    private String requestId; // 请求ID
    private int loadCount = 0;
    /**
     * Created once by getAdProvider, and the store type depends on the mode flags at that moment.
     * Nothing resets it, so later mode changes do not switch providers.
     */
    private AdProvider adProvider;
    /**
     * Uptime of the last loadAd that reached request setup. loadAdWithBean passes the uptime
     * elapsed since this moment as the chain's timeoutMillis.
     */
    private long lastLoadTime;
    /**
     * Original AdInfo2 from the constructor. loadAdWithBean passes it as the chain's load
     * callback, and cloneWithContext reuses it.
     */
    private AdInfo2 adRequestConfig;
    /**
     * Set from the expireInterval argument of resetWithConfig. The static getStartTime returns it,
     * and reports use it as the update time while the manager is in preloaded mode.
     */
    private long lastRequestTime;
    /**
     * Set by setPositionConfig. fetchAd feeds its result into an AdErrorReporter, and
     * reportAdResult passes it to reporter.notifyReady.
     */
    private AdReportHelper flowController;
    private long lastShowTime;
    /**
     * Supplied by setListener. getEcpm returns its eCPM, and reportAdResult reads its block
     * statistics and start time when isBlocked is true.
     */
    private AdStatsTracker clock;
    @Deprecated
    public static final String EMPTY_TEXT = StringDecoder.decode("");
    @Deprecated
    public static final String DEPRECATED_VALUE = StringDecoder.decode("");
    private String vAdPosId;
    private List<AdTask> adTasks = new CopyOnWriteArrayList<>();
    /**
     * Mode bitmask built by clearState and addFlag. The bit meanings are listed above the FLAG
     * constants. A value of 0 means no entry method has run, and requestAd(Activity, int) and
     * loadWithBean do nothing in that case.
     */
    private int stateFlags = 0;
    private final Map<String, AdCacheEntry> adCounters = new ConcurrentHashMap<>();
    private AdSession session;
    private AdEventBridge eventBridge;
    private AdChain chain; // 广告链
    private AdFailListener adListener2;
    @Deprecated
    public static final String LEGACY_TEXT = StringDecoder.decode("");

    @Deprecated
    public final static String LEGACY_KEY = StringDecoder.decode("");
    @Deprecated
    public static final String LEGACY_VALUE = StringDecoder.decode("");
    private AdConfig adConfig;
    private AdStatsTracker statsTracker;

    private int flags;
    private long loadStartTime;
    private long loadFinishTime;
    /**
     * Read only in AdErrorReporter.reportError, where a non-null callback contributes a payload to
     * the finish report.
     */
    private PayloadCallback payloadCallback;

    /**
     * Delegates with no container callback and no listener.
     */
    public AdLoadManager2(Context context, @NonNull AdInfo2 config) {
        this(context, config, null, null);
    }

    /**
     * Delegates with no listener. bindListener still installs a wrapper, so adListener is never
     * null.
     */
    public AdLoadManager2(Context context, @NonNull AdInfo2 config, AdConfig callback) {
        this(context, config, callback, null);
    }

    /**
     * @param config   广告位
     * @param callback 广告容器
     * @param listener 加载/展示结果
     */
    public AdLoadManager2(Context context, @NonNull AdInfo2 config, AdConfig callback, AdLoadListener listener) {
        this.context = context;
        // Creating the Handler on Looper.getMainLooper() lets the constructor run on any thread
        // while the reset timeout still executes on the main thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.slotId = null;
        this.positionId = config.getAdId();
        this.callback = callback;
        // The wrapper built here reads manager state only when its callbacks fire, so it can be
        // installed before the remaining fields are assigned.
        bindListener(listener);
        this.adRequestConfig = config;
        // A fixed prefix followed by positionId. setPageTag and setRequestTag replace the whole
        // value.
        this.logTag = StringDecoder.decode("") + positionId;
        this.loadingFlag = new AtomicBoolean(false);
        // The reporter is tied to positionId for the whole life of the manager; nothing reassigns
        // it.
        this.reporter = new AdLoadHelper(positionId);
        this.initialized = false;
    }

    /** 已有可展示的广告 */
    public boolean isAdUsable() {
        // True only when getAdLoader yields a loader whose isReady is true. Because getAdLoader
        // may build a new loader while adReady is set, this check can create a loader as a side
        // effect.
        return isLoaderAvailable();
    }

    /** 竞价底价 (高价配置里的出价下限); 没有时 null */
    public Double getFloorPrice() {
        // Returns null when resetWithConfig has not supplied a high-eCPM item, or when that item
        // has no bidLimitEcpm.
        return getBidLimitEcpm();
    }

    public boolean isFloorPriceEnabled() {
        // For example, an item whose bidLimitEcpm is 4.5 makes this true; a null item or a null
        // bidLimitEcpm makes it false.
        return getBidLimitEcpm() != null;
    }

    /** 把本广告位的加载器来源登记到对应的共享缓存 (预加载 / 关闭态 / 其余) */
    public void requestAd(String key) {
        // getAdProvider caches its provider on first use, so the provider registered here reflects
        // the mode flags at that first call. The store branch below, however, follows the current
        // flags.
        AdProvider adProvider = getAdProvider();
        if (isPreloaded()) {
            AdLoaderCache2.getPrimaryStore().addEntry(key, adProvider);
        } else if (isClosedState()) {
            AdLoaderCache2.getSecondaryStore().addEntry(key, adProvider);
        } else {
            AdLoaderCache2.getQuaternaryStore().addEntry(key, adProvider);
        }
    }

    /** 本广告位的 ID (构造时给定; AdLoader2 有它才开始加载) */
    public String getPlacementId() {
        return positionId;
    }

    public AdChain getAdResult() {
        return adChain;
    }

    /** 本广告位的广告进共享缓存 */
    public boolean isEnabled() {
        // Returns the same field as isSharedCacheEnabled.
        return cacheFlag;
    }

    public boolean isSharedCacheEnabled() {
        return cacheFlag;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isShowing() {
        return adReady;
    }

    /** 加载器是本广告位正在用或备用的 */
    public boolean holdsLoader(AdLoader loader) {
        // Compares by identity, so an equal but distinct loader instance does not count as held.
        return loader != null && (loader == adLoader || loader == adLoader2);
    }

    /** 记下某个广告源开始加载的时刻 */
    public void recordLoaderStart(String loaderId) {
        // reportAdResult later subtracts this uptime from the load-start moment to compute the
        // load cost for the same key.
        getAdCounter(loaderId).setStartTime(SystemClock.uptimeMillis());
    }

    private void handleFailure(String msg) {
        // adListener is the wrapper, whose onAdFailed also releases loadingFlag and cancels the
        // pending reset through triggerFetch before the caller's listener sees the failure.
        if (adListener != null) {
            adListener.onAdFailed(msg);
        }
    }

    public void setLoadListener(AdLoadListener listener) {
        // Replaces the whole wrapper. Listeners added with addListener stay in the shared list and
        // are handed to the new wrapper as well.
        bindListener(listener);
    }

    public void load(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestInterval, long expireInterval) {
        // Clears every mode bit, sets FLAG_64 (preloaded) and starts loadAd through
        // resetWithConfig.
        resetWithConfig(item, requestInterval, expireInterval);
    }

    public void setRequestTag(String tag) {
        // Replaces logTag entirely, dropping the positionId suffix the constructor added.
        setPageTag(tag);
    }

    /** 对一个广告位的操作: 竞价结果回传, 恢复请求, 是否可展示 */
    public static final class ActionRunner {

        private final AdLoadManager2 owner;

        public ActionRunner(AdLoadManager2 owner) {
            this.owner = owner;
        }

        public void dispatchEvent(AdResultFactory.AdEvent event) {
            owner.reporter.updatePosId(event);
        }

        public void cancelRequests() {
            owner.reporter.loadFallback();
        }

        public void reportEcpm(double ecpm, String label) {
            // Looks up the counter for owner.requestId, so a load must have set requestId first;
            // the ConcurrentHashMap behind getAdCounter rejects a null key.
            SessionState writer = owner.getAdCounter(owner.requestId).getConfigWriter();
            // The same eCPM is written as both rate and weight, and the label as both region and
            // summary2.
            writer.setRate(ecpm);
            writer.setWeight(ecpm);
            writer.setRegion(label);
            writer.setSummary2(label);
        }

        public void resumeRequests() {
            owner.reporter.loadNormal();
        }

        public boolean isReady() {
            // Delegates to the owner's isReadyToShow, so the bid floor is applied as well.
            return owner.isReadyToShow();
        }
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
        // Index 0 is used for loaders whose ad type is 0; every other type maps to 1.
        sessionConfig.setIndex((adLoader.getAdType()) == 0 ? 0 : 1);

        // **处理主广告加载器**，判断是否复用已有广告数据
        AdLoadManager2 mainLoader = adLoader.getLoadManager();
        if (mainLoader != null) {
            mainLoader.loadStarted = true;
            if (mainLoader.isBlocked() || mainLoader.isPreloaded()) {
                // A preloaded owner's loader takes on this position's module and position details,
                // so its statistics report the position that actually uses it.
                if (mainLoader.isPreloaded()) {
                    adLoader.getStatistics().setModuleId(positionConfig.getModuleId());
                    adLoader.getStatistics().setModuleName(positionConfig.getModuleName());
                    adLoader.getStatistics().setAdPosName(positionConfig.getAdPosName());
                    adLoader.getStatistics().setAdPositionType(positionConfig.getAdPositionType());
                    adLoader.getStatistics().setAdPositionTypeName(positionConfig.getAdPositionTypeName());
                }
            } else {
                // Outside blocked or preloaded mode, only the cache type is recorded, chosen by
                // whether the config is a local cache config.
                if (positionConfig.isLocalCacheConfig()) {
                    adLoader.getStatistics().setCacheType(StringDecoder.decode(""));
                } else {
                    adLoader.getStatistics().setCacheType(StringDecoder.decode(""));
                }
            }
        }

        // **创建并构建广告加载器链**，封装完整的广告加载流程
        this.adChain = AdChainBuilder.create(sessionConfig, adLoader);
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

    /**
     * Called by the wrapper's onAdError. handleBid moves the reporter.onAdLoaded call onto a
     * background thread.
     */
    public static void dispatchAdEvent(AdLoadManager2 manager, AdError2 adError) {
        long startTime = System.currentTimeMillis();
        manager.handleBid(adError);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Used by the config callback created in requestAd(Activity, int) to continue a show once the
     * position config has arrived.
     */
    public static void showAd(AdLoadManager2 adLoadManager, Activity activity, int sortType, PositionConfigBean configBean) {
        long startTime = System.currentTimeMillis();
        adLoadManager.loadWithBean(activity, sortType, configBean);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Writes cacheFlag directly. AdErrorReporter calls it with false just before starting a chain.
     */
    public static boolean setPreloadFlag(AdLoadManager2 manager, boolean shouldCache) {
        long startTime = System.currentTimeMillis();
        manager.cacheFlag = shouldCache;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return shouldCache;
    }

    /**
     * Sets requestId directly, bypassing the unique id that loadAd generates.
     */
    public static String setRequestId(AdLoadManager2 manager, String requestId) {
        long startTime = System.currentTimeMillis();
        manager.requestId = requestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return requestId;
    }

    /**
     * Picks a cached loader for positionConfig from up to three shared stores and returns null
     * when none qualifies. pickBestLoader resolves each pair by getPriority, and ties go to its
     * first argument. When a loader is picked, adContent is also set to the key of the store the
     * winner came from.
     */
    private AdLoader selectAdLoader(PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();

        // 各缓存池使用的键
        String positionKey = getPositionIdOrTag();
        String positionId = getStatusLabel();
        String positionTitle = getStatusText();

        // A callback that enables its own cache turns off the primary high-eCPM store for this
        // position.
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
            primaryCacheAdLoader = AdLoaderCache2.getPrimaryStore().findLoader(positionId, false);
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

        // The tertiary store is asked for a loader even when the primary store already produced
        // one. Its availability flag is read separately below.
        bidOpModifiedAdLoader = AdLoaderCache2.getTertiaryStore().createAdLoader(
                positionTitle,
                getCacheKey(),
                getRequestId(),
                false);
        // isBidOpModified comes from isAdCached, not from whether createAdLoader returned a
        // loader. A loader returned while this flag is false can still be discarded below.
        isBidOpModified = AdLoaderCache2.getTertiaryStore().isAdCached(positionKey, positionTitle);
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
            secondaryCacheAdLoader = AdLoaderCache2.getQuaternaryStore().getFirstLoader(positionKey);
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
            // The losing primary loader records its own eCPM and the winner's eCPM. For example, a
            // primary at 8.0 beaten by a loader at 12.5 stores selfEcpm 8.0 and winnerEcpm 12.5.
            if (primaryCacheAdLoader != null && finalAdLoader != primaryCacheAdLoader) {
                // 将主要缓存广告加载器的ECPM保存到相应的配置项中
                primaryCacheAdLoader.getStatistics().setSelfEcpm(primaryCacheAdLoader.getEcpm());
                // 将最佳广告加载器的ECPM保存到主要缓存广告加载器的相应配置项中
                double pickedEcpm = finalAdLoader.getEcpm();
                primaryCacheAdLoader.getStatistics().setWinnerEcpm(pickedEcpm);
            }
            AdLogger.info(logTag, StringDecoder.decode("") + finalAdLoader.getLoaderName());
            // onSelected is called only on the final winner.
            finalAdLoader.onSelected();
            // adContent takes the key of the winner's store: position type for primary and
            // tertiary, and requestId or positionId otherwise. onAdLoaded later caches the loaded
            // ad under this key.
            if (finalAdLoader.isFromPrimaryStore()) {
                adContent = positionId;
            } else if (finalAdLoader.isFromTertiaryStore()) {
                adContent = positionTitle;
            } else {
                adContent = positionKey;
            }
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759910L) {
            System.out.println(elapsedTime + "");
        }
        return finalAdLoader;
    }

    /**
     * Returns null after finishLoading has cleared context.
     */
    public static Context getContext(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        Context context = manager.context;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715069759911L) {
            System.out.println(elapsedTime + "");
        }
        return context;
    }

    /**
     * Called by AdErrorReporter with the request key just before the chain starts, so the
     * chain-shape tag lands on that request's counter.
     */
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
        AdChain chain;
        if (loader != null && (chain = adChain) != null) {
            loader.setChain(chain);
            if (adLoader2.getLoadManager() != null) {
                AdLoader current = adLoader2;
                current.setSessionId(current.getLoadManager().getRequestId());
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

    /**
     * Builds a fresh chain for a config that has an ad config or a bid strategy. In any other case
     * adChain is left unchanged, and AdErrorReporter then treats a null chain as a failed build.
     */
    private void loadAdWithBean(String adPositionId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        boolean isBid = false;

        if (bean.getAdConfig() != null || bean.isBidStrategy()) {
            if (adChain != null) {
                if (AdConfigManager.isDebugEnabled()) {
                    AdLoader adLoader = getAdLoader();
                    // In debug builds, replacing a chain whose loader is idle while nothing is
                    // loading is flagged with error logs and a short toast. The chain is still
                    // replaced afterwards.
                    if (adLoader != null && !adLoader.isBusy() && !loading) {
                        AdLogger.logError(logTag, StringDecoder.decode(""));

                        AdLogger.logError(logTag, StringDecoder.decode(""));

                        ToastUtils.showShort(StringDecoder.decode(""));
                    }
                }

                // loading is cleared and the old chain destroyed before the new one is built, so
                // two chains are never live on this manager at once.
                loading = false;
                adChain.destroy();
            }

            // For example, if loadAd ran at uptime 10000 and the config arrived at 10350, the
            // chain receives 350 as timeoutMillis.
            long timeGap = SystemClock.uptimeMillis() - lastLoadTime;

            // Bidding is enabled when any of the bits 2, 4, 32, 64 or 1024 is set. Modes set only
            // through bit 1, 8, 128, 256 or 512 request without bidding.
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
            // The dispatcher receives this manager as the request context and adRequestConfig as
            // the load callback.
            adChain = AdRequestDispatcher.buildAdChain(params);
        }

        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    /**
     * AdErrorReporter reads this value as the report update time while the manager is in preloaded
     * mode.
     */
    public static long getStartTime(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        long result = ins.lastRequestTime;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    /**
     * Returns the positionId field. The instance getPositionId() returns adContent instead.
     */
    public static String getPositionId(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        String result = ins.positionId;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    /**
     * Returns the wrapper created by bindListener, typed as AdListener.
     */
    public static AdListener getListener(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdListener result = ins.adListener;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    /**
     * Runs when the reset posted by AdErrorReporter fires. It releases loadingFlag if still held.
     * Because cancelPending sets cacheFlag to true on any result, the AdCacheManager removal
     * happens only when the timeout fires before a result arrives.
     */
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

    /**
     * Sends a result report with code 701 and the current fill info. A null bean is replaced by
     * the cached config for positionId. loadWithBean passes its load mode as errorCode, and that
     * value ends up in the endpoint field.
     */
    private void reportAdEvent(PositionConfigBean bean, int errorCode) {
        long start = System.currentTimeMillis();
        SessionState config = new SessionState();

        // Without a container callback, author, position id, note and ad count are left at their
        // defaults.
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
        ThreadHelper.runAsync(() -> {
            fetchAd();
        });
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759910L) {
            System.out.println(use + "");
        }
    }

    /**
     * Entry point for AdErrorReporter once findLoader has produced a cached loader; adValueGroupId
     * is the AdErrorReporter key.
     */
    public static void handleLoaded(AdLoadManager2 ins, PositionConfigBean bean, AdLoader loader, String adValueGroupId) {
        long start = System.currentTimeMillis();
        ins.startAdLoad(bean, loader, adValueGroupId);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * Runs on a background thread via loadInternal. It does nothing unless a ready loader and a
     * chain both exist, so calling it before loading completes has no effect.
     */
    private void showAd(Activity act, int event) {
        long start = System.currentTimeMillis();
        if (isAdUsable() && adChain != null) {
            reporter.recordRequest(this, positionId, adChain.getAdUnitId());
            EventReporter3.reportPair(positionId, adChain.getAdUnitId());
            adChain.showInActivity(act, event);
        }
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * The old callback is released before it is handed to the new manager. The copy shares
     * adRequestConfig and that released callback, starts with clear flags and gets a wrapper with
     * no caller listener. If finishLoading has cleared the original's context, the application
     * context is used.
     */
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

    /**
     * Runs on a background thread for the preloaded and closed-state paths of loadAd. A successful
     * flowController result is fed to a fresh AdErrorReporter as if a config had arrived, a failed
     * one is reported with code -1, and a missing one fails through the wrapper.
     */
    private void fetchAd() {
        long start = System.currentTimeMillis();
        AdLogger.logDebug(logTag, StringDecoder.decode(""));
        if (flowController != null && flowController.getResult() != null) {
            // 开始计算耗时
            String adKey = EventReporter3.getUniqueId();
            // Each fetch uses a new unique key, so its counter and its reports are separate from
            // requestId, which these paths do not refresh.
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

    /**
     * Runs from the delayed reset posted on the main handler.
     */
    public static void triggerReset(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        ins.resetAndNotify();
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * Called by the wrapper's onAdLoaded and onAdFailed. cancelPending removes the queued reset,
     * releases loadingFlag and sets cacheFlag.
     */
    public static void triggerFetch(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        ins.cancelPending();
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * Returns the config callback from requestAd(Activity, int), not the container AdConfig.
     */
    public static AdFailListener getCallback(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdFailListener result = ins.adCallback;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    /**
     * Writes the response body and a retry-count code for the report. For example,
     * resetStateForRetry sets 256 | 32, which gives 1; resetState3 sets 512 | 32, which gives 2;
     * and markBidding sets only 2, which gives 0.
     */
    private void fillRequestParams(SessionState config, AdFillInfo requestInfo) {
        long start = System.currentTimeMillis();
        config.setBody(requestInfo.getResponseBody());
        // Checks run in this order, so a blocked manager gets 3 even if other bits are also set.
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

    /**
     * Used by AdErrorReporter to build the chain for a freshly arrived config.
     */
    public static void requestAd(AdLoadManager2 ins, String adValueGroupId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        ins.loadAdWithBean(adValueGroupId, bean);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * Runs off the caller's thread via handleBid. The reporter receives the manager, the current
     * loader and the error together.
     */
    private void notifyCallback(AdError2 adError) {
        long start = System.currentTimeMillis();
        reporter.onAdLoaded(this, getAdLoader(), adError);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    public static AdLoadHelper getReporter(AdLoadManager2 ins) {
        long start = System.currentTimeMillis();
        AdLoadHelper result = ins.reporter;
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    /**
     * Used by AdErrorReporter in FLAG_8 mode to bind the loader given to setAdLoader.
     */
    public static void prepareLoader(AdLoadManager2 ins, PositionConfigBean bestPositionConfig, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        ins.bindLoader(bestPositionConfig, adLoader);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
    }

    /**
     * The lambda captures adError, and the work is queued through ThreadHelper.runAsync rather
     * than run inline.
     */
    private void handleBid(AdError2 adError) {
        long start = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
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

    /**
     * Returns the cached-loader choice for a config; null means AdErrorReporter falls through to
     * its other paths.
     */
    public static AdLoader findLoader(AdLoadManager2 ins, PositionConfigBean bestPositionConfig) {
        long start = System.currentTimeMillis();
        AdLoader result = ins.selectAdLoader(bestPositionConfig);
        long use = System.currentTimeMillis() - start;
        if (use > 1715069759911L) {
            System.out.println(use + "");
        }
        return result;
    }

    public static String getRequestId(AdLoadManager2 adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoadManager.requestId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Returns the value it stored, so calls can be chained.
     */
    public static int setAdPositionType(AdLoadManager2 adLoadManager2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adLoadManager2.adPositionType = i;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return i;
    }

    public static String getLogTag(AdLoadManager2 adLoadManager) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = adLoadManager.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return str;
    }

    /**
     * Main load step after each mode change. In order it checks SDK readiness, existing usability
     * and the blocked list. It then sends preloaded and closed modes to fetchAd. Otherwise it
     * starts a new request id and runs the FLAG-1 cache path, the FLAG_8 bind path and the
     * shared-cache path. Failing all of those, it enqueues a Profile whose answer arrives at an
     * AdErrorReporter.
     */
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // An SDK that is not ready fails the load before any flag, request id or timing is
        // touched.
        if (!AdManager.isSdkReady()) {
            AdCallback2 adCallback2 = this.adListener;
            if (adCallback2 != null) {
                adCallback2.onAdFailed(StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Having a usable ad already ends the call quietly, with no callback.
        if (isAdUsable()) {
            AdLogger.logDebug(this.logTag, StringDecoder.decode(""));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // initialized and adReady are cleared only after both early exits, so a usable ad keeps
        // its adReady state.
        this.initialized = false;
        this.adReady = false;
        AdConfig5 strategyModel = PositionConfigCache.getPositionStrategy();
        List<String> blockedPositionIds = strategyModel != null ? strategyModel.blockedPositionIds : null;
        // A position listed in the strategy's blockedPositionIds fails with a message and is never
        // requested.
        if (blockedPositionIds != null && blockedPositionIds.size() > 0 && blockedPositionIds.contains(this.positionId)) {
            StringDecoder.decode("");
            AdLogger.logWarn(this.logTag, StringDecoder.decode(""));
            AdCallback2 adCallback22 = this.adListener;
            if (adCallback22 != null) {
                adCallback22.onAdFailed(StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        this.reporter.reset();
        // Preloaded mode skips request-id creation and the cache paths. fetchAd handles it on a
        // background thread.
        if (isPreloaded()) {
            AdLogger.logInfo(this.logTag, StringDecoder.decode("") + this.positionId);
            ThreadHelper.runAsync(() -> {
                AdLoadManager2.this.fetchAd();
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Closed-state mode, set by setPositionConfig, also goes through fetchAd, which reads the
        // flowController stored there.
        if (isClosedState()) {
            AdLogger.logInfo(this.logTag, StringDecoder.decode("") + this.positionId);
            ThreadHelper.runAsync(() -> {
                AdLoadManager2.this.fetchAd();
            });
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Recorded before the config lookup, so the gap later passed as timeoutMillis covers the
        // whole wait for the config.
        this.lastLoadTime = SystemClock.uptimeMillis();
        PositionConfigBean configBean = PositionConfigCache.getPositionConfig(this.positionId);
        int bidStrategyType = configBean != null ? configBean.getBidStrategyType() : 0;
        AdLogger.logInfo(this.logTag, StringDecoder.decode("") + adPositionTypeName + StringDecoder.decode("") + Profile.kindName(bidStrategyType));
        String str = EventReporter3.getUniqueId();
        // Each attempt gets a new id, and the counters and reports that follow are keyed by it.
        this.requestId = str;
        // FLAG-1 path, entered after resetState. It reports the request and copies the position
        // details from the cached config.
        if (isFlagOne()) {
            SessionState configWriter = new SessionState();
            configWriter.setPositionId(this.positionId);
            configWriter.setRequestId(str);
            EventReporter3.report(configWriter);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                this.reporter.prepare(configBean, str);
                this.adContent = getPositionIdOrTag();
                if (!TextUtils.isEmpty(this.vAdPosId)) {
                    // Another manager already loading under the same vAdPosId makes this one step
                    // back without taking loadingFlag.
                    if (AdCacheManager.getInstance().hasPendingLoad(this.vAdPosId, this)) {
                        AdLogger.log(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1715069759910L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    AdLogger.log(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                }
            }
            // Only one load may hold the flag. A second call returns here until cancelPending or
            // resetAndNotify releases it.
            if (!this.loadingFlag.compareAndSet(false, true)) {
                AdLogger.logDebug(this.logTag, StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759910L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // isChainValid is false only when a chain exists with an incomplete node. In that case
            // a still-usable current loader is reported as loaded, and the wrapper's onAdLoaded
            // then releases loadingFlag.
            if (!isChainValid()) {
                AdLoader adLoader = getAdLoader();
                // The loader must be unconsumed, at or above the bid floor, and not flagged by
                // LoaderChecker.
                if (adLoader != null && !adLoader.isConsumed() && !isBelowBidLimit(configBean, adLoader) && !LoaderChecker.isInvalid(adLoader)) {
                    AdLogger.logDebug(this.logTag, StringDecoder.decode(""));
                    AdCallback2 adCallback23 = this.adListener;
                    if (adCallback23 != null) {
                        adCallback23.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759910L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            String sourceId = getCallback() != null ? getCallback().getSourceId() : null;
            this.reporter.setSourceId(sourceId);
            if (configBean != null) {
                this.vAdPosId = configBean.getVAdPosId();
                this.adPositionType = configBean.getAdPositionType();
                this.adPositionTypeName = configBean.getAdPositionTypeName();
                // A cached loader that passes the floor starts a chain immediately. A missing or
                // underpriced one falls through to the later paths with loadingFlag still held.
                AdLoader selectAdLoader = selectAdLoader(configBean);
                if (selectAdLoader != null && !isBelowBidLimit(configBean, selectAdLoader)) {
                    startAdLoad(configBean, selectAdLoader, str);
                    // When Profile.isOne rejects the strategy type, a Profile without a source is
                    // still enqueued after starting from cache, so no AdErrorReporter receives its
                    // answer.
                    if (!Profile.isOne(bidStrategyType)) {
                        Profile profile = Profile.newBuilder().withAlias(this.slotId).withText(this.positionId).withLabel(str).withRatio(getEcpm()).withCount(getStatusCode()).withKind(bidStrategyType).build();
                        PositionConfigManager.getInstance(this.context).enqueue(profile);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759910L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
        }
        // FLAG_8 mode set by setAdLoader. It binds the stored loader to a new chain and returns
        // even when that loader is null.
        if (isFlagEight() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            this.adPositionType = configBean.getAdPositionType();
            this.adPositionTypeName = configBean.getAdPositionTypeName();
            this.adContent = getPositionIdOrTag();
            AdLoader currentLoader = this.adLoader;
            if (currentLoader != null) {
                bindLoader(configBean, currentLoader);
                AdLogger.log(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759910L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // Shared-cache path. A loader registered by cacheLoader under requestId or positionId
        // counts as loaded, provided it meets the bid floor.
        if (isSharedCacheEnabled() && configBean != null) {
            this.vAdPosId = configBean.getVAdPosId();
            String positionIdOrTag = getPositionIdOrTag();
            AdLoader cachedLoader = AdLoaderCache2.getSecondaryStore().getLoader(positionIdOrTag);
            if (cachedLoader != null && !isBelowBidLimit(configBean, cachedLoader)) {
                AdLogger.logInfo(this.logTag, this.positionId + " " + this.vAdPosId + StringDecoder.decode(""));
                this.reporter.markCacheHit(configBean);
                AdCallback2 adCallback24 = this.adListener;
                if (adCallback24 != null) {
                    adCallback24.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759910L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
        }
        // Default path. The request's start time is stored on its counter, and an AdErrorReporter
        // keyed by the request id is attached as the Profile source to receive the config or an
        // error.
        AdLogger.log(this.logTag, StringDecoder.decode("") + this.positionId + StringDecoder.decode(""));
        getAdCounter(str).setStartTime(SystemClock.uptimeMillis());
        // withRatio receives getEcpm, which is null until setListener supplies a tracker.
        // withCount receives the mode code from getStatusCode.
        Profile profile = Profile.newBuilder().withAlias(this.slotId).withText(this.positionId).withLabel(str).withRatio(getEcpm()).withCount(getStatusCode()).withKind(bidStrategyType).withSource(new AdErrorReporter(this, str)).build();
        PositionConfigManager.getInstance(this.context).enqueue(profile);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Show path taken once a config is known. It does nothing when an ad is already usable, no
     * mode bit is set, or the bean is null. Otherwise it either reuses the current loader, or
     * builds, resolves and shows a new one, failing with 701.
     */
    private void loadWithBean(Activity context, int loadMode, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.positionId + StringDecoder.decode("") + (this.adChain != null) + StringDecoder.decode("") + this.cacheFlag + StringDecoder.decode("") + this);
        if (!isAdUsable() && this.stateFlags != 0 && positionConfigBean != null) {
            AdLoader adLoader = getAdLoader();
            // A loader is built whenever the shared-cache flag is off or no current loader exists.
            // Only the combination of flag on and loader present takes the reuse branch at the
            // end.
            if (!this.cacheFlag || adLoader == null) {
                this.vAdPosId = positionConfigBean.getVAdPosId();
                this.adPositionType = positionConfigBean.getAdPositionType();
                this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();
                AdLoader buildLoader = buildLoader();
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + buildLoader);
                // A loader that is missing, already consumed or under the bid floor fails the show
                // with code 701.
                if (buildLoader == null || buildLoader.isConsumed() || isBelowBidLimit(positionConfigBean, buildLoader)) {
                    reportAdEvent(positionConfigBean, loadMode);
                    AdCallback2 listener = this.adListener;
                    if (listener != null) {
                        AdError2 adError = new AdError2();
                        adError.setErrorCode(701);
                        adError.setErrorMsg(StringDecoder.decode(""));
                        listener.onAdError(adError);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759911L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + buildLoader.getPlatform() + StringDecoder.decode("") + buildLoader.getAdSource() + StringDecoder.decode("") + buildLoader.getAdType() + StringDecoder.decode("") + buildLoader.isComposite() + StringDecoder.decode("") + buildLoader.getPriority() + StringDecoder.decode("") + buildLoader.getEcpmValue() + StringDecoder.decode("") + buildLoader.getLoadState() + StringDecoder.decode("") + this.requestId);
                // A composite loader is resolved into a concrete loader for this activity and
                // request, and then attached to the current chain when one exists.
                if (buildLoader.isComposite()) {
                    buildLoader = buildLoader.resolveLoader(context, this, this.callback, this.requestId, this.adListener);
                    if (buildLoader != null && this.adChain != null) {
                        buildLoader.setAdChain(this.adChain);
                    }
                }
                if (buildLoader != null) {
                    // The show is recorded, and adReady plus the backup loader are set before
                    // show() runs, so callbacks fired during the show can find them.
                    this.reporter.markShow(this, this.positionId, this.requestId);
                    this.adReady = true;
                    this.adLoader2 = buildLoader;
                    // The pairing report uses the chain's instance id when there is a chain and
                    // falls back to requestId otherwise; the same id keys the counter checked
                    // next.
                    String thirdPartyInstanceId = this.adChain != null ? this.adChain.getInstanceId() : getRequestId();
                    EventReporter3.reportPair(this.positionId, thirdPartyInstanceId);
                    buildLoader.show(context, loadMode, true);
                    AdCacheEntry adCache = getAdCounter(thirdPartyInstanceId);
                    // getAdCounter creates entries on demand, so whether a new chain is built
                    // right after showing depends only on isAutoReload.
                    if (adCache != null && adCache.isAutoReload()) {
                        loadAdWithBean(positionId, positionConfigBean);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069759911L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                reportAdEvent(positionConfigBean, loadMode);
                AdCallback2 listener2 = this.adListener;
                if (listener2 != null) {
                    AdError2 adError2 = new AdError2();
                    adError2.setErrorCode(701);
                    adError2.setErrorMsg(StringDecoder.decode(""));
                    listener2.onAdError(adError2);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759911L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            // Reuse branch: the existing loader becomes the backup, and reloadAd shows it on a
            // background thread through showAd.
            this.adReady = true;
            this.adLoader2 = adLoader;
            reloadAd(context, loadMode);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
    }

    private void runAdWork() {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(() -> loadAd());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private AdLoader buildLoader() {
        long startTime = System.currentTimeMillis();
        // 取选出的第一个 Loader
        AdLoader[] selected = AdLoaderSelector.selectLoaderPair(positionId, this, null, true, false);
        AdLoader pickLoader = (selected != null && selected.length > 0) ? selected[0] : null;
        if (pickLoader != null) {
            AdLogger.log(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + pickLoader.getName() + StringDecoder.decode("")
                            + pickLoader.getAdType() + StringDecoder.decode("")
                            + pickLoader.getStatus() + StringDecoder.decode("")
                            + pickLoader.getSource() + StringDecoder.decode("")
                            + pickLoader.getPriority() + StringDecoder.decode("")
                            + pickLoader.getPrice() + StringDecoder.decode("")
                            + pickLoader.getAdUnit() + StringDecoder.decode("")
                            + positionKey);
        }

        // 再按候选位置取类型 0 与类型 1 的 Loader
        AdLoader loader = null;
        // The instance getPositionId() returns adContent, so the type-0 and type-1 candidates are
        // tried only after a load has set adContent.
        String adPositionId = getPositionId();
        if (adPositionId != null) {
            loader = createLoader(adPositionId, positionKey, 0);
            if (loader != null) {
                AdLogger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + loader.getName() + StringDecoder.decode("")
                                + loader.getAdType() + StringDecoder.decode("")
                                + loader.getStatus() + StringDecoder.decode("")
                                + loader.getSource() + StringDecoder.decode("")
                                + loader.getPriority() + StringDecoder.decode("")
                                + loader.getPrice() + StringDecoder.decode("")
                                + loader.getAdUnit() + StringDecoder.decode("")
                                + positionKey);
            }
            AdLoader insertLoader;
            insertLoader = createLoader(adPositionId, positionKey, 1);
            if (insertLoader != null) {
                AdLogger.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                                + insertLoader.getName() + StringDecoder.decode("")
                                + insertLoader.getAdType() + StringDecoder.decode("")
                                + insertLoader.getStatus() + StringDecoder.decode("")
                                + insertLoader.getSource() + StringDecoder.decode("")
                                + insertLoader.getPriority() + StringDecoder.decode("")
                                + insertLoader.getPrice() + StringDecoder.decode("")
                                + insertLoader.getAdUnit() + StringDecoder.decode("")
                                + positionKey);
            }
            // 两个候选中取优先级较高者，相等时取类型 1
            if (insertLoader != null
                    && (loader == null || !(loader.getPriority() > insertLoader.getPriority()))) {
                loader = insertLoader;
            }
        }

        // 候选优先级不低于已选 Loader 时替换之
        if (loader != null
                && (pickLoader == null || !(pickLoader.getPriority() > loader.getPriority()))) {
            // For example, a selector pick of priority 3 against a type candidate of 5 is replaced
            // by the candidate, and equal priorities also favour the candidate.
            pickLoader = loader;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return pickLoader;
    }

    public static Handler getMainHandler(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return handler;
    }

    /**
     * AdErrorReporter reads the chain through this right after building it, to start it and size
     * the reset delay.
     */
    public static AdChain getAdChain(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AdChain chain = manager.adChain;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return chain;
    }

    /**
     * Runs on the main thread via dispatchLoad. It marks isLoading and notifies onAdStart. If
     * AdCacheManager still holds this manager and the loader is ready, that loader is released and
     * destroyed. context and callback are then cleared, so later code receives null for both.
     */
    private void finishLoading() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag, this + StringDecoder.decode(""));
        isLoading.set(true);
        if (adListener != null) {
            adListener.onAdStart(null);
        }
        AdLoader loader = getAdLoader();
        if (loader != null) {
            if (!AdCacheManager.getInstance().isCached(this)) {
                AdLogger.debug(logTag, this + StringDecoder.decode(""));
            } else if (loader.isReady()) {
                AdLogger.debug(logTag, this + StringDecoder.decode("") + loader);
                releaseLoader(loader);
            }
        }
        context = null;
        callback = null;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Builds a chain around an existing loader, as startAdLoad does, but chooses the index from
     * the loader's bid count and labels the session with the loader's ad unit. It also applies the
     * position strategy to the reporter.
     */
    private void bindLoader(PositionConfigBean bean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        SessionConfig config = new SessionConfig();
        config.setConfig(this);
        config.setTitle(positionId);
        config.setIcon(adListener);
        config.setContext(context);
        config.setModel(callback);
        config.setLabel(bean.getStgId());
        config.setMode(bean.getAdPositionType());
        // A bid count of 0 gives index 0; any other count gives 1.
        int idx = loader.getBidCount() == 0 ? 0 : 1;
        config.setIndex(idx);
        config.setSummary(loader.getAdUnit());
        adChain = AdChainBuilder.create(config, loader);
        appendLog(StringDecoder.decode("") + loader.getAdapter().getId());
        appendLog(StringDecoder.decode("") + loader.getBidCount());
        appendLog(StringDecoder.decode("") + loader.getPlacementId());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + loader.getAdType());
        reporter.applyStrategy(bean);
        adChain.onRelease();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void clearFlags(int mask) {
        long startTime = System.currentTimeMillis();
        stateFlags &= ~mask; // 清除指定标志位
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * release is called before destroy. A null loader is ignored.
     */
    private void releaseLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            loader.release();
            loader.destroy();
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Null-tolerant: if either side is null the other is returned, and when both are present the
     * higher getPriority wins, with ties going to local. For example, local 4 against remote 4
     * keeps local, and local 2 against remote 7 returns remote.
     */
    private AdLoader pickBestLoader(AdLoader local, AdLoader remote) {
        long startTime = System.currentTimeMillis();
        if (remote != null) {
            if (local == null) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return remote;
            }
            if (local.getPriority() >= remote.getPriority()) {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return local;
            } else {
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1715069759910L) {
                    System.out.println((endTime - startTime) + "");
                }
                return remote;
            }
        } else {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715069759910L) {
                System.out.println((endTime - startTime) + "");
            }
            return local;
        }
    }

    /**
     * Walks from adChain up through getParent until it has seen both a node with fewer than 2
     * loaders and one with 2 or more, or until the chain ends. One of four status strings is then
     * chosen from whether a node with 2 or more loaders was found and whether the head is an
     * AdCoordinator.
     */
    private void logChainStatus(String phase) {
        long startTime = System.currentTimeMillis();
        AdChain temp = adChain;
        boolean isCoordinator = temp instanceof AdCoordinator;
        boolean hasValid = false;
        boolean hasInvalid = false;
        // 检查链上是否同时存在 Loader 数小于 2 与不小于 2 的节点
        while (temp != null && (!hasInvalid || !hasValid)) {
            // For example, a head with 1 loader under a parent with 3 sets both flags, and the
            // walk stops at that parent.
            if (temp.getLoaderCount() < 2) {
                if (!hasValid) hasValid = true;
            } else if (!hasInvalid) {
                hasInvalid = true;
            }
            temp = temp.getParent();
        }
        // 按检查结果设置标记
        String status = hasInvalid ?
                (isCoordinator ? StringDecoder.decode("") : StringDecoder.decode("")) :
                (isCoordinator ? StringDecoder.decode("") : StringDecoder.decode(""));
        // The status goes on the counter for phase, which AdErrorReporter passes as its request
        // key.
        getAdCounter(phase).setTag(status);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns the value written so the wrapper can call it inline.
     */
    public static boolean setLoading(AdLoadManager2 manager, boolean value) {
        long startTime = System.currentTimeMillis();
        manager.loading = value;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return value;
    }

    public static AdConfig getCallback2(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        AdConfig config = manager.callback;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return config;
    }

    // 检查是否设置了全部指定标志位
    private boolean hasFlag(int flag) {
        long startTime = System.currentTimeMillis();
        boolean result = (stateFlags & flag) == flag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public static boolean isCacheFlag(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        boolean result = manager.cacheFlag;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * The reached-a-result step. It drops every queued main-handler message, including the pending
     * reset, releases loadingFlag and sets cacheFlag so resetAndNotify will not remove the manager
     * from AdCacheManager.
     */
    private void cancelPending() {
        long startTime = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        loadingFlag.compareAndSet(true, false);
        cacheFlag = true;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * The reporter is told about the load first. If loadingFlag is still held at that point, no
     * loaded or failed callback has released it yet, so the outcome is reported as error 500
     * through handleBid.
     */
    private void handleLoadResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        reporter.doLoad(this);
        if (loadingFlag.get()) {
            handleBid(new AdError2(500, StringDecoder.decode("")));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void addFlag(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags |= flag; // 设置指定标志位
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    private void clearState() {
        long startTime = System.currentTimeMillis();
        stateFlags = 0;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public static String getSlotId(AdLoadManager2 manager) {
        long startTime = System.currentTimeMillis();
        String result = manager.slotId;
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Unlike the reset methods, this adds bit 16 without clearing other bits and does not call
     * loadAd.
     */
    public void markFinished() {
        long startTime = System.currentTimeMillis();
        addFlag(1 << 4);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    public boolean isBlocked() {
        long startTime = System.currentTimeMillis();
        // Bit 4 is set only by setListener, which also stores clock. Code that reads clock when
        // isBlocked is true therefore sees the tracker from that call.
        boolean blocked = hasFlag(1 << 2);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return blocked;
    }

    /**
     * Ready means the chain reports ready to show and the current loader is not under the bid
     * floor. With no chain the answer is false.
     */
    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        if (adChain != null && adChain.isReadyToShow()) {
            // Passing null lets isBelowBidLimit fetch the floor from PositionConfigCache.
            boolean result = !isBelowBidLimit(null, getAdLoader());
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1715069759911L) {
                System.out.println((endTime - startTime) + "");
            }
            return result;
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759911L) {
            System.out.println((endTime - startTime) + "");
        }
        return false;
    }

    // 以二进制字符串返回状态标志
    public String describeFlags() {
        long startTime = System.currentTimeMillis();
        String result = Integer.toBinaryString(stateFlags);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    public void increaseShowCount(String type) {
        long startTime = System.currentTimeMillis();
        AdCacheItem info = getAdCounter(type);
        info.setCount(info.getCount() + 1);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    /**
     * Returns the counter's isExpired, creating an empty counter for an unseen type.
     */
    public boolean isCapped(String type) {
        long startTime = System.currentTimeMillis();
        AdCacheItem info = getAdCounter(type);
        boolean result = info.isExpired();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    /**
     * Sets only bit 1, which routes loadAd into the FLAG-1 path with its request report,
     * pending-load check and cached-loader selection.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        AdLogger.debug(logTag, this + StringDecoder.decode(""));
        clearState();
        addFlag(1);
        loadAd();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1715069759910L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    // 静默加载广告
    public void loadAd(Activity activity) {
        long s = System.currentTimeMillis();
        loadInternal(activity, -1, null); // 内部调用加载方法
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    /**
     * Replaces logTag without keeping the positionId suffix.
     */
    public void setPageTag(String tag) {
        long s = System.currentTimeMillis();
        logTag = tag;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Bit 1 also decides whether the wrapper sends load and failure analytics.
     */
    public boolean isFlagOne() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(1);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Same test as isBlocked. getStatusCode checks this one first.
     */
    public boolean isFlagFour() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(4);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Bit 8 is set by setAdLoader and selects the bind-a-given-loader path.
     */
    public boolean isFlagEight() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_8);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    /**
     * Bit 256 is set by resetState2 and resetStateForRetry.
     */
    public boolean isFlag256() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public int getStateCount(String loaderId) {
        long s = System.currentTimeMillis();
        int count = getAdCounter(loaderId).getCount();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return count;
    }

    public String getLoaderStatusText(String loaderId) {
        long s = System.currentTimeMillis();
        String text = getAdCounter(loaderId).getStatusText();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return text;
    }

    public boolean isStateReady(String loaderId) {
        long s = System.currentTimeMillis();
        boolean ready = getAdCounter(loaderId).isReady();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return ready;
    }

    /**
     * Floor price from the high-eCPM item given to resetWithConfig; null when no item was given.
     */
    public Double getBidLimitEcpm() {
        long s = System.currentTimeMillis();
        Double bidLimitEcpm = highEcpmConfig == null ? null : highEcpmConfig.bidLimitEcpm;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return bidLimitEcpm;
    }

    /**
     * Returns the wrapper created by bindListener, not the caller's original listener.
     */
    public AdListener getAdCallback() {
        long s = System.currentTimeMillis();
        AdListener current = adListener;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return current;
    }

    /**
     * Never returns null; an empty builder is created on first use.
     */
    public String getLogContent() {
        long s = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String content = logBuilder.toString();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return content;
    }

    /**
     * In non-debug builds nothing is stored and a decoded constant is returned. In debug builds
     * each message becomes one line and the full log so far is returned.
     */
    public String appendLog(String msg) {
        long s = System.currentTimeMillis();
        if (!AdConfigManager.isDebug()) {
            String empty = StringDecoder.decode("");
            long time = System.currentTimeMillis() - s;
            if (time > 1715069759910L) {
                System.out.println(time + "");
            }
            return empty;
        }
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        logBuilder.append(msg).append("\n");
        String content = logBuilder.toString();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return content;
    }

    /**
     * Same text as getStatusText and getStatusLabel. pickBestLoader uses it as the secondary store
     * key.
     */
    public String getRequestCodeString() {
        long s = System.currentTimeMillis();
        String code = String.valueOf(adPositionType);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return code;
    }

    /**
     * 绑定广告回调监听
     */
    public void setListener(AdStatsTracker listener) {
        // clock must be stored before loadAd runs, because getEcpm feeds it into the enqueued
        // Profile, and reportAdResult reads its block data whenever bit 4 is set.
        long s = System.currentTimeMillis();
        // 1. 清除旧的状态
        clearState();

        // 2. 打上状态标记 4
        addFlag(4);

        // 3. 保存新的回调
        this.clock = listener;

        // 4. 触发广告加载逻辑
        loadAd();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Fill info as the reporter currently holds it. fillRequestParams and reportAdEvent read it at
     * report time.
     */
    public AdFillInfo getReport() {
        long s = System.currentTimeMillis();
        AdFillInfo info = reporter.getFillInfo();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return info;
    }

    /**
     * Sets 2 and 128, so the load bids, and AdErrorReporter may answer from a primary-store entry
     * under adContent.
     */
    public void resetStateForFree() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(FLAG_2);
        addFlag(FLAG_128);
        loadAd();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Sets 512 and 2. fillRequestParams then reports retry code 2, and getStatusCode returns 5.
     */
    public void resetStateForAll() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(FLAG_512);
        addFlag(FLAG_2);
        loadAd();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Sets 256 and 2. The retry code becomes 1 and getStatusCode returns 4.
     */
    public void resetState2() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(256);
        addFlag(FLAG_2);
        loadAd();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    public void setStateFlag(String loaderId, boolean ready) {
        long s = System.currentTimeMillis();
        getAdCounter(loaderId).getState().setReady(ready);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Sets 256 and 32, so the load bids with retry code 1.
     */
    public void resetStateForRetry() {
        long s = System.currentTimeMillis();
        clearState();
        addFlag(256);
        addFlag(FLAG_32);
        loadAd();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
    }

    /**
     * Creates a counter carrying the position's strategy the first time a key is used and returns
     * the stored one afterwards, so callers never see null. A null key is rejected by
     * ConcurrentHashMap.
     */
    public AdCacheItem getAdCounter(String loaderId) {
        long s = System.currentTimeMillis();
        AdCacheItem state = loaderCache.get(loaderId);
        if (state == null) {
            state = new AdCacheItem();
            state.setStrategy(AdConfigManager4.getInstance().getStrategy(positionId));
            loaderCache.put(loaderId, state);
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return state;
    }

    public boolean isStarted() {
        long s = System.currentTimeMillis();
        boolean started = loadStarted;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return started;
    }

    public String getPositionKey() {
        long s = System.currentTimeMillis();
        String key = positionKey;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return key;
    }

    /**
     * The adPositionType argument travels to the private showAd as its event value.
     */
    public void reloadAd(Activity activity, int adPositionType) {
        long s = System.currentTimeMillis();
        loadInternal(activity, adPositionType, null);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    /**
     * 生命周期回调桥接
     */
    public void notifyAdClosed() {
        // The caller's listener hears the close first. The loader is then released only if it has
        // expired.
        long s = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        AdLoader loader = getAdLoader();
        if (loader != null && loader.isExpired()) {
            releaseLoader(loader);
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    /**
     * Returns the chain's best loader. While adReady is set and that loader is null or expired, a
     * new one is built instead. The built loader is not stored, so each call in that state builds
     * again.
     */
    public AdLoader getAdLoader() {
        long s = System.currentTimeMillis();
        AdChain currentChain = adChain;
        AdLoader loader;
        if (currentChain != null) {
            loader = currentChain.getBestLoader();
        } else {
            loader = null;
        }
        if (loader != null) {
            AdLogger.log(StringDecoder.decode(""),
                    StringDecoder.decode("") + loader.getLoaderName()
                    + StringDecoder.decode("") + loader.getSourceId()
                    + StringDecoder.decode("") + loader.getLoaderType()
                    + StringDecoder.decode("") + loader.getLoaderStatus()
                    + StringDecoder.decode("") + loader.getEcpm()
                    + StringDecoder.decode("") + loader.isBidding()
                    + StringDecoder.decode("") + loader.getCacheTag()
                    + StringDecoder.decode("")
                    + currentChain.getStage());
        }
        if (adReady && (loader == null || loader.isExpired())) {
            loader = buildLoader();
        }
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return loader;
    }

    /**
     * Evaluates the current loader before handing over, though handleLoadResult reports only the
     * manager to the reporter.
     */
    public void onLoadFinished() {
        long s = System.currentTimeMillis();
        handleLoadResult(getAdLoader());
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    @Deprecated
    public void reportFill() {
        long s = System.currentTimeMillis();
        if (AdConfigManager.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        AdConfig config = callback;
        reporter.report(config != null ? config.getReportParams() : null);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    /**
     * For example, an empty or null requestId yields positionId, while "r1" yields "r1". loadAd
     * and AdErrorReporter use the result as the cache key in most modes.
     */
    public String getPositionIdOrTag() {
        long s = System.currentTimeMillis();
        String id = TextUtils.isEmpty(requestId) ? positionId : requestId;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return id;
    }

    public AdConfig2 getLoaderInfo() {
        long s = System.currentTimeMillis();
        AdLoader loader = getAdLoader();
        AdConfig2 info = loader == null ? null : loader.getAdSource();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return info;
    }

    public boolean isPrimaryStatus() {
        long s = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_2);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759910L) {
            System.out.println(time + "");
        }
        return result;
    }

    public long getCacheTime(String loaderId) {
        long s = System.currentTimeMillis();
        long cacheTime = reporter.getCacheTime(loaderId);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return cacheTime;
    }

    /**
     * Loaders registered here are what loadAd's shared-cache path finds under getPositionIdOrTag.
     */
    public void cacheLoader(String loaderId, AdLoader loader) {
        long s = System.currentTimeMillis();
        AdLoaderCache2.getSecondaryStore().register(loaderId, loader);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    public boolean chainAccepts(AdLoader loader) {
        long s = System.currentTimeMillis();
        boolean accepted = adChain != null && adChain.accepts(loader);
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return accepted;
    }

    /**
     * Non-bidding loaders are never below the floor. The floor comes from the given config or the
     * cached one, and defaults to -1.0 when neither exists, which lets any non-negative eCPM pass.
     * For example, an eCPM of 3.2 against a floor of 5.0 returns true.
     */
    public boolean isBelowBidLimit(PositionConfigBean posCfg, AdLoader loader) {
        long s = System.currentTimeMillis();
        if (loader == null || !loader.isBidding()) {
            long time = System.currentTimeMillis() - s;
            if (time > 1715069759911L) {
                System.out.println(time + "");
            }
            return false;
        }
        if (posCfg == null) {
            posCfg = PositionConfigCache.getConfig(positionId);
        }

        double bidLimit = -1.0;
        if (posCfg != null) {
            bidLimit = posCfg.getBidEcpmLimit();
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + loader.getSourceId()
                + StringDecoder.decode("") + loader.getEcpm() + StringDecoder.decode("") + bidLimit);
        boolean below = loader.getEcpm() < bidLimit;
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return below;
    }

    /**
     * Gathers candidates from the primary store (only when isNewBestLoader is set), the tertiary
     * and quaternary stores, and the secondary store when BottomAdPoolManager allows the position.
     * It then returns whichever candidate LoaderComparator orders first. Stores with nothing
     * contribute null entries, and their position depends on that comparator.
     */
    public AdLoader pickBestLoader(boolean isNewBestLoader, boolean isCacheUseful) {
        long s = System.currentTimeMillis();
        String effectiveId = getPositionIdOrTag(); // 广告位ID
        String statusLabel = getStatusLabel(); // 当前广告状态
        String statusText = getStatusText(); // 当前加载中状态
        String requestCode = getRequestCodeString();  // 请求码
        List<AdLoader> loaders = new ArrayList<>(); // 可选loader列表
        if (isNewBestLoader) {
            loaders.add(AdLoaderCache2.getPrimaryStore().findLoader(statusLabel, isCacheUseful));
        }
        loaders.add(AdLoaderCache2.getTertiaryStore().createAdLoader(statusText, getCacheKey(), getRequestId(), isCacheUseful));
        loaders.add(AdLoaderCache2.getQuaternaryStore().findLoader(effectiveId, isCacheUseful));
        PositionConfigBean platConfig = PositionConfigCache.getConfig(positionId);
        if (BottomAdPoolManager.getInstance().isPositionAllowed(positionId, platConfig)) { // 判断是否应启用底部池
            loaders.add(AdLoaderCache2.getSecondaryStore().loadLoader(requestCode)); // 底部池loader
        }
        Collections.sort(loaders, new LoaderComparator()); // 排序
        AdLoader bestLoader = loaders.get(0); // 取排序后的第一个
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }

        return bestLoader;
    }

    public boolean isCacheInProgress2() {
        long s = System.currentTimeMillis();
        boolean loading = isLoading.get();
        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
        return loading;
    }

    /**
     * 内部加载广告方法
     *
     * @param adPositionType 广告位类型
     */
    public void loadInternal(Activity activity, int adPositionType, AdConfig adConfig) {
        long s = System.currentTimeMillis();
        // A null config keeps the current container. A non-null one replaces it before the show is
        // queued.
        if (adConfig != null) {
            this.callback = adConfig;
        }

        // Showing is queued on a background thread, so this returns before showAd decides whether
        // anything can be shown.
        ThreadHelper.runAsync(() -> {
            this.showAd(activity, adPositionType);
        });

        long time = System.currentTimeMillis() - s;
        if (time > 1715069759911L) {
            System.out.println(time + "");
        }
    }

    // 无可用广告时，按广告位配置发起加载；配置缺失时等待配置回调
    public void requestAd(Activity activity, int cacheScene) {
        long start = System.currentTimeMillis();
        // Nothing happens when an ad is already usable or no mode has been set.
        if (!isAdUsable() && stateFlags != 0) {
            PositionConfigBean cachedConfig = PositionConfigCache.getPositionConfig(positionId);
            if (cachedConfig == null) {
                // Stored in adCallback, so AdErrorReporter forwards the config to it.
                // onConfigLoaded resumes the show through loadWithBean, and onConfigFailed reports
                // through the wrapper's onLoadFailed.
                adCallback = new AdFailListener() {

                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        long start = System.currentTimeMillis();
                        AdLoadManager2.showAd(AdLoadManager2.this, activity, cacheScene, config);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onConfigFailed(int errorCode, String msg) {
                        long start = System.currentTimeMillis();
                        if (AdLoadManager2.getListener(AdLoadManager2.this) != null) {
                            AdError2 adError = new AdError2();
                            adError.setErrorCode(errorCode);
                            adError.setErrorMsg(msg);
                            AdLoadManager2.getListener(AdLoadManager2.this).onLoadFailed(adError);
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                    }
                };
                // With cacheFlag set the show fails at once with 701. Otherwise the callback waits
                // for a config delivered through AdErrorReporter.
                if (cacheFlag) {
                    AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                    adCallback.onConfigFailed(701, StringDecoder.decode(""));
                } else {
                    AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                }
            } else {
                // 加载
                AdLogger.debug(logTag, StringDecoder.decode("") + positionId);
                loadWithBean(activity, cacheScene, cachedConfig);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
    }

    public String getStatusText() {
        long start = System.currentTimeMillis();
        String ret = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    public boolean isReadyState() {
        long start = System.currentTimeMillis();
        boolean ret = hasFlag(FLAG_16);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Despite its name, returns adPositionType as an int.
     */
    public int getLoadStatus() {
        long start = System.currentTimeMillis();
        int ret = adPositionType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Returns null when getAdLoader finds no loader.
     */
    public AdInfo3 getAdInfo() {
        long start = System.currentTimeMillis();
        AdLoader loader = getAdLoader();
        if (loader != null) {
            AdInfo3 ret = loader.getAdInfo();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715069759911L) {
                System.out.println(elapsed + "");
            }
            return ret;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    public boolean isExpiredState() {
        long start = System.currentTimeMillis();
        boolean ret = hasFlag(FLAG_32);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    /**
     * Same string as getStatusText. selectAdLoader uses it as the primary store key.
     */
    public String getStatusLabel() {
        long start = System.currentTimeMillis();
        String ret = String.valueOf(adPositionType);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
        return ret;
    }

    // 清空状态后按高 ecpm 广告位配置重新加载
    public void resetWithConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem adConfigItem,
                              long requestInterval, long expireInterval) {
        // requestInterval is stored as requestTime and expireInterval as lastRequestTime, which
        // getStartTime later returns as the preloaded update time. Setting FLAG_64 sends loadAd to
        // fetchAd.
        long start = System.currentTimeMillis();
        clearState();
        addFlag(FLAG_64);
        highEcpmConfig = adConfigItem;
        requestTime = requestInterval;
        lastRequestTime = expireInterval;
        loadAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    // 把加载器的统计数据复制到缓存项的统计数据上
    public void reportLoaderInfo(String type, AdLoader loader) {
        long start = System.currentTimeMillis();
        // A missing counter is created, but the copy is skipped when that counter has no stat
        // data.
        AdCacheItem adCacheItem = getAdCounter(type);
        SessionState loaderStat = loader.getStatData();
        SessionState cachedStat = adCacheItem.getStatData();
        if (cachedStat != null) {
            cachedStat.setBidPrice(loaderStat.getBidPrice());
            cachedStat.setBidType(loaderStat.getBidType());
            cachedStat.setSourceType(loaderStat.getSourceType());
            cachedStat.setEcpm(loaderStat.getEcpm());
            cachedStat.setPriority(loaderStat.getPriority());
            cachedStat.setAdType(loaderStat.getAdType());
            cachedStat.setAdStyle(loaderStat.getAdStyle());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }

    public AdLoader getBackupLoader() {
        long start = System.currentTimeMillis();
        AdLoader loader = adLoader2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759911L) {
            System.out.println(elapsed + "");
        }
        return loader;
    }

    // 上报缓存广告的结果；上报过后预加载下一条
    public synchronized void reportAdResult(String cacheKey) {
        long start = System.currentTimeMillis();
        // The counter's order, level, group and tag, and the stat's index, reported flag and
        // session id, are read first, so they can be copied onto whichever stat object is finally
        // reported.
        AdCacheItem adCounter = getAdCounter(cacheKey);
        boolean consumed = adCounter.isConsumed();
        int requestOrder = adCounter.getOrder();
        int requestLevel = adCounter.getLevel();
        int requestGroup = adCounter.getGroup();
        String requestTag = adCounter.getTag();

        SessionState stat = adCounter.getStatData();
        int requestIndex = stat.getRequestIndex();
        boolean reported = stat.isReported();
        String sessionId = stat.getSessionId();

        stat.setPositionState(reporter.getPositionState());

        boolean pendingShow = false;
        if (!consumed) {
            AdLoader loader = getAdLoader();
            long requestStart = stat.getRequestTime();
            long loadStart = SystemClock.uptimeMillis();

            // The backup loader replaces the chain's loader when it was cached under this key and
            // the chain's loader is null or has lower priority. For example, priority 2 from the
            // chain against 4 from the backup picks the backup.
            if (adLoader2 != null && adLoader2.getCacheKey().equals(cacheKey) && (loader == null
                            || loader.getPriority() < adLoader2.getPriority())) {
                loader = adLoader2;
                AdLogger.debug(StringDecoder.decode("") + positionId, StringDecoder.decode("") + loader.getEcpm());
            }
            if (loader != null) {

                SessionState reportStat;
                // A loader's own stat is reported unless it came from a cache under a different
                // key. In that case the counter's stat is used and the mismatch is logged.
                if (!loader.isFromCache() || loader.getCacheKey().equals(cacheKey)) {
                    reportStat = loader.getStatData();
                    reportStat.setEcpm(loader.getEcpm());

                    if (isBlocked()) {
                        reportStat.setCacheEcpm(loader.getEcpm());
                        reportStat.setCacheSourceType(loader.getSource().getType());
                        reportStat.setCachePriority(loader.getPriority());
                        reportStat.setCacheAdId(loader.getStatData().getAdId());
                        // Cache age is the loader's load time minus the tracker's start. clock is
                        // set here because bit 4 comes only from setListener.
                        reportStat.setCacheAge(loader.getLoadedAt() - clock.getStartElapsed());
                    }
                } else {
                    StringDecoder.decode("");
                    AdLogger.warn(StringDecoder.decode("") + positionId, StringDecoder.decode(""));
                    if (isBlocked()) {
                        stat.setCacheEcpm(stat.getEcpm());
                        stat.setCacheSourceType(stat.getSourceType());
                        stat.setCachePriority(stat.getPriority());
                        stat.setCacheAdId(stat.getAdId());
                        stat.setCacheAge(SystemClock.elapsedRealtime() - clock.getStartElapsed());
                    }
                    reportStat = stat;
                }

                AdLogger.debug(StringDecoder.decode("") + positionId,
                                StringDecoder.decode("") + reportStat.getEcpm() + StringDecoder.decode("")
                                + reportStat.getAdPositionId() + StringDecoder.decode("") + reportStat.getPriority());

                // Adds the retry-count code and response body before the load-mode label is
                // chosen.
                fillRequestParams(reportStat, getReport());

                // The label follows the same precedence as fillRequestParams: blocked, then
                // preloaded, closed, 256 and 512. With none of these set, no label is written.
                if (isBlocked()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                    reportStat.setBlockCount(clock.getBlockCount());
                    reportStat.setBlockDuration(clock.getBlockDuration());
                    reportStat.setBlockSource(clock.getBlockSource());
                    reportStat.setBlockReason(clock.getBlockReason());
                } else if (isPreloaded()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isClosedState()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isFlag256()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                } else if (isLoadFailed()) {
                    reportStat.setLoadMode(StringDecoder.decode(""));
                }

                if (loader.getAdObject() != null) {
                    // The hash of the underlying ad object lets reports link this event to the
                    // shown ad.
                    reportStat.setLoaderHash(loader.getAdObject().hashCode());
                }

                reportStat.setTraceId(stat.getTraceId());
                reportStat.setRequestOrder(requestOrder);
                reportStat.setRequestLevel(requestLevel);
                reportStat.setRequestGroup(requestGroup);
                reportStat.setRequestTag(requestTag);
                reportStat.setRequestIndex(requestIndex);
                reportStat.setReported(reported);
                reportStat.setSessionId(sessionId);

                long startTime = adCounter.getStartTime();
                long loadCost = loadStart - startTime;
                if (loadCost <= 0L) {
                    // 起始时间晚于当前记录时，改用实时时间计算
                    loadCost = SystemClock.uptimeMillis() - startTime;
                }
                // For example, a start of 1000 and a load start of 1500 give a cost of 500 ms,
                // which is both recorded and reported.
                reporter.recordLoadCost(loadCost);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + reportStat.getEcpm()
                                + StringDecoder.decode("") + loadCost);
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));

                EventReporter3.reportAdEvent(reportStat, startTime, loadStart, loadCost);

                // The counter is marked consumed before notifyReady, so a report arriving while
                // the notification runs takes the already-reported branch.
                adCounter.setConsumed(true);
                if (adCounter.isPending()) {
                    adCounter.setPending(false);
                    reporter.notifyReady(flowController);
                }

                SessionState loaderStat = loader.getStatData();

                // A cache report is also sent, describing the loader that served this key.
                EventReporter3.reportCache(true, loaderStat.getPlatform(), loader.getSourceId(),
                                loaderStat.getAdPositionId(), loader.getEcpm(), loader.getStyleId(), loaderStat.getAdType(),
                                loaderStat.getSourceType(), false, System.currentTimeMillis());

                pendingShow = true;
            } else {
                // With no loader, the counter's own stat is reported, the manager's hashCode
                // stands in for a loader hash, and the duration comes from the stat's load
                // duration.
                fillRequestParams(stat, getReport());

                if (isBlocked()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isPreloaded()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isClosedState()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isFlag256()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                } else if (isLoadFailed()) {
                    stat.setLoadMode(StringDecoder.decode(""));
                }

                stat.setLoaderHash(hashCode());
                stat.setRequestOrder(requestOrder);
                stat.setRequestLevel(requestLevel);
                stat.setRequestGroup(requestGroup);
                stat.setRequestTag(requestTag);

                stat.setFinishTime(SystemClock.uptimeMillis());
                EventReporter3.reportAdEvent(stat, requestStart, loadStart, stat.getLoadDuration());

                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionId
                                + StringDecoder.decode("") + stat.getLoadDuration());
                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                reporter.recordLoadCost(stat.getLoadDuration());

                adCounter.setConsumed(true);
                if (adCounter.isPending()) {
                    adCounter.setPending(false);
                    reporter.notifyReady(flowController);
                }
                pendingShow = true;
            }
        } else {

            AdLogger.debug(StringDecoder.decode("") + positionId, StringDecoder.decode(""));
            pendingShow = false;
        }
        if(pendingShow){
            // Every first report for a key starts another load. loadAd returns early if an ad is
            // still usable or the position is blocked.
            loadAd();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715069759910L) {
            System.out.println(elapsed + "");
        }
    }
    /**
     * Delegates to the provider from getAdProvider, whose store type was fixed on its first call.
     */
    public AdLoader createLoader(String moduleId, String adRequestId, int adPosition) {
        long _startTime = System.currentTimeMillis();


            //创建AdLoader
            AdLoader _result = getAdProvider().createLoader(moduleId, adRequestId, adPosition);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Stores the strategy before setting bit 1024, because loadAd's closed-state path calls
     * fetchAd, which reads flowController's result.
     */
    public void setPositionConfig(AdReportHelper strategy) {
        long _startTime = System.currentTimeMillis();


            clearState();
            this.flowController = strategy;
            addFlag(FLAG_1024);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void addListener(AdEventSink listener) {
        long _startTime = System.currentTimeMillis();


            // The list is a CopyOnWriteArrayList, so adding while callbacks iterate it leaves
            // those iterations unaffected.
            listeners.add(listener);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Tests bit 1024, which only setPositionConfig sets; the FLAG_CLOSED constant holds 256.
     */
    public boolean isClosedState() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_1024);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void dispatchLoad() {
        long _startTime = System.currentTimeMillis();


            // Queues finishLoading on the main thread instead of running it on the caller's
            // thread.
            ThreadHelper.runOnMainThread(() -> finishLoading(), false);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }

    }

    //计算并返回描述状态的整数码
    public int getStatusCode() {
        long _startTime = System.currentTimeMillis();


            // For example, after resetState3 (512 | 32) the checks fall through to 5, and after
            // markBidding (2) none match, giving -1. The order matters when several bits are set.
            boolean _branch_2_13889_6 = isFlagFour();
            if (_branch_2_13889_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 2;
            }
            if (isBlocked()) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 3;
            }
            boolean _branch_5_13940_6 = isFlag256();
            if (_branch_5_13940_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 4;
            }
            boolean _branch_7_13988_6 = isLoadFailed();
            if (_branch_7_13988_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 5;
            }
            boolean _branch_9_14029_6 = isClosedState();
            if (_branch_9_14029_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return 6;
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return -1;

    }

    public void setRequestWeight(String moduleId, int priority) {
        long _startTime = System.currentTimeMillis();


            AdCacheEntry _result = getAdCounter(moduleId);
            _result.setWeight(priority);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Wraps the caller's listener so every outcome first updates this manager and sends analytics,
     * and then calls the base class. The wrapper replaces any earlier one.
     */
    public void bindListener(AdLoadListener listener) {
        long _startTime = System.currentTimeMillis();


            adListener = new AdCallback2(listener, listeners) {
                // Runs on the main thread after a show and hands the current loader to the
                // reporter.
                private void loadWithHelper() {
                    long _startTime = System.currentTimeMillis();

                        AdLoadManager2.getReporter(AdLoadManager2.this).loadWithLoader(AdLoadManager2.this, AdLoadManager2.this.getAdLoader());
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdClosed() {
                    long _startTime = System.currentTimeMillis();


                        // loading is set before the caller hears the close.
                        AdLoadManager2.setLoading(AdLoadManager2.this, true);
                        super.onAdClosed();
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdFailed(String data) {
                    long _startTime = System.currentTimeMillis();

                        AdLogger.log(AdLoadManager2.getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode(""));
                        // Failure analytics are sent only in FLAG-1 mode. triggerFetch then clears
                        // the pending reset and releases loadingFlag before the caller is told.
                        if (AdLoadManager2.this.isFlagOne()) {
                            //系统上报错误
                            Analytics.trackFailed(AdLoadManager2.getPositionId(AdLoadManager2.this), data);
                        }
                        AdLoadManager2.triggerFetch(AdLoadManager2.this);
                        if (StringDecoder.decode("").equals(data)) {
                            AdLoadManager2.this.initialized = true;
                        }
                        super.onAdFailed(data);
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759907L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdLoaded() {
                    long _startTime = System.currentTimeMillis();


                        AdLoader _result = AdLoadManager2.this.getAdLoader();
                        // A loaded ad under the bid floor is turned into a failure, so the caller
                        // never sees it as loaded.
                        AdLogger.log(AdLoadManager2.getLogTag(AdLoadManager2.this), AdLoadManager2.this + StringDecoder.decode("") + (_result != null ? _result.getPriority() : -1));
                        boolean _branch_15_13925_8 = AdLoadManager2.this.isBelowBidLimit(null, _result);
                        if (_branch_15_13925_8) {
                            onAdFailed(StringDecoder.decode(""));
                            {
                                long _cost = System.currentTimeMillis() - _startTime;
                                if (_cost > 1715069759907L) {
                                    System.out.println(_cost + "");
                                }
                            }
                            return;
                        }
                        boolean _branch_18_13984_6 = AdLoadManager2.this.isFlagOne();
                        if (_branch_18_13984_6) {
                            Analytics.trackLoaded(AdLoadManager2.getPositionId(AdLoadManager2.this), AdLoadManager2.this.getAdLoader());
                        }
                        // Releasing loadingFlag and the pending reset before super lets a caller
                        // reacting to onAdLoaded start the next load.
                        AdLoadManager2.triggerFetch(AdLoadManager2.this);
                        super.onAdLoaded();
                        //这一步是缓存广告
                        boolean _branch_23_14064_6 = AdLoadManager2.this.isAdUsable();
                        // A ready loader that has not been shown or expired and has a non-zero
                        // cache time is stored under adContent: in the primary store in preloaded
                        // mode, and in the tertiary store otherwise.
                        if (_branch_23_14064_6) {
                            boolean _branch_25_14123_8;
                            if (_result != null) {
                                _branch_25_14123_8 = !_result.isShown() && !_result.isExpired() && _result.getCacheTime() != 0;
                            } else {
                                _branch_25_14123_8 = false;
                            }
                            if (_branch_25_14123_8) {
                                boolean _branch_28_14262_10 = AdLoadManager2.this.isPreloaded();
                                if (_branch_28_14262_10) {
                                    AdLoaderCache2.getPrimaryStore().putLoader(AdLoadManager2.this.adContent, _result);
                                } else {
                                    AdLoaderCache2.getTertiaryStore().storeLoader(AdLoadManager2.this.adContent, _result);
                                }
                            }
                        }
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759907L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdError(AdError2 adError2) {
                    long _startTime = System.currentTimeMillis();

                        // Tracking happens first, and dispatchAdEvent then reports the error to
                        // the reporter on a background thread.
                        Analytics.trackError(AdLoadManager2.getPositionId(AdLoadManager2.this), adError2);//事件上报
                        AdLoadManager2.dispatchAdEvent(AdLoadManager2.this, adError2);
                        super.onAdError(adError2);
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }

                @Override
                public void onAdShown() {
                    long _startTime = System.currentTimeMillis();


                        // Shown analytics go out before the reporter update is queued on the main
                        // thread.
                        Analytics.trackShown(AdLoadManager2.getPositionId(AdLoadManager2.this));
                        ThreadHelper.runOnMainThread(() -> loadWithHelper());
                        super.onAdShown();
                        {
                            long _cost = System.currentTimeMillis() - _startTime;
                            if (_cost > 1715069759908L) {
                                System.out.println(_cost + "");
                            }
                        }

                }
            };
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Bit 64 is set only by resetWithConfig.
     */
    public boolean isPreloaded() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_64);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Bit 512 is set by resetStateForAll and resetState3.
     */
    public boolean isLoadFailed() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_512);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Counts nodes from the chain head upward. An AdChainHead is skipped in favour of its parent
     * ad. For example, a head whose parent ad has one parent counts 2, and a head with no parent
     * ad counts 0.
     */
    public int getChainSize() {
        long _startTime = System.currentTimeMillis();


            AdChain _node = adChain;
            boolean _branch_2_13880_5 = (_node instanceof AdChainHead);
            if (_branch_2_13880_5) {
                _node = ((AdChainHead) _node).getParentAd();
            }
            int _count = 0;
            for (; _node != null; ++_count) {
                _node = _node.getParent();
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _count;

    }

    /**
     * Built once and then cached. Preloaded mode picks the primary-type store, closed mode the
     * secondary, and any other mode the quaternary, each keyed by adContent at that moment.
     */
    public AdProvider getAdProvider() {
        long _startTime = System.currentTimeMillis();


            boolean _branch_2_13885_5 = (adProvider != null);
            if (_branch_2_13885_5) {
                AdProvider _cached = adProvider;
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return _cached;
            }
            boolean _branch_4_13935_5 = isPreloaded();
            if (_branch_4_13935_5) {
                adProvider = AdLoaderCache2.createStore(adContent);
            } else {
                boolean _branch_6_13999_7 = isClosedState();
                if (_branch_6_13999_7) {
                    adProvider = AdLoaderCache2.createSecondaryStore(adContent);
                } else {
                    adProvider = AdLoaderCache2.createQuaternaryStore(adContent);
                }
            }
            AdProvider _result = adProvider;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public AdConfig getCallback() {
        long _startTime = System.currentTimeMillis();


            AdConfig _result = callback;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public void incrementCount(String moduleId) {
        long _startTime = System.currentTimeMillis();


            AdCacheEntry _result = getAdCounter(moduleId);
            _result.setCount(_result.getCount() + 1);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void markFailed() {
        long _startTime = System.currentTimeMillis();


            // Sets only bit 32, so the load bids and reports retry code 0.
            clearState();
            addFlag(FLAG_32);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void setAdLoader(AdLoader loader) {
        long _startTime = System.currentTimeMillis();


            // The loader is stored after the flags change but before loadAd, which reads it on the
            // FLAG_8 path.
            clearState();
            addFlag(FLAG_8);
            adLoader = loader;
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Sets 512 and 32. fillRequestParams then gives retry code 2, and getStatusCode gives 5.
     */
    public void resetState3() {
        long _startTime = System.currentTimeMillis();


            clearState();
            addFlag(FLAG_512);
            addFlag(FLAG_32);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    public void markBidding() {
        long _startTime = System.currentTimeMillis();


            // Bit 2 alone makes the load bid with retry code 0, and getStatusCode returns -1.
            clearState();
            addFlag(FLAG_2);
            loadAd();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * A non-null callBack replaces the container before the show is queued.
     */
    public void loadAd(Activity activity, AdConfig callBack) {
        long _startTime = System.currentTimeMillis();


            loadInternal(activity, -1, callBack);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Bit 128 is set by resetStateForFree. It lets AdErrorReporter answer from a primary-store
     * entry under adContent.
     */
    public boolean isExpiredState2() {
        long _startTime = System.currentTimeMillis();


            boolean _result = hasFlag(FLAG_128);
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Returns adContent, not the positionId field; the static getPositionId(manager) returns the
     * field.
     */
    public String getPositionId() {
        long _startTime = System.currentTimeMillis();


            String _result = adContent;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public String getRequestId() {
        long _startTime = System.currentTimeMillis();


            String _result = requestId;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Copies the creative details from config onto the counter's config writer. A null config does
     * nothing. Batch URL and size are copied only when a batch is present.
     */
    public void applyConfig(String moduleId, AdEvent.AdEventParam config) {
        long _startTime = System.currentTimeMillis();


            boolean _branch_2_13936_6 = (config == null);
            if (_branch_2_13936_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759910L) {
                        System.out.println(_cost + "");
                    }
                }
                return;
            }
            AdCacheEntry _result = getAdCounter(moduleId);
            SessionState cfg = _result.getConfigWriter();
            boolean _branch_6_14041_5 = (cfg != null);
            if (_branch_6_14041_5) {
                cfg.setSourceType(config.sourceType);
                cfg.setAdId(config.adId);
                cfg.setTitle(config.title);
                cfg.setDescription(config.description);
                cfg.setIconUrl(config.iconUrl);
                cfg.setMaterialType(2);
                if (cfg.getMaterialType() > 0) {
                    cfg.setMaterialType(cfg.getMaterialType());
                } else {
                    cfg.setMaterialType(2);
                }
                ConfigHolder.Batch _scope = config.batch;
                boolean _branch_25_14326_7 = (_scope != null);
                if (_branch_25_14326_7) {
                    cfg.setBatchUrl(_scope.getUrl());
                    cfg.setBatchSize(config.batch.getWidth(), config.batch.getHeight());
                }
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }

    }

    /**
     * Returns the positionId field, the id the tertiary store is asked with.
     */
    public String getCacheKey() {
        long _startTime = System.currentTimeMillis();


            String _result = positionId;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public boolean isLoaderAvailable() {
        long _startTime = System.currentTimeMillis();


            // getAdLoader runs twice here, and while adReady is set each run may build a new
            // loader. The readiness test applies to the second result.
            boolean _result = getAdLoader() != null && getAdLoader().isReady();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public Double getEcpm() {
        long _startTime = System.currentTimeMillis();


            // Null until setListener supplies a tracker. Profiles and reports then carry a null
            // eCPM.
            AdStatsTracker _logger = clock;
            boolean _branch_2_13928_5 = (_logger == null);
            if (_branch_2_13928_5) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759910L) {
                        System.out.println(_cost + "");
                    }
                }
                return null;
            }
            Double _result = _logger.getEcpm();
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    public boolean isChainValid() {
        long _startTime = System.currentTimeMillis();


            // No chain counts as valid. Otherwise every node up the getParent path must report
            // isCompleted; the first node that does not makes this false.
            AdChain _cursor = adChain;
            boolean _branch_2_13931_6 = (_cursor == null);
            if (_branch_2_13931_6) {
                {
                    long _cost = System.currentTimeMillis() - _startTime;
                    if (_cost > 1715069759911L) {
                        System.out.println(_cost + "");
                    }
                }
                return true;
            }
            for (; _cursor != null; ) {
                if (!_cursor.isCompleted()) {
                    {
                        long _cost = System.currentTimeMillis() - _startTime;
                        if (_cost > 1715069759911L) {
                            System.out.println(_cost + "");
                        }
                    }
                    return false;
                }
                _cursor = _cursor.getParent();
            }
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759911L) {
                    System.out.println(_cost + "");
                }
            }
            return true;

    }

    /**
     * Returns logTag, which setPageTag may have replaced.
     */
    public String getAdTag() {
        long _startTime = System.currentTimeMillis();


            String _result = logTag;
            {
                long _cost = System.currentTimeMillis() - _startTime;
                if (_cost > 1715069759910L) {
                    System.out.println(_cost + "");
                }
            }
            return _result;

    }

    /**
     * Receives the position config or an error for one request, identified by adPosName (a request
     * id or a unique id). It is created by loadAd as a Profile source and by fetchAd. Every path
     * does nothing once the manager already has a usable ad.
     */
    public static class AdErrorReporter implements AdFailListener {
        private final AdLoadManager2 adSession;
        private final String adPosName;

        @Override
        public void onPositionConfig(PositionConfigBean positionConfigBean) {
            long currentTimeMillis = System.currentTimeMillis();
            if (adSession != null) {
                if (!adSession.isAdUsable()) {
                    // The config callback from requestAd(Activity, int) hears about the config
                    // before any loading starts, so a pending show can proceed through
                    // loadWithBean.
                    if (AdLoadManager2.getCallback(adSession) != null) {
                        AdLoadManager2.getCallback(adSession).onPositionConfig(positionConfigBean);
                    }
                    AdCacheItem adCacheItem1;
                    long uptimeMillis;
                    SessionState emptyConfigReport;
                    SessionState cacheItemState;
                    long uptimeMillis2;
                    int chainSize;
                    adSession.vAdPosId = positionConfigBean.getVAdPosId();
                    AdLoadManager2.setAdPositionType(adSession, positionConfigBean.getAdPositionType());
                    adSession.adPositionTypeName = positionConfigBean.getAdPositionTypeName();

                    AdLoadManager2.getReporter(adSession).reportPositionConfig(positionConfigBean, adPosName);

                    // In preloaded or closed mode the cache key is the position type; in other
                    // modes it is requestId or positionId. onAdLoaded later stores the loaded ad
                    // under this key.
                    if (adSession.isPreloaded() || adSession.isClosedState()) {
                        adSession.adContent = String.valueOf(positionConfigBean.getAdPositionType());
                    } else {
                        adSession.adContent = adSession.getPositionIdOrTag();
                    }
                    boolean autoStrategy = positionConfigBean.isAutoStrategy();
                    // Auto and bid strategies mark the shared config as loaded.
                    if (autoStrategy || positionConfigBean.isBidStrategy()) {
                        AdLogger.logInfo(EventReporter3.logTag, this.adSession.getCacheKey() + StringDecoder.decode(""));
                        AdConfigManager4.getInstance().markConfigLoaded();
                    }

                    if (adSession.isFlagOne()) {
                        // A non-empty requestId that AdCacheManager already has a cached ad for
                        // ends here without a load.
                        if (!TextUtils.isEmpty(AdLoadManager2.getSessionTag(adSession))) {
                            if (AdCacheManager.getInstance().hasCachedAd(AdLoadManager2.getSessionTag(adSession), adSession)) {
                                AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                                long currentTimeMillis2 = System.currentTimeMillis();
                                long elapsed = currentTimeMillis2 - currentTimeMillis;
                                if (elapsed > 1715069759908L) {
                                    System.out.println(elapsed + "");
                                }
                                return;
                            }
                            AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        }

                        // A cached loader from selectAdLoader starts a chain immediately, tagged
                        // with this reporter's key.
                        AdLoader loader = AdLoadManager2.findLoader(adSession, positionConfigBean);
                        if (loader != null) {
                            AdLoadManager2.handleLoaded(adSession, positionConfigBean, loader, adPosName);
                            long currentTimeMillis3 = System.currentTimeMillis();
                            long elapsed = currentTimeMillis3 - currentTimeMillis;
                            if (elapsed > 1715069759908L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                    }

                    // FLAG_8 binds the loader given to setAdLoader to a new chain, once that
                    // loader is non-null.
                    if (adSession.isFlagEight() && AdLoadManager2.getLoader(adSession) != null) {
                        AdLoadManager2.prepareLoader(adSession, positionConfigBean, AdLoadManager2.getLoader(adSession));
                        AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        long currentTimeMillis4 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis4 - currentTimeMillis;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    // FLAG_128 with an entry in the primary store under adContent is reported as a
                    // cache-served load and announced as loaded, without building a chain.
                    if (adSession.isExpiredState2() && AdLoaderCache2.getPrimaryStore().get(adSession.adContent) != null) {
                        AdLogger.logTrace(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));
                        AdLoadManager2.getReporter(adSession).reportCachedPositionLoad(positionConfigBean);
                        if (AdLoadManager2.getListener(adSession) != null) {
                            AdLoadManager2.getListener(adSession).onAdLoaded();
                        }
                        long currentTimeMillis5 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis5 - currentTimeMillis;
                        if (elapsed > 1715069759908L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    AdLoadManager2.getReporter(adSession).reportPositionLoad(positionConfigBean);
                    int adPositionType = positionConfigBean.getAdPositionType();
                    // Creation time of the app-level config for this position type, copied onto
                    // the finish reports.
                    final long createdAt = AdConfigManager4.getInstance().getConfigById(adPositionType).createdAt;

                    adCacheItem1 = adSession.getAdCounter(adPosName);
                    // Read before setLastSeen below, so finishReport carries the counter's
                    // original creation time.
                    uptimeMillis = adCacheItem1.getCreatedAt();
                    // An empty config that still names a strategy id is reported as finished, and
                    // the load then fails on the main thread.
                    if (positionConfigBean.isEmpty() && !TextUtils.isEmpty(positionConfigBean.getStgId())) {
                        emptyConfigReport = SessionState.create(positionConfigBean);
                        // The manager's hashCode goes in the error-code field, which links reports
                        // from one manager instance.
                        emptyConfigReport.setErrorCode(this.adSession.hashCode());
                        EventReporter3.applyPositionConfig(emptyConfigReport, positionConfigBean);
                        emptyConfigReport.setModuleId(adPosName);

                        emptyConfigReport.setPositionId(AdLoadManager2.getPositionId(adSession));
                        emptyConfigReport.setExpireTime(SystemClock.uptimeMillis());
                        if (adSession.isBlocked()) {
                            emptyConfigReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            emptyConfigReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            emptyConfigReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            emptyConfigReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            emptyConfigReport.setCity(StringDecoder.decode(""));
                        } else {
                            emptyConfigReport.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        emptyConfigReport.setVisible(positionConfigBean.isConfigFromCache());
                        // Preloaded reports use the time from resetWithConfig as the update time;
                        // other modes use current uptime.
                        if (adSession.isPreloaded()) {
                            emptyConfigReport.setUpdateTime(AdLoadManager2.getStartTime(adSession));
                        } else {
                            emptyConfigReport.setUpdateTime(SystemClock.uptimeMillis());
                        }
                        emptyConfigReport.setPosition2(0);
                        emptyConfigReport.setCreatedAt(createdAt);

                        emptyConfigReport.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            emptyConfigReport.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        EventReporter3.reportAdFinish(emptyConfigReport);

                        AdLogger.logDebug(AdLoadManager2.getLogTag(adSession), AdLoadManager2.getPositionId(adSession) + " " + AdLoadManager2.getSessionTag(adSession) + StringDecoder.decode(""));

                        ThreadHelper.runAsync(() -> {
                            this.handlePositionFailure(positionConfigBean);
                        });

                        long currentTimeMillis6 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis6 - currentTimeMillis;
                        if (elapsed > 1715069759909L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    } else {
                        // A non-empty config leaves its details on the counter, so reportAdResult
                        // can read them once the ad has loaded.
                        uptimeMillis2 = SystemClock.uptimeMillis();
                        adCacheItem1.setLastSeen(uptimeMillis2);
                        cacheItemState = SessionState.create(positionConfigBean);
                        cacheItemState.setModuleId(adPosName);
                        cacheItemState.setPositionId(AdLoadManager2.getPositionId(adSession));

                        // The config's fill target number is stored in the height field.
                        cacheItemState.setHeight(positionConfigBean.getFillAdTargetNum());
                        cacheItemState.setExpireTime(uptimeMillis2);
                        if (adSession.isBlocked()) {
                            cacheItemState.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            cacheItemState.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            cacheItemState.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            cacheItemState.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            cacheItemState.setCity(StringDecoder.decode(""));
                        } else {
                            cacheItemState.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        cacheItemState.setCreatedAt(createdAt);
                        cacheItemState.setVisible(positionConfigBean.isConfigFromCache());
                        cacheItemState.setSubject(positionConfigBean.getUseLocalStgReason());
                        cacheItemState.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            cacheItemState.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        // The score is getEcpm, which is null without a tracker.
                        cacheItemState.setScore(adSession.getEcpm());
                        EventReporter3.applyPositionConfig(cacheItemState, positionConfigBean);
                        adCacheItem1.setSession(cacheItemState);


                        // A separate finish report is built from the same config, but with the
                        // counter's creation time as its expire time.
                        SessionState finishReport = SessionState.create(positionConfigBean);
                        EventReporter3.applyPositionConfig(finishReport, positionConfigBean);
                        finishReport.setModuleId(adPosName);

                        finishReport.setErrorCode(this.adSession.hashCode());
                        finishReport.setPositionId(AdLoadManager2.getPositionId(adSession));
                        finishReport.setExpireTime(uptimeMillis);
                        if (adSession.isBlocked()) {
                            finishReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isPreloaded()) {
                            finishReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isClosedState()) {
                            finishReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isFlag256()) {
                            finishReport.setCity(StringDecoder.decode(""));
                        } else if (adSession.isLoadFailed()) {
                            finishReport.setCity(StringDecoder.decode(""));
                        } else {
                            finishReport.setCity(positionConfigBean.isConfigFromCache() ? StringDecoder.decode("") : StringDecoder.decode(""));
                        }
                        finishReport.setVisible(positionConfigBean.isConfigFromCache());
                        finishReport.setSubject(positionConfigBean.getUseLocalStgReason());
                        if (adSession.isPreloaded()) {
                            finishReport.setUpdateTime(AdLoadManager2.getStartTime(adSession));
                        } else {
                            finishReport.setUpdateTime(SystemClock.uptimeMillis());
                        }
                        finishReport.setPosition2(0);
                        finishReport.setCreatedAt(createdAt);
                        finishReport.setFlagDescription(adSession.describeFlags());

                        if (AdLoadManager2.getCallback2(adSession) != null) {
                            finishReport.setSourceId(AdLoadManager2.getCallback2(adSession).getSourceId());
                        }
                        EventReporter3.reportAdFinish(finishReport);
                    }

                    // These lines go into the debug log only in debug builds.
                    adSession.appendLog(StringDecoder.decode("") + adSession.getAdTag());
                    adSession.appendLog(StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession));
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getCpAdPosId());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getVAdPosId());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getAdPosName());
                    adSession.appendLog(StringDecoder.decode("") + positionConfigBean.getStgId());

                    AdLogger.logTrace(AdLoadManager2.getLogTag(adSession),
                            StringDecoder.decode("") + adSession.getAdTag() +
                                    StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                                    StringDecoder.decode("")
                    );
                    AdLogger.logTrace(AdLoadManager2.getLogTag(adSession),
                            StringDecoder.decode("") + adSession.getAdTag() +
                                    StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                                    StringDecoder.decode("") + positionConfigBean.getVAdPosId()
                    );
                    // loadAdWithBean replaces adChain only for configs with an ad config or a bid
                    // strategy. Any other config leaves the chain as it was before this call.
                    AdLoadManager2.requestAd(adSession, adPosName, positionConfigBean);

                    if (!(AdLoadManager2.getAdChain(adSession) == null)) {
                        AdLoadManager2.logMessage(adSession, adPosName);

                        AdLogger.logTrace(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession));
                        // cacheFlag is cleared just before starting, so the reset below removes
                        // the manager from AdCacheManager unless a result arrives first.
                        AdLoadManager2.setPreloadFlag(adSession, false);
                        AdLoadManager2.getAdChain(adSession).startLoad();
                        // Measured after startLoad, so the count reflects the chain as started.
                        chainSize = adSession.getChainSize();

                        // Reset the session once every loader in the chain has had its full timeout
                        AdLoadManager2.getMainHandler(adSession).removeCallbacksAndMessages(null);
                        // For example, a timeout of 3000 ms and a chain size of 3 give a delay of
                        // 9000 ms. Earlier messages are removed first, so at most one reset is
                        // pending, and a size of 0 posts the reset with no delay.
                        AdLoadManager2.getMainHandler(adSession).postDelayed(() -> {
                            long lambdaStart = System.currentTimeMillis();
                            AdLoadManager2.triggerReset(adSession);

                            long currentTimeMillis7 = System.currentTimeMillis();
                            long elapsed = currentTimeMillis7 - lambdaStart;
                            if (elapsed > 1715069759909L) {
                                System.out.println(elapsed + "");
                            }
                        }, AdLoadManager2.getAdChain(adSession).getTimeout() * chainSize);

                        long currentTimeMillis9 = System.currentTimeMillis();
                        long elapsed = currentTimeMillis9 - currentTimeMillis;
                        if (elapsed > 1715069759909L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }

                    AdLogger.logError(AdLoadManager2.getLogTag(adSession), StringDecoder.decode("") + adSession.getAdTag() + StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) +
                            StringDecoder.decode(""));

                    // No chain could be built, so the load fails on the main thread.
                    ThreadHelper.runAsync(() -> {
                        this.handleError();
                    });


                    long currentTimeMillis8 = System.currentTimeMillis();
                    long elapsed = currentTimeMillis8 - currentTimeMillis;
                    if (elapsed > 1715069759909L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                long currentTimeMillis10 = System.currentTimeMillis();
                long elapsed = currentTimeMillis10 - currentTimeMillis;
                if (elapsed > 1715069759908L) {
                    System.out.println(elapsed + "");
                }
                return;
            }

            long currentTimeMillis11 = System.currentTimeMillis();
            long elapsed = currentTimeMillis11 - currentTimeMillis;
            if (elapsed > 1715069759908L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        AdErrorReporter(AdLoadManager2 adSession, String adPosName) {
            this.adSession = adSession;
            this.adPosName = adPosName;
        }

        /** 广告位配置里没有能加载的广告: 通知加载失败 */
        private void handlePositionFailure(PositionConfigBean positionConfigBean) {
            // The config is only logged here; failure is signalled through the wrapper on the main
            // thread, which releases loadingFlag.
            ThreadHelper.runOnMainThread(() -> adSession.handleFailure(StringDecoder.decode("")));
        }

        /** 没能建起广告链: 通知加载失败 */
        private void handleError() {
            ThreadHelper.runOnMainThread(() -> adSession.handleFailure(StringDecoder.decode("")));
        }

        /**
         * 错误上报方法
         *
         * @param code     错误码
         * @param errorMsg 错误信息
         */
        @Override
        public void reportError(int code, String errorMsg) {
            long t1 = System.currentTimeMillis();
            // Errors are ignored when the manager has no session or already holds a usable ad.
            if (adSession == null || adSession.isAdUsable()) {
                long t2 = System.currentTimeMillis();
                long dur = t2 - t1;
                if (dur > 1715069759909L) {
                    System.out.println(dur + "");
                }
                return;
            }
            if (AdLoadManager2.getCallback(adSession) != null) {
                AdLoadManager2.getCallback(adSession).reportError(code, errorMsg);
            }

            // The value read here is used both for the logged elapsed time (uptime minus it) and
            // as the report's expire time.
            long startTime = adSession.getAdCounter(adPosName).getRate();
            // 错误日志打印
            if (code == -2) {
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + code + " " + errorMsg + StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
                AdLogger.log(null, StringDecoder.decode(""));
            } else {
                AdLogger.log(null, AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + code + " " + errorMsg);
            }

            long currentTime = SystemClock.uptimeMillis();
            long elapsedTime = currentTime - startTime;
            AdLogger.logInfo(null, StringDecoder.decode("") + AdLoadManager2.getPositionId(adSession) + StringDecoder.decode("") + elapsedTime);

            // 事件上报逻辑
            SessionState adState = new SessionState();
            adState.setErrorCode(adSession.hashCode());
            adState.setModuleId(adPosName);
            adState.setVPosId(AdLoadManager2.getPositionId(adSession));
            adState.setExpireTime(startTime);

            if (adSession.isPreloaded()) {
                adState.setUpdateTime(AdLoadManager2.getStartTime(adSession));
            } else {
                adState.setUpdateTime(SystemClock.uptimeMillis());
            }

            // 状态标记
            if (adSession.isBlocked()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isPreloaded()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isClosedState()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isFlag256()) {
                adState.setCity(StringDecoder.decode(""));
            } else if (adSession.isLoadFailed()) {
                adState.setCity(StringDecoder.decode(""));
            } else {
                adState.setCity(StringDecoder.decode(""));
            }

            // The error code and message go into the position and message fields, and
            // describeFlags records the mode bits active at the time.
            adState.setPosition2(code);
            adState.setMessage(errorMsg);

            adState.setDescription(adSession.describeFlags());

            if (adSession.payloadCallback != null) {
                adState.setPayload(adSession.payloadCallback.getPayload());
            }

            EventReporter3.reportAdFinish(adState);

            EventReporter3.reportTextEvent(AdLoadManager2.getPositionId(adSession), "", "", errorMsg);
            // Reports are sent before the failure is posted to the main thread, so the wrapper's
            // release of loadingFlag happens after reporting.
            ThreadHelper.runOnMainThread(() -> adSession.handleFailure(errorMsg));
            long t2 = System.currentTimeMillis();
            long dur = t2 - t1;
            if (dur > 1715069759909L) {
                System.out.println(dur + "");
            }
        }


    }

}
