/*
 * Holds one process-wide ad configuration. A fetched config object is copied by applyConfig into
 * this singleton's fields: allowed slots, sample rate, floor price, weight, whitelist, per-slot
 * items and retry count. Two product-id to position-id maps sit beside it, guarded by a read/write
 * lock. initialize restores the position map from the cache or bundled assets, then either
 * schedules the cloud mapping fetch or defers it until runPendingInit. fetchConfig and
 * refreshIfNeeded pull the main config and fall back to the cached copy, while requestLoad runs a
 * separate asynchronous load whose outcome is recorded in lastCheckTime. shouldSample runs both
 * refresh checks before it decides whether a slot is sampled.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * Singleton reached through InstanceHolder; the private constructor at the end keeps other code
 * from creating more instances.
 */
public class AdConfigManager4 {
    private boolean configLoaded;

    public List<String> allowedSlots;
    /**
     * Compared in shouldSample against a random draw from 0 to 98, so 100 lets every slot through
     * and 0 lets none through.
     */
    public int sampleRate = 100;
    /**
     * Overwritten by applyConfig with whatever the response holds; getMaxRetries maps values below
     * 1 back to 3.
     */
    public int maxRetries = 3;

    /**
     * Boxed so that null means "not read yet"; getBidType retries loadBidType while it stays null.
     */
    private Integer bidType;


    /**
     * Static and only ever added to, so each product id can trigger at most one requestLoad
     * through requestSlot.
     */
    private static final Set<String> requestedKeys = new HashSet<>();
    private BigDecimal floorPrice;
    private BigDecimal weight;
    private boolean biddingEnabled;
    private List<String> whitelist;
    /**
     * Filled by applyConfig keyed by slotId; entries are added or replaced but never removed, so
     * slots missing from a newer config keep their older item.
     */
    private final Map<Integer,AdConfig5.AdSlotItem> configsById = new HashMap<>();
    /**
     * Guards positionMap and overrideMap in loadDefaultPositions, fetchPositions, resolvePosition
     * and hasPosition; it is also handed out through getMapLock.
     */
    private final ReadWriteLock mapLock = new ReentrantReadWriteLock();


    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * True while a requestLoad run is in flight; reportEvent or onConfigError clears it, and
     * requestSlot returns early while it is set.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private String region;

    private final Map<String, String> overrideMap = new HashMap<>();

    private final Map<String, String> positionMap = new HashMap<>();

    /**
     * Twelve hours, 43,200,000 ms; this gates both the lastCheckTime reload in
     * requestLoadIfExpired and the lastFetchTime refetch in shouldSample.
     */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000;

    /**
     * -1 means no load has finished yet, so requestLoadIfExpired does nothing; 0 marks a failed
     * load and forces a reload on the next check; a positive value is the elapsedRealtime of the
     * last success or deliberate skip.
     */
    private long lastCheckTime = -1L;

    private boolean pendingInit = false;

    private static final long retryIntervalMs = 300000;
    /**
     * -1 until the first fetch; 0 after a failed fetch, which is measured from boot, so
     * shouldSample refetches only once the device has been up more than 12 hours.
     */
    private long lastFetchTime = -1L;

    /**
     * A non-empty cached map is used directly; otherwise the bundled defaults are parsed on a
     * background thread so initialize does not wait on asset reading.
     */
    private void restorePositions() {
        final Map<String, String> stored = PositionConfigCache.getExtraMap();
        if (stored == null || stored.isEmpty()) {
            ThreadHelper.runAsync((Runnable) this::loadDefaultPositions);
            return;
        }

        positionMap.putAll(stored);
    }

    /**
     * Success path of requestLoad: clearing loading lets the next request start, and stamping
     * lastCheckTime makes requestLoadIfExpired wait the full 12 hours.
     */
    private void reportEvent(ConfigHolder holder) {
        if (AdLogger.isDebugEnabled()) {
            AdLogger.logDebug(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + holder
            );
        }

        loading.set(false);
        PositionConfigCache.forwardConfig(holder);
        lastCheckTime = SystemClock.elapsedRealtime();
    }

    /**
     * A missing asset or a parse failure leaves forMap null, so positionMap stays unchanged; for
     * duplicate productIDs the later entry wins.
     */
    private void loadDefaultPositions() {
        String sb = ResourceUtils.readAssets2String(StringDecoder.decode(""));

        if (sb != null) {
            List<AdProdID2PosAdIDBean> forMap = null;

            try {
                forMap = JSON.parseArray(sb, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (forMap != null) {
                try {
                    // Write lock is needed because this runs off the calling thread while lookups
                    // may be reading the same map.
                    mapLock.writeLock().lock();
                    for (int i = 0; i < forMap.size(); i++) {
                        AdProdID2PosAdIDBean item = forMap.get(i);
                        positionMap.put(item.productID, item.positionId);
                    }
                } finally {
                    mapLock.writeLock().unlock();
                }
            }
        }
    }

    /**
     * The session records the start time; a failure reports position2 -1, and a non-empty success
     * reports 0 before it merges the result.
     */
    private void fetchPositions() {
        //开始读取广告id配置
        SessionState session = new SessionState();
        session.setExpireTime(SystemClock.uptimeMillis());

        PositionConfigManager cloudLoader = PositionConfigManager.getInstance(AdManager.getContext());

        //获取广告id配置
        cloudLoader.fetchAdProdIdMappings(new BidCallback<List<AdProdID2PosAdIDBean>>() {
            @Override
            public void onSuccess(List<AdProdID2PosAdIDBean> result) {
                handleResult(result);
            }

            @Override
            public void onFailure(String errorCode) {
                session.setPosition2(-1);
                session.setUpdateTime(SystemClock.uptimeMillis());
                EventReporter3.reportAdEmpty(session);
            }

            public void handleResult(List<AdProdID2PosAdIDBean> list) {

                // An empty result returns before any report, so neither a success nor a failure
                // event is sent for it.
                if (list.isEmpty()) return;

                session.setUpdateTime(SystemClock.uptimeMillis());
                session.setPosition2(0);
                EventReporter3.reportAdEmpty(session);

                try {
                    mapLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean item = list.get(i);
                        // Merged rather than replaced, so ids from earlier fetches stay in
                        // overrideMap.
                        overrideMap.put(item.productID, item.positionId);
                    }

                    if (!overrideMap.isEmpty()) {
                        // Once overrideMap has entries, lookups read it instead of positionMap,
                        // and the persisted copy becomes what restorePositions loads next time.
                        positionMap.clear();
                        PositionConfigCache.saveExtraMap(overrideMap);
                    }
                } finally {
                    mapLock.writeLock().unlock();
                }
            }
        });
    }

    /**
     * Leaves bidType untouched when no source config is available, so getBidType can try again
     * later.
     */
    private void loadBidType() {
        AdSourceIDConfig sourceCache = AdConfigManager3.getInstance()
                .getSourceConfig(StringDecoder.decode(""));
        if (sourceCache != null) {
            bidType = sourceCache.bidType;
        }
    }

    // 上次加载失败（置 0）或超过刷新间隔时重新加载
    private void requestLoadIfExpired() {
        long lastCheck = lastCheckTime;
        // With lastCheck -1 nothing happens; with 0 the load runs at once; with a positive stamp
        // it runs after 12 hours, e.g. a stamp of 1,000 checked at 43,201,001 gives 43,200,001 >
        // 43,200,000.
        if (lastCheck == 0L || lastCheck > 0L && SystemClock.elapsedRealtime() - lastCheckTime > refreshIntervalMs) {
            AdLogger.logInfo(StringDecoder.decode(""), StringDecoder.decode(""));
            requestLoad();
        }
    }

    /**
     * 处理配置读取异常
     */
    private void onConfigError(VolleyError error) {
        AdLogger.logWarn(StringDecoder.decode(""), StringDecoder.decode("") + error.getMessage());
        loading.set(false);
        // Setting 0 rather than a timestamp makes the next requestLoadIfExpired reload
        // immediately.
        this.lastCheckTime = 0L;
    }

    public static AdConfigManager4 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads the cached config, not the fields applied to this instance, and returns false when
     * either the cache or its settings are absent.
     */
    public static boolean isSwitchOn() {
        AdConfig5 cached = PositionConfigCache.getSourceList();
        if (cached != null && cached.settings != null) {
            return cached.settings.switchOn;
        }
        return false;
    }

    /**
     * Starts AdConfigManager3 and restores positions first; the cloud mapping fetch then either
     * runs after a 3-second delay or is deferred to runPendingInit.
     */
    public void initialize() {

        AdConfigManager3.startAsync();

        restorePositions();

        if (AdManager.getPolicy().isInitRequired()) {
            if (AdManager.isEnabled() && !AdManager.getPolicy().isImmediate()) {
                ThreadHelper.runDelayed(() -> {
                    fetchPositions();
                }, 3000L);
            } else {
                pendingInit = true;
            }
        }
    }

    /**
     * A null response only resets allowedSlots to empty and sampleRate to 100 and keeps the other
     * fields, but ConfigUpdatedEvent is still posted with null.
     */
    private void applyConfig(AdConfig5 response) {
        if (response != null) {
            allowedSlots = response.allowedSlots;
            sampleRate = (response.sampleRate != null) ? response.sampleRate : 100;

            if (response.settings != null) {
                whitelist = response.settings.whitelist;
                biddingEnabled = response.settings.biddingEnabled;
            }

            // Both values share one try, so if floorPrice fails to parse, weight also keeps its
            // previous value.
            try {
                floorPrice = new BigDecimal(response.floorPrice);
                weight = new BigDecimal(response.weight);
            } catch (Exception ignored) {
            }

            String adSourceJson = response.adSourceJson;
            region = response.region;

            // New source JSON is persisted and AdConfigManager3 is destroyed before
            // AdSourceManager2 reloads; bidType is then re-read from the new sources.
            if (!TextUtils.isEmpty(adSourceJson)) {
                PositionConfigCache.saveAdSourceConfigJson(adSourceJson);
                AdConfigManager3.destroy();
                try {
                    AdSourceManager2.requireInstance().loadFromConfigs();
                    // 获取来源竞价类型
                    loadBidType();
                } catch (Exception ignored) {
                }
            }

            // 根据config处理槽位
            if (response.items != null && !response.items.isEmpty()) {
                for (AdConfig5.AdSlotItem slot : response.items) {
                    configsById.put(slot.slotId, slot);
                }
            }

            LoaderPolicy.applyFilter(response);

            // Copied even when zero or negative; getMaxRetries handles the fallback.
            maxRetries = response.maxRetries;
        } else {
            allowedSlots = new ArrayList<>();
            sampleRate = 100;
        }

        EventBus.getDefault().post(new ConfigUpdatedEvent(response));
    }

    /**
     * The in-memory flag from markConfigLoaded takes priority; otherwise the answer comes from the
     * cached settings.loaded.
     */
    public boolean isConfigLoaded() {
        if (configLoaded) {
            AdLogger.logInfo(EventReporter3.logTag, StringDecoder.decode(""));
            return true;
        }
        AdConfig5 cached = PositionConfigCache.getSourceList();
        return cached != null && cached.settings != null && cached.settings.loaded;
    }

    /**
     * Falls back to 1 lazily and keeps it until applyConfig parses a real value.
     */
    public BigDecimal getFloorPrice() {
        if (floorPrice == null) {
            floorPrice = BigDecimal.valueOf(1);
        }
        return floorPrice;
    }

    public static Double getBidPrice() {
        AdConfig5 cached = PositionConfigCache.getSourceList();
        if (cached != null && cached.settings != null) {
            return cached.settings.bidPrice;
        }
        return null;
    }

    public static ReadWriteLock getMapLock(AdConfigManager4 manager) {
        return manager.mapLock;
    }

    /**
     * On success the response is applied, persisted and timestamped, and its stats are reported;
     * on failure the cached copy, possibly null, is applied and lastFetchTime is set to 0.
     */
    public void fetchConfig() {
        ConfigLoader cloudLoader = ConfigLoader.getInstance(AdManager.getContext());

        cloudLoader.load(new BidCallback<AdConfig5>() {
            @Override
            public void onSuccess(AdConfig5 response) {
                handleConfig(response);
            }

            public void handleConfig(AdConfig5 response) {
                applyConfig(response);
                PositionConfigCache.saveSourceConfigs(response);
                lastFetchTime = SystemClock.elapsedRealtime();

                if (response.settings != null) {
                    EventReporter3.reportTextEvent(
                            response.settings.statsKey,
                            response.settings.statsName,
                            response.settings.statsType,
                            response.settings.statsValue);
                }
            }

            @Override
            public void onFailure(String errorCode) {
                AdConfig5 cache = PositionConfigCache.getSourceList();
                applyConfig(cache);
                lastFetchTime = 0;
            }
        });
    }

    public String getPlacementKey() {
        AdConfig5 cache = PositionConfigCache.getSourceList();
        return cache != null ? cache.placementKey : "";
    }

    public BigDecimal getWeight() {
        if (weight == null) {
            weight = BigDecimal.valueOf(1);
        }
        return weight;
    }

    /**
     * Unknown ids get a fresh default item instead of null.
     */
    public AdConfig5.AdSlotItem getConfigById(int slotId) {
        if (configsById.containsKey(slotId)) {
            return configsById.get(slotId);
        }
        return AdConfig5.AdSlotItem.createDefault();
    }

    /** 广告位所属类型的加载策略 */
    public AdConfig5.AdSlotItem getStrategy(String positionId) {
        // A missing position config maps to -1, which yields the default item unless a slot with
        // id -1 was configured.
        PositionConfigBean config = PositionConfigCache.getPositionConfig(positionId);
        return getConfigById(config != null ? config.getAdPositionType() : -1);
    }

    /**
     * A cached config saved less than 30 minutes (1,800,000 ms of wall-clock time) ago is reused,
     * e.g. 10 minutes old applies the cache and 40 minutes old calls fetchConfig; when AdManager
     * is disabled the cache is never reused.
     */
    public void refreshIfNeeded() {
        refreshing.set(true);
        AdConfig5 cached = PositionConfigCache.getSourceList();
        if (cached != null && !AdManager.isDisabled()) {
            long lastUpdate = PositionConfigCache.getLastUpdateTime();
            if (lastUpdate > 0 && System.currentTimeMillis() - lastUpdate < 1800000L) {
                refreshing.set(false);
                applyConfig(cached);
                lastFetchTime = SystemClock.elapsedRealtime();
                AdLogger.logDebug(null, StringDecoder.decode(""));
                return;
            }
        }
        refreshing.set(false);
        fetchConfig();
    }

    public void requestLoad() {
        // compareAndSet lets exactly one run start; concurrent callers return without queuing a
        // second load.
        boolean canLoad = loading.compareAndSet(false, true);
        if (canLoad) {
            AdLogger.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            AsyncRunner.getInstance().run(
                    this::reportEvent, this::onConfigError);
        }
    }

    public void warmUp() {
    }

    /**
     * Uses overrideMap whenever it is non-empty, else positionMap; an absent id or an empty mapped
     * value returns productId itself, e.g. "p1" with no entry returns "p1".
     */
    public String resolvePosition(String productId) {
        try {
            mapLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }

            if (map != null && map.containsKey(productId)) {
                String value = map.get(productId);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        } finally {
            mapLock.readLock().unlock();
        }
        return productId;
    }

    /**
     * Checks run in order: excluded id, id already requested, a load in flight, then no network;
     * only an id that passes all four starts a load.
     */
    public synchronized void requestSlot(String rawProductId) {
        if (StringDecoder.decode("").equals(rawProductId)) {
            return;
        }
        if (requestedKeys.contains(rawProductId)) {
            return;
        }
        if (loading.get()) {
            return;
        }
        if (!DeviceInfo2.isNetworkConnected(AdManager.getContext())) {
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("")
                            + rawProductId + StringDecoder.decode(""));
            return;
        }
        AdLogger.logWarn(StringDecoder.decode(""),
                StringDecoder.decode("")
                        + rawProductId + StringDecoder.decode(""));
        // Recorded before the load starts, so this id never triggers another load even if this one
        // fails.
        requestedKeys.add(rawProductId);
        requestLoad();
    }

    /**
     * When the config is not ready or AdManager is disabled, the load runs at once; the two skip
     * paths stamp lastCheckTime, which makes requestLoadIfExpired wait 12 hours.
     */
    public void refreshIfStale() {
        if (!PositionConfigCache.isConfigReady() || AdManager.isDisabled()) {
            requestLoad();
            return;
        }

        Calendar calendar = Calendar.getInstance();
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        if (DeviceInfo2.isManufacturerUnknown()
                && hour == 0 && minute >= 0 && minute <= 10) {
            AdLogger.logDebug(null, StringDecoder.decode(""));
            lastCheckTime = SystemClock.elapsedRealtime();
            return;
        }

        long lastCheck = MmkvProvider.get(StringDecoder.decode("")).
                decodeLong(StringDecoder.decode(""));
        // Skips when the stored timestamp is under two hours old (7,200,000 ms); a stored value of
        // 0 or less never skips.
        if (lastCheck > 0 && System.currentTimeMillis() - lastCheck < 2 * 60 * 60 * 1000) {
            AdLogger.logDebug(null, StringDecoder.decode(""));
            lastCheckTime = SystemClock.elapsedRealtime();
            return;
        }
        requestLoad();
    }

    public String getRegion() {
        return region;
    }

    /**
     * Returns 1 when no source config supplies a bid type.
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            return 1;
        }
        return bidType;
    }

    public boolean isPreloadOn() {
        AdConfig5 cached = PositionConfigCache.getSourceList();
        return cached != null && cached.settings != null && cached.settings.preload;
    }

    /**
     * Returns false for an empty region and for an empty or absent whitelist.
     */
    public boolean isWhitelisted(String region) {
        if (TextUtils.isEmpty(region)) {
            return false;
        }
        if (whitelist != null && whitelist.size() > 0) {
            boolean check = whitelist.contains(region);
            AdLogger.logDebug(StringDecoder.decode(""),
                    StringDecoder.decode("") +
                            region + StringDecoder.decode("") + check);
            return check;
        }
        return false;
    }

    public boolean isBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * Picks the map the same way as resolvePosition but checks only key presence, so a key mapped
     * to an empty value counts here while resolvePosition returns the product id.
     */
    public boolean hasPosition(String productId) {
        try {
            mapLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }

            if (map == null) {
                return false;
            }
            return map.containsKey(productId);
        } finally {
            mapLock.readLock().unlock();
        }
    }

    public String getCacheTag() {
        AdConfig5 cached = PositionConfigCache.getSourceList();
        return cached != null ? cached.cacheTag : "";
    }

    public int getMaxCacheSize() {
        AdConfig5 cached = PositionConfigCache.getSourceList();
        // Integer.MAX_VALUE when no config or no limit is set, so callers see no cap.
        return cached != null && cached.maxCacheSize != null ? cached.maxCacheSize : Integer.MAX_VALUE;
    }

    public int getMaxRetries() {
        if (maxRetries < 1) {
            return 3;
        }
        return maxRetries;
    }

    /**
     * Side effects come first: a fetchConfig when the last fetch is over 12 hours old, and the
     * async reload check. Then slots listed in allowedSlots always pass, and all other slots are
     * sampled.
     */
    public boolean shouldSample(String slotId) {
        if (lastFetchTime >= 0 && SystemClock.elapsedRealtime() - lastFetchTime > refreshIntervalMs) {
            fetchConfig();
        }

        requestLoadIfExpired();

        if (allowedSlots != null && allowedSlots.contains(slotId)) {
            AdLogger.logDebug(EventReporter3.logTag, slotId + StringDecoder.decode(""));
            return true;
        }

        Random random = new Random();
        // nextInt(99) draws from 0 to 98, so with sampleRate 30 the draws 0 to 29 pass, which is
        // 30 of 99 values.
        int r = random.nextInt(99);
        System.out.println(r);
        AdLogger.logDebug(EventReporter3.logTag, slotId + StringDecoder.decode("") + sampleRate);
        if (r < sampleRate) {
            AdLogger.logDebug(
                    EventReporter3.logTag,
                    slotId + StringDecoder.decode(""));
            return true;
        }

        AdLogger.logDebug(
                EventReporter3.logTag,
                slotId + StringDecoder.decode(""));
        return false;
    }

    public void markConfigLoaded() {
        this.configLoaded = true;
    }

    /**
     * Clears the flag first, so the deferred fetch from initialize runs once, on the main thread,
     * and repeat calls do nothing.
     */
    public void runPendingInit() {
        if (!pendingInit) {
            return;
        }
        pendingInit = false;
        ThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                AdConfigManager4.refreshPositions(AdConfigManager4.this);
            }
        });
    }

    /**
     * The static accessors below reach private members from outside; the returned maps are the
     * live guarded maps, not copies.
     */
    public static void refreshPositions(AdConfigManager4 manager) {
        manager.fetchPositions();
    }

    public static Map overrideMap(AdConfigManager4 manager) {
        return manager.overrideMap;
    }

    public static Map positionMap(AdConfigManager4 manager) {
        return manager.positionMap;
    }

    public static long setLastFetchTime(AdConfigManager4 manager, long time) {
        manager.lastFetchTime = time;
        return time;
    }

    public static void applyConfigTo(AdConfigManager4 manager, AdConfig5 config) {
        manager.applyConfig(config);
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance exactly once.
     */
    public static class InstanceHolder {
        private static final AdConfigManager4 instance = new AdConfigManager4();

        private InstanceHolder() {
        }

        public static AdConfigManager4 getInstance() {
            return instance;
        }
    }

    private AdConfigManager4() {
    }
}
