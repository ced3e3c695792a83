/*
 * Keeps ad loaders topped up for each position type of a high-eCPM pool configuration, either as a
 * batch queue or for one position on demand. Configuration comes from loadAllItems, which always
 * fetches, or loadAllItemsInternal, which reuses the stored config while it is under twelve hours
 * old. Both flatten success and error pool items into one list and fall back to the stored config
 * when a fetch fails. refillQueue turns that list into positionItems, which processLoadQueue and
 * loadNextPending drain from the head through startItemLoad while running is set; requestPosition,
 * refreshPosition and checkAndLoad load a single matching item through loadItemAd. Every load
 * result reaches handleItemLoad, which schedules delayed retries per position type with growing
 * delays from calcDelayMs, using retryCounts and pendingPositions against duplicate timers and the
 * lock-guarded loadingPositions to skip types already in flight.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.ErrorPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.HighEcpmPositionConfigItem;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean.SuccessPositionConfigItem;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Callers share loading state by going through getInstance, which returns the instance held by
 * InstanceHolder; all queue, retry and in-flight state lives in instance fields.
 */
public final class PositionLoader {
    private static final String TAG = StringDecoder.decode("");
    /**
     * Set at the start of each config load and passed with lastFetchTime to every
     * AdLoadManager2.load call, so each load reports the timing of the config load that produced
     * its item.
     */
    private long fetchStartTime;//广告位配置信息请求开始时间

    /**
     * Updated when a fetch succeeds, when it fails, and when a still-valid stored config is
     * reused; unlike configTime it also moves on failure.
     */
    private long lastFetchTime;//广告配置请求结束时间

    /**
     * Starts at 0, so isConfigExpired treats the stored config as expired until a fetch succeeds
     * or setConfigTime is called; only successful fetches update it, so falling back to the stored
     * config after a failure does not extend its validity.
     */
    private long configTime;//广告位配置获取时间

    /**
     * Batch queue consumed from index 0: startItemLoad removes each item it starts or skips, and
     * processLoadQueue removes items whose cache is already full. refillQueue replaces it with a
     * freshly flattened list, so whatever is put here, including through setPositionItems, must
     * allow removal.
     */
    private List<HighEcpmPositionConfigItem> positionItems = new ArrayList<>();//广告池

    /**
     * Position types, as decimal strings, with a load in flight; read and written only under lock,
     * and consulted through isLoading before any new load of the same type.
     */
    private final Set<String> loadingPositions = new HashSet<>();//位置加载

    /**
     * Keyed by position type even where parameters call it poolId; handleItemLoad reads it plus
     * one to pick the next delay, a success resets it to 0, and loadPositionWithDelay stores the
     * attempt number that was scheduled.
     */
    private final Map<String, Integer> retryCounts = new HashMap<>();//重试次数
    /**
     * Position types with a delayed retry already scheduled; while a type is here, handleItemLoad
     * schedules no second timer and requestPosition ignores requests for it.
     */
    private final Set<String> pendingPositions = Collections.synchronizedSet(new HashSet<>()); // 等待广告位
    /**
     * Guards loadingPositions only; the other collections are not accessed under it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();//读写锁
    /**
     * Each receives a LoaderEntry whenever a load succeeds, from either the queue path or the
     * single-position path.
     */
    private final List<Listener<LoaderEntry>> listeners = new ArrayList<>();//广告监听
    /**
     * Set by refillQueue and cleared when the queue drains with nothing in flight, when the queue
     * turns out empty or already satisfied, or when no config can be obtained; requestPosition
     * ignores requests while it is set.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);//是否正在执行

    /**
     * The JVM initializes INSTANCE when the holder class is first used, so the shared loader is
     * created lazily and once without explicit locking.
     */
    public static class InstanceHolder {
        private static final PositionLoader INSTANCE = new PositionLoader();

        public static PositionLoader get() {
            long currentTimeMillis = System.currentTimeMillis();
            PositionLoader positionLoader = INSTANCE;
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println(currentTimeMillis2 - currentTimeMillis + "");
            }
            return positionLoader;
        }
    }

    /**
     * Returns the same instance as InstanceHolder.get; requestPosition routes its refresh through
     * this instance.
     */
    public static PositionLoader getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PositionLoader positionLoader = InstanceHolder.get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + "");
        }
        return positionLoader;
    }

    /**
     * Builds a new LoaderEntry for each listener, carrying the loaded ad's info, the fixed code 2
     * and the position type, and calls the listeners synchronously in the order they were added.
     */
    private void dispatchEvent(AdInfo3 bidAdInfo, int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        for (Listener<LoaderEntry> listener : listeners) {
            listener.onEvent(new LoaderEntry(bidAdInfo, 2, adType));
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Single-position load that always fetches a fresh config first, then loads the first
     * flattened item whose type matches positionType if its cache is below minCacheCount. Success
     * pool items come before error pool items, so a type listed in both is served by its success
     * pool entry.
     */
    public void refreshPosition(final String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.info(TAG, StringDecoder.decode("") + positionType);
        loadAllItems(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            // Only the first matching item is considered; the method returns right after handling
            // it, whether or not it loaded anything. A null or empty list, or a list without the
            // type, only logs.
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigItem configItem : items) {
                        // Position types are ints in the config, so the argument must be the
                        // decimal form: "3" matches type 3 but "03" does not.
                        if (positionType.equals(String.valueOf(configItem.getAdPositionType()))) {
                            if (!hasEnoughCache(configItem)) {
                                loadItemAd(configItem);
                            } else {
                                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                            }
                            long currentTimeMillis3 = System.currentTimeMillis();
                            if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                                System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                                return;
                            }
                            return;
                        }
                    }
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    long currentTimeMillis4 = System.currentTimeMillis();
                    if (currentTimeMillis4 - currentTimeMillis2 > 1715069759836L) {
                        System.out.println((currentTimeMillis4 - currentTimeMillis2) + "");
                        return;
                    }
                    return;
                }
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                long currentTimeMillis5 = System.currentTimeMillis();
                if (currentTimeMillis5 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis5 - currentTimeMillis2) + "");
                }
            }

            // The config could not be fetched and no stored config existed, so nothing is loaded
            // and no retry is scheduled; only the error is logged.
            @Override
            public void onFailure(String errorMsg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }
        });
        long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis6 - currentTimeMillis) + "");
        }
    }

    /**
     * Expired when more than 43,200,000 ms (12 hours) have passed since configTime, or when there
     * is no config at all. The config's contents are not inspected, so any non-null config counts
     * as valid inside the window: configTime set 11 hours ago gives false, 13 hours ago gives
     * true.
     */
    public boolean isConfigExpired(final HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = System.currentTimeMillis() - this.configTime > 43200000L || config == null;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return z;
    }

    /**
     * Always fetches remotely, ignoring expiry. The stored config is read before the fetch so that
     * a failed fetch can still hand the caller the last saved config.
     */
    public void loadAllItems(final BidCallback<List<HighEcpmPositionConfigItem>> loadAdCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cache = PositionConfigCache.getHighEcpmConfig();
        PositionConfigManager.getInstance(AdConfigManager.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleBean(config);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            // Order here: timestamps first, then the bottom pool manager gets the new bottom and
            // error-bottom configs, then the caller receives the flattened items, and only after
            // that callback returns is the config saved to the stored cache.
            public void handleBean(HighEcpmPositionConfigBean config) {
                long currentTimeMillis2 = System.currentTimeMillis();
                configTime = System.currentTimeMillis();
                lastFetchTime = System.currentTimeMillis();
                BottomAdPoolManager.getInstance().updateConfig(new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs));
                loadAdCallback.onSuccess(collectConfigs(PositionLoader.this, config));
                PositionConfigCache.saveHighEcpmConfig(config);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            // Reports the error, then falls back to the stored config if one was read before the
            // fetch; configTime is left unchanged, so a stale stored config stays expired for
            // later isConfigExpired checks. With no stored config the caller's onFailure receives
            // the fetch's message.
            @Override
            public void onFailure(String errorMsg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                lastFetchTime = System.currentTimeMillis();
                ErrorReport errorReport = new ErrorReport();
                errorReport.errorSource = StringDecoder.decode("");
                errorReport.errorMessage = errorMsg;
                EventReporter3.report(errorReport);
                if (cache != null) {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    BottomAdPoolManager.getInstance().updateConfig(new BottomAdPoolConfig(cache.bottomAdPoolConfigs, cache.errorBottomAdPoolConfigs));
                    loadAdCallback.onSuccess(collectConfigs(PositionLoader.this, cache));
                } else {
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    loadAdCallback.onFailure(errorMsg);
                }
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }
        });
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
        }
    }

    /**
     * Cache-first variant used by the batch and preload paths: when the stored config exists and
     * configTime is within 12 hours, its items are handed over without a network call; otherwise
     * it fetches and handles the result the same way loadAllItems does.
     */
    private void loadAllItemsInternal(final BidCallback<List<HighEcpmPositionConfigItem>> loadAdCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fetchStartTime = System.currentTimeMillis();
        // Snapshot taken before the fetch starts; both the expiry check and the failure fallback
        // use this same object.
        final HighEcpmPositionConfigBean cache = PositionConfigCache.getHighEcpmConfig();
        if (isConfigExpired(cache)) {
            PositionConfigManager.getInstance(AdConfigManager.getApplication()).fetchHighEcpmConfig(new BidCallback<HighEcpmPositionConfigBean>() {
                // Same success handling as loadAllItems: record both times, update the bottom
                // pools, deliver the flattened items, then save the config.
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    handleBean(config);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                    }
                }

                public void handleBean(HighEcpmPositionConfigBean config) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    configTime = System.currentTimeMillis();
                    lastFetchTime = System.currentTimeMillis();
                    BottomAdPoolManager.getInstance().updateConfig(new BottomAdPoolConfig(config.bottomAdPoolConfigs, config.errorBottomAdPoolConfigs));
                    loadAdCallback.onSuccess(collectConfigs(PositionLoader.this, config));
                    PositionConfigCache.saveHighEcpmConfig(config);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                    }
                }

                // The snapshot can be non-null here only if it was expired by time, and it is
                // still used as the fallback; configTime is not moved, so it stays expired.
                @Override
                public void onFailure(String errorMsg) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    lastFetchTime = System.currentTimeMillis();
                    ErrorReport errorReport = new ErrorReport();
                    errorReport.errorSource = StringDecoder.decode("");
                    errorReport.errorMessage = errorMsg;
                    EventReporter3.report(errorReport);
                    if (cache != null) {
                        BottomAdPoolManager.getInstance().updateConfig(new BottomAdPoolConfig(cache.bottomAdPoolConfigs, cache.errorBottomAdPoolConfigs));
                        loadAdCallback.onSuccess(collectConfigs(PositionLoader.this, cache));
                    } else {
                        loadAdCallback.onFailure(errorMsg);
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                    }
                }
            });
        } else {
            // This branch runs only when isConfigExpired is false, which requires a non-null
            // cache, so the field reads below always have a config to read.
            this.lastFetchTime = System.currentTimeMillis();
            BottomAdPoolManager.getInstance().updateConfig(new BottomAdPoolConfig(cache.bottomAdPoolConfigs, cache.errorBottomAdPoolConfigs));
            // Calls flattenConfigs directly; collectConfigs would return the same kind of new
            // list.
            loadAdCallback.onSuccess(flattenConfigs(cache));
        }
        long currentTimeMillis4 = System.currentTimeMillis();
        if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
        }
    }

    /**
     * On-demand request from source. Three gates in order: ignored while a batch refill is
     * running, ignored while a delayed retry for the type is pending, and otherwise a refresh
     * starts only when the type has no item in a valid stored config or that item's cache is below
     * minCacheCount.
     */
    public void requestPosition(String positionType, String source) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.running.get()) {
            AdLogger.warn(TAG, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        } else if (this.pendingPositions.contains(positionType)) {
            AdLogger.warn(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                return;
            }
            return;
        } else {
            // Reads only the stored config; null here also covers an expired config, which then
            // leads to refreshPosition's fresh fetch.
            HighEcpmPositionConfigItem config = findItemByPositionType(positionType);
            // The null test comes first, so hasEnoughCache is never called with a null item.
            if (config == null || !hasEnoughCache(config)) {
                AdLogger.debug(TAG, StringDecoder.decode("") + source + StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                // refreshPosition re-fetches the config and checks the cache again before loading,
                // so the check above only decides whether a fetch is worth starting.
                getInstance().refreshPosition(positionType);
            }
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
            }
        }
    }

    /**
     * Returns a new list with success pool items first and error pool items after, skipping either
     * list when null or empty; callers may remove from the result without touching the bean's own
     * lists. Two success items and one error item give a list of three in that order.
     */
    private List<HighEcpmPositionConfigItem> flattenConfigs(HighEcpmPositionConfigBean adPoolConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> result = new ArrayList<>();
        List<SuccessPositionConfigItem> pools = adPoolConfigBean.poolConfigs;
        if (!(pools == null || pools.isEmpty())) {
            result.addAll(pools);
        }
        List<ErrorPositionConfigItem> errorPoolConfigs = adPoolConfigBean.errorPoolConfigs;
        if (!(errorPoolConfigs == null || errorPoolConfigs.isEmpty())) {
            result.addAll(errorPoolConfigs);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return result;
    }

    /**
     * Preload-path single-position load: only warns when preloading is disabled, otherwise gets
     * items cache-first through loadAllItemsInternal and loads the first matching item when its
     * cache is short. loadPositionWithDelay calls this for every retry, so with preloading
     * disabled pending retries end without loading.
     */
    public void checkAndLoad(final String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!PreloadManager.getInstance().isPreloadEnabled()) {
            AdLogger.warn(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        }
        AdLogger.info(TAG, StringDecoder.decode("") + positionType);
        loadAllItemsInternal(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleItems(items);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            // Same first-match rule as refreshPosition: at most one item is loaded per call and
            // nothing else in the list is touched.
            public void handleItems(List<HighEcpmPositionConfigItem> items) {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (items != null && !items.isEmpty()) {
                    for (HighEcpmPositionConfigItem configItem : items) {
                        if (positionType.equals(String.valueOf(configItem.getAdPositionType()))) {
                            if (!hasEnoughCache(configItem)) {
                                loadItemAd(configItem);
                            } else {
                                AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + configItem.getAdPositionType() + StringDecoder.decode(""));
                            }
                            long currentTimeMillis3 = System.currentTimeMillis();
                            if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                                System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                                return;
                            }
                            return;
                        }
                    }
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    long currentTimeMillis4 = System.currentTimeMillis();
                    if (currentTimeMillis4 - currentTimeMillis2 > 1715069759835L) {
                        System.out.println((currentTimeMillis4 - currentTimeMillis2) + "");
                        return;
                    }
                    return;
                }
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                long currentTimeMillis5 = System.currentTimeMillis();
                if (currentTimeMillis5 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis5 - currentTimeMillis2) + "");
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }
        });
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
    }

    /**
     * dispatchEvent iterates this plain ArrayList; adding the same listener twice makes it receive
     * each event twice.
     */
    public void addListener(Listener<LoaderEntry> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Removes one occurrence and reports whether the listener was registered.
     */
    public boolean removeListener(Listener<LoaderEntry> listener) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean remove = listeners.remove(listener);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return remove;
    }

    /**
     * Called after a successful load and when a delayed check finds the cache full, so the next
     * shortfall starts again at the minimum delay.
     */
    private void resetRetryCount(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        retryCounts.put(str, 0);
        AdLogger.debug(TAG, StringDecoder.decode("") + str + StringDecoder.decode(""));
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }


    /**
     * Looks only at the stored config and returns the first flattened item of the type, so a
     * success pool entry wins over an error pool entry; returns null when the config is missing,
     * older than 12 hours, or lacks the type.
     */
    private HighEcpmPositionConfigItem findItemByPositionType(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        HighEcpmPositionConfigBean cache = PositionConfigCache.getHighEcpmConfig();
        if (!isConfigExpired(cache)) {
            for (HighEcpmPositionConfigItem item : flattenConfigs(cache)) {
                if (String.valueOf(item.getAdPositionType()).equals(positionType)) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                        System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                    }
                    return item;
                }
            }
        }
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
        return null;
    }

    /**
     * Decides from the stored position strategy whether a position id may use the high-eCPM path.
     * It answers true in every case but one: a rule exists for the config's position type, that
     * rule lists ids, and positionId is among them, which yields false. Missing config or
     * strategy, no rules, no rule for the type, or a rule with an empty id list all yield true.
     */
    public boolean shouldLoad(final String positionId, final PositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig5 strategy = PositionConfigCache.getPositionStrategy();
        String str = TAG;
        if (config == null || strategy == null) {
            AdLogger.warn(str, StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
            return true;
        }
        List<AdConfig5.PositionRule> positionRules = strategy.positionRules;
        if (!(positionRules == null || positionRules.size() == 0)) {
            // The debug dump of every rule's type and ids is built only when logging is enabled,
            // so the string work is skipped otherwise.
            if (AdConfigManager.isLogEnabled()) {
                StringBuilder configBuilder = new StringBuilder();
                configBuilder.append(StringDecoder.decode(""));
                for (AdConfig5.PositionRule rule : strategy.positionRules) {
                    configBuilder.append(StringDecoder.decode(""));
                    configBuilder.append(rule.adPositionType);
                    configBuilder.append(StringDecoder.decode(""));
                    List<String> ruleIds = rule.positionIds;
                    if (ruleIds != null) {
                        for (String id : ruleIds) {
                            configBuilder.append(id);
                            configBuilder.append(StringDecoder.decode(""));
                        }
                    }
                    configBuilder.append(StringDecoder.decode(""));
                }
                AdLogger.debug(str, configBuilder.toString());
            }
            // Compared with each rule's type as an int, unlike the string comparison used for pool
            // items.
            int adPositionType = config.getAdPositionType();
            // Only the first rule whose type matches is used; later rules for the same type are
            // ignored. With a rule for type 2 listing "a" and "b", positionId "a" gives false and
            // "c" gives true.
            for (AdConfig5.PositionRule positionRule : strategy.positionRules) {
                if (adPositionType == positionRule.adPositionType) {
                    List<String> positionIds = positionRule.positionIds;
                    if (positionIds == null || positionIds.isEmpty()) {
                        AdLogger.debug(str, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
                        long currentTimeMillis3 = System.currentTimeMillis();
                        if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                        }
                        return true;
                    }
                    boolean z = !positionRule.positionIds.contains(positionId);
                    AdLogger.debug(str, StringDecoder.decode("") + positionId + StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + z);
                    long currentTimeMillis4 = System.currentTimeMillis();
                    if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
                        System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
                    }
                    return z;
                }
            }
            AdLogger.debug(str, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
            long currentTimeMillis5 = System.currentTimeMillis();
            if (currentTimeMillis5 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis5 - currentTimeMillis) + "");
            }
            return true;
        }
        AdLogger.warn(str, StringDecoder.decode(""));
        long currentTimeMillis6 = System.currentTimeMillis();
        if (currentTimeMillis6 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis6 - currentTimeMillis) + "");
        }
        return true;
    }

    /**
     * Static bridge the fetch callbacks use to reach the instance's flattenConfigs; the raw List
     * it returns is the new list built there.
     */
    public static List collectConfigs(PositionLoader instance, HighEcpmPositionConfigBean config) {
        long currentTimeMillis = System.currentTimeMillis();
        List<HighEcpmPositionConfigItem> flattenConfigs = instance.flattenConfigs(config);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return flattenConfigs;
    }

    /**
     * Satisfied when the primary loader store holds at least minCacheCount loaders for the type,
     * counted with the flag true. With minCacheCount 2, one cached loader gives false and a load
     * starts, while two or more give true; a minCacheCount of 0 is always satisfied.
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigItem positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionType = String.valueOf(positionConfig.getAdPositionType());
        AdLoaderCache2 counter = AdLoaderCache2.getPrimaryStore();
        int cachedCount = counter.countLoaders(positionType, true);
        // 缓存数量达到 minCacheCount 时视为已满足
        boolean res = !(cachedCount < positionConfig.minCacheCount);
        AdLogger.debug(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + cachedCount + StringDecoder.decode("") + positionConfig.minCacheCount);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return res;
    }

    /**
     * Queue-driven load of one item, always called with the current head of positionItems. The
     * item leaves the queue in both branches; otherwise processLoadQueue and loadNextPending,
     * which always take index 0, would keep restarting the same item.
     */
    private void startItemLoad(HighEcpmPositionConfigItem configItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String positionType = String.valueOf(configItem.getAdPositionType());
        String adPoolId = configItem.getAdPoolId();
        // A type already in flight is dropped from the queue rather than waited on, and the next
        // queued item is started in its place.
        if (isLoading(positionType)) {
            AdLogger.info(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + adPoolId);
            this.positionItems.remove(configItem);
            loadNextPending();
        } else {
            final AdInfo2 adInfo = new AdInfo2(adPoolId);
            // Unlike loadItemAd, the queue path passes a new AdConfig and tags the request with
            // the pool id.
            final AdLoadManager2 adLoadManager = new AdLoadManager2(AdConfigManager.getApplication(), adInfo, new AdConfig());
            adLoadManager.setLoadListener(new AdLoadListener() {
                // Frees the type before loadNextPending so the batch can end once the queue is
                // empty, then notifies listeners and lets handleItemLoad reset the retry count and
                // schedule a retry if the cache is still short.
                @Override
                public void onAdLoaded() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + adPoolId);
                    removeLoadingPosition(positionType);
                    loadNextPending();
                    dispatchEvent(adLoadManager.getAdInfo(), configItem.getAdPositionType());
                    handleItemLoad(true, positionType, configItem);
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                    }
                }

                // Frees the type and advances the queue, but schedules a retry only when the item
                // has at least one ad config or bid config; an item with neither gets no retry
                // from here.
                @Override
                public void onAdFailed(String errorMsg) {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    AdLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + positionType + StringDecoder.decode("") + adPoolId);
                    removeLoadingPosition(positionType);
                    loadNextPending();
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = configItem.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> adBidConfig = configItem.getBidConfigs();
                    if ((adConfig != null && !adConfig.isEmpty()) || (adBidConfig != null && !adBidConfig.isEmpty())) {
                        handleItemLoad(false, positionType, configItem);
                    }
                    long currentTimeMillis3 = System.currentTimeMillis();
                    if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                        System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                    }
                }
            });
            AdLogger.info(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + adPoolId);
            adLoadManager.setRequestTag(StringDecoder.decode("") + adPoolId);
            adLoadManager.load(configItem, this.fetchStartTime, this.lastFetchTime);
            this.positionItems.remove(configItem);
            addLoadingPosition(positionType);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }


    /**
     * On-demand load outside the queue: skipped when the type is already in flight, started with a
     * null AdConfig, and it never touches positionItems or calls loadNextPending.
     */
    private void loadItemAd(final HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        final String positionType = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();
        AdInfo2 adInfo = new AdInfo2(poolId);
        if (isLoading(positionType)) {
            AdLogger.info(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode("") + poolId);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        }
        final AdLoadManager2 adLoadManager = new AdLoadManager2(AdConfigManager.getApplication(), adInfo, null);
        adLoadManager.setLoadListener(new AdLoadListener() {
            // Frees the type, notifies listeners with the loaded ad info, then hands the result to
            // handleItemLoad, which resets the retry count.
            @Override
            public void onAdLoaded() {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + poolId);
                removeLoadingPosition(positionType);
                dispatchEvent(adLoadManager.getAdInfo(), item.getAdPositionType());
                handleItemLoad(true, positionType, item);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            // Every failure here goes to handleItemLoad without the ad-config check the queue path
            // makes, so a still-short cache gets a delayed retry unless one is already pending.
            @Override
            public void onAdFailed(String errorMsg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + poolId);
                removeLoadingPosition(positionType);
                handleItemLoad(false, positionType, item);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759836L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }
        });
        AdLogger.info(TAG, StringDecoder.decode("") + poolId);
        adLoadManager.load(item, this.fetchStartTime, this.lastFetchTime);
        addLoadingPosition(positionType);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
    }

    /**
     * Writes under the write lock, so isLoading and hasLoadingPositions, which take the read lock,
     * cannot read the set during a change. Adding a type already present leaves the set unchanged.
     */
    private void addLoadingPosition(String positionType) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.add(positionType);
            lock.writeLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1715069759837L) {
                return;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        } catch (Throwable th) {
            lock.writeLock().unlock();
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
            throw th;
        }
    }

    /**
     * Returns shouldLoad's answer unchanged.
     */
    public boolean shouldUseHighEcpm(String positionId, PositionConfigBean config) {
        return shouldLoad(positionId, config);
    }

    /** 高价池里没有可用的加载器: 检查后补充加载 */
    public void onCacheMiss(String positionType) {
        // Goes through the preload switch in checkAndLoad, so with preloading disabled a cache
        // miss starts no load.
        checkAndLoad(positionType);
    }

    /**
     * Always fetches the remote config, ignoring the 12-hour validity of the stored one.
     */
    public void loadConfigs(BidCallback<List<HighEcpmPositionConfigItem>> callback) {
        loadAllItems(callback);
    }

    /**
     * Starts up to maxConcurrency loads from whatever positionItems holds now, without refreshing
     * the config.
     */
    public void processQueue(int maxConcurrency) {
        processLoadQueue(maxConcurrency);
    }

    /**
     * Opens a batch round: an empty queue ends the batch at once; otherwise items whose cache is
     * already full are dropped and up to maxConcurrency of the rest start from the head, with the
     * remainder started one by one by loadNextPending as loads finish. Five queued items with two
     * already full and maxConcurrency 2 leave three; two start now and the third starts when
     * either finishes.
     */
    private void processLoadQueue(int maxConcurrency) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both early exits clear running and report the preload as finished; a null queue counts
        // as empty.
        if (this.positionItems == null || this.positionItems.isEmpty()) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            this.running.compareAndSet(true, false);
            PreloadManager.getInstance().onPreloadFinished();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        }
        List<HighEcpmPositionConfigItem> readyItems = new ArrayList<>();
        for (HighEcpmPositionConfigItem item : this.positionItems) {
            if (hasEnoughCache(item)) {
                readyItems.add(item);
            }
        }
        // Full items are collected first and removed afterwards, so the list is not changed while
        // it is iterated.
        this.positionItems.removeAll(readyItems);
        if (this.positionItems.isEmpty()) {
            AdLogger.info(TAG, StringDecoder.decode(""));
            PreloadManager.getInstance().onPreloadFinished();
            this.running.compareAndSet(true, false);
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                return;
            }
            return;
        }
        // Capping to the queue size keeps the loop within the items, but the isEmpty check inside
        // still matters because startItemLoad's skip path can chain through several queued items
        // in one call. A maxConcurrency of zero or less starts nothing and leaves running set.
        if (this.positionItems.size() < maxConcurrency) {
            maxConcurrency = this.positionItems.size();
        }
        int i = 0;
        while (i < maxConcurrency) {
            if (this.positionItems.isEmpty()) {
                long currentTimeMillis4 = System.currentTimeMillis();
                if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
                    System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
                    return;
                }
                return;
            }
            startItemLoad(this.positionItems.get(0));
            i++;
        }
        long currentTimeMillis5 = System.currentTimeMillis();
        if (currentTimeMillis5 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis5 - currentTimeMillis) + "");
        }
    }

    /**
     * ensureRetryEntry first puts 0 for an unknown or null-mapped key, so the unboxing to int
     * always has a value; a type never retried reads 0.
     */
    private int getRetryCount(String poolId) {
        long currentTimeMillis = System.currentTimeMillis();
        ensureRetryEntry(poolId);
        int intValue = retryCounts.get(poolId);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return intValue;
    }

    /**
     * Read-locked membership test of loadingPositions; callers pass a position type string despite
     * the parameter name.
     */
    private boolean isLoading(String poolId) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.contains(poolId);
        } finally {
            lock.readLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
        }
    }

    /**
     * Timer body of a scheduled retry. If the cache filled meanwhile, the count is reset and the
     * pending mark cleared; otherwise the attempt number is stored and the pending mark cleared
     * before checkAndLoad, so that load's result can schedule the next retry instead of being
     * turned away as a duplicate.
     */
    private void loadPositionWithDelay(HighEcpmPositionConfigItem item, String positionType, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
        if (hasEnoughCache(item)) {
            AdLogger.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            resetRetryCount(positionType);
            this.pendingPositions.remove(positionType);
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        }
        // Storing retryCount makes the next handleItemLoad compute retryCount + 1, so successive
        // failures walk up the delay steps of calcDelayMs.
        putRetryCount(positionType, retryCount);
        this.pendingPositions.remove(positionType);
        checkAndLoad(positionType);
        long currentTimeMillis3 = System.currentTimeMillis();
        if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
        }
    }

    /**
     * Write-locked removal; removing a type that is not present changes nothing.
     */
    private void removeLoadingPosition(String poolId) {
        long currentTimeMillis = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadingPositions.remove(poolId);
            lock.writeLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis <= 1715069759837L) {
                return;
            }
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        } catch (Throwable th) {
            lock.writeLock().unlock();
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
            }
            throw th;
        }
    }

    /**
     * Advances the batch: starts the head item if any remain; otherwise, once no load of any type
     * is in flight, clears running and reports the preload finished. With an empty queue but loads
     * still in flight it does nothing, leaving a later finishing load to end the batch.
     */
    private void loadNextPending() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.positionItems.isEmpty()) {
            startItemLoad(this.positionItems.get(0));
        } else if (!hasLoadingPositions()) {
            AdLogger.debug(TAG, StringDecoder.decode(""));
            this.running.compareAndSet(true, false);
            PreloadManager.getInstance().onPreloadFinished();
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Shared result handler; poolId carries the position type. A success resets the count to 0
     * first, so a following shortfall starts at the minimum delay. Nothing is scheduled when the
     * cache is full or a retry for the type is already pending; otherwise the next attempt number
     * and its delay are computed, the check is scheduled and the type is marked pending.
     */
    private void handleItemLoad(boolean success, String poolId, HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        if (success) {
            resetRetryCount(poolId);
        }
        if (hasEnoughCache(item)) {
            AdLogger.debug(TAG, StringDecoder.decode("") + item.getAdPositionType() + StringDecoder.decode(""));
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
                return;
            }
            return;
        } else if (this.pendingPositions.contains(poolId)) {
            AdLogger.warn(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode(""));
            long currentTimeMillis3 = System.currentTimeMillis();
            if (currentTimeMillis3 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis3 - currentTimeMillis) + "");
                return;
            }
            return;
        } else {
            // With no earlier retries the count reads 0, so retryCount is 1 and the delay is
            // minDuration seconds; after loadPositionWithDelay stored attempt 3, the next is 4.
            int retryCount = getRetryCount(poolId) + 1;
            int delay = calcDelayMs(retryCount, item);
            AdLogger.info(TAG, StringDecoder.decode("") + poolId + StringDecoder.decode("") + delay + StringDecoder.decode("") + retryCount);
            // The delay is in milliseconds, as calcDelayMs returns; loadPositionWithDelay clears
            // the pending mark added just below when it runs.
            ThreadHelper.runDelayed(new Runnable() {
                @Override
                public void run() {
                    loadPositionWithDelay(item, poolId, retryCount);
                }
            }, delay);
            this.pendingPositions.add(poolId);
            long currentTimeMillis4 = System.currentTimeMillis();
            if (currentTimeMillis4 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis4 - currentTimeMillis) + "");
            }
        }
    }

    /**
     * Starts a batch: sets running, obtains items cache-first, replaces positionItems with that
     * list and lets processLoadQueue start up to maxRequestCount loads. compareAndSet(false, true)
     * leaves the flag set if it already was.
     */
    public void refillQueue(final int maxRequestCount) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLogger.info(TAG, StringDecoder.decode(""));
        this.running.compareAndSet(false, true);
        loadAllItemsInternal(new BidCallback<List<HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigItem> items) {
                long currentTimeMillis2 = System.currentTimeMillis();
                handleItems(items);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            public void handleItems(List<HighEcpmPositionConfigItem> items) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The list from loadAllItemsInternal is a new ArrayList built by flattenConfigs,
                // so draining the queue removes items from it without touching the config bean's
                // own lists.
                positionItems = items;
                processLoadQueue(maxRequestCount);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }

            // A failed config fetch with no stored fallback clears running so requestPosition
            // accepts requests again; no preload-finished notice is sent on this path.
            @Override
            public void onFailure(String errorMsg) {
                long currentTimeMillis2 = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                running.compareAndSet(true, false);
                long currentTimeMillis3 = System.currentTimeMillis();
                if (currentTimeMillis3 - currentTimeMillis2 > 1715069759835L) {
                    System.out.println((currentTimeMillis3 - currentTimeMillis2) + "");
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Overwrites any earlier value for the type.
     */
    private void putRetryCount(String poolId, int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        retryCounts.put(poolId, retryCount);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Read-locked; true while any position type has a load in flight, which loadNextPending uses
     * to decide whether the batch is over.
     */
    private boolean hasLoadingPositions() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadingPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
            long currentTimeMillis2 = System.currentTimeMillis();
            if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
                System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
            }
        }
    }

    /**
     * Handles both an absent key and a key mapped to null, so getRetryCount always reads a
     * non-null value.
     */
    private void ensureRetryEntry(String poolId) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!retryCounts.containsKey(poolId)) {
            retryCounts.put(poolId, 0);
        } else if (retryCounts.get(poolId) == null) {
            retryCounts.put(poolId, 0);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Static bridge to handleItemLoad; the same rule applies that poolId carries the position
     * type.
     */
    public static void handleLoadResult(PositionLoader instance, boolean success, String poolId, HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.handleItemLoad(success, poolId, item);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Returns the live flag itself, so changes the caller makes act on this loader's batch state.
     */
    public static AtomicBoolean getStatusFlag(PositionLoader instance) {
        long currentTimeMillis = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = instance.running;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return atomicBoolean;
    }

    /**
     * Replaces the whole queue reference and returns the argument; the list must allow removal,
     * since the queue is drained through remove and removeAll.
     */
    public static List setPositionItems(PositionLoader instance, List adPoolConfigItemArrayList) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.positionItems = adPoolConfigItemArrayList;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return adPoolConfigItemArrayList;
    }

    /**
     * Static bridge to processLoadQueue with i as the concurrency limit.
     */
    public static void processLoadQueueFor(PositionLoader instance, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.processLoadQueue(i);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Static bridge to dispatchEvent; every registered listener gets its own LoaderEntry.
     */
    public static void dispatchEventTo(PositionLoader instance, AdInfo3 adInfo, int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.dispatchEvent(adInfo, adType);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Frees the position type under the write lock; it does not advance the queue, which
     * loadNextItem does.
     */
    public static void releaseLoadingPosition(PositionLoader instance, String poolId) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.removeLoadingPosition(poolId);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Static bridge to loadNextPending: starts the queue head or ends the batch when nothing is
     * left or in flight.
     */
    public static void loadNextItem(PositionLoader instance) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loadNextPending();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Linear backoff in whole seconds, returned as milliseconds: the span from minDuration to
     * maxDuration is split into stepCount - 1 equal steps (at least one), and attempt n waits
     * minDuration plus n - 1 steps, capped at maxDuration. With min 5, max 30 and 6 steps the step
     * is 5, so attempts 1, 3 and 7 wait 5000, 15000 and 30000 ms, the last capped from 35.
     */
    public static int calcDelayMs(int retryCount, HighEcpmPositionConfigItem config) {
        long currentTimeMillis = System.currentTimeMillis();
        int maxDivisions = Math.max(1, config.stepCount - 1);
        // Integer division drops the remainder: min 5, max 12 and 4 steps give 7 / 3 = 2, so
        // attempts wait 5, 7, 9, 11 and then 12 through the cap. With stepCount 1 or less the
        // single step is the whole span, so attempt 2 already waits maxDuration.
        int 轮询间隔 = (config.maxDuration - config.minDuration) / maxDivisions;
        int durationSeconds = Math.min((config.minDuration + (轮询间隔 * (retryCount - 1))), config.maxDuration);
        AdLogger.debug(TAG, StringDecoder.decode("") + config.minDuration + StringDecoder.decode("") + config.maxDuration + StringDecoder.decode("") + config.stepCount + StringDecoder.decode("") + 轮询间隔 + StringDecoder.decode("") + durationSeconds + StringDecoder.decode(""));
        int durationMillis = durationSeconds * 1000;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return durationMillis;
    }

    /**
     * Static bridge to hasEnoughCache for the given item.
     */
    public static boolean isItemReady(PositionLoader instance, HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean cache = instance.hasEnoughCache(item);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return cache;
    }

    /**
     * Static bridge to loadItemAd, with the same skip when the type is already in flight.
     */
    public static void loadPosition(PositionLoader instance, HighEcpmPositionConfigItem item) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.loadItemAd(item);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
    }

    /**
     * Moves the 12-hour validity window: the current time makes a non-null stored config count as
     * fresh for 12 hours, and 0 makes it expired. Returns the argument.
     */
    public static long setConfigTime(PositionLoader instance, long cacheTimeMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.configTime = cacheTimeMillis;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return cacheTimeMillis;
    }

    /**
     * Sets the value passed to later loads as lastFetchTime; returns the argument.
     */
    public static long setLastFetchTime(PositionLoader instance, long lastFetchTime2) {
        long currentTimeMillis = System.currentTimeMillis();
        instance.lastFetchTime = lastFetchTime2;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1715069759837L) {
            System.out.println((currentTimeMillis2 - currentTimeMillis) + "");
        }
        return lastFetchTime2;
    }
}
