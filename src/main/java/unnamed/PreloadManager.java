/*
 * Decides which ad placements to preload and tracks loads that are in progress. A fetched preload
 * config goes to handlePreLoad, which starts up to queueSize loads from the head of the position
 * list. When each load finishes, its callback pulls the next entry through loadNext, so the list
 * drains as a chain of callbacks rather than in one loop. loadingIds, guarded by the read-write
 * lock, stops a key that is marked pending from being started again, and readyAds holds the
 * entries whose load has started. Three AtomicBoolean flags gate init, the config fetch and the
 * PositionLoader queue. loadAdFromConfig loads a single chain outside that queue.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载管理器，负责广告预加载策略与缓存维护。
 * 各方法中的耗时检查阈值极大，实际不会输出。
 */
public class PreloadManager {

    private static final String logTag = StringDecoder.decode("");
    
    // 正在加载中的广告位 key，由读写锁保护
    private final Set<String> loadingIds = new HashSet<>();
    /**
     * Config entries whose load loadAd has started: an entry is added when the load begins and
     * removed in both callbacks. refillCache treats an empty list as the signal to restart the
     * PositionLoader queue. Copy-on-write lets a callback remove an entry while toString iterates
     * the list for logging.
     */
    private final List<PreLoadBean.AdConfigBean> readyAds = new CopyOnWriteArrayList<>();
    /**
     * Guards only loadingIds, because HashSet is not thread-safe. isLoading takes the read side;
     * addPending and removePending take the write side.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /* 预加载队列是否已启动，只允许启动一次 */
    private final AtomicBoolean preloadRunning = new AtomicBoolean(false);
    /**
     * Set when the preload config fetch starts, so a second requestPreLoad call only logs a
     * warning. onFailure clears it, which lets a failed fetch be retried.
     */
    private final AtomicBoolean requestRunning = new AtomicBoolean(false);
    /**
     * Set by the first init call and read by isPreloadEnabled. Nothing in this class clears it.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /* 默认预加载队列最大值 */
    private int queueSize = 3;

    /**
     * Shortcut for loadAdFromConfig with useMeta true, so the position config's auto-push and
     * cache-empty checks apply.
     */
    public void loadAdConfig(AdChain chain) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAdFromConfig(chain, true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Starts a load for one chain's placement unless a rule says not to. With useMeta true and a
     * known position config, auto-push on empty cache must be enabled and the chain's cache must
     * be empty. With no config, or with useMeta false, those checks are skipped. A placement
     * already in loadingIds is only logged and not loaded again. The load runs on a clone from
     * cloneWithContext, and the listener set on that clone clears the pending mark on success or
     * failure.
     */
    public void loadAdFromConfig(AdChain chain, boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        if (chain == null) {
            AdLogger.w(logTag, StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759851L) {
                System.out.println(l + "");
            }
            return;
        }
        String adType = chain.getAdType();
        String placement = chain.placement;
        if(useMeta) {
            AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
            // The config is looked up by ad type, not by placement. A null result skips both gate
            // checks and falls through to loading.
            PositionConfigBean config = PositionConfigCache.getPositionConfig(adType);
            if (config != null) {
                if (!config.isCacheEmptyAutoPush()) {
                    AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715069759851L) {
                        System.out.println(l + "");
                    }
                    return;
                }
                AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
                // Reached only when auto-push is enabled. A non-empty cache means nothing needs
                // loading, so the method returns before the placement is marked pending.
                if (!chain.isCacheEmpty()) {
                    AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715069759851L) {
                        System.out.println(l + "");
                    }
                    return;
                }
            } else {
                AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
            }
        } else {
            AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
        }
        if (isLoading(placement)) {
            AdLogger.d(StringDecoder.decode("") + placement, chain.placement + StringDecoder.decode(""));
        } else {
            // The placement is marked before the load starts, so a later call that arrives while
            // the load runs sees it as loading. The listener below removes the mark on either
            // outcome.
            addPending(placement);
            AdLogger.d(StringDecoder.decode("") + placement, StringDecoder.decode("") + chain.placement + StringDecoder.decode(""));
            AdLoadManager2 adManager = chain.getAdSlot();
            // 复制一份加载器，加载结束后释放该广告位的加载标记
            AdLoadManager2 adLoadManager = AdLoadManager2.cloneWithContext(adManager);
            adLoadManager.setLoadListener(new AdLoadListener() {
                @Override
                public void onAdFailed(String error) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdLoadListener.super.onAdFailed(error);
                    removePending(placement);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715069759850L) {
                        System.out.println(l1 + "");
                    }
                }

                @Override
                public void onAdLoaded() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdLoadListener.super.onAdLoaded();
                    removePending(placement);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715069759850L) {
                        System.out.println(l1 + "");
                    }
                }
            });
            // Four start modes. The slot's primary status picks a pair, and useMeta picks within
            // the pair. For example, a primary slot with useMeta false calls markBidding, and a
            // non-primary slot with useMeta true calls resetState3.
            if (adManager.isPrimaryStatus()) {
                if (useMeta) {
                    adLoadManager.resetStateForAll();
                } else {
                    adLoadManager.markBidding();
                }
            } else if (useMeta) {
                adLoadManager.resetState3();
            } else {
                adLoadManager.markFailed();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Entry point for the meta flow: requestPreLoad with useMeta true.
     */
    public void preloadAll() {
        long currentTimeMillis = System.currentTimeMillis();
        requestPreLoad(true);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
    }

    /**
     * Fetches the preload config and passes it, with useMeta, to handlePreLoad. compareAndSet lets
     * only one concurrent caller start the fetch; the others only log a warning. onFailure clears
     * the flag so a later call can retry, while onSuccess leaves it set.
     */
    public void requestPreLoad(boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        if (requestRunning.compareAndSet(false, true)) {
            // Only the caller that won the flag reaches this report, so each fetch produces one
            // start report.
            AdLogReporter.reportStart();
            PositionConfigManager.getInstance(AdConfigManager.getContext()).fetchPreLoadConfig(new BidCallback<PreLoadBean>() {
                @Override
                public void onSuccess(PreLoadBean response) {
                    long currentTimeMillis = System.currentTimeMillis();
                    handleConfig(response);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715069759849L) {
                        System.out.println(l + "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    long currentTimeMillis = System.currentTimeMillis();
                    requestRunning.set(false);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1715069759849L) {
                        System.out.println(l + "");
                    }
                }

                // Helper inside the callback. useMeta is the enclosing requestPreLoad argument,
                // captured by the anonymous class.
                public void handleConfig(PreLoadBean response) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    handlePreLoad(response, useMeta);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715069759849L) {
                        System.out.println(l1 + "");
                    }
                }
            });
        } else {
            AdLogger.w(logTag, StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
    }

    /**
     * Public wrapper for startPreload. It does nothing while the PositionLoader queue is marked
     * running.
     */
    public void preload() {
        long currentTimeMillis = System.currentTimeMillis();
        startPreload();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
    }

    /**
     * For a slot whose position config enables auto-bidding when the cache is not empty, looks for
     * an AdLoader. It first asks the tertiary store's createAdLoader, using status text, position
     * id and request id, and then tries the quaternary store's entry for the position key. If a
     * loader is found, a cloned manager gets an AdStatsTracker filled with that loader's position,
     * source, request id, eCPM and unit id. A null manager or a missing config returns without
     * doing anything.
     */
    public void loadBiddingAd(AdLoadManager2 adManager) {
        long currentTimeMillis = System.currentTimeMillis();
        if(adManager == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759851L) {
                System.out.println(l + "");
            }
            return;
        }
        String key = adManager.getPositionId();
        // The config is looked up by position id here, whereas loadAdFromConfig looks it up by ad
        // type.
        PositionConfigBean config = PositionConfigCache.getPositionConfig(key);
        if(config != null) {
            if(config.isCacheNotEmptyAutoBidding()) {
                AdLoader noBiddingLoader = null;
                AdLoader firstLoader = AdLoaderCache2.getTertiaryStore().createAdLoader(adManager.getStatusText(), adManager.getPositionId(), adManager.getRequestId(), false);
                if(firstLoader != null) {
                    AdLogger.i(logTag, StringDecoder.decode(""));
                    noBiddingLoader = firstLoader;
                } else {
                    AdLogger.i(logTag, StringDecoder.decode(""));
                    // Falls back to the quaternary store, which is the same store loadAd checks to
                    // decide that a key is already preloaded. The lookup here is by position key
                    // rather than by position id.
                    AdLoader secondLoader = AdLoaderCache2.getQuaternaryStore().get(adManager.getPositionKey());
                    if(secondLoader != null) {
                        AdLogger.i(logTag, StringDecoder.decode(""));
                        noBiddingLoader = secondLoader;
                    } else {
                        AdLogger.i(logTag, StringDecoder.decode(""));
                    }
                }
                if(noBiddingLoader != null) {
                    AdLogger.d(StringDecoder.decode("") + key, StringDecoder.decode("") +
                            noBiddingLoader.getAdSource().sourceName() + StringDecoder.decode("") + noBiddingLoader.getPositionId()
                            + StringDecoder.decode("") + noBiddingLoader.getRequestId());
                    AdLoadManager2 commonAdManager = AdLoadManager2.cloneWithContext(adManager);
                    AdStatsTracker listener = new AdStatsTracker();
                    listener.setPositionId(noBiddingLoader.getPositionId());
                    listener.setSourceName(noBiddingLoader.getAdSource().sourceName());
                    listener.setRequestId(noBiddingLoader.getRequestId());
                    listener.setEcpm(noBiddingLoader.getAdInfo().getEcpm());
                    listener.setAdUnitId(noBiddingLoader.getAdUnitId());
                    AdLogger.i(logTag, StringDecoder.decode("") + noBiddingLoader.getRequestId());
                    commonAdManager.setListener(listener);
                }
            }  else {
                AdLogger.i(logTag, StringDecoder.decode(""));
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Loads the bottom pool items only on the first call. Later calls, including concurrent ones,
     * do nothing because compareAndSet lets just one caller through.
     */
    public void init() {
        long currentTimeMillis = System.currentTimeMillis();
        if(initialized.compareAndSet(false, true)) {
            AdLogger.d(logTag, StringDecoder.decode(""));
            BottomAdPoolManager.getInstance().loadPoolItems();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Holder idiom: the JVM creates instance when this nested class is first initialized, for
     * example on the first getInstance call. Class initialization is thread-safe, so no explicit
     * locking is needed.
     */
    public static class SingletonHolder {
        private static final PreloadManager instance = new PreloadManager();

        private SingletonHolder() {}

        public static PreloadManager getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            PreloadManager manager = instance;
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759850L) {
                System.out.println(l + "");
            }
            return manager;
        }
    }

    /**
     * Delegates to SingletonHolder, so every caller shares one PreloadManager with its flags,
     * loadingIds and readyAds.
     */
    public static PreloadManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PreloadManager manager = SingletonHolder.getInstance();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
        return manager;
    }

    /**
     * Starts the PositionLoader queue with the current queueSize, and does so again only after
     * onPreloadFinished clears preloadRunning. queueSize is the value stored by the last
     * handlePreLoad, or 3 if no config has arrived yet.
     */
    private void startPreload() {
        long currentTimeMillis = System.currentTimeMillis();
        /* 预加载 */
        if(preloadRunning.compareAndSet(false, true)) {
            AdLogger.d(logTag, StringDecoder.decode(""));
            PositionLoader.getInstance().processQueue(queueSize);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Applies a fetched config: it stores the queue size, then starts loads from the head of
     * positionList. If the config manager is not ready, the config is dropped and nothing starts.
     * An empty list goes straight to refillCache.
     */
    private void handlePreLoad(PreLoadBean preLoadBean, boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        if(!AdConfigManager.isReady()) {
            AdLogger.w(null, StringDecoder.decode(""));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759850L) {
                System.out.println(l + "");
            }
            return;
        }
        // Overwrites the default of 3. The new value also sizes the PositionLoader queue on the
        // next startPreload.
        this.queueSize = preLoadBean.adLoadQueueSize;
        AdLogger.d(logTag, StringDecoder.decode("") + queueSize);
        List<PreLoadBean.AdConfigBean> preloadList = preLoadBean.positionList;
        AdLogger.d(logTag, StringDecoder.decode("") + preloadList.toString());
        if(preloadList.isEmpty()) {
            AdLogger.d(logTag, StringDecoder.decode(""));
            refillCache(useMeta);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759850L) {
                System.out.println(l + "");
            }
            return;
        }
        // The smaller of list size and queue size. For example, 5 positions with queue size 3 give
        // 3 passes, and the remaining 2 entries are taken by loadNext when those loads finish.
        // Each loadAd removes the head entry and may recurse through loadNext over skipped
        // entries, so the list is checked for emptiness on every pass.
        int loadFinalQueueLength = preloadList.size() < queueSize ? preloadList.size() : queueSize;
        for (int i = 0; i < loadFinalQueueLength; i++) {
            // 非空才取，这里表示一轮可能数据较少，取完后空的，所以要防一手
            if(preloadList.isEmpty()) {
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1715069759850L) {
                    System.out.println(l + "");
                }
                return;
            }
            loadAd(preloadList, preloadList.get(0), useMeta);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
    }

    /**
     * Handles one config entry and removes it from preloadList in every branch. The key is the
     * sub-position id when present, else the position id, so entries that share a position but
     * have different sub-positions are tracked separately. If the quaternary store already holds
     * the key, or the key is pending, the entry is dropped and the next one is tried at once.
     * Otherwise a new AdLoadManager2 starts a load, and its callbacks clear the pending mark, drop
     * the entry from readyAds, continue the list and call refillCache.
     */
    private void loadAd(List<PreLoadBean.AdConfigBean> preloadList, PreLoadBean.AdConfigBean adConfigBean, boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = adConfigBean.adPosId;
        String subPositionId = adConfigBean.vAdPosId;
        String key = TextUtils.isEmpty(subPositionId) ? positionId : subPositionId;
        /* 已经加载完成了 */
        if (AdLoaderCache2.getQuaternaryStore().contains(key)) {
            AdLogger.d(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + subPositionId);
            preloadList.remove(adConfigBean);
            loadNext(preloadList, useMeta);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759850L) {
                System.out.println(l + "");
            }
            return;

        } else if(isLoading(key)) {
            AdLogger.d(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + subPositionId);
            preloadList.remove(adConfigBean);
            loadNext(preloadList, useMeta);
        } else {
            // The key is marked before loading starts, so isLoading in other calls skips it until
            // a callback removes it.
            addPending(key);
            AdLoadManager2 adManager = new AdLoadManager2(AdConfigManager.getContext(), new AdInfo2(positionId), new AdConfig(), new AdLoadListener() {
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdLoadListener.super.onAdLoaded();
                    removePending(key);
                    readyAds.remove(adConfigBean);
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + subPositionId);
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + readyAds.size() + StringDecoder.decode("") + readyAds.toString());
                    loadNext(preloadList, useMeta);
                    refillCache(useMeta);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715069759850L) {
                        System.out.println(l1 + "");
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    long currentTimeMillis1 = System.currentTimeMillis();
                    AdLoadListener.super.onAdFailed(error);
                    removePending(key);
                    readyAds.remove(adConfigBean);
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + positionId + StringDecoder.decode("") + subPositionId);
                    AdLogger.d(StringDecoder.decode(""), StringDecoder.decode("") + readyAds.size() + StringDecoder.decode("") + readyAds.toString());
                    loadNext(preloadList, useMeta);
                    refillCache(useMeta);
                    long l1 = System.currentTimeMillis() - currentTimeMillis1;
                    if (l1 > 1715069759850L) {
                        System.out.println(l1 + "");
                    }
                }
            });
            // Sub-position entries and plain position entries start the load through different
            // calls. The same emptiness test that chose the key decides which call is used.
            if(!TextUtils.isEmpty(subPositionId)) {
                adManager.resetState2();
            } else {
                adManager.resetStateForRetry();
            }
            // The entry leaves the list and is recorded in readyAds, which refillCache uses to
            // tell whether any started load remains.
            preloadList.remove(adConfigBean);
            readyAds.add(adConfigBean);
            AdLogger.d(logTag, StringDecoder.decode("") + positionId + StringDecoder.decode("") + subPositionId);
            AdLogger.d(logTag, StringDecoder.decode("") + readyAds.size() + StringDecoder.decode("") + readyAds.toString());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
    }

    /**
     * Restarts the PositionLoader queue only in the meta flow and only when readyAds is empty.
     * With useMeta false, or while entries remain in readyAds, it only logs. startPreload's own
     * flag still blocks a restart while the queue is marked running.
     */
    private void refillCache(boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        if (useMeta && readyAds.isEmpty()) {
            startPreload();
        } else if(!useMeta) {
            AdLogger.i(logTag, StringDecoder.decode(""));
        } else {
            AdLogger.i(logTag, StringDecoder.decode(""));
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * Continues the chain with the current head of the list. An empty list ends the chain. Each
     * entry that loadAd skips in a row adds one level of recursion.
     */
    private void loadNext(List<PreLoadBean.AdConfigBean> preloadList, boolean useMeta) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!preloadList.isEmpty()) {
            loadAd(preloadList, preloadList.get(0), useMeta);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759851L) {
            System.out.println(l + "");
        }
    }

    /**
     * The read lock lets several checks run at the same time while keeping addPending and
     * removePending out.
     */
    private boolean isLoading(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingIds.contains(key);
        } finally {
            lock.readLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759851L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Adding a key that is already present leaves the set unchanged, so a key is either pending or
     * not, with no count kept.
     */
    private void addPending(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingIds.add(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759851L) {
                System.out.println(l + "");
            }
        }
    }

    /**
     * Removing an absent key does nothing, so a key cleared twice causes no error.
     */
    private void removePending(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingIds.remove(key);
        } finally {
            lock.writeLock().unlock();
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1715069759851L) {
                System.out.println(l + "");
            }
        }
    }

    /** init 之后才预加载 */
    public boolean isPreloadEnabled() {
        return initialized.get();
    }

    /** PositionLoader 的队列处理完了 */
    public void onPreloadFinished() {
        // Clearing the flag lets the next startPreload, whether from preload or from refillCache,
        // start the queue again.
        preloadRunning.set(false);
    }

    public boolean isPreloading() {
        long currentTimeMillis = System.currentTimeMillis();
        // A snapshot of the flag. startPreload or onPreloadFinished may change it right after it
        // is read.
        boolean running = preloadRunning.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
        return running;
    }

    public boolean isRequesting() {
        long currentTimeMillis = System.currentTimeMillis();
        // True from the start of a config fetch. Only onFailure clears it, so after a successful
        // fetch it stays true.
        boolean running = requestRunning.get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715069759850L) {
            System.out.println(l + "");
        }
        return running;
    }
}
