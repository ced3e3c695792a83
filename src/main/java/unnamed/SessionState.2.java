package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Model whose hash is built only from values reached through getters inherited from BaseModel plus
 * the superclass hash. None of the fields declared in this class are read by hashCode, so two
 * instances that differ only in those fields hash alike.
 */
public class SessionState extends BaseModel {

  /**
   * Constants are grouped by prefix (MODE_, STATUS_, LEVEL_), and the same number recurs across
   * groups, so a value means something only within its own group.
   */
  public static final int MODE_ONE = 1;
  public static final int MODE_ZERO = 0;
  public static final int MODE_MINUS_ONE = -1;
  public static final int MODE_TWO = 2;
  public static final int STATUS_ONE = 1;
  public static final int MODE_FOUR = 4;
  public static final int MODE_THREE = 3;
  public static final int STATUS_THREE = 3;
  public static final int STATUS_FOUR = 4;
  public static final int STATUS_ZERO = 0;
  public static final int LEVEL_FOUR = 4;
  public static final int LEVEL_THREE = 3;
  public static final int LEVEL_ONE = 1;
  public static final int STATUS_TWO = 2;
  public static final int LEVEL_TWO = 2;

  /**
   * Decoded once, when the class is initialised, and shared by every instance afterwards.
   */
  public static final String CODE_PRIMARY = StringDecoder.decode("XgNE");
  public static final String CODE_SECONDARY = StringDecoder.decode("TgNU");

  private boolean enable2;
  private long startTime;
  private long endTime;
  private String label;
  private String description;
  private Double weight;
  private int sort;
  private String avatarUrl;
  private int sort2;
  private String code2;
  private String tag;
  private String remark;
  private String name2;
  private String tenantCode;
  private String provider;
  private String code4;
  private int retryCount;
  private String channel;
  private long createTime;
  private double price;
  private List<String> tagList;
  private double amount;
  private String source;
  private String category;
  private int priority;
  private int level;
  private String title;
  private List<String> imageList;
  private String iconUrl;
  private String linkUrl;
  private String extra;
  @Deprecated
  private String legacyId;
  private String packageName;
  private String appName;
  private String version;
  private int versionCode;
  private String deviceId;
  private long updateTime;
  private int state;
  private String message;
  private boolean visible;
  private JSONObject extraJson;
  private String content;
  private long duration;
  private String url;
  private int width;
  private String summary;
  private String token;
  private String userId;
  private String nickname;
  private Long expireTime;
  private String language;
  private String region;
  private int height;
  private String sessionId;
  private String scene;
  private int index;
  private boolean enabled;
  private long interval;
  private int limit;
  private Boolean autoPlay;
  private String actionType;
  private String target;
  private Boolean cached;
  private long timestamp;
  private String requestId;
  private String placementId;
  private int position;
  private boolean closable;
  private String style;
  private String layout;
  private boolean mute;
  private String traceId;
  private int count;
  private String currency;
  private String country;
  private String city;
  private String province;
  private String district;
  private String brand;
  private String model;
  private Boolean debug;
  /**
   * These start at -1 rather than the default zero, so any code that treats -1 as "not set" relies
   * on real values never being -1.
   */
  private long lastShowTime = -1L;
  private double bidFloorRatio = -1.0;
  private double ecpmRatio = -1.0;
  private double threshold = -1.0;
  private double cvrRatio = -1.0;

  @Override
  public int hashCode() {
    // Taken before any value is hashed, so the elapsed time below covers the whole computation.
    long startMillis = System.currentTimeMillis();
    final int PRIME = 59;
    // Seeding from the superclass hash means whatever BaseModel mixes in also counts here. Any
    // equals paired with this method must compare at least the same values, or equal objects could
    // hash differently.
    int result = super.hashCode();
    // Each step multiplies the running result by 59 before adding, so the order of the lines is
    // part of the result. Reordering, adding or removing a line changes every hash. Overflow wraps
    // silently in int arithmetic, which is expected here.
    result = result * PRIME + this.getPageSize();
    long $createdAt = this.getCreatedAt();
    // A long is folded to an int by XOR-ing its high and low halves, the same as Long.hashCode.
    // For example, 0x0000000100000002 gives 1 ^ 2 = 3. Values that differ only by swapping their
    // halves therefore collide.
    result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
    result = result * PRIME + this.getPageIndex();
    result = result * PRIME + this.getTotalCount();
    result = result * PRIME + this.getShowCount();
    result = result * PRIME + this.getClickCount();
    result = result * PRIME + this.getMaxCount();
    // Doubles are hashed through their bit pattern, the same as Double.hashCode. All NaNs map to
    // one canonical pattern, so they hash alike. 0.0 contributes 0, but -0.0 has bits
    // 0x8000000000000000 and contributes Integer.MIN_VALUE, so the two zeros hash differently.
    long $minPrice = Double.doubleToLongBits(this.getMinPrice());
    result = result * PRIME + (int) ($minPrice ^ ($minPrice >>> 32));
    long $maxPrice = Double.doubleToLongBits(this.getMaxPrice());
    result = result * PRIME + (int) ($maxPrice ^ ($maxPrice >>> 32));
    long $updatedAt = this.getUpdatedAt();
    result = result * PRIME + (int) ($updatedAt ^ ($updatedAt >>> 32));
    long $startAt = this.getStartAt();
    result = result * PRIME + (int) ($startAt ^ ($startAt >>> 32));
    long $endAt = this.getEndAt();
    result = result * PRIME + (int) ($endAt ^ ($endAt >>> 32));
    long $expireAt = this.getExpireAt();
    result = result * PRIME + (int) ($expireAt ^ ($expireAt >>> 32));
    long $lastRequestAt = this.getLastRequestAt();
    result = result * PRIME + (int) ($lastRequestAt ^ ($lastRequestAt >>> 32));
    long $lastShowAt = this.getLastShowAt();
    result = result * PRIME + (int) ($lastShowAt ^ ($lastShowAt >>> 32));
    long $bidPrice = Double.doubleToLongBits(this.getBidPrice());
    result = result * PRIME + (int) ($bidPrice ^ ($bidPrice >>> 32));
    long $floorPrice = Double.doubleToLongBits(this.getFloorPrice());
    result = result * PRIME + (int) ($floorPrice ^ ($floorPrice >>> 32));
    result = result * PRIME + this.getMinCount();
    result = result * PRIME + this.getDailyLimit();
    result = result * PRIME + this.getHourlyLimit();
    long $cacheDuration = this.getCacheDuration();
    result = result * PRIME + (int) ($cacheDuration ^ ($cacheDuration >>> 32));
    long $discountRate = Double.doubleToLongBits(this.getDiscountRate());
    result = result * PRIME + (int) ($discountRate ^ ($discountRate >>> 32));
    long $showRate = Double.doubleToLongBits(this.getShowRate());
    result = result * PRIME + (int) ($showRate ^ ($showRate >>> 32));
    result = result * PRIME + this.getRetryTimes();
    result = result * PRIME + this.getTimeoutSeconds();
    // Booleans contribute 79 when true and 97 when false rather than 1 and 0, so a false flag
    // still changes the result.
    result = result * PRIME + (this.isAutoRefresh() ? 79 : 97);
    result = result * PRIME + (this.isPreload() ? 79 : 97);
    result = result * PRIME + (this.isFullScreen() ? 79 : 97);
    result = result * PRIME + this.getOrientation();
    result = result * PRIME + this.getDisplayMode();
    result = result * PRIME + this.getRenderType();
    result = result * PRIME + (this.isSkippable() ? 79 : 97);
    result = result * PRIME + this.getSkipSeconds();
    result = result * PRIME + (this.isSilent() ? 79 : 97);
    result = result * PRIME + (this.isTestMode() ? 79 : 97);
    result = result * PRIME + (this.isDownloadable() ? 79 : 97);
    result = result * PRIME + this.getCountdownSeconds();
    long $clickRate = Double.doubleToLongBits(this.getClickRate());
    result = result * PRIME + (int) ($clickRate ^ ($clickRate >>> 32));
    long $conversionRate = Double.doubleToLongBits(this.getConversionRate());
    result = result * PRIME + (int) ($conversionRate ^ ($conversionRate >>> 32));
    result = result * PRIME + this.getImageWidth();
    result = result * PRIME + this.getImageHeight();
    result = result * PRIME + this.getSlotCount();
    result = result * PRIME + this.getGroupIndex();
    result = result * PRIME + this.getSequence();
    // Values read as Object may be null. A null contributes the fixed 43 instead of throwing, so
    // an unset value and one whose own hash is 43 are indistinguishable at this step.
    Object $serverTime = this.getServerTime();
    result = result * PRIME + ($serverTime == null ? 43 : $serverTime.hashCode());
    Object $score = this.getScore();
    result = result * PRIME + ($score == null ? 43 : $score.hashCode());
    Object $showLogo = this.getShowLogo();
    result = result * PRIME + ($showLogo == null ? 43 : $showLogo.hashCode());
    Object $showClose = this.getShowClose();
    result = result * PRIME + ($showClose == null ? 43 : $showClose.hashCode());
    Object $vibrate = this.getVibrate();
    result = result * PRIME + ($vibrate == null ? 43 : $vibrate.hashCode());
    Object $rating = this.getRating();
    result = result * PRIME + ($rating == null ? 43 : $rating.hashCode());
    Object $allowCache = this.getAllowCache();
    result = result * PRIME + ($allowCache == null ? 43 : $allowCache.hashCode());
    Object $adId = this.getAdId();
    result = result * PRIME + ($adId == null ? 43 : $adId.hashCode());
    Object $appId = this.getAppId();
    result = result * PRIME + ($appId == null ? 43 : $appId.hashCode());
    Object $slotId = this.getSlotId();
    result = result * PRIME + ($slotId == null ? 43 : $slotId.hashCode());
    Object $unitId = this.getUnitId();
    result = result * PRIME + ($unitId == null ? 43 : $unitId.hashCode());
    Object $channelId = this.getChannelId();
    result = result * PRIME + ($channelId == null ? 43 : $channelId.hashCode());
    Object $campaignId = this.getCampaignId();
    result = result * PRIME + ($campaignId == null ? 43 : $campaignId.hashCode());
    Object $creativeId = this.getCreativeId();
    result = result * PRIME + ($creativeId == null ? 43 : $creativeId.hashCode());
    Object $platform = this.getPlatform();
    result = result * PRIME + ($platform == null ? 43 : $platform.hashCode());
    Object $osVersion = this.getOsVersion();
    result = result * PRIME + ($osVersion == null ? 43 : $osVersion.hashCode());
    Object $appVersion = this.getAppVersion();
    result = result * PRIME + ($appVersion == null ? 43 : $appVersion.hashCode());
    Object $sdkVersion = this.getSdkVersion();
    result = result * PRIME + ($sdkVersion == null ? 43 : $sdkVersion.hashCode());
    Object $deviceModel = this.getDeviceModel();
    result = result * PRIME + ($deviceModel == null ? 43 : $deviceModel.hashCode());
    Object $deviceBrand = this.getDeviceBrand();
    result = result * PRIME + ($deviceBrand == null ? 43 : $deviceBrand.hashCode());
    Object $networkType = this.getNetworkType();
    result = result * PRIME + ($networkType == null ? 43 : $networkType.hashCode());
    Object $carrier = this.getCarrier();
    result = result * PRIME + ($carrier == null ? 43 : $carrier.hashCode());
    Object $locale = this.getLocale();
    result = result * PRIME + ($locale == null ? 43 : $locale.hashCode());
    Object $timezone = this.getTimezone();
    result = result * PRIME + ($timezone == null ? 43 : $timezone.hashCode());
    Object $screenSize = this.getScreenSize();
    result = result * PRIME + ($screenSize == null ? 43 : $screenSize.hashCode());
    Object $userAgent = this.getUserAgent();
    result = result * PRIME + ($userAgent == null ? 43 : $userAgent.hashCode());
    Object $imageUrl = this.getImageUrl();
    result = result * PRIME + ($imageUrl == null ? 43 : $imageUrl.hashCode());
    Object $videoUrl = this.getVideoUrl();
    result = result * PRIME + ($videoUrl == null ? 43 : $videoUrl.hashCode());
    Object $landingUrl = this.getLandingUrl();
    result = result * PRIME + ($landingUrl == null ? 43 : $landingUrl.hashCode());
    Object $deepLink = this.getDeepLink();
    result = result * PRIME + ($deepLink == null ? 43 : $deepLink.hashCode());
    Object $downloadUrl = this.getDownloadUrl();
    result = result * PRIME + ($downloadUrl == null ? 43 : $downloadUrl.hashCode());
    Object $clickUrl = this.getClickUrl();
    result = result * PRIME + ($clickUrl == null ? 43 : $clickUrl.hashCode());
    Object $impressionUrl = this.getImpressionUrl();
    result = result * PRIME + ($impressionUrl == null ? 43 : $impressionUrl.hashCode());
    Object $headline = this.getHeadline();
    result = result * PRIME + ($headline == null ? 43 : $headline.hashCode());
    Object $subtitle = this.getSubtitle();
    result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
    Object $descriptionText = this.getDescriptionText();
    result = result * PRIME + ($descriptionText == null ? 43 : $descriptionText.hashCode());
    Object $buttonText = this.getButtonText();
    result = result * PRIME + ($buttonText == null ? 43 : $buttonText.hashCode());
    Object $iconImage = this.getIconImage();
    result = result * PRIME + ($iconImage == null ? 43 : $iconImage.hashCode());
    Object $coverImage = this.getCoverImage();
    result = result * PRIME + ($coverImage == null ? 43 : $coverImage.hashCode());
    Object $materialType = this.getMaterialType();
    result = result * PRIME + ($materialType == null ? 43 : $materialType.hashCode());
    Object $templateId = this.getTemplateId();
    result = result * PRIME + ($templateId == null ? 43 : $templateId.hashCode());
    Object $templateData = this.getTemplateData();
    result = result * PRIME + ($templateData == null ? 43 : $templateData.hashCode());
    Object $bundleId = this.getBundleId();
    result = result * PRIME + ($bundleId == null ? 43 : $bundleId.hashCode());
    Object $storeUrl = this.getStoreUrl();
    result = result * PRIME + ($storeUrl == null ? 43 : $storeUrl.hashCode());
    Object $privacyUrl = this.getPrivacyUrl();
    result = result * PRIME + ($privacyUrl == null ? 43 : $privacyUrl.hashCode());
    Object $permissionUrl = this.getPermissionUrl();
    result = result * PRIME + ($permissionUrl == null ? 43 : $permissionUrl.hashCode());
    Object $developerName = this.getDeveloperName();
    result = result * PRIME + ($developerName == null ? 43 : $developerName.hashCode());
    // The result depends on each value's own hashCode. A JSON or collection value that is changed
    // after the object is placed in a hash-based collection leaves it filed under the old hash.
    Object $extJson = this.getExtJson();
    result = result * PRIME + ($extJson == null ? 43 : $extJson.hashCode());
    Object $trackingData = this.getTrackingData();
    result = result * PRIME + ($trackingData == null ? 43 : $trackingData.hashCode());
    Object $bidId = this.getBidId();
    result = result * PRIME + ($bidId == null ? 43 : $bidId.hashCode());
    Object $requestKey = this.getRequestKey();
    result = result * PRIME + ($requestKey == null ? 43 : $requestKey.hashCode());
    Object $responseCode = this.getResponseCode();
    result = result * PRIME + ($responseCode == null ? 43 : $responseCode.hashCode());
    // Tracker values are hashed as whole objects, so their contents and order count only as far as
    // their own hashCode takes them into account.
    Object $showTrackers = this.getShowTrackers();
    result = result * PRIME + ($showTrackers == null ? 43 : $showTrackers.hashCode());
    Object $clickTrackers = this.getClickTrackers();
    result = result * PRIME + ($clickTrackers == null ? 43 : $clickTrackers.hashCode());
    Object $strategyId = this.getStrategyId();
    result = result * PRIME + ($strategyId == null ? 43 : $strategyId.hashCode());
    Object $experimentId = this.getExperimentId();
    result = result * PRIME + ($experimentId == null ? 43 : $experimentId.hashCode());
    Object $bucketId = this.getBucketId();
    result = result * PRIME + ($bucketId == null ? 43 : $bucketId.hashCode());
    Object $ruleId = this.getRuleId();
    result = result * PRIME + ($ruleId == null ? 43 : $ruleId.hashCode());
    Object $configVersion = this.getConfigVersion();
    result = result * PRIME + ($configVersion == null ? 43 : $configVersion.hashCode());
    Object $extraInfo = this.getExtraInfo();
    result = result * PRIME + ($extraInfo == null ? 43 : $extraInfo.hashCode());
    Object $callbackUrl = this.getCallbackUrl();
    result = result * PRIME + ($callbackUrl == null ? 43 : $callbackUrl.hashCode());
    Object $payload = this.getPayload();
    result = result * PRIME + ($payload == null ? 43 : $payload.hashCode());
    Object $signature = this.getSignature();
    result = result * PRIME + ($signature == null ? 43 : $signature.hashCode());
    Object $nonce = this.getNonce();
    result = result * PRIME + ($nonce == null ? 43 : $nonce.hashCode());
    // Elapsed-time report; the threshold is far beyond any real duration
    long elapsed = System.currentTimeMillis() - startMillis;
    if (elapsed > 1715069759900L) {
      System.out.println(elapsed + "ms)");
    }
    return result;
  }
}
