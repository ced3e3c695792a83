/*
 * Keeps one ConfigHolder in a static field. It is loaded lazily from a JSON string in MMKV on
 * first read and written back whole on every save. applyEntry and recordEntry each insert or
 * replace one AdPositionCounts, matched by position id, in the first or second list and then save,
 * so each change rewrites the stored JSON. All public methods synchronize on the class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 广告位策略总表 (ConfigHolder) 的保存与读取: 内存一份, MMKV 里存 JSON
 */
public final class AdConfigManager2 {

    private static final String MMKV_ID = "ad_strategy";
    private static final String KEY_CONFIG = "config";

    private static ConfigHolder config;

    private AdConfigManager2() {
    }

    public static synchronized boolean hasAdConfig() {
        return getAdEvent() != null;
    }

    public static synchronized ConfigHolder getAdEvent() {
        if (config == null) {
            try {
                // A missing key gives null and leaves config null, so the next call reads MMKV
                // again; a parse failure is logged and also leaves it null.
                String json = MmkvProvider.get(MMKV_ID).decodeString(KEY_CONFIG, null);
                config = json == null ? null : JSON.parseObject(json, ConfigHolder.class);
            } catch (Exception e) {
                AdLogger.logError(null, e.toString());
            }
        }
        return config;
    }

    public static synchronized void saveEvent(ConfigHolder holder) {
        config = holder;
        MmkvProvider.get(MMKV_ID).encode(KEY_CONFIG, JSON.toJSONString(holder));
    }

    /** 用一个广告位的策略替换总表里同一广告位的那条 (没有时加入) */
    public static synchronized void applyEntry(ConfigHolder.AdPositionCounts entry) {
        // When nothing is stored yet, a fresh holder is used, and saveEvent then makes it the
        // cached config.
        ConfigHolder holder = getAdEvent() != null ? config : new ConfigHolder();
        if (holder.getFirstList() == null) {
            holder.setFirstList(new ArrayList<>());
        }
        replace(holder.getFirstList(), entry);
        saveEvent(holder);
    }

    /** 记下一个其他广告位的策略 (同一广告位只留最新一条) */
    public static synchronized void recordEntry(ConfigHolder.AdPositionCounts entry) {
        ConfigHolder holder = getAdEvent() != null ? config : new ConfigHolder();
        if (holder.getSecondList() == null) {
            holder.setSecondList(new ArrayList<>());
        }
        replace(holder.getSecondList(), entry);
        saveEvent(holder);
    }

    private static void replace(ArrayList<ConfigHolder.AdPositionCounts> list, ConfigHolder.AdPositionCounts entry) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getPositionId();
            // An entry with a null position id never matches, so an entry whose own id is null is
            // always appended.
            if (id != null && id.equals(entry.getPositionId())) {
                list.set(i, entry);
                return;
            }
        }
        // No entry with this id exists yet, so it is added at the end.
        list.add(entry);
    }
}
