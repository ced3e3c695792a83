/*
 * Stores ad configuration and ad show counters as fastjson strings in MMKV key-value stores and
 * reads them back. One store, opened under MMKV_ID, holds the global AdConfig5 with its save time,
 * the ad source ID list, the high-eCPM config and three counter records. A second store,
 * POSITION_CONFIG_MMKV_ID, holds one JSON entry per position ID, and the config map uses
 * KEY_CONFIG_MAP as both store ID and key. Beside these sit an in-memory position config fallback
 * map and a set of marked position IDs. Event data is passed through to AdConfigManager2, and the
 * methods at the end are thin aliases over the ones above.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告位配置与展示计数的本地缓存（MMKV）
 */
public class PositionConfigCache {

    /**
     * Position configs kept only in memory. getPositionConfig reads them only when the persisted
     * store has no usable entry. Entries are never removed by this class and last only as long as
     * the process.
     */
    private static final Map<String, PositionConfigBean> memoryPositionConfigs = new HashMap<>();

    /**
     * Position IDs added by markPosition and checked by isPositionMarked. The set lives only in
     * memory, so it starts empty in every process.
     */
    private static final Set<String> markedPositions = new HashSet<>();

    /**
     * Store for the global config, the source ID list, the high-eCPM config and the three counter
     * records. Each of these is a separate key inside this one store.
     */
    private static final String MMKV_ID = StringDecoder.decode("");

    private static final String KEY_AD_POSITION_COUNTS = StringDecoder.decode("");

    private static final String KEY_TYPE_SHOW_COUNTS = StringDecoder.decode("");

    /**
     * Counter record saved as one JSON string under KEY_TYPE_SHOW_COUNTS, with counts keyed by an
     * Integer type. getTypeShowCounts always hands back all three maps non-null.
     */
    public static class TypeShowCounts {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        /**
         * The JSONField names fix the stored JSON keys. Records written earlier keep parsing only
         * while these names stay unchanged.
         */
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;

        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
    }

    /**
     * Separate store for per-position configs, keyed by the position ID itself. Saving the same ID
     * again replaces the earlier entry.
     */
    private static final String POSITION_CONFIG_MMKV_ID = StringDecoder.decode("");
    public static final String SHARED_KEY = StringDecoder.decode("");

    /**
     * Counter record saved under KEY_SOURCE_SHOW_COUNTS, with counts keyed by a source string.
     * getSourceShowCounts guarantees the map is non-null.
     */
    public static class SourceShowCounts {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourcesShowCountMap;
    }

    /**
     * Counter record saved under KEY_AD_POSITION_COUNTS, with counts keyed by a position ID
     * string. getAdPositionCounts guarantees the map is non-null.
     */
    public static class AdPositionCounts {

        /**
         * 创建时间
         */
        @JSONField(name = "creationTime")
        public long creationTime;

        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }


    private static final String KEY_SOURCE_SHOW_COUNTS = StringDecoder.decode("");

    private static final String KEY_AD_CONFIG_TIME = StringDecoder.decode("");

    private static final String KEY_AD_SOURCE_ID_CONFIGS = StringDecoder.decode("");

    private static final String KEY_CONFIG_MAP = StringDecoder.decode("");

    private static final String KEY_AD_CONFIG = StringDecoder.decode("");

    private static final String KEY_HIGH_ECPM_CONFIG = StringDecoder.decode("");

    /**
     * Serializes the whole map and replaces whatever was stored. Exceptions are swallowed, so the
     * caller cannot tell whether the write happened.
     */
    public static void saveConfigMap(Map<String, String> map) {
        // Each method here measures its own wall-clock time and prints the elapsed milliseconds
        // only when they exceed the fixed threshold. This measurement never changes what the
        // method returns.
        long startTime = System.currentTimeMillis();
        try {
            String mmkvId = KEY_CONFIG_MAP;
            MmkvProvider.get(mmkvId).encode(mmkvId, JSON.toJSONString(map));
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The answer comes entirely from AdConfigManager2. The AdConfig5 stored by saveAdConfig is not
     * consulted here.
     */
    public static boolean hasAdConfig() {
        long startTime = System.currentTimeMillis();
        boolean isHaveAdConfig = AdConfigManager2.hasAdConfig();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return isHaveAdConfig;
    }

    /**
     * Returns null when parsing throws. The raw stored text is attached to the error report so a
     * corrupt entry can be inspected.
     */
    public static Map<String, String> getConfigMap() {
        long startTime = System.currentTimeMillis();
        Map<String, String> map = null;
        String content = null;
        try {
            String mmkvId = KEY_CONFIG_MAP;
            content = MmkvProvider.get(mmkvId).decodeString(mmkvId, null);
            map = JSON.parseObject(content, new TypeReference<HashMap<String, String>>(){});
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = content;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return map;
    }

    /**
     * Null or empty input is ignored, which leaves any earlier stored list in place. Otherwise the
     * input passes through ConfigCodec.decode, and that output is what getAdSourceIdConfigs later
     * parses as a JSON list.
     */
    public static void saveAdSourceIdConfigs(String data) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(data)) {
            try {
                String mmkvId = MMKV_ID;
                MMKV mmkv = MmkvProvider.get(mmkvId);
                // If decoding throws, the catch skips the encode, so the old stored value remains.
                String json = ConfigCodec.decode(data);
                mmkv.encode(KEY_AD_SOURCE_ID_CONFIGS, json);
            } catch (Exception ignored) {
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 读取缓存的广告源配置，按平台名（大写）建索引
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            String mmkvId = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvId);
            String json = mmkv.decodeString(KEY_AD_SOURCE_ID_CONFIGS);
            // Parsing yields a list, and the loop below turns it into a map keyed by platform.
            List<AdSourceIDConfig> configs = JSON.parseArray(json, AdSourceIDConfig.class);
            if (configs != null) {
                for (AdSourceIDConfig _adSourceID : configs) {
                    if (_adSourceID.platform != null) {
                        // Keys are upper-cased. For example, platforms "ab" and "AB" both land on
                        // "AB", and the later list entry wins. Entries with a null platform are
                        // dropped.
                        result.put(_adSourceID.platform.toUpperCase(), _adSourceID);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns before the write happens. counts is serialized inside the background task, so
     * changes the caller makes to it before the task runs end up in the stored JSON.
     */
    public static void saveSourceShowCounts(final SourceShowCounts counts) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                String mmkvId = MMKV_ID;
                MMKV mmkv = MmkvProvider.get(mmkvId);
                String json = JSON.toJSONString(counts);
                mmkv.encode(KEY_SOURCE_SHOW_COUNTS, json);
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715069759872L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    public static boolean isPositionMarked(String positionId) {
        long startTime = System.currentTimeMillis();
        boolean isYestNoExit = markedPositions.contains(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return isYestNoExit;
    }

    /**
     * Writes to the memory fallback only, never to MMKV. A second call for the same ID replaces
     * the first, and a null config replaces it with null.
     */
    public static void putMemoryPositionConfig(String positionId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        memoryPositionConfigs.put(positionId, positionConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    public static void markPosition(String positionId) {
        long startTime = System.currentTimeMillis();
        markedPositions.add(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 先取本地缓存的配置，没有时再取内存中的配置
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        // The persisted entry wins. A config stored under this ID shadows any memory entry, so the
        // memory map matters only for IDs never saved or whose stored text fails to parse.
        PositionConfigBean config = getCachedPositionConfig(positionId);
        if (config != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759872L) {
                System.out.println(elapsed + "");
            }
            return config;
        }
        config = memoryPositionConfigs.get(positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * Forwards unchanged to AdConfigManager2.applyEntry. This class keeps no copy of the data.
     */
    public static void applyAdEventEntry(ConfigHolder.AdPositionCounts data) {
        long startTime = System.currentTimeMillis();
        AdConfigManager2.applyEntry(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Never returns null. A missing, empty or unparseable entry yields a fresh record stamped with
     * the current time. A parsed record whose map is missing gets an empty map.
     */
    @NonNull
    public static AdPositionCounts getAdPositionCounts() {
        long startTime = System.currentTimeMillis();
        String mAdPositionCountsStr = null;
        AdPositionCounts mAdPositionCounts = null;
        try {
            mAdPositionCountsStr = MmkvProvider.get(MMKV_ID).decodeString(KEY_AD_POSITION_COUNTS);
            // The empty check keeps absent entries away from the parser, so only genuine parse
            // failures reach the error report.
            if (!TextUtils.isEmpty(mAdPositionCountsStr)) {
                mAdPositionCounts = JSON.parseObject(mAdPositionCountsStr, AdPositionCounts.class);
            }
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = mAdPositionCountsStr;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        if (mAdPositionCounts == null) {
            mAdPositionCounts = new AdPositionCounts();
            mAdPositionCounts.creationTime = System.currentTimeMillis();
            mAdPositionCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (mAdPositionCounts.adPositionCurrentShowCountMap == null) {
            mAdPositionCounts.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return mAdPositionCounts;
    }

    /**
     * Uses the same deferred serialization as saveSourceShowCounts: data is stored as it looks
     * when the background task runs, not as it looked at the call.
     */
    public static void saveAdPositionCounts(final AdPositionCounts data) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                String mmkvId = MMKV_ID;
                MMKV mmkv = MmkvProvider.get(mmkvId);
                String json = JSON.toJSONString(data);
                mmkv.encode(KEY_AD_POSITION_COUNTS, json);
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715069759872L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards unchanged to AdConfigManager2.recordEntry.
     */
    public static void recordAdEventEntry(ConfigHolder.AdPositionCounts usebleData) {
        long startTime = System.currentTimeMillis();
        AdConfigManager2.recordEntry(usebleData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads the timestamp that saveAdConfig writes right after the config JSON. MMKV returns 0 for
     * a key never written, which is the case until the first non-empty config is saved. There is
     * no try/catch here, so MMKV exceptions reach the caller.
     */
    public static long getAdConfigSaveTime() {
        long startTime = System.currentTimeMillis();
        String mmkvid = MMKV_ID;
        MMKV mmkv = MmkvProvider.get(mmkvid);
        long saveTime = mmkv.decodeLong(KEY_AD_CONFIG_TIME);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return saveTime;
    }

    /**
     * Synchronous write that replaces the stored high-eCPM config. Exceptions are swallowed.
     */
    public static void saveHighEcpmPositionConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        try {
            String mmkvId = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvId);

            String json = JSON.toJSONString(highEcpmPositionConfigBean);

            mmkv.encode(KEY_HIGH_ECPM_CONFIG, json);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * On a parse failure it reports the raw text and returns null.
     */
    public static HighEcpmPositionConfigBean getHighEcpmPositionConfig() {
        long startTime = System.currentTimeMillis();
        String content = null;
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        try {
            String mmkvid = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvid);
            content = mmkv.decodeString(KEY_HIGH_ECPM_CONFIG, null);
            highEcpmPositionConfigBean = JSON.parseObject(content, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = content;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * Unlike getAdPositionCounts, there is no empty-string check, so the stored text goes straight
     * to the parser. The fallback below still guarantees a non-null record with a non-null map.
     */
    public static SourceShowCounts getSourceShowCounts() {
        long startTime = System.currentTimeMillis();
        String mDailySourceCountsStr = null;
        SourceShowCounts counts = null;
        try {
            String mmkvId = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvId);
            mDailySourceCountsStr = mmkv.decodeString(KEY_SOURCE_SHOW_COUNTS);
            counts = JSON.parseObject(mDailySourceCountsStr, SourceShowCounts.class);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = mDailySourceCountsStr;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        // A fresh record's creationTime is the time of this read, not the time of any earlier
        // save.
        if (counts == null) {
            counts = new SourceShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todaySourcesShowCountMap == null) {
            counts.todaySourcesShowCountMap = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return counts;
    }

    /**
     * Deferred like the other counter saves. Two quick calls may run in either order as far as
     * this class controls, and the write that runs last decides what is stored.
     */
    public static void saveTypeShowCounts(final TypeShowCounts counts) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
            long taskStartTime = System.currentTimeMillis();
            try {
                String mmkvId = MMKV_ID;
                MMKV mmkv = MmkvProvider.get(mmkvId);
                String json = JSON.toJSONString(counts);
                mmkv.encode(KEY_TYPE_SHOW_COUNTS, json);
            } catch (Exception ignored) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715069759872L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Forwards unchanged to AdConfigManager2.saveEvent.
     */
    public static void saveAdEvent(ConfigHolder requireData) {
        long startTime = System.currentTimeMillis();
        AdConfigManager2.saveEvent(requireData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Each of the three maps is checked on its own. For example, a stored record holding only
     * totalTypeShowCountMap comes back with the two daily maps as empty maps and keeps its
     * original creationTime.
     */
    public static TypeShowCounts getTypeShowCounts() {
        long startTime = System.currentTimeMillis();
        String mTypeCountsStr = null;
        TypeShowCounts counts = null;
        try {
            String mmkvId = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvId);
            mTypeCountsStr = mmkv.decodeString(KEY_TYPE_SHOW_COUNTS);
            counts = JSON.parseObject(mTypeCountsStr, TypeShowCounts.class);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = mTypeCountsStr;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        if (counts == null) {
            counts = new TypeShowCounts();
            counts.creationTime = System.currentTimeMillis();
            counts.todayTypeShowCountMap = new ConcurrentHashMap<>();
            counts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountMap == null) {
            counts.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.totalTypeShowCountMap == null) {
            counts.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (counts.todayTypeShowCountMapExcludeBingomobi == null) {
            counts.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return counts;
    }

    /**
     * 仅在配置列表非空时保存，并记录保存时间
     */
    public static void saveAdConfig(AdConfig5 config) {
        long startTime = System.currentTimeMillis();
        // Skipping a null config or an empty items list means an empty config never overwrites a
        // stored one or moves the save time forward.
        if (config == null || config.items == null || config.items.isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759872L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        String mmkvId = MMKV_ID;
        try {
            MMKV mmkv = MmkvProvider.get(mmkvId);
            String json = JSON.toJSONString(config);
            mmkv.encode(KEY_AD_CONFIG, json);
            // The time is written after the config. If encoding the config throws, the time keeps
            // its earlier value, so getAdConfigSaveTime still matches the last config actually
            // written.
            mmkv.encode(KEY_AD_CONFIG_TIME, System.currentTimeMillis());
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * May return null, either when nothing parses or after a reported parse failure. getSourceList
     * and getPositionStrategy both return this same result.
     */
    public static AdConfig5 getAdConfig() {
        long startTime = System.currentTimeMillis();
        String mConfigStr = null;
        AdConfig5 config = null;
        try {
            String mmkvid = MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvid);
            mConfigStr = mmkv.decodeString(KEY_AD_CONFIG, null);
            config = JSON.parseObject(mConfigStr, AdConfig5.class);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.content = mConfigStr;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return config;
    }

    /**
     * 后台保存广告位配置，完成后执行回调
     */
    public static void savePositionConfigAsync(String positionId, PositionConfigBean positionConfig, Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.runAsync(() -> {
            // Runs on the background thread. The caller returns before the write is done and
            // learns of completion only through the callback.
            long taskStartTime = System.currentTimeMillis();
            try {
                MmkvProvider.get(POSITION_CONFIG_MMKV_ID).encode(positionId, JSON.toJSONString(positionConfig));
            } catch (Exception ignored) {
            } finally {
                // Because this sits in finally, the callback is posted to the main thread whether
                // or not the write succeeded. A caller waiting on it cannot infer success.
                ThreadHelper.runOnMainThread(runnable);
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715069759872L) {
                System.out.println(taskElapsed + "");
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync. It also logs the full JSON through
     * AdLogger before writing.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfig) {
        long startTime = System.currentTimeMillis();
        try {
            String mmkvId = POSITION_CONFIG_MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvId);
            String json = JSON.toJSONString(positionConfig);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + json);
            mmkv.encode(positionId, json);
        } catch (Exception ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reads only the persisted store, never the memory map. getPositionConfig and getStgId both
     * build on this method.
     */
    public static PositionConfigBean getCachedPositionConfig(String positionId) {
        long startTime = System.currentTimeMillis();
        String content = null;
        PositionConfigBean positionConfig = null;
        try {
            String mmkvid = POSITION_CONFIG_MMKV_ID;
            MMKV mmkv = MmkvProvider.get(mmkvid);
            content = mmkv.decodeString(positionId, null);
            // An absent entry returns here without an error report. Only text that fails to parse
            // is reported, keyed by the position ID.
            if (content == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715069759872L) {
                    System.out.println(elapsed + "");
                }
                return null;
            }
            positionConfig = JSON.parseObject(content, PositionConfigBean.class);
        } catch (Exception e) {
            ErrorRecord record = new ErrorRecord();
            record.key = positionId;
            record.content = content;
            record.desc = StringDecoder.decode("");
            EventReporter3.report(record);
        }
        if (positionConfig != null) {
            // Every config returned by this method carries the from-cache flag set to true.
            // Configs that getPositionConfig takes from the memory map do not pass through here
            // and are not flagged.
            positionConfig.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return positionConfig;
    }

    /**
     * 缓存配置存在且没有 limitStg 时返回其 stgId
     */
    public static String getStgId(String positionId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = getCachedPositionConfig(positionId);
        // Only the persisted config counts, never the memory map. For example, a cached config
        // with a non-empty limitStg yields null even when its stgId is set.
        if (config == null || (config.getLimitStg() != null && !config.getLimitStg().isEmpty())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715069759872L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        String stgId = config.getStgId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return stgId;
    }

    /**
     * Forwards unchanged to AdConfigManager2.getAdEvent.
     */
    public static ConfigHolder getAdEvent() {
        long startTime = System.currentTimeMillis();
        ConfigHolder data = AdConfigManager2.getAdEvent();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069759872L) {
            System.out.println(elapsed + "");
        }
        return data;
    }

    /**
     * The aliases from here on add no behaviour. Each calls exactly one method above, so both
     * names read and write the same storage.
     */
    public static AdConfig5 getSourceList() {
        return getAdConfig();
    }

    public static AdConfig5 getPositionStrategy() {
        return getAdConfig();
    }

    public static void saveSourceConfigs(AdConfig5 config) {
        saveAdConfig(config);
    }

    public static long getLastUpdateTime() {
        return getAdConfigSaveTime();
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        return getHighEcpmPositionConfig();
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        saveHighEcpmPositionConfig(config);
    }

    public static Map<String, String> getExtraMap() {
        return getConfigMap();
    }

    public static void saveExtraMap(Map<String, String> map) {
        saveConfigMap(map);
    }

    public static void saveAdSourceConfigJson(String data) {
        saveAdSourceIdConfigs(data);
    }

    public static PositionConfigBean getConfig(String positionId) {
        return getPositionConfig(positionId);
    }

    /** 广告位已收到过服务端配置 (可带上次的策略 id 再请求) */
    public static boolean isPositionBlocked(String positionId) {
        return isPositionMarked(positionId);
    }

    /**
     * Same as markPosition: the ID goes into the in-memory set only.
     */
    public static void addPositionId(String positionId) {
        markPosition(positionId);
    }

    /**
     * Same rules as getStgId: null when nothing is cached or limitStg is non-empty.
     */
    public static String getStgIdForPosition(String positionId) {
        return getStgId(positionId);
    }

    /** 校验未通过的配置只留在内存里, 不写入本地 */
    public static void markConfigInvalid(String positionId, PositionConfigBean config) {
        putMemoryPositionConfig(positionId, config);
    }

    public static boolean isConfigReady() {
        return hasAdConfig();
    }

    public static void forwardConfig(ConfigHolder holder) {
        saveAdEvent(holder);
    }

    public static ConfigHolder getCachedConfig() {
        return getAdEvent();
    }
}
