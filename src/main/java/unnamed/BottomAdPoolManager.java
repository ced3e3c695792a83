/*
 * Keeps a fallback ad pool topped up by walking a list of position entries one at a time and
 * starting a load for a position only while its cached ad count and its in-flight load count are
 * both below the configured minimum. Configuration arrives through updateConfig or
 * setHighEcpmConfig, and both rebuild the set of tracked position types. loadHighEcpmConfig may
 * refresh the high-eCPM config first, then calls loadPoolItems. Each load's success or failure
 * callback lowers the in-flight count and resumes the walk on the same shrinking list, so entries
 * are handled in sequence. When the list runs out, every tracked type is rechecked and a reload is
 * scheduled 30 seconds later until the retry limit is reached, while the itemsLoaded and
 * reloadScheduled flags stop a second pass from starting during a walk or a pending retry.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 【广告池管理器】
 * 作用：管理兜底广告池的缓存加载、加载计数和定时重试。
 * 核心机制：
 * 1. 按配置逐个加载广告池条目，检查缓存是否需要补充。
 * 2. 缓存不足时延迟重试，超过最大重试次数后停止。
 * 3. 支持动态配置更新。
 */
public class BottomAdPoolManager {
    private static final String TAG = StringDecoder.decode("");
    private static final int RETRY_DELAY_MS = 30000; // 30秒
    /**
     * Created eagerly when the class is initialised, so getInstance hands out this one object
     * without any locking.
     */
    private static final BottomAdPoolManager INSTANCE = new BottomAdPoolManager();
    /**
     * Replaced whole by updateConfig or setHighEcpmConfig; while it is null, loadPoolItems returns
     * early and getMinCacheCount yields 0 for every type.
     */
    private BottomAdPoolConfig poolConfig;
    /**
     * Set when a delayed reload is queued and cleared when that reload runs; while it is true,
     * loadPoolItems refuses to start a new pass.
     */
    private boolean reloadScheduled = false;
    /**
     * Counts consecutive passes that ended with some tracked type still short; it goes back to 0
     * once all types are filled or the retry limit is hit.
     */
    private final AtomicInteger retryCounter = new AtomicInteger(0);
    /**
     * Guards loadCounts: isLoadCountReached reads under the read lock, and incrementLoadCount and
     * decrementLoadCountLocked write under the write lock.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Holds only the types from the success entries, and reloadIfNeeded checks only these types
     * after a pass ends.
     */
    private final Set<Integer> positionTypes = new HashSet<>();
    private static final int BASE_RETRY_COUNT = 2;
    public static final int DEFAULT_CACHE_LIMIT = 2;
    /**
     * Limit used by scheduleRetryOrStop; setHighEcpmConfig only raises it through Math.max, and
     * nothing in this class lowers it.
     */
    private int maxRetries = 2;

    // 缓存加载次数统计（需线程安全）
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * True while a pass is walking an item list; processItems clears it when the list is empty,
     * which lets loadPoolItems start a new pass.
     */
    private final AtomicBoolean itemsLoaded = new AtomicBoolean(false);

    // 私有构造，防止外部实例化
    private BottomAdPoolManager() {}

    /**
     * 安排延迟重载任务。
     * @param delayMs 延迟时间（毫秒）
     */
    private void scheduleReload(long delayMs) {
        long executeTs = System.currentTimeMillis();
        // Set before the task is posted, so a loadPoolItems call made during the delay sees the
        // pending reload and returns.
        reloadScheduled = true;
        // ThreadHelper runs onScheduledReload after delayMs, and that method clears the flag set
        // just above.
        ThreadHelper.runDelayed(this::onScheduledReload, delayMs);
        AdLogger.logDebug(TAG, StringDecoder.decode("") + (delayMs / 1000) + StringDecoder.decode(""));
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }
    private void cachePositionTypes(BottomAdPoolConfig poolConfig) {
        long executeTs = System.currentTimeMillis();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = poolConfig.poolConfigs;
        // Clearing first means types dropped from the new config are no longer rechecked by
        // reloadIfNeeded.
        positionTypes.clear(); // 清除旧类型
        if (items != null) {
            // Success entries are read through their PositionConfigBean type; a type repeated
            // across entries is stored once in the set.
            for (PositionConfigBean item : items) {
                int type = item.getAdPositionType();
                positionTypes.add(type); // 缓存类型
                AdLogger.logDebug(TAG, StringDecoder.decode("") + type);
            }
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 检查是否需要填充缓存。
     * @param adPositionType 广告位类型
     * @return 是否需要填充
     */
    private boolean needsFill(int adPositionType) {
        long executeTs = System.currentTimeMillis();
        int existingCount = readCachedCount(adPositionType);  // 获取已缓存数量
        int minLimit = getMinCacheCount(adPositionType);  // 获取最小缓存阈值

        // Example: 1 cached with a minimum of 3 gives true, and 3 cached with a minimum of 3 gives
        // false; a minimum of 0 gives false for any count of zero or more.
        boolean needsFill = existingCount < minLimit;
        AdLogger.logDebug(TAG, StringDecoder.decode("")+ adPositionType + StringDecoder.decode("")+ existingCount + StringDecoder.decode("") + minLimit + StringDecoder.decode("") + needsFill);
         long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return needsFill;
    }

    /**
     * 定时任务触发的重载逻辑。
     */
    private void onScheduledReload() {
        long executeTs = System.currentTimeMillis();
        // Cleared before loadHighEcpmConfig runs, because loadPoolItems, reached from there, would
        // otherwise turn itself away on this same flag.
        reloadScheduled = false;
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        // Whether the high-eCPM config is fetched first depends on shouldRequestHighEcpm; either
        // way loadPoolItems follows, directly or from the fetch callback.
        loadHighEcpmConfig(); // 重新检查配置并加载广告池
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 刷新广告池中的广告条目。
     * @param manager BottomAdPoolManager 实例
     * @param items 待刷新的广告条目列表
     */
    public static void refreshItems(BottomAdPoolManager manager, List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long executeTs = System.currentTimeMillis();
        // Continues the walk on the caller's list, which loadNextAd shortens by one entry at each
        // step.
        manager.processItems(items);
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 获取单例实例。
     * @return 单例实例
     */
    public static BottomAdPoolManager getInstance() {
        long executeTs = System.currentTimeMillis();
        BottomAdPoolManager adPoolMgr = INSTANCE;
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return adPoolMgr;
    }

    /**
     * 获取广告位的最小缓存数量。
     * @param adPositionType 广告位类型
     * @return 最小缓存数量
     */
    private int getMinCacheCount(int adPositionType) {
        long executeTs = System.currentTimeMillis();
        // Success entries are searched first, and the first one whose type matches supplies
        // minCacheAdCount.
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    int limit = item.minCacheAdCount;
                    AdLogger.logDebug(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode("") + limit);
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if (executeCost > 1715069759857L) {
                        System.out.println(executeCost + "");
                    }
                    return limit;
                }
            }
        }

        // A type found only among error entries gets a minimum of 0, so needsFill is false for it
        // and loadNextAd skips it.
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : poolConfig.errorPoolConfigs) {
                if (adPositionType == item.getAdPositionType()) {
                    AdLogger.logWarn(TAG, StringDecoder.decode("") + item.getAdPoolId() + StringDecoder.decode("") + item.errorMsg + StringDecoder.decode(""));
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if (executeCost > 1715069759857L) {
                        System.out.println(executeCost + "");
                    }
                    return 0;
                }
            }
        }

        // A type with no entry in either list also gets a minimum of 0.
        AdLogger.logDebug(TAG, StringDecoder.decode("") + adPositionType + StringDecoder.decode(""));
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return 0;
    }

    /**
     * 检查是否需要重新加载广告。
     */
    private void reloadIfNeeded() {
        long executeTs = System.currentTimeMillis();
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        boolean needsReload = false; //是否需要重加载广告

        // The loop does not stop at the first short type, so needsFill runs, and logs, for every
        // tracked type.
        for (Integer type : positionTypes) {
            if (needsFill(type)) {
                needsReload = true; // 有任一广告位缺失，标记需要重新加载
            }
        }
        if (needsReload) {
            // Each pass that ends short counts as one retry step.
            scheduleRetryOrStop(); // 触发重试逻辑
        } else {
            AdLogger.logInfo(TAG, StringDecoder.decode(""));
            // Resetting after a fully filled pass gives the next shortage the full number of
            // retries.
            retryCounter.set(0); // 重置重试计数
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 检查指定广告位是否达到加载次数上限。
     * @param key          缓存键
     * @param adPositionType 广告位类型
     * @return 是否已达上限
     */
    private boolean isLoadCountReached(String key, int adPositionType) {
        long executeTs = System.currentTimeMillis();
        // 加缓存锁，确保线程安全
        cacheLock.readLock().lock();
        try {
            // 获取当前加载次数，默认为0
            int currentCount = loadCounts.containsKey(key) ? loadCounts.get(key) : 0;
            // 获取最大加载次数阈值
            int maxCount = getMinCacheCount(adPositionType);
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
            // 比较当前次数与阈值，判断是否达到上限
            return currentCount >= maxCount;
        } finally {
            // 释放缓存锁
            cacheLock.readLock().unlock();
        }
    }

    /**
     * 处理广告池项，启动首个广告位的加载。
     * @param items 广告池配置条目列表
     */
    private void processItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long executeTs = System.currentTimeMillis();
        // An empty list marks the end of a pass, so the flag is cleared first to let loadPoolItems
        // run again, and then the tracked types decide whether a retry is needed.
        if (items == null || items.isEmpty()) {
            itemsLoaded.set(false);
            AdLogger.logDebug(TAG, StringDecoder.decode(""));
            reloadIfNeeded();
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
            return;
        }
        // Set before loadNextAd so that a loadPoolItems call made during the walk returns early.
        itemsLoaded.set(true);
        loadNextAd(items); // 启动首个广告位加载
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 安排重试或停止重载。
     */
    private void scheduleRetryOrStop() {
        long executeTs = System.currentTimeMillis();
        // Example with maxRetries 2: the first short pass gives 1 and schedules a reload in 30 s,
        // and the second gives 2, which stops and resets. A minimum of 3 makes setHighEcpmConfig
        // raise the limit to 5, allowing four delayed reloads before the stop.
        int retries = retryCounter.incrementAndGet();
        if (retries >= maxRetries) {
            AdLogger.logWarn(TAG, StringDecoder.decode("") + maxRetries + StringDecoder.decode(""));
            // Resetting on stop lets a later pass start counting again from zero.
            retryCounter.set(0);
        } else {
            scheduleReload(RETRY_DELAY_MS);
            AdLogger.logDebug(TAG, StringDecoder.decode("") + retries + StringDecoder.decode("") + maxRetries);
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    /**
     * 加载广告池中的下一个广告位。
     * @param items 广告池配置条目列表
     */
    private void loadNextAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        long executeTs = System.currentTimeMillis();
        // 从列表首部获取待处理的广告池配置项
        BottomAdPoolConfig.BottomAdPoolConfigItem item = items.get(0);
        // 提取广告位类型、广告池ID和配置标识
        int adPositionType = item.getAdPositionType();
        String adPoolId = item.getAdPoolId();
        // This string form is the loadCounts key and matches the key readCachedCount uses for the
        // cache store.
        String key = String.valueOf(adPositionType);
        // 打印广告池配置信息日志
        AdLogger.logDebug(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType);
        // 检查当前广告位是否需要填充
        boolean needsFill = needsFill(adPositionType);
        // 如果需要加载且未达加载次数上限，执行广告加载逻辑
        if (needsFill && !isLoadCountReached(key, adPositionType)) {
            // 增加该广告位的加载计数
            incrementLoadCount(key);
            // 创建广告信息对象和加载管理器实例
            AdInfo2 adInfo = new AdInfo2(adPoolId);
            // The listener is the only route by which the walk continues after a load is set up,
            // because both callbacks lower the in-flight count and resume processItems on this
            // same list.
            AdLoadManager2 adLoadManager = new AdLoadManager2(AdConfigManager.getContext(), adInfo, new AdConfig(), new AdLoadListener() {
                // 广告加载失败回调：处理失败逻辑并通知
                @Override
                public void onAdFailed(String error) {
                    long executeTs2 = System.currentTimeMillis();
                    AdLoadListener.super.onAdFailed(error);
                    // Lowered before refreshItems so that the next step's isLoadCountReached sees
                    // this slot as free.
                    decrementLoadCount(BottomAdPoolManager.this,key);
                    AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType);
                    // refreshItems leads to processItems, which goes on to loadNextAd for the
                    // remaining entries, or to reloadIfNeeded when none are left.
                    refreshItems(BottomAdPoolManager.this, items);
                    long executeCost2 = System.currentTimeMillis() - executeTs2;
                    if(executeCost2 > 1715069759856L){
                        System.out.println(executeCost2 + "");
                    }
                }

                // 广告加载成功回调：处理成功逻辑并通知
                @Override
                public void onAdLoaded() {
                    long executeTs2 = System.currentTimeMillis();
                    AdLoadListener.super.onAdLoaded();
                    // The success path advances the walk exactly as the failure path does, so the
                    // outcome of one load does not stop the others.
                    decrementLoadCount(BottomAdPoolManager.this,key);
                    AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType);
                    refreshItems(BottomAdPoolManager.this, items);
                    long executeCost2 = System.currentTimeMillis() - executeTs2;
                    if(executeCost2 > 1715069759856L){
                        System.out.println(executeCost2 + "");
                    }
                }
            });
            // 设置广告位置配置信息
            adLoadManager.setPositionConfig(new AdReportHelper(item));
            // 移除已处理的广告池配置项
            items.remove(item);
            AdLogger.logInfo(TAG, StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType);
        } else {
            // 广告位不需要填充或已达上限，跳过并继续处理下一个
            String reason = StringDecoder.decode(!needsFill ? "" : "");
            AdLogger.logInfo(TAG, StringDecoder.decode("") + reason + StringDecoder.decode("") + adPoolId + StringDecoder.decode("") + adPositionType);
            // A skipped entry is removed and the walk continues at once by recursion, adding one
            // stack frame for each consecutive skipped entry.
            items.remove(item);
            processItems(items);
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    private int readCachedCount(int adPositionType){
        long executeTs = System.currentTimeMillis();
        // Counts the entries stored under the type's string key in the secondary store of
        // AdLoaderCache2.
        int adInfoCount = AdLoaderCache2.getSecondaryStore().countEntries(String.valueOf(adPositionType), false);
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return adInfoCount;
    }

    /**
     * 从配置构建广告池条目列表。
     * @param poolConfig 广告池配置
     * @return 构建的广告池配置条目列表
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> buildItemList(BottomAdPoolConfig poolConfig) {
        long executeTs = System.currentTimeMillis();
        // A new LinkedList is built on each call, so removing entries during the walk leaves
        // poolConfig's own lists unchanged, and removing the head stays cheap.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> activeItems = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successConfigs = poolConfig.poolConfigs;
        if (successConfigs != null && !successConfigs.isEmpty()) {
            // Success entries come first and error entries after them; error entries have a
            // minimum of 0 and are skipped when the walk reaches them.
            activeItems.addAll(successConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorConfigs = poolConfig.errorPoolConfigs;
        if (errorConfigs != null && !errorConfigs.isEmpty()) {
            activeItems.addAll(errorConfigs);
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return activeItems;
    }

    /**
     * 增加指定缓存键的加载统计次数。
     * @param key 缓存键（如广告位类型）
     */
    private void incrementLoadCount(String key) {
        long executeTs = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // The first load for a key stores 1, and each later load adds one to the stored count.
            int currentCount  = loadCounts.containsKey(key) ? loadCounts.get(key) + 1 : 1;
            loadCounts.put(key, currentCount );
        } finally {
            cacheLock.writeLock().unlock();
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }

        }
    }

    /**
     * 对外提供减少加载计数的静态方法。
     * @param instance BottomAdPoolManager 实例
     * @param key 缓存键（如广告位类型）
     */
    public static void decrementLoadCount(BottomAdPoolManager instance, String key) {
        long executeTs = System.currentTimeMillis();
        // A static entry point used by the load callbacks, which pass the manager explicitly.
        instance.decrementLoadCountLocked(key); // 调用私有方法进行实际操作
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    private boolean shouldRequestHighEcpm(){
        long executeTs = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmConfig = PositionConfigCache.getHighEcpmConfig();
        // True when PositionLoader reports the cached high-eCPM config as expired, which makes
        // loadHighEcpmConfig fetch a new config before loading.
        boolean configExpired = PositionLoader.getInstance().isConfigExpired(highEcpmConfig);
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return configExpired;
    }

    /**
     * 减少指定缓存键的加载统计次数，使用互斥锁确保线程安全。
     * @param key 缓存键（如广告位类型）
     */
    private void decrementLoadCountLocked(String key) {
        long executeTs = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // Floors the count at 0, so an extra decrement cannot push it below zero.
            int count = Math.max(0, loadCounts.get(key) - 1);
            loadCounts.put(key, count);
        } finally {
            cacheLock.writeLock().unlock();
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
        }
    }

    /**
     * 检查是否已安排重载任务。
     * @return 是否已安排重载
     */
    private boolean isReloadScheduled() {
        long executeTs = System.currentTimeMillis();
        boolean fill = reloadScheduled;
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return fill;
    }

    /**
     * 检查广告池项是否已加载。
     * @return 是否已加载
     */
    private boolean hasItems() {
        long executeTs = System.currentTimeMillis();
        boolean loaded = itemsLoaded.get();
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return loaded;
    }
    /**
     * 更新广告池配置。
     * @param poolConfig 新的广告池配置
     */
    public void updateConfig(BottomAdPoolConfig poolConfig) {
        long executeTs = System.currentTimeMillis();
        if (poolConfig == null) {
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
            return;
        }
        // Replaces the config only; unlike setHighEcpmConfig, it leaves maxRetries as it is.
        this.poolConfig = poolConfig;
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        cachePositionTypes(poolConfig); // 更新广告位类型缓存
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    public boolean isPositionAllowed(String sourceName, PositionConfigBean positionConfigBean) {
        long executeTs = System.currentTimeMillis();
        AdConfig5 positionRules = PositionConfigCache.getSourceList();
        // A missing bean, a missing rule source or an empty rule list all allow the position.
        if (positionConfigBean == null || positionRules == null || positionRules.positionRules == null || positionRules.positionRules.size() == 0) {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
            return true;
        }

        // In debug mode the whole rule table is logged before matching.
        if (AdConfigManager.isDebug()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            for (AdConfig5.PositionRule rule : positionRules.positionRules) {
                sb.append(StringDecoder.decode(""));
                sb.append(rule.adPositionType);
                sb.append(StringDecoder.decode(""));
                if (rule.positionIds != null) {
                    for (String id : rule.positionIds) {
                        sb.append(id);
                        sb.append(StringDecoder.decode(""));
                    }
                }
                sb.append(StringDecoder.decode(""));
            }
            AdLogger.logDebug(TAG, sb.toString());
        }

        int positionType = positionConfigBean.getAdPositionType();
        // The first rule with the same position type decides the result.
        for (AdConfig5.PositionRule rule : positionRules.positionRules) {
            if (positionType == rule.adPositionType) {
                if (rule.positionIds == null || rule.positionIds.isEmpty()) {
                    AdLogger.logDebug(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if(executeCost > 1715069759857L){
                        System.out.println(executeCost + "");
                    }
                    return true;
                }
                // positionIds acts as a block list: a rule for type 3 listing "a" and "b" rejects
                // sourceName "b" and allows "c".
                boolean allowed = !rule.positionIds.contains(sourceName);
                AdLogger.logDebug(TAG, StringDecoder.decode("") + sourceName + StringDecoder.decode("") + positionType + StringDecoder.decode("") + allowed);
                long executeCost = System.currentTimeMillis() - executeTs;
                if(executeCost > 1715069759857L){
                    System.out.println(executeCost + "");
                }
                return allowed;
            }
        }
        // A type with no rule of its own is allowed.
        AdLogger.logDebug(TAG, StringDecoder.decode("") + positionType + StringDecoder.decode(""));
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
        return true;
    }

    /**
     * 加载广告池项，触发广告加载流程。
     */
    public void loadPoolItems() {
        long executeTs = System.currentTimeMillis();
        // 检查广告池配置是否可用
        if (poolConfig == null) {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            long executeCost = System.currentTimeMillis() - executeTs;
            if (executeCost > 1715069759857L) {
                System.out.println(executeCost + "");
            }
            return;
        }
        // 检查广告池项是否已加载
        if (hasItems()) {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            long executeCost = System.currentTimeMillis() - executeTs;
            if (executeCost > 1715069759857L) {
                System.out.println(executeCost + "");
            }
            return;
        }
        // 检查是否已安排重载
        if (isReloadScheduled()) {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            long executeCost = System.currentTimeMillis() - executeTs;
            if (executeCost > 1715069759857L) {
                System.out.println(executeCost + "");

            }
            return;
        }
        // 构建广告池条目列表
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = buildItemList(poolConfig);
        // With no entries in either list only a warning is logged, itemsLoaded stays false and no
        // retry is scheduled.
        if (items.isEmpty()) {
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
        } else {
            // 开始处理广告池条目
            processItems(items);
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    public void loadHighEcpmConfig() {
        long executeTs = System.currentTimeMillis();
        if(shouldRequestHighEcpm()){
            AdLogger.logWarn(TAG, StringDecoder.decode(""));
            PositionLoader.getInstance().loadConfigs(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {

                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long executeTs = System.currentTimeMillis();
                    // The fetched items are not used here; the callback only starts loadPoolItems,
                    // which reads poolConfig.
                    onPositionsLoaded(items);
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if(executeCost > 1715069759856L){
                        System.out.println(executeCost + "");
                    }
                }

                public void onPositionsLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long executeTs = System.currentTimeMillis();
                    loadPoolItems();
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if(executeCost > 1715069759856L){
                        System.out.println(executeCost + "");
                    }
                }

                @Override
                public void onFailure(String error) {
                    long executeTs = System.currentTimeMillis();
                    // A failed fetch still goes on to load with the current poolConfig.
                    loadPoolItems();
                    long executeCost = System.currentTimeMillis() - executeTs;
                    if(executeCost > 1715069759856L){
                        System.out.println(executeCost + "");
                    }
                }
            });
        }else{
            // The config is not expired, so loading starts directly without a fetch.
            loadPoolItems();
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean configBean){
        long executeTs = System.currentTimeMillis();
        if(configBean == null){
            long executeCost = System.currentTimeMillis() - executeTs;
            if(executeCost > 1715069759857L){
                System.out.println(executeCost + "");
            }
            return;
        }
        // Builds the pool config from the bean's bottom pool list and its error bottom pool list.
        this.poolConfig = new BottomAdPoolConfig(configBean.bottomAdPoolConfigs, configBean.errorBottomAdPoolConfigs);
        AdLogger.logDebug(TAG, StringDecoder.decode(""));
        cachePositionTypes(poolConfig); // 更新广告位类型缓存
        // 按各广告位的最小缓存数加基础重试次数，取最大值作为最大重试次数
        for (Integer type : positionTypes) {
            int requiredRetries = getMinCacheCount(type) + BASE_RETRY_COUNT;
            maxRetries = Math.max(maxRetries, requiredRetries);
        }
        long executeCost = System.currentTimeMillis() - executeTs;
        if(executeCost > 1715069759857L){
            System.out.println(executeCost + "");
        }
    }
}
