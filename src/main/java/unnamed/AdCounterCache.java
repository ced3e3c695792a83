/*
 * Keeps per-day and cumulative ad counters in three record objects that are loaded lazily from
 * PositionConfigCache and shared through one process-wide instance. Each private getter loads its
 * record on first use. When the record's creationTime is no longer today, the getter resets that
 * time and swaps in empty maps before returning, so reads and writes see only today's counts.
 * recordAdLoad bumps the position-type maps and, when a config is present, the per-source maps,
 * then saves each record back through PositionConfigCache; recordStringEvent does the same for
 * string keys. The read methods return 0 for an empty map, an absent key or a null value.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.ConcurrentHashMap;

public class AdCounterCache {

    /**
     * Each of the three records starts null and is filled on first access by its getter. Code
     * should go through the getters rather than these fields so the daily reset runs first.
     */
    private PositionConfigCache.AdPositionCounts stringCache = null;
    private PositionConfigCache.TypeShowCounts intCounters;
    private PositionConfigCache.SourceShowCounts stringCounters;

    /**
     * Private so that the only instance is the one created by SingletonHolder.
     */
    private AdCounterCache() {

    }

    /**
     * Source-keyed counters. The record is loaded once, then given an empty map and a fresh
     * creationTime whenever TimeUtils.isToday reports the stored time is from another day. That
     * reset is only held in memory here and is persisted when recordAdLoad next saves the record.
     */
    private PositionConfigCache.SourceShowCounts getStringCounters() {

        long start = System.currentTimeMillis();


        if (stringCounters == null) {
            stringCounters = PositionConfigCache.getSourceShowCounts();
        }
        long creationTime = stringCounters.creationTime;
        if (!TimeUtils.isToday(creationTime)) {
            stringCounters.creationTime = System.currentTimeMillis();
            stringCounters.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            AdLogger.log(decode(""), decode(""));
        }

        long end = System.currentTimeMillis();
        // The elapsed time is printed only when it exceeds this constant; otherwise the
        // measurement has no effect. The same pattern recurs in every method below.
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }


        return stringCounters;
    }

    /**
     * 获取当前单例实例。
     *
     * @return 当前单例实例。
     */
    public static AdCounterCache getInstance() {

        long start = System.currentTimeMillis();

        AdCounterCache instance = SingletonHolder.getInstance();

        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }

        return instance;
    }


    /**
     * INSTANCE is created when this holder class is first initialised, which the JVM does once, so
     * every getInstance call returns the same object.
     */
    public static class SingletonHolder {
        private static final AdCounterCache INSTANCE = new AdCounterCache();

        private SingletonHolder() {
        }

        public static AdCounterCache getInstance() {

            long start = System.currentTimeMillis();

            AdCounterCache instance = INSTANCE;

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }

            return instance;
        }
    }


    /**
     * Type-keyed counters. A day change replaces both daily maps but keeps totalTypeShowCountMap,
     * so cumulative counts survive across days.
     */
    private PositionConfigCache.TypeShowCounts getIntCounters() {

        long start = System.currentTimeMillis();

        //获取配置
        if (intCounters == null) {
            intCounters = PositionConfigCache.getTypeShowCounts();
        }
        long creationTime = intCounters.creationTime;
        if (!TimeUtils.isToday(creationTime)) {
            intCounters.creationTime = System.currentTimeMillis();
            intCounters.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCounters.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            AdLogger.log(decode(""), decode(""));
        }


        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }


        //返回
        return intCounters;
    }

    /**
     * 广告位置插入缓存
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getStringCache() {

        long start = System.currentTimeMillis();

        //获取配置
        if (stringCache == null) {
            stringCache = PositionConfigCache.getAdPositionCounts();
        }

        long creationTime = stringCache.creationTime;
        if (!TimeUtils.isToday(creationTime)) {
            stringCache.creationTime = System.currentTimeMillis();

            // 清空字典
            stringCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();

            AdLogger.log(decode(""), decode(""));
        }

        // Unlike the other two getters, this one also guards against a stored record whose map is
        // null, so the returned map is never null, as the @NonNull annotation states.
        if (stringCache.adPositionCurrentShowCountMap == null) {
            stringCache.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }


        ConcurrentHashMap<String, Integer> adPositionCache = stringCache.adPositionCurrentShowCountMap;


        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }


        //返回
        return adPositionCache;
    }


    //根据位置id获取当日的插入量
    public int getLoadCount(int positionId) {

        // Reads today's count for a position type from the unfiltered daily map. For example,
        // after three recordAdLoad calls for type 2 today it returns 3, and on the next day the
        // getter's reset makes it 0.
        long start = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = getIntCounters().todayTypeShowCountMap;
        if (todayTypeShowCountMap.isEmpty()) {

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }
        if (todayTypeShowCountMap.containsKey(positionId)) {
            Integer value = todayTypeShowCountMap.get(positionId);
            if (value != null) {

                long end = System.currentTimeMillis();
                if (end - start > 1715069759852L) {
                    System.out.println((end - start) + "");
                }

                return value;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }
        return 0;
    }

    //根据位置id获取当日的展示量
    public int getShowCount(int positionId) {
        // Same lookup against the filtered daily map. recordAdLoad skips that map for ads whose
        // config source id matches the excluded id, so this value can be lower than getLoadCount
        // for the same type.
        long start = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> todayFilteredTypeShowCountMap = getIntCounters().todayTypeShowCountMapExcludeBingomobi;
        if (todayFilteredTypeShowCountMap.isEmpty()) {

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }

        if (todayFilteredTypeShowCountMap.containsKey(positionId)) {
            Integer value = todayFilteredTypeShowCountMap.get(positionId);
            if (value != null) {


                long end = System.currentTimeMillis();
                if (end - start > 1715069759852L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }


        return 0;
    }

    //根据位置id获取累计的展示量（不按日清空）
    public int getClickCount(int positionId) {

        // Returns the cumulative per-type count from totalTypeShowCountMap, which the daily reset
        // leaves untouched.
        long start = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = getIntCounters().totalTypeShowCountMap;
        if (totalTypeShowCountMap.isEmpty()) {

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }

        if (totalTypeShowCountMap.containsKey(positionId)) {
            Integer value = totalTypeShowCountMap.get(positionId);
            if (value != null) {


                long end = System.currentTimeMillis();
                if (end - start > 1715069759852L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }



        return 0;
    }

    /**
     * 根据每次展示广告的不同位置id记录播放次数
     *
     * @param ad the ad adLoader
     */
    public void recordAdLoad(AdLoader ad) {
        long start = System.currentTimeMillis();

        // The position type is the key for all three type-keyed maps.
        int key = ad.positionItem.getAdPositionType();

        // 第一步：更新 todayTypeShowCountMap
        PositionConfigCache.TypeShowCounts typeShowCounts = getIntCounters();
        ConcurrentHashMap<Integer, Integer> intCountMap = typeShowCounts.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayFilteredTypeShowCountMap = typeShowCounts.todayTypeShowCountMapExcludeBingomobi;


        // 检查是否存在对应的key
        int newTypeShowCount = 1;
        // A missing key or null value starts the count at 1, and an existing count of 4 becomes 5.
        // The isEmpty check only short-circuits the lookup.
        if (!intCountMap.isEmpty() && intCountMap.containsKey(key)) {
            Integer currentTypeShowCount = intCountMap.get(key);
            if (currentTypeShowCount != null) {
                newTypeShowCount = currentTypeShowCount + 1;
            }

        }
        // 更新字典
        intCountMap.put(key, newTypeShowCount);


        // 更新 todayFilteredTypeShowCountMap（排除指定来源）
        String excludedSourceId = decode("");
        // The filtered map is incremented when the ad has no config, or when the config's source
        // id differs from the excluded id. Only a matching source skips it.
        if (ad.getAdConfig() == null || !excludedSourceId.equals(ad.getAdConfig().getSourceId())) {
            // 检查是否存在对应的key
            int newNotPassTypeShowCount = 1;
            if (!todayFilteredTypeShowCountMap.isEmpty() && todayFilteredTypeShowCountMap.containsKey(key)) {
                Integer currentNotPassTypeShowCount = todayFilteredTypeShowCountMap.get(key);
                if (currentNotPassTypeShowCount != null) {
                    newNotPassTypeShowCount = currentNotPassTypeShowCount + 1;
                }

            }
            // 更新字典
            todayFilteredTypeShowCountMap.put(key, newNotPassTypeShowCount);
        }


        // 第二步：更新 totalTypeShowCountMap
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = typeShowCounts.totalTypeShowCountMap;

        // 检查是否存在对应的key
        int newTotalTypeShowCount = 1;
        // The cumulative map follows the same increment rule and is never cleared by the daily
        // check in getIntCounters.
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(key)) {
            Integer currentTotalTypeShowCount = totalTypeShowCountMap.get(key);
            if (currentTotalTypeShowCount != null) {
                newTotalTypeShowCount = currentTotalTypeShowCount + 1;
            }

        }
        // 更新字典
        totalTypeShowCountMap.put(key, newTotalTypeShowCount);

        // 打印日志
        AdLogger.log(decode(""), decode("") + key + decode("") + newTypeShowCount);
        AdLogger.log(decode(""), decode("") + key + decode("") + newTotalTypeShowCount);

        // One save after all three maps change persists every type-keyed update, including any
        // daily reset done by the getter.
        PositionConfigCache.saveTypeShowCounts(typeShowCounts);



        //日期缓存
        AdConfig2 adConfig = ad.getAdConfig();
        // Per-source counting needs a source id, so it runs only when the ad has a config.
        if (adConfig != null) {
            // sourceId must be non-null, because ConcurrentHashMap rejects null keys in
            // containsKey and put.
            String sourceId = adConfig.getSourceId();


            PositionConfigCache.SourceShowCounts sourceShowCounts = getStringCounters();
            ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = sourceShowCounts.todaySourcesShowCountMap;

            // 检查是否存在对应的key
            int newCount = 1;
            int newTotalCount = 1;

            if (!todaySourcesShowCountMap.isEmpty()) {
                if (todaySourcesShowCountMap.containsKey(sourceId)) {
                    Integer currentCount = todaySourcesShowCountMap.get(sourceId);
                    if (currentCount != null) {
                        newCount = currentCount + 1;
                    }
                }

                // Besides the per-source entry, one shared key in the same map holds today's total
                // across all sources. For example, two earlier loads from source A and one from B
                // leave the shared entry at 3, so a load from A makes it 4 and A's entry 3.
                if (todaySourcesShowCountMap.containsKey(decode(""))) {
                    Integer currentTotalCount = todaySourcesShowCountMap.get(decode(""));
                    if (currentTotalCount != null) {
                        newTotalCount = currentTotalCount + 1;
                    }
                }



            }


            todaySourcesShowCountMap.put(decode(""), newTotalCount);
            todaySourcesShowCountMap.put(sourceId, newCount);

            AdLogger.log(decode(""), decode("") + newTotalCount);
            AdLogger.log(decode(""), decode("") + sourceId + decode("") + newCount);

            PositionConfigCache.saveSourceShowCounts(sourceShowCounts);
        }


        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }
    }


    /**
     * 从缓存中获取给定键的值。
     *
     * @param key 要获取值的键。
     * @return 给定键的值。如果键不存在于缓存中，则返回0。
     */
    public int getStringCount(String key) {
        // Reads today's count for a string key. Any day reset in getStringCache happens before the
        // lookup, so a stale day returns 0. No null check is made here, so a null key throws once
        // the map has entries.
        long start = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> adPositionCache = getStringCache();
        if (adPositionCache.isEmpty()) {


            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return 0;
        }
        // 尝试从缓存中获取key对应的值
        if (adPositionCache.containsKey(key)) {
            Integer value = adPositionCache.get(key);
            if (value != null) {

                long end = System.currentTimeMillis();
                if (end - start > 1715069759852L) {
                    System.out.println((end - start) + "");
                }
                return value;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }
        return 0;
    }


    /**
     * 记录次数
     *
     * @param key 要记录次数的事件的键。
     */
    public void recordStringEvent(String key) {

        long start = System.currentTimeMillis();

        // ConcurrentHashMap rejects null keys, so a null key is ignored rather than recorded.
        if (key == null) {

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return;
        }

        ConcurrentHashMap<String, Integer> adPositionCache = getStringCache();
        // 检查字典中是否存在对应的key
        int newCount = 1;
        if (!adPositionCache.isEmpty() && adPositionCache.containsKey(key)) {
            Integer currentCount = adPositionCache.get(key);
            if (currentCount != null) {
                newCount = currentCount + 1;
            }
        }

        // 更新字典
        adPositionCache.put(key, newCount);

        AdLogger.log(decode(""), key + decode("") + newCount);

        // Saves the whole record, which getStringCache has just ensured is loaded. The field is
        // used here because the getter returns only the map.
        PositionConfigCache.saveAdPositionCounts(stringCache);

        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }

    }


    /**
     * 用于 记录字典
     */
    public String dumpCounters() {
        long start = System.currentTimeMillis();

        StringBuilder dump = new StringBuilder();
        // 遍历字典的键集
        ConcurrentHashMap<String, Integer> adPositionCache = getStringCache();
        // Each entry is written as the key, a separator, its count, a newline and an extra blank
        // line. The order follows the map's iteration and is unspecified; entries removed
        // concurrently are skipped by the null check.
        for (String key : adPositionCache.keySet()) {
            // 尝试从字典中获取key对应的值
            Integer currentCount = adPositionCache.get(key);
            // 确保值存在
            if (currentCount != null) {
                dump.append(key).append(decode("")).append(currentCount).append("\n");
                dump.append("\n");
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }
        return dump.toString();
    }

    public int getTotalCount() {
        long start = System.currentTimeMillis();

        // Reads the per-source map under the key produced by decode(""), the same expression
        // recordAdLoad uses for its all-source daily total.
        String key = decode("");
        int component = getCount(key);


        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }

        return component;
    }

    /**
     * Returns today's count for one source id, or 0 when the map is empty, the id is absent or its
     * value is null. A null id throws once the map has entries.
     */
    public int getCount(String sourceId) {

        long start = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> todaySourcesShowCountMap = getStringCounters().todaySourcesShowCountMap;
        if (todaySourcesShowCountMap.isEmpty()) {

            long end = System.currentTimeMillis();
            if (end - start > 1715069759852L) {
                System.out.println((end - start) + "");
            }
            return 0;

        }

        if (todaySourcesShowCountMap.containsKey(sourceId)) {
            Integer value = todaySourcesShowCountMap.get(sourceId);
            if (value != null) {


                long end = System.currentTimeMillis();
                if (end - start > 1715069759852L) {
                    System.out.println((end - start) + "");
                }

                return value;
            }
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715069759852L) {
            System.out.println((end - start) + "");
        }
        return 0;
    }


}
