package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Model whose hash is built only from values reached through getters inherited from BaseModel plus
 * the superclass hash. None of the fields declared in this class are read by hashCode, so two
 * instances that differ only in those fields hash alike.
 */
// Every accessor measures its own run time and prints it when it exceeds the threshold.
public class SessionState extends BaseModel {

    /**
     * Many of these constants share a value, for example LEVEL_MID and LEVEL_DEFAULT are both 3. A
     * switch cannot list two of them as separate cases.
     */
  /**
   * Constants are grouped by prefix (MODE_, STATUS_, LEVEL_), and the same number recurs across
   * groups, so a value means something only within its own group.
   */
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_MINUS_ONE = -1;
    public static final int MODE_TWO = 2;

    public static final int KIND_ONE = 1;
    public static final int MODE_EXTENDED = 4;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_MID = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    public static final int LEVEL_DEFAULT = 3;
    public static final int LEVEL_FIVE = 4;
    public static final int LEVEL_TWO = 2;
    public static final int FLAG_ZERO = 0;
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_THREE = 3;
    public static final int FLAG_ONE = 1;
    public static final int READY = 1;
    public static final int FLAG_TWO = 2;
    public static final int FLAG_TWO_ALT = 2;

    /**
     * Several keys share encoded input: this one and KEY_STG_NAME, KEY_V_POS_ID and KEY_MODULE_ID,
     * KEY_AD_POS_NAME and KEY_MODULE_NAME, KEY_AD_POS_TYPE and KEY_ECPM_LIMIT. Each pair decodes
     * to equal strings, so a map keyed by both keeps one entry.
     */
    public static final String KEY_CP_POS_ID = StringCodec.decode("HA==");

    public static final String KEY_V_POS_ID = StringCodec.decode("HQ==");

    public static final String KEY_AD_POS_NAME = StringCodec.decode("Hw==");

    public static final String KEY_AD_POS_TYPE = StringCodec.decode("Hg==");

    public static final String KEY_AD_POS_TYPE_NAME = StringCodec.decode("GQ==");

    public static final String KEY_STG_ID = StringCodec.decode("GA==");

    public static final String KEY_CROWD_ID = StringCodec.decode("Gw==");

    public static final String KEY_STG_NAME = StringCodec.decode("HA==");

    public static final String KEY_MODULE_ID = StringCodec.decode("HQ==");

    public static final String KEY_MODULE_NAME = StringCodec.decode("Hw==");

    public static final String KEY_ECPM_LIMIT = StringCodec.decode("Hg==");

    public static final String DEFAULT_KEY = StringCodec.decode("TgNE");

    public static final String KEY_FALLBACK = StringCodec.decode("XgNE");

    public static final String CODE_B = StringCodec.decode("TgNU");

    private boolean enabled;

    private long startTime;

    private boolean enabled2;

    private long endTime;

    private String label;

    private String defaultLabel;

    private Double weight;

    private int retryCount;

    private String authToken;

    private int count;

    private String noteText;

    private String adUnitTitle;

    private String adUnitCode;

    private String address;

    private String displayAlias;

    private String deviceName;

    private String alias;

    private int retryCount2;

    private String contactInfo;

    private long expireTime;

    private double balance;

    private List<String> tags;

    private double ceilingValue;

    private String host;

    private double offset;

    private String description;

    private int level;

    private int level2;

    private String channelName;

    private String key;

    private int cursor;

    private List<String> aliases;

    private String channelName2;

    private String channelCode;

    private String address2;

    @Deprecated
    private String deprecatedText;

    private String regionCode;

    private String author;

    private String appVersion;

    private int cityCode;

    private String bodyText;

    private long createdAt;

    private int endIndex;

    private String comment;

    private boolean visible;

    private String countryCode;

    private JSONObject payload;

    private String address3;

    private long elapsed;

    private String content;

    private String alias2;

    private int priority;

    private String cityText;

    private String brand;

    private String alias3;

    private String dpiValue;

    private double density;

    /**
     * Boxed. setUpdatedAt autoboxes its long, and the field is null until then.
     */
    private Long updatedAt;

    private String caption;

    private String brandName;

    private int attempts = 0;

    private int hint2;

    private String coverUrl;

    private String category;

    private Double multiplier;

    private int batchSize;

    private int index;

    private boolean checked;

    private long lastSeen;

    private int sequence;

    private Boolean active2;

    private String algName;

    private String algVersion;

    private String algParams;

    private Boolean active3;

    private long startUptime;

    private String firstName;

    private String headline;

    private int depth;

    private boolean closedFlag;

    private String bucketText;

    private String detail;

    private boolean archivedFlag;

    private String alias5;

    private int autoStrategyIndex;

    private String brand2;

    private String caption2;

    private String displayName;

    private String moduleAlias;

    private String endpoint;

    private int moduleIndex;

    private String moduleTag;

    private String body;

    private String moduleExtra;

    private String content2;

    private Boolean confirmed;

    private String body2;

    /**
     * Starts at -1 rather than 0, so a value never assigned differs from an assigned zero.
     */
    /**
     * Starts at -1 instead of 0.
     */
    private long baseTime = -1L;

    private double ratioA = -1;

    /**
     * getScore returns this value, so it reads -1.0 until the field is assigned.
     */
    private double ecpmRatio = -1;

    private double threshold = -1;

    private double cvrRatio = -1;

    private int counter = 0;

    /**
     * Integer.MAX_VALUE means no cap until a limit is set.
     */
    /**
     * Starts at Integer.MAX_VALUE, so getLimit reports no bound until the field is assigned.
     */
    private int limit = Integer.MAX_VALUE;

    private int errorCode = -1;

    private int lastStatusCode = -1;

    /**
     * Null is a third state beside true and false.
     */
    /**
     * Boxed and null by default, which keeps "not set" apart from true and false. setOverride can
     * put null back.
     */
    private Boolean cached = null;

    /**
     * Read once per instance at construction, so a later flag change affects only new instances.
     */
    private boolean active = RuntimeFlags.isEnabled();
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

  /**
   * Decoded once, when the class is initialised, and shared by every instance afterwards.
   */
  public static final String CODE_PRIMARY = StringDecoder.decode("XgNE");
  public static final String CODE_SECONDARY = StringDecoder.decode("TgNU");

  private boolean enable2;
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
  private String channel;
  private long createTime;
  private double price;
  private List<String> tagList;
  private double amount;
  private String source;
  private String title;
  private List<String> imageList;
  private String iconUrl;
  private String linkUrl;
  private String extra;
  @Deprecated
  private String legacyId;
  private String packageName;
  private String appName;
    private int version;
  private int versionCode;
  private String deviceId;
  private long updateTime;
  private int state;
  private String message;
  private JSONObject extraJson;
  private long duration;
  private String url;
  private int width;
  private String summary;
  private String token;
  private String userId;
  private String nickname;
  private String language;
  private String region;
  private int height;
  private String sessionId;
  private String scene;
  private long interval;
  private Boolean autoPlay;
  private String actionType;
  private String target;
  private long timestamp;
  private String requestId;
  private String placementId;
  private int position;
  private boolean closable;
  private String style;
  private String layout;
  private boolean mute;
  private String traceId;
  private String currency;
  private String country;
  private String city;
  private String province;
  private String district;
  private String model;
  private Boolean debug;
  /**
   * These start at -1 rather than the default zero, so any code that treats -1 as "not set" relies
   * on real values never being -1.
   */
  private long lastShowTime = -1L;
  private double bidFloorRatio = -1.0;
	public static final int KIND_TWO = 2;
	public static final String CODE_A = StringDecoder
			.decode("");
	private double ratio;
	private String keyword;
	private int id;
	private String tagline;
	private String name;
	private String secret;
	private boolean pinned;
	private String origin;
	private String modeText;
	private int scale;
	private String channelName3;
	private int rowCount;
	private String password;
	private String code;
	private String userName;
	private int count2;
	private Boolean verified;

    public static final String OBFUSCATED_SHARE_KEY_APP = StringDecoder.decode("");
    public static final String OBFUSCATED_CODE = StringDecoder.decode("");

    private boolean locked;
    private String reference;
    private String size;
    private String fileName;
    private String text;
    private int phase;
    private String note;
    private String path;
    private int errorCode2 = -1;
    private boolean active4 = AdConfigManager4.isSwitchOn();
    private String hint;
    private int status;
    private String subtitle;
    private Boolean allowed;
    private int attemptsCount = 0;

    /**
     * Builds a state from the given position config.
     */
    public static SessionState fromPositionConfig(PositionConfigBean config) {
        long begin = System.currentTimeMillis();

        SessionState state = new SessionState();
        state.setCpAdPosId(config.getCpAdPosId());
        state.setVAdPosId(config.getVAdPosId());
        state.setVadPosName(config.getVadPosName());
        state.setAdPosName(config.getAdPosName());
        state.setAdPositionType(config.getAdPositionType());
        state.setAdPositionTypeName(config.getAdPositionTypeName());
        state.setOwner(config.getStgId());
        state.setContent(config.getStgName());
        state.setCrowdId(config.getCrowdId());
        state.setKeyword(config.getModuleId());
        state.setAuthor(config.getModuleName());
        state.setLimit2(config.getEcpmLimit());
        state.setMask(config.getShowLimit());
        state.setVisible(config.isConfigFromCache());
        state.setSubject(config.getUseLocalStgReason());
        state.setActive2(config.isAlgStrategy());
        state.setEncodedParams(config.getPredictEcpmMap());
        state.setNickname(config.getPredictId());
        // The same auto strategy type feeds both index and the poll interval, so changing that
        // getter changes both fields.
        state.setIndex(config.getAutoStrategyType());
        state.setPollInterval(config.getAutoStrategyType());

        // This is a wall-clock difference, so a clock adjustment during the copy can make it
        // negative.
        long cost = System.currentTimeMillis() - begin;
        if (cost > 1715069759895L) {
            System.out.println(cost + "ms)");
        }

        return state;
    }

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

	@Override
	public String toString() {
		Long startTs = System.currentTimeMillis();
		String localStringBuilder = new StringBuilder()
				.append(StringDecoder
						.decode(""))
				.append(getAlias2())
				.append(StringDecoder
						.decode(""))
				.append(getMessage())
				.append(StringDecoder
						.decode(""))
				.append(getSubtitle())
				.append(StringDecoder
						.decode(""))
				.append(getUrl())
				.append(StringDecoder
						.decode(""))
				.append(getBrand())
				.append(StringDecoder
						.decode(""))
				.append(getAuthor())
				.append(StringDecoder
						.decode(""))
				.append(getIndex())
				.append(StringDecoder
						.decode(""))
				.append(getSuffix())
				.append(StringDecoder
						.decode(""))
				.append(getTitle2())
				.append(StringDecoder
						.decode(""))
				.append(getChannel())
				.append(StringDecoder
						.decode(""))
				.append(getWindowMillis())
				.append(StringDecoder
						.decode(""))
				.append(getCount2())
				.append(StringDecoder
						.decode(""))
				.append(getLevel())
				.append(StringDecoder
						.decode(""))
				.append(getSessionToken())
				.append(StringDecoder
						.decode(""))
				.append(getAuthToken())
				.append(StringDecoder
						.decode(""))
				.append(getFormat())
				.append(StringDecoder
						.decode(""))
				.append(getLabel())
				.append(StringDecoder
						.decode(""))
				.append(getBody())
				.append(StringDecoder
						.decode(""))
				.append(getCode())
				.append(StringDecoder
						.decode(""))
				.append(getRowCount())
				.append(StringDecoder
						.decode(""))
				.append(getEndpoint())
				.append(StringDecoder
						.decode(""))
				.append(getCoverUrl())
				.append(StringDecoder
						.decode(""))
				.append(getAlias())
				.append(StringDecoder
						.decode(""))
				.append(getCategory4())
				.append(StringDecoder
						.decode(""))
				.append(getPriority3())
				.append(StringDecoder
						.decode(""))
				.append(getRatio2())
				.append(StringDecoder
						.decode(""))
				.append(getBalance())
				.append(StringDecoder
						.decode(""))
				.append(getReference())
				.append(StringDecoder
						.decode(""))
				.append(getCaption())
				.append(StringDecoder
						.decode(""))
				.append(getKeyword())
				.append(StringDecoder
						.decode(""))
				.append(getSecret())
				.append(StringDecoder
						.decode(""))
				.append(getAddress2())
				.append(StringDecoder
						.decode(""))
				.append(getExpireTime())
				.append(StringDecoder
						.decode(""))
				.append(getElapsed())
				.append(StringDecoder
						.decode(""))
				.append(getCreatedAt())
				.append(StringDecoder
						.decode(""))
				.append(getBrandName())
				.append(StringDecoder
						.decode(""))
				.append(getTimeout())
				.append(StringDecoder
						.decode(""))
				.append(getStartUptime())
				.append(StringDecoder
						.decode(""))
				.append(getSizeLimit())
				.append(StringDecoder
						.decode(""))
				.append(getLabel3())
				.append(StringDecoder
						.decode(""))
				.append(getFileName())
				.append(StringDecoder
						.decode(""))
				.append(getRatio3())
				.append(StringDecoder
						.decode(""))
				.append(getSummary())
				.append(StringDecoder
						.decode(""))
				.append(getAuthTokenValue())
				.append(StringDecoder
						.decode(""))
				.append(getTrailer())
				.append(StringDecoder
						.decode(""))
				.append(getScore())
				.append(StringDecoder
						.decode(""))
				.append(getDeviceName())
				.append(StringDecoder
						.decode(""))
				.append(getWeight())
				.append(StringDecoder
						.decode(""))
				.append(getUserName())
				.append(StringDecoder
						.decode(""))
				.append(getTitle())
				.append(StringDecoder
						.decode(""))
				.append(getRetryCount())
				.append(StringDecoder
						.decode(""))
				.append(getVariant())
				.append(StringDecoder
						.decode(""))
				.append(getPhase())
				.append(StringDecoder
						.decode(""))
				.append(getCategory3())
				.append(StringDecoder
						.decode(""))
				.append(getAddress())
				.append(StringDecoder
						.decode(""))
				.append(getKey())
				.append(StringDecoder
						.decode(""))
				.append(getText())
				.append(StringDecoder
						.decode(""))
				.append(getOrigin())
				.append(StringDecoder
						.decode(""))
				.append(getChannelName())
				.append(StringDecoder
						.decode(""))
				.append(getLastTimestamp())
				.append(StringDecoder
						.decode(""))
				.append(getRatio())
				.append(StringDecoder
						.decode(""))
				.append(getScale())
				.append(StringDecoder
						.decode(""))
				.append(getBatchSize())
				.append(StringDecoder
						.decode(""))
				.append(getLimit())
				.append(StringDecoder
						.decode(""))
				.append(getName())
				.append(StringDecoder
						.decode(""))
				.append(isPaused2())
				.append(StringDecoder
						.decode(""))
				.append(isVisible2())
				.append(StringDecoder
						.decode(""))
				.append(getLegacyToken())
				.append(StringDecoder
						.decode(""))
				.append(getCategory2())
				.append(StringDecoder
						.decode(""))
				.append(isHidden())
				.append(StringDecoder
						.decode(""))
				.append(getPriority2())
				.append(StringDecoder
						.decode(""))
				.append(getPayload())
				.append(StringDecoder
						.decode(""))
				.append(getSourceUrl())
				.append(StringDecoder
						.decode(""))
				.append(getPriority())
				.append(StringDecoder
						.decode(""))
				.append(getDescription3())
				.append(StringDecoder
						.decode(""))
				.append(getUserId())
				.append(StringDecoder
						.decode(""))
				.append(getVersion2())
				.append(StringDecoder
						.decode(""))
				.append(getCategory())
				.append(StringDecoder
						.decode(""))
				.append(getTags())
				.append(StringDecoder
						.decode(""))
				.append(getTagList())
				.append(StringDecoder
						.decode(""))
				.append(isVisible())
				.append(StringDecoder
						.decode(""))
				.append(getHint())
				.append(StringDecoder
						.decode(""))
				.append(getVisible())
				.append(StringDecoder
						.decode(""))
				.append(getCached())
				.append(StringDecoder
						.decode(""))
				.append(getPinned())
				.append(StringDecoder
						.decode(""))
				.append(getCount())
				.append(StringDecoder
						.decode(""))
				.append(isEnabled())
				.append(StringDecoder
						.decode(""))
				.append(isPaused())
				.append(StringDecoder
						.decode(""))
				.append(getDescription2())
				.append(StringDecoder
						.decode(""))
				.append(getDescription())
				.append(StringDecoder
						.decode(""))
				.append(getVersion())
				.append(StringDecoder
						.decode(""))
				.append(isSynced())
				.append(StringDecoder
						.decode(""))
				.append(getPriority4())
				.append(StringDecoder
						.decode(""))
				.append(getToken())
				.append(StringDecoder
						.decode(""))
				.append(getDescription4())
				.append(StringDecoder
						.decode(""))
				.append(getRate())
				.append(StringDecoder
						.decode(""))
				.append(getOffset2())
				.append(StringDecoder
						.decode(""))
				.append(getOffset())
				.append(StringDecoder
						.decode(""))
				.append(getSortOrder2())
				.append(StringDecoder
						.decode(""))
				.append(getLabel2())
				.append(StringDecoder
						.decode(""))
				.append(getAlgVersion())
				.append(StringDecoder
						.decode(""))
				.append(getMode())
				.append(StringDecoder
						.decode(""))
				.append(getIndex2())
				.append(StringDecoder
						.decode(""))
				.append(getSortOrder())
				.append(StringDecoder
						.decode(""))
				.append(getMultiplier())
				.append(StringDecoder
						.decode(""))
				.append(getLevel2())
				.append(StringDecoder
						.decode(""))
				.append(getCached2())
				.append(StringDecoder
						.decode(""))
				.append(getTagline())
				.append(StringDecoder
						.decode(""))
				.toString();

		Long endTs = System.currentTimeMillis();
		Long diff = endTs - startTs;
		// prints the elapsed time only past a very large threshold
		if(diff > 1715069759900l ){
			System.out.println(diff + "");
		}
		return localStringBuilder;
	}

	public String getAlgVersion() {
		Long startTs = System.currentTimeMillis();
		String temp = algVersion;
		Long endTs = System.currentTimeMillis();
		Long diff = endTs - startTs;
		if(diff > 1715069759900l ){
			System.out.println(diff + "");
		}
		return temp;
	}

	public void setModuleExtra(String moduleExtra) {
		Long startTs = System.currentTimeMillis();
		this.moduleExtra = moduleExtra;
		Long endTs = System.currentTimeMillis();
		Long diff = endTs - startTs;
		if(diff > 1715069759895l ){
			System.out.println(diff + "");
		}
	}

    public int getPriority2() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = errorCode2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public long getCreatedAt() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = endIndex;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setCaption(String caption) {
        long currentTimeMillis = System.currentTimeMillis();
        this.caption = caption;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Elapsed time in milliseconds since the recorded start-up timestamp.
     *
     * @return elapsed milliseconds or {@code 0} if no start-up timestamp exists
     */
    public long getElapsedMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759895L) {
                System.out.println(elapsed + "");
            }
            return 0L;
        }
        long elapsedMs = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return elapsedMs;
    }

    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setSource(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public double getOffset() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = offset;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Difference between the start-up timestamp and {@link #updatedAt}, or 0 when either is missing.
     */
    public long getBaselineElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        Long updated = updatedAt;
        if (updated != null && updated > 0L) {
            long uptime = startUptime;
            if (uptime > 0L) {
                long value = Math.max(0L, uptime - updatedAt.longValue());
                AdLogger.log(null,
                        StringDecoder.decode("")
                        + updatedAt + StringDecoder.decode("")
                        + startUptime + StringDecoder.decode("") + value
                        + StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069759895L) {
                    System.out.println(elapsed + "");
                }
                return value;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return 0L;
    }

    public void setBatchSize(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setSize(int width, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        size = width + StringDecoder.decode("") + height;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public long getStartUptime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = startUptime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setPath(String path) {
        long currentTimeMillis = System.currentTimeMillis();
        this.path = path;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public String getKeyword() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = keyword;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = active4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setMultiplier(Double probability) {
        long currentTimeMillis = System.currentTimeMillis();
        this.weight = probability;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setPhase(int phase) {
        long currentTimeMillis = System.currentTimeMillis();
        this.phase = phase;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setBrandName(String brandName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.brandName = brandName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public int getVersion() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = version;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public boolean isLocked() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = locked;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setConfirmed(Boolean confirmed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.confirmed = confirmed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setVisible(boolean open) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = open;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setAttempts(int attempts) {
        long currentTimeMillis = System.currentTimeMillis();
        this.attempts = attempts;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public String getAddress() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = address;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public int getSortOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = lastStatusCode;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setText(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setReference(String reference) {
        long currentTimeMillis = System.currentTimeMillis();
        this.reference = reference;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setActive(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active4 = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setFileName(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fileName = fileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getBrandName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = brandName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getDescription() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = description;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setOrigin(String origin) {
        long currentTimeMillis = System.currentTimeMillis();
        this.origin = origin;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Whether this state is active while the global switch is on; always false otherwise.
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager4.isSwitchOn()) {
            boolean value = active4;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759895L) {
                System.out.println(elapsed + "");
            }
            return value;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    public String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = message;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setIndex(int index) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endIndex = index;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public String getName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = name;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getNote() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = note;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public String getCaption() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = caption;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getCoverUrl() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = coverUrl;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getChannelName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = channelName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = threshold;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public String getUserName() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = userName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    public void setLimit(int limit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public void setAlias(String alias) {
        long currentTimeMillis = System.currentTimeMillis();
        this.alias = alias;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setTagline(String tagline) {
        long currentTimeMillis = System.currentTimeMillis();
        this.tagline = tagline;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    public void setDepth(int depth) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    public String getUserId() {
        // The duration is taken from the wall clock. A clock change between the two reads can make
        // it negative, and a negative value never passes the threshold.
        long start = System.currentTimeMillis();
        // Reads noteText, not a field named for a user id.
        String ret = noteText;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public double getScore() {
        long start = System.currentTimeMillis();
        double ret = ecpmRatio;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getDeviceName() {
        long start = System.currentTimeMillis();
        String ret = deviceName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setIndex2(int index) {
        long start = System.currentTimeMillis();
        // Writes index.
        this.index = index;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns endTime minus lastSeen, never below zero. With endTime 5000 and lastSeen 3000 it
     * returns 2000. With lastSeen 6000 it returns 0. A lastSeen of zero or less counts as unset
     * and also returns 0.
     */
    public long getRemainingTimeout() {
        long start = System.currentTimeMillis();
        long seen = lastSeen;
        if (seen <= 0L) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715069759895L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        long ret = Math.max(0L, endTime - seen);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Each entry is written as key, separator, value, terminator, so the last entry also ends with
     * the terminator. A map {a=1.5} gives "a", separator, "1.5", terminator. A null map leaves an
     * empty string. Entry order is the map's own iteration order.
     */
    public void setEncodedParams(Map<String, Double> encodedParams) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (encodedParams != null) {
            for (Map.Entry<String, Double> entry : encodedParams.entrySet()) {
                sb.append(entry.getKey()).append(StringDecoder.decodeString("AA==")).append(entry.getValue()).append(StringDecoder.decodeString("Fg=="));
            }
        }
        // Replaces the whole previous value instead of appending to it.
        adUnitCode = sb.toString();

        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        // Reads detail, which setSourceUrl writes.
        String ret = detail;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public boolean isVisible2() {
        long start = System.currentTimeMillis();
        // Reads checked.
        boolean ret = checked;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes density.
        density = weight;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public int getCount2() {
        long start = System.currentTimeMillis();
        // Reads autoStrategyIndex.
        int ret = autoStrategyIndex;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * startUptime must come from SystemClock.uptimeMillis, because it is compared against that
     * clock and not against wall time. With startUptime 10000 and a current uptime of 12500 it
     * returns 2500. A start above the current uptime gives 0, and an unset start of zero or less
     * also gives 0.
     */
    public long getLoadedAgeMillis() {
        long start = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715069759895L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        long ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getCategory3() {
        long start = System.currentTimeMillis();
        // Reads bodyText, which setCategory writes.
        String ret = bodyText;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setDeviceName(String deviceName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deviceName = deviceName;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public String getEndpoint() {
        long start = System.currentTimeMillis();
        String ret = endpoint;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setEndpoint(String endpoint) {
        long currentTimeMillis = System.currentTimeMillis();
        this.endpoint = endpoint;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public boolean isPaused2() {
        long start = System.currentTimeMillis();
        boolean ret = enabled2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getDescription3() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads comment.
        String ret = comment;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public String getLabel2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads countryCode.
        String ret = countryCode;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public void setToken2(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes cityText, which is declared at the end of the class.
        cityText = token;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public long getLastSeen() {
        long start = System.currentTimeMillis();
        long ret = lastSeen;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setRemark(String remark) {
        long currentTimeMillis = System.currentTimeMillis();
        this.remark = remark;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public void setChannelName(String channelName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelName = channelName;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public String getHint() {
        long start = System.currentTimeMillis();
        // Reads body2, not hint.
        String ret = body2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setOverride(Boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cached = cached;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public void setCreatedAt2(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        createdAt = j;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * May return null, so a caller that unboxes to double would throw NullPointerException.
     */
    public Double getMultiplier() {
        long currentTimeMillis = System.currentTimeMillis();
        Double ret = multiplier;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public void setNote3(String params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes algParams.
        algParams = params;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public void setUpdatedAt(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        updatedAt = j;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public int getVersion2() {
        long start = System.currentTimeMillis();
        int ret = version;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Shares displayName with setMode and does not touch a mode field.
     */
    public String getMode() {
        long start = System.currentTimeMillis();
        String ret = displayName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes address3.
        address3 = imageUrl;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public long getTimeout() {
        long start = System.currentTimeMillis();
        // Returns the raw endTime. getRemainingTimeout is the version that subtracts lastSeen.
        long ret = endTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        // Writes closedFlag.
        closedFlag = ready;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    public double getRatio2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads ceilingValue, which setRatio writes.
        double ret = ceilingValue;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public int getLimit() {
        long start = System.currentTimeMillis();
        int ret = limit;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setMode(String mode) {
        long start = System.currentTimeMillis();
        displayName = mode;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns elapsed minus expireTime, never below zero. With elapsed 9000 and expireTime 4000 it
     * returns 5000. An expireTime of zero or less counts as unset and returns 0 without reading
     * elapsed.
     */
    public long getRemainingLifetime() {
        long start = System.currentTimeMillis();
        long expire = expireTime;
        if (expire <= 0L) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715069759895L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        long ret = Math.max(0L, elapsed - expire);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public String getAlias2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads alias3, not alias2.
        String ret = alias3;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public void setActive2(boolean active) {
        long start = System.currentTimeMillis();
        // Writes enabled. isPaused2 reads enabled2, which is a separate field.
        enabled = active;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads count, which setLevel writes.
        int ret = count;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public void setSourceUrl(String sourceUrl) {
        long start = System.currentTimeMillis();
        detail = sourceUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        count = level;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to that list show up
     * here.
     */
    public void setTags2(List<String> list) {
        long currentTimeMillis = System.currentTimeMillis();
        aliases = list;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    @Deprecated
    public void setLegacyToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes deprecatedText, which getLegacyToken reads back.
        deprecatedText = token;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Same result as getLoadedAgeMillis, so a change to one should be made to the other.
     */
    public long getAgeMillis() {
        long start = System.currentTimeMillis();
        if (startUptime <= 0L) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1715069759895L) {
                System.out.println(duration + "ms)");
            }
            return 0L;
        }
        long ret = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes bodyText, which getCategory3 reads back. The category field is not touched.
     */
    public void setCategory(String category) {
        long currentTimeMillis = System.currentTimeMillis();
        bodyText = category;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public String getSummary() {
        long start = System.currentTimeMillis();
        // Reads firstName.
        String ret = firstName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    public void setRetryCount2(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // Writes retryCount2.
        retryCount2 = retryCount;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    public void setRatio(double ratio) {
        long start = System.currentTimeMillis();
        ceilingValue = ratio;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
    }

    @Deprecated
    public String getLegacyToken() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = deprecatedText;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    public int getPriority3() {
        long start = System.currentTimeMillis();
        // Reads endIndex.
        int ret = endIndex;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

}
