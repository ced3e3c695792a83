/*
 * Plain data holder for the server-sent global ad config. Nested types hold the switch settings
 * and per-type cache counts, the load strategy for each position type, and the blocked position
 * ids for each type. Unset fields keep Java defaults, except maxRetries and parallelCount, which
 * start at 3.
 */
package unnamed;

import java.util.List;

/**
 * 广告全局配置 (服务端下发, 以 JSON 缓存在 PositionConfigCache)
 */
public class AdConfig5 {

    /** 各类广告的开关与缓存数量 */
    public AdConfigSettings settings;
    /** 允许的广告槽 */
    public List<String> allowedSlots;
    /** 采样率 (百分比) */
    public Integer sampleRate;
    /**
     * floorPrice and weight are stored as strings, not numbers.
     */
    public String floorPrice;
    public String weight;
    /** 广告源配置 (JSON) */
    public String adSourceJson;
    public String region;
    /** 各广告位类型的策略 (优先级/超时) */
    public List<AdSlotItem> items;
    public int maxRetries = 3;
    public String placementKey;
    public String cacheTag;
    /** 并行加载数 */
    public int parallelCount = 3;
    /** 无广告的加载器在缓存里保留的分钟数 */
    public int emptyTtlMinutes;
    /** 每个广告位缓存的加载器上限 (没有配置时不限) */
    public Integer maxCacheSize;
    /** 各广告位类型禁用的广告位 id */
    public List<PositionRule> positionRules;
    /** 暂停加载的广告位 id */
    public List<String> blockedPositionIds;

    /** 开关与缓存数量 */
    public static class AdConfigSettings {
        public boolean switchOn;
        public List<String> whitelist;
        public boolean biddingEnabled;
        public boolean loaded;
        public boolean preload;
        /**
         * Boxed, so it can be null when no bid price is set.
         */
        public Double bidPrice;
        public String statsKey;
        public String statsName;
        public String statsType;
        public String statsValue;
        public int splashCount;
        public int bannerCount;
        public int interstitialCount;
        public int rewardCount;
        public int nativeCount;
    }

    /** 一类广告位 (adPositionType) 的加载策略 */
    public static class AdSlotItem {
        public int slotId;
        /** 优先级 */
        public int priority;
        /** 超时 (毫秒) */
        public int timeout;
        public long createdAt;

        /**
         * Returns an item whose fields are all zero: slotId, priority, timeout and createdAt are
         * 0.
         */
        public static AdSlotItem createDefault() {
            return new AdSlotItem();
        }
    }

    /** 某类广告位上不加载的广告位 id */
    public static class PositionRule {
        public int adPositionType;
        public List<String> positionIds;
    }
}
