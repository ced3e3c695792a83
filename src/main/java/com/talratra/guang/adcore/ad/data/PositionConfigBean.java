/*
 * Carries one ad position's settings: two lists of source entries, adConfig and bidConfigs, plus
 * identifier, strategy, limit and flag fields, each private field with its own getter and setter.
 * The nested PositionConfigItem describes one source and repeats many position-level fields;
 * AdLoader reads its ad id, position id, priorityS, thirdEcpm, adType and bidStrategyType.
 * BottomAdPoolConfig and HighEcpmPositionConfigBean entries extend this class, so every field here
 * also exists on each pool entry. Among the outer class's methods, isEmpty is the only one that
 * looks at more than one field.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 广告位配置 (服务端下发, fastjson 解析): 瀑布流广告源 adConfig, 竞价广告源 bidConfigs, 策略信息
 */
public class PositionConfigBean {
    /**
     * Position-level value; PositionConfigItem has its own adPositionType and adPositionTypeName
     * that are set separately.
     */
    private int adPositionType;
    private String adPositionTypeName;
    /**
     * Nothing initializes this list, so it stays null until set; isEmpty treats null and an empty
     * list the same way.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Holds the same PositionConfigItem type as adConfig; AdLoader.isBidding decides bidding from
     * the item's own bidStrategyType, not from which list held it.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    /**
     * The identifier strings below stay null until set, and nothing here checks that they match
     * the identically named fields on each item.
     */
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private String cpAdPosId;
    private String adPoolId;
    private String adPoolName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String moduleId;
    private String moduleName;
    private String ip;
    /**
     * The int fields here default to 0 and the double to 0.0 when never set, so an unset value
     * cannot be told apart from an explicit zero.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    /**
     * Position-level copy; AdLoader's bidding checks read bidStrategyType from the item instead.
     */
    private int bidStrategyType;
    /**
     * Two separate limits of different types: ecpmLimit keeps whole numbers only, while
     * bidEcpmLimit keeps fractions.
     */
    private int ecpmLimit;
    private double bidEcpmLimit;
    /**
     * The list fields start null, not empty, so callers must check for null before iterating.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int fillAdTargetNum;
    private int showLimit;
    private boolean muted;
    private String predictId;
    /**
     * Values are boxed Double, so get on an absent key returns null, and unboxing that null into a
     * double throws NullPointerException.
     */
    private Map<String, Double> predictEcpmMap;
    private String useLocalStgReason;
    /**
     * Every boolean flag from here down starts false because none has an initializer, so a bean
     * that never had them set reads each one as off.
     */
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean bidStrategy;
    private boolean enableCache;
    private boolean algStrategy;
    private boolean autoStrategy;
    private boolean usePreStg;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes items changes
     * this bean and what isEmpty reports.
     */
    public ArrayList<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    /**
     * Keeps the caller's list by reference; later changes the caller makes to that list show up
     * here.
     */
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * Same sharing as getAdConfig: the returned list is this bean's own.
     */
    public ArrayList<PositionConfigItem> getBidConfigs() {
        return bidConfigs;
    }

    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) {
        this.bidConfigs = bidConfigs;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public String getCpAdPosId() {
        return cpAdPosId;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public String getAdPoolId() {
        return adPoolId;
    }

    public void setAdPoolId(String adPoolId) {
        this.adPoolId = adPoolId;
    }

    public String getAdPoolName() {
        return adPoolName;
    }

    public void setAdPoolName(String adPoolName) {
        this.adPoolName = adPoolName;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public String getAutoStrategyId() {
        return autoStrategyId;
    }

    public void setAutoStrategyId(String autoStrategyId) {
        this.autoStrategyId = autoStrategyId;
    }

    public int getBidStrategyType() {
        return bidStrategyType;
    }

    public void setBidStrategyType(int bidStrategyType) {
        this.bidStrategyType = bidStrategyType;
    }

    public int getEcpmLimit() {
        return ecpmLimit;
    }

    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public double getBidEcpmLimit() {
        return bidEcpmLimit;
    }

    public void setBidEcpmLimit(double bidEcpmLimit) {
        this.bidEcpmLimit = bidEcpmLimit;
    }

    /**
     * Returns the stored list itself, or null when none was set.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    public int getFillAdTargetNum() {
        return fillAdTargetNum;
    }

    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    /**
     * The only boolean in this class read through a get-prefixed accessor; every other flag uses
     * an is-prefixed one.
     */
    public boolean getMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public String getPredictId() {
        return predictId;
    }

    public void setPredictId(String predictId) {
        this.predictId = predictId;
    }

    /**
     * Returns the stored map itself, so writing into it changes this bean.
     */
    public Map<String, Double> getPredictEcpmMap() {
        return predictEcpmMap;
    }

    public void setPredictEcpmMap(Map<String, Double> predictEcpmMap) {
        this.predictEcpmMap = predictEcpmMap;
    }

    public String getUseLocalStgReason() {
        return useLocalStgReason;
    }

    public void setUseLocalStgReason(String useLocalStgReason) {
        this.useLocalStgReason = useLocalStgReason;
    }

    public boolean isConfigFromCache() {
        return configFromCache;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public boolean isLocalCacheConfig() {
        return localCacheConfig;
    }

    public void setLocalCacheConfig(boolean localCacheConfig) {
        this.localCacheConfig = localCacheConfig;
    }

    public boolean isBidStrategy() {
        return bidStrategy;
    }

    public void setBidStrategy(boolean bidStrategy) {
        this.bidStrategy = bidStrategy;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public boolean isAlgStrategy() {
        return algStrategy;
    }

    public void setAlgStrategy(boolean algStrategy) {
        this.algStrategy = algStrategy;
    }

    public boolean isAutoStrategy() {
        return autoStrategy;
    }

    public void setAutoStrategy(boolean autoStrategy) {
        this.autoStrategy = autoStrategy;
    }

    public boolean isUsePreStg() {
        return usePreStg;
    }

    public void setUsePreStg(boolean usePreStg) {
        this.usePreStg = usePreStg;
    }

    public boolean isCacheEmptyAutoPush() {
        return cacheEmptyAutoPush;
    }

    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) {
        this.cacheEmptyAutoPush = cacheEmptyAutoPush;
    }

    public boolean isCacheNotEmptyAutoBidding() {
        return cacheNotEmptyAutoBidding;
    }

    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) {
        this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding;
    }

    /** 没有任何广告源 */
    public boolean isEmpty() {
        // True only when both lists are null or empty. For example, adConfig null with one entry
        // in bidConfigs gives false, while an empty adConfig with bidConfigs null gives true; pool
        // ids, strategy fields and flags play no part.
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** 一个广告源的配置 (平台、代码位、优先级、展示上限) */
    public static class PositionConfigItem {
        /**
         * Serves both as the source id that AdLoader exposes through getAdId and its aliases and
         * as the show-count record key through getRecordShowCountKey, so two items with the same
         * adId produce the same record key.
         */
        private String adId;
        private String adPlatform;
        /**
         * Read by AdLoader.getAdType, which falls back to 0 when the loader has no item.
         */
        private int adType;
        private int adPositionType;
        private String adPositionTypeName;
        /**
         * AdLoader's constructor copies this into slotId, and getPrimaryTag returns it directly;
         * the two can differ once setSlotId is called on the loader.
         */
        private String adPositionID;
        /**
         * Returned by AdLoader.getSecondaryTag.
         */
        private String adProductID;
        private String adPosName;
        /**
         * Copied into AdLoader.priority when the loader is constructed, so changing it afterwards
         * does not reach an existing loader.
         */
        private int priorityS;
        private int maxShowCount;
        /**
         * Seeds AdLoader's private ecpm when the loader is constructed; once the loader receives a
         * bid price through setPrice, getEcpm returns that price instead of this value.
         */
        private double thirdEcpm;
        private boolean useIcon;
        /**
         * From here on the item repeats position-level fields of the outer class as separate
         * copies; setting one side never updates the other.
         */
        private String autoStrategyId;
        private int autoStrategyType;
        /**
         * Drives AdLoader's bidding checks: 0 means isBidding is false, 2 makes isDelayedBidding
         * true and 3 makes isPreBidding true. Any other nonzero value, such as 1, counts as
         * bidding without either special mode.
         */
        private int bidStrategyType;
        private String cpAdPosId;
        private String crowdId;
        /**
         * An int like the outer ecpmLimit; the item has no counterpart of the outer double
         * bidEcpmLimit.
         */
        private int ecpmLimit;
        private String ip;
        private String moduleId;
        private String moduleName;
        private boolean muted;
        private String stgId;
        private String stgName;
        private String vAdPosId;
        private String vadPosName;

        /** 记录展示次数用的键: 本项的广告 id */
        public String getRecordShowCountKey() {
            return adId;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public String getAdPlatform() {
            return adPlatform;
        }

        public void setAdPlatform(String adPlatform) {
            this.adPlatform = adPlatform;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public String getAdPositionTypeName() {
            return adPositionTypeName;
        }

        public void setAdPositionTypeName(String adPositionTypeName) {
            this.adPositionTypeName = adPositionTypeName;
        }

        public String getAdPositionID() {
            return adPositionID;
        }

        public void setAdPositionID(String adPositionID) {
            this.adPositionID = adPositionID;
        }

        public String getAdProductID() {
            return adProductID;
        }

        public void setAdProductID(String adProductID) {
            this.adProductID = adProductID;
        }

        public String getAdPosName() {
            return adPosName;
        }

        public void setAdPosName(String adPosName) {
            this.adPosName = adPosName;
        }

        public int getPriorityS() {
            return priorityS;
        }

        public void setPriorityS(int priorityS) {
            this.priorityS = priorityS;
        }

        public int getMaxShowCount() {
            return maxShowCount;
        }

        public void setMaxShowCount(int maxShowCount) {
            this.maxShowCount = maxShowCount;
        }

        public double getThirdEcpm() {
            return thirdEcpm;
        }

        public void setThirdEcpm(double thirdEcpm) {
            this.thirdEcpm = thirdEcpm;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public String getAutoStrategyId() {
            return autoStrategyId;
        }

        public void setAutoStrategyId(String autoStrategyId) {
            this.autoStrategyId = autoStrategyId;
        }

        public int getAutoStrategyType() {
            return autoStrategyType;
        }

        public void setAutoStrategyType(int autoStrategyType) {
            this.autoStrategyType = autoStrategyType;
        }

        public int getBidStrategyType() {
            return bidStrategyType;
        }

        public void setBidStrategyType(int bidStrategyType) {
            this.bidStrategyType = bidStrategyType;
        }

        public String getCpAdPosId() {
            return cpAdPosId;
        }

        public void setCpAdPosId(String cpAdPosId) {
            this.cpAdPosId = cpAdPosId;
        }

        public String getCrowdId() {
            return crowdId;
        }

        public void setCrowdId(String crowdId) {
            this.crowdId = crowdId;
        }

        public int getEcpmLimit() {
            return ecpmLimit;
        }

        public void setEcpmLimit(int ecpmLimit) {
            this.ecpmLimit = ecpmLimit;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public boolean getMuted() {
            return muted;
        }

        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        public String getStgId() {
            return stgId;
        }

        public void setStgId(String stgId) {
            this.stgId = stgId;
        }

        public String getStgName() {
            return stgName;
        }

        public void setStgName(String stgName) {
            this.stgName = stgName;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }

        public String getVadPosName() {
            return vadPosName;
        }

        public void setVadPosName(String vadPosName) {
            this.vadPosName = vadPosName;
        }
    }

}
