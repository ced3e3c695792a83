/*
 * Holds many ad, device, pricing, timing and tracking values as private fields, exposed almost
 * entirely through read-only getters. Only adId and materialType can be changed through this
 * class's methods. No method here assigns any other field, so a new instance reports null, 0, 0.0
 * or false for them. equals and hashCode ignore every field: any two BaseModel instances compare
 * equal and share hash code 1, so value equality exists only where a subclass overrides both.
 */
package unnamed;

/**
 * 统计数据模型的基类: SessionState 的 hashCode 读的那些值 (经这里的 getter) 存在这里
 */
public class BaseModel {

    /**
     * adId and materialType are the only fields with setters in this class; every other field is
     * reachable only through its getter.
     */
    private String adId;
    private String platform;
    private int materialType;
    /**
     * offset2, like each numeric field without a setter, reads as 0 or 0.0 from a new instance.
     */
    private double offset2;
    private int pageIndex;
    private int totalCount;
    private int showCount;
    private int clickCount;
    private double minPrice;
    private double maxPrice;
    /**
     * startAt through lastShowAt are long, while lastTimestamp further down is an int and cannot
     * hold a value above 2147483647.
     */
    private long startAt;
    private long endAt;
    private long expireAt;
    private long lastRequestAt;
    private long lastShowAt;
    /**
     * floorPrice, minPrice and maxPrice are separate doubles; nothing in this class checks that
     * minPrice is at most maxPrice or that floorPrice lies between them.
     */
    private double floorPrice;
    private int minCount;
    private int dailyLimit;
    private int hourlyLimit;
    private long cacheDuration;
    private double discountRate;
    private double showRate;
    private int retryTimes;
    private int timeoutSeconds;
    /**
     * Boolean fields such as autoRefresh, fullScreen, silent, testMode and paused start false and
     * have only is-getters.
     */
    private boolean autoRefresh;
    private boolean fullScreen;
    private int displayMode;
    private int renderType;
    private int skipSeconds;
    private boolean silent;
    private boolean testMode;
    private int countdownSeconds;
    private double clickRate;
    private double conversionRate;
    private int imageWidth;
    private int imageHeight;
    private int groupIndex;
    /**
     * From serverTime on, most values are Strings, including ones whose names read like numbers or
     * switches; they come back unparsed and are null when unset.
     */
    private String serverTime;
    private String showLogo;
    private String showClose;
    private String vibrate;
    private String rating;
    private String allowCache;
    private String appId;
    private String slotId;
    private String unitId;
    private String channelId;
    private String campaignId;
    private String creativeId;
    private String osVersion;
    private String deviceModel;
    private String deviceBrand;
    private String networkType;
    private String carrier;
    private String locale;
    private String timezone;
    private String screenSize;
    private String userAgent;
    private String deepLink;
    private String downloadUrl;
    private String clickUrl;
    private String impressionUrl;
    private String descriptionText;
    private String buttonText;
    private String iconImage;
    private String coverImage;
    private String templateData;
    private String bundleId;
    private String storeUrl;
    private String privacyUrl;
    private String permissionUrl;
    private String developerName;
    private String extJson;
    private String trackingData;
    private String bidId;
    private String requestKey;
    private String responseCode;
    private String showTrackers;
    private String clickTrackers;
    private String strategyId;
    private String experimentId;
    private String bucketId;
    private String ruleId;
    private String configVersion;
    private String callbackUrl;
    private String signature;
    private String nonce;
    private String trailer;
    /**
     * variant, lastTimestamp and index2 are ints placed among the String fields; field order has
     * no effect on equals or hashCode.
     */
    private int variant;
    private int lastTimestamp;
    private String category2;
    private boolean paused;
    private String description2;
    private int index2;
    private String flagText;

    /**
     * Returns whatever setAdId last stored, or null before the first call.
     */
    public String getAdId() {
        return adId;
    }

    /**
     * Accepts null and overwrites any earlier value without checks.
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * platform has no setter here, so a new instance returns null.
     */
    public String getPlatform() {
        return platform;
    }

    public int getMaterialType() {
        return materialType;
    }

    /**
     * Any int is accepted; no range is enforced.
     */
    public void setMaterialType(int materialType) {
        this.materialType = materialType;
    }

    /**
     * Returned exactly as stored, with no rounding or scaling.
     */
    public double getOffset2() {
        return offset2;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Returned raw; nothing here compares it with getMaxPrice.
     */
    public double getMinPrice() {
        return minPrice;
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    /**
     * No check here that endAt comes after startAt; both are returned unchanged.
     */
    public long getStartAt() {
        return startAt;
    }

    public long getEndAt() {
        return endAt;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public long getLastRequestAt() {
        return lastRequestAt;
    }

    public long getLastShowAt() {
        return lastShowAt;
    }

    /**
     * Read independently of the min and max prices; a new instance reports 0.0.
     */
    public double getFloorPrice() {
        return floorPrice;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public int getHourlyLimit() {
        return hourlyLimit;
    }

    /**
     * A long, so it sits with the other long time values rather than the int counts.
     */
    public long getCacheDuration() {
        return cacheDuration;
    }

    public double getDiscountRate() {
        return discountRate;
    }

    public double getShowRate() {
        return showRate;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    /**
     * false unless the field is assigned, since no setter exists here.
     */
    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getSkipSeconds() {
        return skipSeconds;
    }

    public boolean isSilent() {
        return silent;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public int getCountdownSeconds() {
        return countdownSeconds;
    }

    public double getClickRate() {
        return clickRate;
    }

    public double getConversionRate() {
        return conversionRate;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    /**
     * A String, not a number, so callers must parse it themselves and handle null.
     */
    public String getServerTime() {
        return serverTime;
    }

    public String getShowLogo() {
        return showLogo;
    }

    public String getShowClose() {
        return showClose;
    }

    public String getVibrate() {
        return vibrate;
    }

    public String getRating() {
        return rating;
    }

    public String getAllowCache() {
        return allowCache;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns null on a new instance because slotId has no setter here.
     */
    public String getSlotId() {
        return slotId;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getNetworkType() {
        return networkType;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getLocale() {
        return locale;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconImage() {
        return iconImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getTemplateData() {
        return templateData;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public String getPermissionUrl() {
        return permissionUrl;
    }

    public String getDeveloperName() {
        return developerName;
    }

    /**
     * Returned as a raw String; nothing here parses it as JSON.
     */
    public String getExtJson() {
        return extJson;
    }

    public String getTrackingData() {
        return trackingData;
    }

    public String getBidId() {
        return bidId;
    }

    public String getRequestKey() {
        return requestKey;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getShowTrackers() {
        return showTrackers;
    }

    public String getClickTrackers() {
        return clickTrackers;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getExperimentId() {
        return experimentId;
    }

    public String getBucketId() {
        return bucketId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getConfigVersion() {
        return configVersion;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getSignature() {
        return signature;
    }

    public String getNonce() {
        return nonce;
    }

    public String getTrailer() {
        return trailer;
    }

    public int getVariant() {
        return variant;
    }

    /**
     * Returns an int, unlike the long getters such as getStartAt.
     */
    public int getLastTimestamp() {
        return lastTimestamp;
    }

    public String getCategory2() {
        return category2;
    }

    public boolean isPaused() {
        return paused;
    }

    public String getDescription2() {
        return description2;
    }

    public int getIndex2() {
        return index2;
    }

    /**
     * Null until set; no setter exists here.
     */
    public String getFlagText() {
        return flagText;
    }

    /** 值相等由子类逐项比较; 这里只要求同为 BaseModel */
    @Override
    public boolean equals(Object o) {
        // Any BaseModel, including any subclass instance, equals any other; null and non-BaseModel
        // objects give false because instanceof is false for them. No field is compared.
        return o instanceof BaseModel;
    }

    @Override
    public int hashCode() {
        // The constant 1 keeps hashCode consistent with equals, since all BaseModels are equal.
        // Every instance lands in the same hash bucket, so a HashSet of plain BaseModels keeps at
        // most one element.
        return 1;
    }
}
