/*
 * Holds one ad position's session state in many fields. They are filled by fromPositionConfig from
 * a PositionConfigBean or by individual setters, and read back by getters, equals, hashCode and
 * toString. Accessors in the upper part of the class wrap their single field access in a
 * wall-clock timing check that prints only past a fixed large constant; the accessors after the
 * last block of field declarations are plain. Many accessor names differ from the field they
 * touch, and some fields have several setters or getters, so the field, not the method name,
 * decides what round-trips. Two fields copy global switches when an instance is constructed.
 */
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
     * The MODE_ constants are plain ints, and several share a value with constants from the other
     * groups (MODE_ONE, KIND_ONE, FLAG_ONE and READY are all 1). Code that stores one of these
     * numbers cannot tell afterwards which name produced it.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    /**
     * The only negative constant in the class, -1.
     */
    public static final int MODE_MINUS_ONE = -1;
    public static final int MODE_TWO = 2;

    /**
     * Java rejects two case labels with the same value in one switch, so names that share a number
     * cannot both appear in a single switch statement. Examples are KIND_ONE and MODE_ONE, or
     * LEVEL_LOW and LEVEL_TWO.
     */
    public static final int KIND_ONE = 1;
    public static final int MODE_EXTENDED = 4;
    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_MID = 3;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;
    /**
     * LEVEL_DEFAULT and LEVEL_MID both hold 3, so a value compared against either name matches
     * both.
     */
    public static final int LEVEL_DEFAULT = 3;
    /**
     * LEVEL_FIVE holds 4, the same number as LEVEL_FOUR and MODE_EXTENDED further down, despite
     * its name.
     */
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
    /**
     * FLAG_TWO_ALT repeats FLAG_TWO's value of 2, so the two names are interchangeable wherever
     * the int is compared.
     */
    public static final int FLAG_TWO_ALT = 2;

    /**
     * Each of these string constants is computed by StringCodec.decode when SessionState is
     * initialized. An exception thrown by decode therefore surfaces as an
     * ExceptionInInitializerError on first use of the class, not at the call site that reads the
     * constant.
     */
    public static final String KEY_CP_POS_ID = StringCodec.decode("HA==");

    public static final String KEY_V_POS_ID = StringCodec.decode("HQ==");

    public static final String KEY_AD_POS_NAME = StringCodec.decode("Hw==");

    public static final String KEY_AD_POS_TYPE = StringCodec.decode("Hg==");

    public static final String KEY_AD_POS_TYPE_NAME = StringCodec.decode("GQ==");

    public static final String KEY_STG_ID = StringCodec.decode("GA==");

    public static final String KEY_CROWD_ID = StringCodec.decode("Gw==");

    /**
     * Passes the same encoded argument as KEY_CP_POS_ID. Likewise KEY_MODULE_ID repeats
     * KEY_V_POS_ID, KEY_MODULE_NAME repeats KEY_AD_POS_NAME and KEY_ECPM_LIMIT repeats
     * KEY_AD_POS_TYPE. The names in each pair differ only if decode returns different strings for
     * identical input.
     */
    public static final String KEY_STG_NAME = StringCodec.decode("HA==");

    public static final String KEY_MODULE_ID = StringCodec.decode("HQ==");

    public static final String KEY_MODULE_NAME = StringCodec.decode("Hw==");

    public static final String KEY_ECPM_LIMIT = StringCodec.decode("Hg==");

    public static final String DEFAULT_KEY = StringCodec.decode("TgNE");

    /**
     * CODE_PRIMARY below passes the same argument through StringDecoder rather than StringCodec,
     * so the two constants are equal only if both decoders give the same result for it.
     */
    public static final String KEY_FALLBACK = StringCodec.decode("XgNE");

    /**
     * CODE_SECONDARY below passes this argument to StringDecoder, a different decoder from the
     * StringCodec used here.
     */
    public static final String CODE_B = StringCodec.decode("TgNU");

    /**
     * Written by both setEnabled and setActive2, so the isAlgStrategy flag copied in
     * fromPositionConfig and any later setEnabled call overwrite each other.
     */
    private boolean enabled;

    /**
     * Stored by setStartTime and returned by getStartTime with no conversion.
     */
    private long startTime;

    /**
     * Returned by isPaused2 and compared in equals through that getter.
     */
    private boolean enabled2;

    /**
     * Written by setSyncTime and returned by getTimeout. getRemainingTimeout subtracts lastSeen
     * from it.
     */
    private long endTime;

    private String label;

    /**
     * Written by setDefaultLabel and returned by getSessionToken, so those two methods form the
     * round trip for this field.
     */
    private String defaultLabel;

    /**
     * Boxed Double returned by getWeight and null until something assigns it. setWeight(double)
     * writes density, not this field.
     */
    private Double weight;

    /**
     * Written by setRetryCount3 and read by getRetryCount. setRetryCount2 writes the separate
     * retryCount2 field.
     */
    private int retryCount;

    /**
     * A String that setServerUrl2 writes. getAuthToken returns the int limit rather than this
     * field.
     */
    private String authToken;

    /**
     * Written by setLevel and read by both getLevel and getCount, so equals compares it twice
     * under two names.
     */
    private int count;

    /**
     * Returned by getUserId; the userId field declared later is not what that getter reads.
     */
    private String noteText;

    private String adUnitTitle;

    /**
     * Holds the flattened key/value text that setEncodedParams builds from the predict-ECPM map;
     * getAdUnitCode returns it.
     */
    private String adUnitCode;

    private String address;

    private String displayAlias;

    /**
     * setDeviceName and getDeviceName both use this field, so the value round-trips, and equals
     * compares it null-safely.
     */
    private String deviceName;

    /**
     * setAlias and getAlias share this field; alias2 and alias3 are separate fields with their own
     * accessors.
     */
    private String alias;

    private int retryCount2;

    /**
     * setUserName stores its argument here, while getUserName returns the separate userName field.
     */
    private String contactInfo;

    /**
     * Written by setExpireTime. A value of zero or less makes getRemainingLifetime return 0
     * without reading elapsed.
     */
    private long expireTime;

    /**
     * Written by setBalance and read by getBalance. getValueOrFallback returns it whenever
     * ceilingValue is exactly 0.0.
     */
    private double balance;

    /**
     * setTags assigns the caller's list reference, so changes the caller makes to that list later
     * show up through getTags, equals and toString.
     */
    private List<String> tags;

    /**
     * Written by setRatio and read by getRatio2. It is the first choice in getValueOrFallback.
     */
    private double ceilingValue;

    /**
     * Returned by getTitle2, which equals and toString both call.
     */
    private String host;

    /**
     * Written by setOffset(int) after widening to double and by setRate; read by getOffset.
     * setOffset(double) writes threshold instead.
     */
    private double offset;

    /**
     * setDescription stores here, and both getDescription and getDescription4 return it, so equals
     * compares this value twice.
     */
    private String description;

    private int level;

    private int level2;

    private String channelName;

    private String key;

    private int cursor;

    /**
     * Written by setTags2 and returned by getTagList; the tagList field declared later is not what
     * getTagList reads.
     */
    private List<String> aliases;

    private String channelName2;

    private String channelCode;

    private String address2;

    @Deprecated
    private String deprecatedText;

    private String regionCode;

    /**
     * fromPositionConfig copies the config's module name here through setAuthor, and getAuthor
     * returns it.
     */
    private String author;

    /**
     * setNickname writes this field, and fromPositionConfig feeds it the config's predict id.
     * hashCode reads it back through getAppVersion.
     */
    private String appVersion;

    private int cityCode;

    /**
     * Written by setCategory and returned by getCategory3. getCategory and getCategory4 read the
     * separate category field.
     */
    private String bodyText;

    /**
     * setCreatedAt and setCreatedAt2 both assign it, and getCreatedAt returns it. hashCode and
     * equals include it.
     */
    private long createdAt;

    /**
     * Written by setIndex and setPageCount, and returned by both getIndex and getPriority3.
     * fromPositionConfig puts the auto-strategy type here.
     */
    private int endIndex;

    /**
     * setEmail writes this field and getDescription3 returns it.
     */
    private String comment;

    /**
     * fromPositionConfig stores isConfigFromCache here via setVisible. isVisible returns it as a
     * primitive and getVisible as an autoboxed Boolean.
     */
    private boolean visible;

    private String countryCode;

    /**
     * Set by setPayload and returned by getPayload, which hashCode, equals and toString all call.
     */
    private JSONObject payload;

    /**
     * setImageUrl writes this field and getAddress2 reads it, so a URL passed to setImageUrl comes
     * back from getAddress2, not from getImageUrl.
     */
    private String address3;

    /**
     * Written by setUpdateTime and used as the minuend in getRemainingLifetime. getElapsed reads
     * elapsedMillis, not this field.
     */
    private long elapsed;

    /**
     * setContent and setContent2 both write here. fromPositionConfig stores the strategy name in
     * it.
     */
    private String content;

    private String alias2;

    private int priority;

    /**
     * Written by setToken2 and returned by getLabel3.
     */
    private String cityText;

    /**
     * setKeyword writes here and getBrand reads it. fromPositionConfig therefore places the
     * config's module id in this field.
     */
    private String brand;

    /**
     * setCity writes this field and getAlias2 returns it.
     */
    private String alias3;

    private String dpiValue;

    /**
     * The only writer in this class is setWeight.
     */
    private double density;

    /**
     * Boxed so that null can mean never set. setUpdatedAt fills it, getSizeLimit and getUpdatedAt
     * return it, and getBaselineElapsed treats null or non-positive values as missing.
     */
    private Long updatedAt;

    /**
     * setCaption writes here and getFormat reads it. getCaption returns caption2 instead.
     */
    private String caption;

    private String brandName;

    /**
     * Starts at 0. setAttempts writes it and getBatchSize returns it.
     */
    private int attempts = 0;

    private int hint2;

    private String coverUrl;

    /**
     * Returned by getCategory and getCategory4. setCategory writes bodyText, not this field.
     */
    private String category;

    /**
     * Stays null until setMultiplier or setScore runs; both write this same field, and
     * getMultiplier returns it.
     */
    private Double multiplier;

    /**
     * Only setBatchSize(int) writes it; getBatchSize returns attempts instead.
     */
    private int batchSize;

    /**
     * Written by setIndex2 and returned by getLevel2. setIndex writes endIndex instead.
     */
    private int index;

    /**
     * setEnabled2 writes this flag and isVisible2 returns it.
     */
    private boolean checked;

    /**
     * Read by getLastSeen. A value of zero or less makes getRemainingTimeout return 0.
     */
    private long lastSeen;

    private int sequence;

    /**
     * setVerified writes this Boolean; fromPositionConfig's isAlgStrategy value goes to enabled
     * instead.
     */
    private Boolean active2;

    private String algName;

    /**
     * Built by setTotal from two counts joined by a decoded separator, and returned by
     * getAlgVersion.
     */
    private String algVersion;

    private String algParams;

    private Boolean active3;

    /**
     * A base value on the SystemClock.uptimeMillis scale. getElapsedMillis, getLoadedAgeMillis,
     * getAgeMillis and getElapsedMillis2 measure from it, and getBaselineElapsed subtracts
     * updatedAt from it. Values of zero or less count as unset.
     */
    private long startUptime;

    /**
     * setMessage2 writes this field and getSummary returns it; setSummary writes the separate
     * summary field.
     */
    private String firstName;

    private String headline;

    /**
     * Written by setDepth and returned by getRowCount; the rowCount field is not what getRowCount
     * reads.
     */
    private int depth;

    private boolean closedFlag;

    private String bucketText;

    /**
     * setSourceUrl and getSourceUrl both use this field, so the value round-trips under the
     * sourceUrl name.
     */
    private String detail;

    /**
     * Returned by isSynced and compared in equals through it.
     */
    private boolean archivedFlag;

    private String alias5;

    /**
     * Returned by getCount2; equals and toString both read it through that getter.
     */
    private int autoStrategyIndex;

    private String brand2;

    /**
     * Written by setCaption2 and returned by getCaption.
     */
    private String caption2;

    /**
     * setMode and getMode share this field, despite its name.
     */
    private String displayName;

    private String moduleAlias;

    private String endpoint;

    /**
     * Written by setSortOrder2 and returned by getSortOrder2.
     */
    private int moduleIndex;

    private String moduleTag;

    private String body;

    /**
     * Written by setModuleExtra and returned by getSuffix.
     */
    private String moduleExtra;

    private String content2;

    private Boolean confirmed;

    /**
     * Returned by getHint, which equals and toString call.
     */
    private String body2;

    /**
     * Starts at -1 rather than Java's default 0. getWindowMillis returns it unchanged, so equals
     * and toString see -1 until it is assigned.
     */
    private long baseTime = -1L;

    /**
     * Like the three doubles after it, this starts at -1 instead of 0.0. ecpmRatio is what
     * getScore returns and setWeight2 writes; threshold is what getRatio returns and
     * setOffset(double) writes. Those getters therefore report -1 until their setter runs.
     */
    private double ratioA = -1;

    private double ecpmRatio = -1;

    private double threshold = -1;

    private double cvrRatio = -1;

    private int counter = 0;

    /**
     * Starts at Integer.MAX_VALUE. setLimit writes it, and both getLimit and getAuthToken return
     * it, so equals compares it twice.
     */
    private int limit = Integer.MAX_VALUE;

    /**
     * Starts at -1 and is changed only through setErrorCode.
     */
    private int errorCode = -1;

    /**
     * Starts at -1. setPollInterval writes it, and fromPositionConfig passes the auto-strategy
     * type there.
     */
    private int lastStatusCode = -1;

    /**
     * Tri-state Boolean that is null until setOverride runs. getCached and getCached2 both return
     * it, and toString prints the text null while it is unset.
     */
    private Boolean cached = null;

    /**
     * RuntimeFlags.isEnabled() is evaluated once per new instance as the field initializer runs,
     * so later changes to that flag do not reach instances that already exist.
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
   * Uses StringDecoder where the KEY_ constants above use StringCodec.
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
  /**
   * getTagList does not read this list; it returns aliases, which setTags2 writes.
   */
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
    /**
     * Returned by both getVersion and getVersion2. setVersion writes versionName, a different
     * field.
     */
    private int version;
  private int versionCode;
  private String deviceId;
  private long updateTime;
  private int state;
  private String message;
  private JSONObject extraJson;
  private long duration;
  private String url;
  /**
   * width and height are written together by the two-argument setBatchSize, and setHeight writes
   * height alone.
   */
  private int width;
  private String summary;
  private String token;
  /**
   * getUserId returns noteText, so this field is not what that getter reports.
   */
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
   * Starts at -1 instead of 0.
   */
  private long lastShowTime = -1L;
  /**
   * Starts at -1.0, and getRatio3 returns it, so equals compares -1.0 until it is assigned.
   */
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
	/**
	 * Primitive, so getPinned autoboxes it and its Boolean result is never null.
	 */
	private boolean pinned;
	private String origin;
	private String modeText;
	private String channelName3;
	/**
	 * getRowCount returns depth rather than this field.
	 */
	private int rowCount;
	private String password;
	private String code;
	/**
	 * Returned by getUserName; setUserName writes contactInfo.
	 */
	private String userName;
	private int count2;
	private Boolean verified;

    public static final String OBFUSCATED_SHARE_KEY_APP = StringDecoder.decode("");
    public static final String OBFUSCATED_CODE = StringDecoder.decode("");

    private boolean locked;
    private String reference;
    /**
     * Filled by setSize with the width and height joined around a decoded separator.
     */
    private String size;
    private String fileName;
    private String text;
    private int phase;
    private String note;
    private String path;
    /**
     * Starts at -1. getPriority2 returns it, and equals and toString read it there.
     */
    private int errorCode2 = -1;
    /**
     * Captures AdConfigManager4.isSwitchOn() once when each instance is created. isActive returns
     * this value as stored, while isEnabled also checks the switch again at call time.
     */
    private boolean active4 = AdConfigManager4.isSwitchOn();
    private String hint;
    private int status;
    private String subtitle;
    private Boolean allowed;
    private int attemptsCount = 0;

    /**
     * Delegates to fromPositionConfig with the same argument, so both entry points produce
     * identical field mappings.
     */
    public static SessionState create(PositionConfigBean config) {
        return fromPositionConfig(config);
    }

    /**
     * Builds a state from the given position config.
     */
    public static SessionState fromPositionConfig(PositionConfigBean config) {
        // Wall-clock start for the cost print at the end of the method.
        long begin = System.currentTimeMillis();

        // Starts from a fresh instance, so fields not copied below keep their declared initial
        // values, such as limit at Integer.MAX_VALUE and the -1 ratio fields. A null config throws
        // NullPointerException at the first getter call.
        SessionState state = new SessionState();
        state.setCpAdPosId(config.getCpAdPosId());
        state.setVAdPosId(config.getVAdPosId());
        state.setVadPosName(config.getVadPosName());
        state.setAdPosName(config.getAdPosName());
        state.setAdPositionType(config.getAdPositionType());
        state.setAdPositionTypeName(config.getAdPositionTypeName());
        // Several config values land in fields whose names differ from the config's. The strategy
        // id goes to owner, the strategy name to content, the module id through setKeyword into
        // brand, and the module name to author.
        state.setOwner(config.getStgId());
        state.setContent(config.getStgName());
        state.setCrowdId(config.getCrowdId());
        state.setKeyword(config.getModuleId());
        state.setAuthor(config.getModuleName());
        // The ECPM limit goes to limit2 and the show limit to mask.
        state.setLimit2(config.getEcpmLimit());
        state.setMask(config.getShowLimit());
        // The from-cache flag becomes visible, which isVisible returns as a primitive and
        // getVisible as a Boolean.
        state.setVisible(config.isConfigFromCache());
        state.setSubject(config.getUseLocalStgReason());
        // setActive2 writes enabled, the same field setEnabled writes, so the strategy flag lands
        // there.
        state.setActive2(config.isAlgStrategy());
        // setEncodedParams flattens the predict-ECPM map into the adUnitCode string. A null map
        // leaves adUnitCode empty rather than null.
        state.setEncodedParams(config.getPredictEcpmMap());
        // The predict id is stored in appVersion by setNickname, and hashCode reads it back
        // through getAppVersion.
        state.setNickname(config.getPredictId());
        // The auto-strategy type is stored twice: in endIndex, which getIndex and getPriority3
        // return, and in lastStatusCode through setPollInterval on the next line.
        state.setIndex(config.getAutoStrategyType());
        state.setPollInterval(config.getAutoStrategyType());

        long cost = System.currentTimeMillis() - begin;
        // The print runs only when the measured wall-clock difference exceeds this fixed constant;
        // the timed accessors below repeat the same kind of check.
        if (cost > 1715069759895L) {
            System.out.println(cost + "ms)");
        }

        return state;
    }

  /**
   * Folds super.hashCode() and a long run of getter values with multiplier 59. Ints are added as
   * is, longs as (int)(v ^ v >>> 32), doubles through Double.doubleToLongBits and the same fold,
   * primitive booleans as 79 or 97, and objects as their own hashCode or 43 when null.
   */
  @Override
  public int hashCode() {
    // Start of the wall-clock timing used only for the print at the end; it has no effect on the
    // hash value.
    long startMillis = System.currentTimeMillis();
    final int PRIME = 59;
    // BaseModel's hash is the seed, so anything it covers is folded in first and then multiplied
    // by 59 once per later term.
    int result = super.hashCode();
    // getPageSize, getCreatedAt, getMaxCount, getUpdatedAt, getBidPrice, getScore and others
    // called here are declared in this class. Values set through setPageSize, setCreatedAt or
    // setBidPrice therefore change the hash.
    result = result * PRIME + this.getPageSize();
    long $createdAt = this.getCreatedAt();
    // Worked fold: createdAt 0x100000002 shifted right by 32 gives 1, and 0x100000002 XOR 1 is
    // 0x100000003, whose low 32 bits give 3 as this term.
    result = result * PRIME + (int) ($createdAt ^ ($createdAt >>> 32));
    result = result * PRIME + this.getPageIndex();
    result = result * PRIME + this.getTotalCount();
    result = result * PRIME + this.getShowCount();
    result = result * PRIME + this.getClickCount();
    result = result * PRIME + this.getMaxCount();
    // The double fold distinguishes signed zeros. 0.0 contributes 0, but -0.0 has bits
    // 0x8000000000000000, which folds to 0x80000000, that is Integer.MIN_VALUE. doubleToLongBits
    // maps every NaN to one canonical pattern.
    long $minPrice = Double.doubleToLongBits(this.getMinPrice());
    result = result * PRIME + (int) ($minPrice ^ ($minPrice >>> 32));
    long $maxPrice = Double.doubleToLongBits(this.getMaxPrice());
    result = result * PRIME + (int) ($maxPrice ^ ($maxPrice >>> 32));
    Object $updatedAt = this.getUpdatedAt();
    // getUpdatedAt returns the boxed updatedAt, so a never-set value contributes 43, while a set
    // value contributes Long.hashCode, which is the same high/low fold.
    result = result * PRIME + ($updatedAt == null ? 43 : $updatedAt.hashCode());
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
    // Primitive booleans contribute 79 for true and 97 for false, so the two states give different
    // terms.
    result = result * PRIME + (this.isAutoRefresh() ? 79 : 97);
    result = result * PRIME + (this.isPreload() ? 79 : 97);
    result = result * PRIME + (this.isFullScreen() ? 79 : 97);
    result = result * PRIME + this.getOrientation();
    result = result * PRIME + this.getDisplayMode();
    result = result * PRIME + this.getRenderType();
    // isSkippable returns a Boolean, so it is checked three ways: null gives 43, TRUE 79, FALSE
    // 97. The ternary calls the getter twice, and both calls read the same field. isDownloadable
    // below follows the same pattern.
    result = result * PRIME + (this.isSkippable() == null ? 43 : this.isSkippable() ? 79 : 97);
    result = result * PRIME + this.getSkipSeconds();
    result = result * PRIME + (this.isSilent() ? 79 : 97);
    result = result * PRIME + (this.isTestMode() ? 79 : 97);
    result = result * PRIME + (this.isDownloadable() == null ? 43 : this.isDownloadable() ? 79 : 97);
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
    Object $serverTime = this.getServerTime();
    result = result * PRIME + ($serverTime == null ? 43 : $serverTime.hashCode());
    // getScore returns the primitive ecpmRatio; storing it in an Object autoboxes it to a Double
    // that is never null. Its hash is the fold of its bits, and it is -1's fold while ecpmRatio is
    // unset.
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
    // appVersion is where fromPositionConfig stores the predict id, so two states built from
    // configs that differ only in predict id usually hash differently.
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
    // getImageUrl reads imageUrl, while setImageUrl writes address3, so calling setImageUrl leaves
    // this term unchanged.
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
    // getSubtitle is one of the timed getters, so this line also performs two clock reads.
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
    // getPayload returns the stored JSONObject, and this term is whatever that object's hashCode
    // returns.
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
    // The value depends on every field read above, so a setter that writes one of them changes the
    // hash. An instance kept in a HashMap key or HashSet must not have those fields changed while
    // it is stored.
    return result;
  }

	/**
	 * Builds one string by alternating a decoded label with each getter's value in a fixed order.
	 * StringBuilder.append writes the text null for a null object and calls toString on non-null
	 * ones such as the tags list and the payload JSONObject.
	 */
	@Override
	public String toString() {
		// Boxed Long timing values here, unlike the primitive longs elsewhere; the subtraction
		// below unboxes both and reboxes the difference.
		Long startTs = System.currentTimeMillis();
		// Several getters in this chain read the same field, so the output repeats values.
		// getIndex and getPriority3 both print endIndex, getCached and getCached2 both print
		// cached, getVersion and getVersion2 both print version, and getAuthToken prints limit
		// again after getLimit.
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
		// Auto-unboxing in this subtraction would throw NullPointerException for a null Long, but
		// both operands come straight from currentTimeMillis boxing.
		Long diff = endTs - startTs;
		// prints the elapsed time only past a very large threshold
		if(diff > 1715069759900l ){
			System.out.println(diff + "");
		}
		// The local is named like a builder, but it already holds the finished String from the
		// chained toString call.
		return localStringBuilder;
	}

	/**
	 * Returns algVersion, which setTotal builds from two counts.
	 */
	public String getAlgVersion() {
		// Timed accessors share one shape: read the clock, do one field access, read the clock
		// again, and print the difference only past a fixed constant. The value is captured before
		// the second read, so the print cannot change what is returned.
		Long startTs = System.currentTimeMillis();
		String temp = algVersion;
		Long endTs = System.currentTimeMillis();
		Long diff = endTs - startTs;
		if(diff > 1715069759900l ){
			System.out.println(diff + "");
		}
		return temp;
	}

	/**
	 * The stored value comes back through getSuffix, which reads moduleExtra.
	 */
	public void setModuleExtra(String moduleExtra) {
		Long startTs = System.currentTimeMillis();
		this.moduleExtra = moduleExtra;
		Long endTs = System.currentTimeMillis();
		Long diff = endTs - startTs;
		if(diff > 1715069759895l ){
			System.out.println(diff + "");
		}
	}

    /**
     * Returns errorCode2, which starts at -1.
     */
    public int getPriority2() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = errorCode2;
        // The local named elapsed hides the long field elapsed inside this method, so the field is
        // neither read nor written here. Many accessors below reuse that local name.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * setCreatedAt and setCreatedAt2 both write the field this getter returns.
     */
    public long getCreatedAt() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = createdAt;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns endIndex, which setIndex and setPageCount both write. getPriority3 returns the same
     * field, so equals checks it twice.
     */
    public int getIndex() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = endIndex;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * The caption written here is read back by getFormat; getCaption returns caption2, which only
     * setCaption2 writes.
     */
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
        // A start of zero or less is treated as unset and returns 0 before SystemClock is
        // consulted. A never-initialized startUptime of 0 therefore yields 0, not the whole
        // uptime.
        if (startUptime <= 0L) {
            // The early return repeats the timing check, because the check at the end of the
            // method is not reached on this path.
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069759895L) {
                System.out.println(elapsed + "");
            }
            return 0L;
        }
        // Worked example: startUptime 10000 and SystemClock.uptimeMillis() at 12500 give 2500. A
        // start later than the current uptime, such as a value from before a reboot, clamps to 0.
        long elapsedMs = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return elapsedMs;
    }

    /**
     * Returns the primitive visible that fromPositionConfig fills from the from-cache flag;
     * getVisible returns the same field boxed.
     */
    public boolean isVisible() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = visible;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Pairs with the plain getSource further down, which returns the same field.
     */
    public void setSource(String source) {
        long currentTimeMillis = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns offset, which setOffset(int) and setRate write; setOffset(double) writes threshold,
     * which getRatio returns.
     */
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
        // The local copy is null-checked before the numeric comparison, because comparing a null
        // Long with 0L would unbox it and throw NullPointerException.
        Long updated = updatedAt;
        if (updated != null && updated > 0L) {
            long uptime = startUptime;
            // Both timestamps must be positive; otherwise control falls through to the final 0
            // return.
            if (uptime > 0L) {
                // Worked example: startUptime 9000 and updatedAt 4000 give 5000, while updatedAt
                // 9500 clamps to 0. The subtraction reads the updatedAt field again rather than
                // the local copy.
                long value = Math.max(0L, uptime - updatedAt.longValue());
                // Logs the two inputs and the result, with decoded labels and a null first
                // argument, only on this path. When either input is missing, nothing is logged.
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

    /**
     * Writes batchSize, but getBatchSize returns attempts, so this value does not come back
     * through that getter.
     */
    public void setBatchSize(int batchSize) {
        long currentTimeMillis = System.currentTimeMillis();
        this.batchSize = batchSize;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Concatenation starts from an int followed by a String, so both numbers are converted to
     * text. Width 320 and height 50 give "320", the decoded separator, then "50".
     */
    public void setSize(int width, int height) {
        long currentTimeMillis = System.currentTimeMillis();
        size = width + StringDecoder.decode("") + height;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shares the label field with getLabel, so the value round-trips, and equals compares it
     * null-safely.
     */
    public void setLabel(String label) {
        long currentTimeMillis = System.currentTimeMillis();
        this.label = label;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the uptime base that the age helpers and getBaselineElapsed measure from; equals
     * compares it directly.
     */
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

    /**
     * Pairs with the plain getKey further down, which returns the same field.
     */
    public void setKey(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        this.key = key;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns keyword, while setKeyword writes brand, so a value set through setKeyword comes back
     * from getBrand.
     */
    public String getKeyword() {
        long currentTimeMillis = System.currentTimeMillis();
        String value = keyword;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns active4 directly, without the live AdConfigManager4 check that isEnabled performs,
     * so the two can disagree when the switch is off.
     */
    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean value = active4;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * setScore writes the same multiplier field, so whichever of the two runs last wins.
     */
    public void setMultiplier(Double probability) {
        long currentTimeMillis = System.currentTimeMillis();
        this.multiplier = probability;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The plain getPhase further down returns this same field.
     */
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

    /**
     * Returns version, as getVersion2 does; setVersion writes versionName, not this int.
     */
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

    /**
     * Accepts null, leaving confirmed in its unset state.
     */
    public void setConfirmed(Boolean confirmed) {
        long currentTimeMillis = System.currentTimeMillis();
        this.confirmed = confirmed;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Writes the field returned by isVisible and getVisible; fromPositionConfig calls it with the
     * from-cache flag.
     */
    public void setVisible(boolean open) {
        long currentTimeMillis = System.currentTimeMillis();
        this.visible = open;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The stored count is what getBatchSize returns.
     */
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

    /**
     * sortOrder is declared further down the class; Java allows a method body to reference a field
     * declared later, so the position of the declaration does not matter.
     */
    public int getSortOrder() {
        long currentTimeMillis = System.currentTimeMillis();
        int value = sortOrder;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Pairs with the plain getText further down.
     */
    public void setText(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        this.text = text;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shares the title field with getTitle, so the value round-trips.
     */
    public void setTitle(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Pairs with the plain getReference further down, which equals and toString use.
     */
    public void setReference(String reference) {
        long currentTimeMillis = System.currentTimeMillis();
        this.reference = reference;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * One of two setActive overloads. A primitive argument such as true selects this one and
     * writes active4, while a Boolean object or the null literal selects setActive(Boolean), which
     * writes active3.
     */
    public void setActive(boolean enabled) {
        long currentTimeMillis = System.currentTimeMillis();
        this.active4 = enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Pairs with the plain getFileName further down.
     */
    public void setFileName(String fileName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.fileName = fileName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns what setStartTime stored, with no conversion.
     */
    public long getStartTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long value = startTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * equals compares this value with a null-safe equals, so two null brand names count as equal.
     */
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

    /**
     * Pairs with the plain getOrigin further down.
     */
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
        // Consults the global switch on every call, while active4 copied it only at construction.
        // With the switch off this returns false even after setActive(true), and equals then
        // ignores differences in active4.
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

    /**
     * Writes endIndex, the field getIndex and getPriority3 return; setIndex2 writes index instead.
     */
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

    /**
     * Both getPriority and getPriority4 return the value stored here.
     */
    public void setPriority(int priority) {
        long currentTimeMillis = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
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

    /**
     * Returns threshold, which starts at -1 and changes only through setOffset(double).
     */
    public double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        double value = threshold;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Returns userName; setUserName stores its argument in contactInfo.
     */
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

    /**
     * Both getLimit and getAuthToken return this field.
     */
    public void setLimit(int limit) {
        long currentTimeMillis = System.currentTimeMillis();
        this.limit = limit;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shares the alias field with getAlias, so the value round-trips.
     */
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

    /**
     * getRowCount returns this depth value.
     */
    public void setDepth(int depth) {
        long currentTimeMillis = System.currentTimeMillis();
        this.depth = depth;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759900L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns noteText. From here the timed accessors print their duration with an "ms)" suffix
     * instead of an empty one.
     */
    public String getUserId() {
        long start = System.currentTimeMillis();
        String ret = noteText;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns ecpmRatio, which starts at -1 and is written by setWeight2, not by setScore.
     */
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

    /**
     * Writes index, which getLevel2 returns; setIndex writes endIndex instead.
     */
    public void setIndex2(int index) {
        long start = System.currentTimeMillis();
        this.index = index;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * A lastSeen of zero or less counts as unset and gives 0. Otherwise the result is endTime
     * minus lastSeen clamped at 0: endTime 5000 and lastSeen 3000 give 2000, and lastSeen 6000
     * gives 0.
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
     * Flattens the map into adUnitCode as key, first decoded separator, value, second decoded
     * separator, entry after entry. Two entries give k1 SEP1 v1 SEP2 k2 SEP1 v2 SEP2, with a
     * trailing separator after the last entry.
     */
    public void setEncodedParams(Map<String, Double> encodedParams) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        // A null map skips the loop, so adUnitCode becomes the empty string and any earlier value
        // is replaced.
        if (encodedParams != null) {
            // Entries follow the map's own iteration order, so a HashMap may order them
            // differently from a LinkedHashMap with the same contents.
            for (Map.Entry<String, Double> entry : encodedParams.entrySet()) {
                // StringBuilder.append writes a null Double value as the text null.
                sb.append(entry.getKey()).append(StringDecoder.decodeString("AA==")).append(entry.getValue()).append(StringDecoder.decodeString("Fg=="));
            }
        }
        adUnitCode = sb.toString();

        // From this line currentTimeMillis holds the elapsed time, not the start time.
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns detail, the same field setSourceUrl writes.
     */
    public String getSourceUrl() {
        long start = System.currentTimeMillis();
        String ret = detail;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns checked, which setEnabled2 writes.
     */
    public boolean isVisible2() {
        long start = System.currentTimeMillis();
        boolean ret = checked;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Stores into density; getWeight returns the separate boxed weight field.
     */
    public void setWeight(double weight) {
        long currentTimeMillis = System.currentTimeMillis();
        density = weight;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns autoStrategyIndex.
     */
    public int getCount2() {
        long start = System.currentTimeMillis();
        int ret = autoStrategyIndex;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Computes the same clamped difference from startUptime as getElapsedMillis, including the 0
     * result when startUptime is zero or less.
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

    /**
     * Returns bodyText, which setCategory writes.
     */
    public String getCategory3() {
        long start = System.currentTimeMillis();
        String ret = bodyText;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Shares the deviceName field with getDeviceName.
     */
    public void setDeviceName(String deviceName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.deviceName = deviceName;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Shares the endpoint field with setEndpoint, so the value round-trips.
     */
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

    /**
     * Returns enabled2.
     */
    public boolean isPaused2() {
        long start = System.currentTimeMillis();
        boolean ret = enabled2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Returns comment, which setEmail writes.
     */
    public String getDescription3() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = comment;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    /**
     * Returns countryCode.
     */
    public String getLabel2() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = countryCode;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    /**
     * Stores into cityText, which getLabel3 returns.
     */
    public void setToken2(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        cityText = token;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * The lastSeen returned here is also the guard in getRemainingTimeout.
     */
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

    /**
     * Shares the channelName field with getChannelName.
     */
    public void setChannelName(String channelName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.channelName = channelName;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns body2.
     */
    public String getHint() {
        long start = System.currentTimeMillis();
        String ret = body2;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes cached, the field getCached and getCached2 both return. Passing null restores the
     * unset state.
     */
    public void setOverride(Boolean cached) {
        long currentTimeMillis = System.currentTimeMillis();
        this.cached = cached;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Writes createdAt, the same field as setCreatedAt.
     */
    public void setCreatedAt2(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        createdAt = j;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * May return null when neither setMultiplier nor setScore has run.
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

    /**
     * Stores into algParams.
     */
    public void setNote3(String params) {
        long currentTimeMillis = System.currentTimeMillis();
        algParams = params;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Autoboxes into the Long field, making it non-null, so getBaselineElapsed will use it once
     * startUptime is also positive. getSizeLimit and getUpdatedAt return this value.
     */
    public void setUpdatedAt(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        updatedAt = j;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns version, the same field as getVersion.
     */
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
     * Returns displayName, the same field setMode writes.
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

    /**
     * Writes address3, which getAddress2 returns; getImageUrl reads the separate imageUrl field.
     */
    public void setImageUrl(String imageUrl) {
        long currentTimeMillis = System.currentTimeMillis();
        address3 = imageUrl;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns endTime, which setSyncTime writes.
     */
    public long getTimeout() {
        long start = System.currentTimeMillis();
        long ret = endTime;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Stores into closedFlag.
     */
    public void setReady(boolean ready) {
        long start = System.currentTimeMillis();
        closedFlag = ready;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns ceilingValue, which setRatio writes; getValueOrFallback returns it whenever it is
     * not 0.0.
     */
    public double getRatio2() {
        long currentTimeMillis = System.currentTimeMillis();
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

    /**
     * Writes displayName, which getMode returns.
     */
    public void setMode(String mode) {
        long start = System.currentTimeMillis();
        displayName = mode;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * An expireTime of zero or less gives 0. Otherwise the result is elapsed minus expireTime
     * clamped at 0: elapsed 8000 and expireTime 5000 give 3000, and elapsed 4000 gives 0. elapsed
     * is the field setUpdateTime writes.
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

    /**
     * Returns alias3, which setCity writes.
     */
    public String getAlias2() {
        long currentTimeMillis = System.currentTimeMillis();
        String ret = alias3;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    /**
     * Writes enabled, the same field setEnabled writes.
     */
    public void setActive2(boolean active) {
        long start = System.currentTimeMillis();
        enabled = active;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Returns count, which setLevel writes and getCount also returns.
     */
    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int ret = count;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return ret;
    }

    /**
     * Writes detail, which getSourceUrl returns.
     */
    public void setSourceUrl(String sourceUrl) {
        long start = System.currentTimeMillis();
        detail = sourceUrl;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
    }

    /**
     * Stores into count, so getLevel and getCount both return it.
     */
    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        count = level;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759895L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Stores into aliases, which getTagList returns.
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
        deprecatedText = token;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Identical calculation to getElapsedMillis and getLoadedAgeMillis over startUptime.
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
     * Stores into bodyText, which getCategory3 returns.
     */
    public void setCategory(String category) {
        long currentTimeMillis = System.currentTimeMillis();
        bodyText = category;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Returns firstName, which setMessage2 writes.
     */
    public String getSummary() {
        long start = System.currentTimeMillis();
        String ret = firstName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }

    /**
     * Writes retryCount2; getRetryCount returns retryCount, which setRetryCount3 writes.
     */
    public void setRetryCount2(int retryCount) {
        long currentTimeMillis = System.currentTimeMillis();
        retryCount2 = retryCount;
        currentTimeMillis = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis > 1715069759900L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    /**
     * Writes ceilingValue, read by getRatio2 and getValueOrFallback.
     */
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

    /**
     * Returns endIndex, the same as getIndex.
     */
    public int getPriority3() {
        long start = System.currentTimeMillis();
        int ret = endIndex;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
            System.out.println(duration + "ms)");
        }
        return ret;
    }


    public static final int FAILED = 3;

    private String sourceName;

    private int slotCount;

    private String extraInfo;

    private String providerName;

    private String sceneName;

    private String groupName;

    private int displayCount;

    private List<String> trackUrls;

    /**
     * Written by setBidPrice and read by getBidPrice; both hashCode and equals include it.
     */
    private double bidPrice;

    private List<String> clickUrls;

    private int orientation;

    private String imageUrl;

    private String sdkVersion;

    private int adType;

    private boolean muted;

    private Boolean skippable;

    private long loadTime;

    /**
     * Read by getMaxCount, which hashCode includes.
     */
    private int maxCount;

    private boolean preload;

    private int retryLimit;

    private String videoUrl;

    private String subtitleText;

    private String extraData;

    private String landingUrl;

    private String templateId;

    private String titleText;

    private Boolean downloadable;

	/**
	 * Returned by getAuthTokenValue, which equals and toString call.
	 */
	private String authTokenValue;

	private int mode;

	/**
	 * periodStart and periodEnd feed getRemainingTime; a periodStart of zero or less makes that
	 * method return 0.
	 */
	private long periodStart;

	private String versionName;

	private long periodEnd;

	/**
	 * Returned by getElapsed and used by getTimeLeft as both the guard and the subtrahend. Many
	 * methods declare a local of the same name, which hides this field inside them.
	 */
	private long elapsedMillis;

	/**
	 * getRate returns this field, while setRate writes offset.
	 */
	private double rate;

	private String location;

	/**
	 * fromPositionConfig stores the strategy id here through setOwner.
	 */
	private String owner;

	/**
	 * Written by setPageSize and returned by getPageSize, which both hashCode and equals use.
	 */
	private int pageSize;

	/**
	 * Written by setDeadline and used as the minuend in getTimeLeft.
	 */
	private long deadline;

	/**
	 * Returned by isHidden.
	 */
	private boolean hidden;

	private boolean selected;

	private String contentType;

	/**
	 * Shares the setSortOrder and getSortOrder pair.
	 */
	private int sortOrder;

	/**
	 * factor, lowerBound and scale start at -1.0 and upperBound at Integer.MAX_VALUE. setFactor
	 * writes factor and setScale writes scale, which getScale returns.
	 */
	private double factor = -1.0;

	private double lowerBound = -1.0;

	private double scale = -1.0;

	private int upperBound = Integer.MAX_VALUE;

    public static final int IDLE = 0;

    public static final int PENDING = 2;

    private String activeText;

    /**
     * RuntimeFlags.isEnabled() is read once per instance at construction, as for the active field
     * above.
     */
    private boolean flagEnabled = RuntimeFlags.isEnabled();

    /**
     * Returns true only when the identity or type checks and BaseModel.equals pass and a long
     * series of getter values match, stopping at the first difference. Ints and longs are compared
     * with !=, most doubles with Double.compare, and objects with a null-safe equals.
     */
    @Override
    public boolean equals(Object o) {
        long time = System.currentTimeMillis();
        
        // The identity shortcut also makes an instance equal to itself when a field such as offset
        // holds NaN, which the != comparison further down would otherwise reject.
        if (o == this) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof SessionState)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        SessionState that = (SessionState) o;
        // As declared in this class, isSameType tests its argument with instanceof SessionState,
        // and the argument is this, so this check fails only if a subclass overrides isSameType.
        if (!that.isSameType(this)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Gets o only after both type checks have passed, so the base comparison sees an
        // SessionState.
        if (!super.equals(o)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getIndex and getPriority3 both read endIndex, so the check at the getPriority3 step
        // below repeats this one.
        if (getIndex() != that.getIndex()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getWindowMillis returns baseTime, which is -1 on every fresh instance.
        if (getWindowMillis() != that.getWindowMillis()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCount2() != that.getCount2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLevel() != that.getLevel()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getAuthToken returns the int limit, the same field getLimit returns further down.
        if (getAuthToken() != that.getAuthToken()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getRowCount() != that.getRowCount()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPriority3() != that.getPriority3()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, so these
        // double checks follow the same rules as hashCode's bit fold.
        if (Double.compare(getRatio2(), that.getRatio2()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getBalance(), that.getBalance()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getExpireTime() != that.getExpireTime()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getElapsed() != that.getElapsed()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCreatedAt() != that.getCreatedAt()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Null-safe comparison: when this side is null, the other must be null too; otherwise
        // String.equals decides. Two nulls count as equal.
        if (getBrandName() != null ? !getBrandName().equals(that.getBrandName()) : that.getBrandName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getTimeout() != that.getTimeout()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getStartUptime() != that.getStartUptime()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getRatio3(), that.getRatio3()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getScore reads ecpmRatio.
        if (Double.compare(getScore(), that.getScore()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getRetryCount() != that.getRetryCount()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getVariant() != that.getVariant()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPhase() != that.getPhase()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLastTimestamp() != that.getLastTimestamp()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getRatio(), that.getRatio()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getScale(), that.getScale()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getBatchSize returns attempts, not batchSize.
        if (getBatchSize() != that.getBatchSize()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLimit() != that.getLimit()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isPaused2() != that.isPaused2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isVisible2() != that.isVisible2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isHidden() != that.isHidden()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPriority2() != that.getPriority2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPriority() != that.getPriority()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getVersion2() != that.getVersion2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isVisible() != that.isVisible()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCount() != that.getCount()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // isEnabled rechecks the global switch, so with it off both sides return false and active4
        // differences are ignored. The same pair can compare differently before and after the
        // switch changes.
        if (isEnabled() != that.isEnabled()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isPaused() != that.isPaused()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (isSynced() != that.isSynced()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPriority4() != that.getPriority4()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getRate(), that.getRate()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getOffset2(), that.getOffset2()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Unlike the Double.compare checks, != treats 0.0 and -0.0 as equal and makes a NaN offset
        // unequal to any other instance's NaN.
        if (getOffset() != that.getOffset()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSortOrder2() != that.getSortOrder2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getIndex2() != that.getIndex2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSortOrder() != that.getSortOrder()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (Double.compare(getBidPrice(), that.getBidPrice()) != 0) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            return false;
        }
        if (getPageSize() != that.getPageSize()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            return false;
        }
        if (isPreload() != that.isPreload()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            return false;
        }
        if (getLevel2() != that.getLevel2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getSizeLimit returns the boxed updatedAt, and Long.equals compares values, not
        // references.
        if (getSizeLimit() != null ? !getSizeLimit().equals(that.getSizeLimit()) : that.getSizeLimit() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getWeight() != null ? !getWeight().equals(that.getWeight()) : that.getWeight() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getVisible autoboxes the primitive visible, so it is never null and the null branch is
        // never taken. isVisible already compared the same field. getPinned below behaves the same
        // way.
        if (getVisible() != null ? !getVisible().equals(that.getVisible()) : that.getVisible() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getCached and getCached2 both return cached, so the check after getMultiplier repeats
        // this one.
        if (getCached() != null ? !getCached().equals(that.getCached()) : that.getCached() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPinned() != null ? !getPinned().equals(that.getPinned()) : that.getPinned() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getMultiplier() != null ? !getMultiplier().equals(that.getMultiplier()) : that.getMultiplier() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCached2() != null ? !getCached2().equals(that.getCached2()) : that.getCached2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAlias2() != null ? !getAlias2().equals(that.getAlias2()) : that.getAlias2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getBrand() != null ? !getBrand().equals(that.getBrand()) : that.getBrand() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSuffix() != null ? !getSuffix().equals(that.getSuffix()) : that.getSuffix() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getTitle2() != null ? !getTitle2().equals(that.getTitle2()) : that.getTitle2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getChannel() != null ? !getChannel().equals(that.getChannel()) : that.getChannel() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSessionToken() != null ? !getSessionToken().equals(that.getSessionToken()) : that.getSessionToken() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getFormat() != null ? !getFormat().equals(that.getFormat()) : that.getFormat() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getBody() != null ? !getBody().equals(that.getBody()) : that.getBody() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCode() != null ? !getCode().equals(that.getCode()) : that.getCode() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getEndpoint() != null ? !getEndpoint().equals(that.getEndpoint()) : that.getEndpoint() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCoverUrl() != null ? !getCoverUrl().equals(that.getCoverUrl()) : that.getCoverUrl() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAlias() != null ? !getAlias().equals(that.getAlias()) : that.getAlias() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCategory4() != null ? !getCategory4().equals(that.getCategory4()) : that.getCategory4() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getReference() != null ? !getReference().equals(that.getReference()) : that.getReference() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCaption() != null ? !getCaption().equals(that.getCaption()) : that.getCaption() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getKeyword() != null ? !getKeyword().equals(that.getKeyword()) : that.getKeyword() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSecret() != null ? !getSecret().equals(that.getSecret()) : that.getSecret() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAddress2() != null ? !getAddress2().equals(that.getAddress2()) : that.getAddress2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLabel3() != null ? !getLabel3().equals(that.getLabel3()) : that.getLabel3() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getFileName() != null ? !getFileName().equals(that.getFileName()) : that.getFileName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSummary() != null ? !getSummary().equals(that.getSummary()) : that.getSummary() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAuthTokenValue() != null ? !getAuthTokenValue().equals(that.getAuthTokenValue()) : that.getAuthTokenValue() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getTrailer() != null ? !getTrailer().equals(that.getTrailer()) : that.getTrailer() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getDeviceName() != null ? !getDeviceName().equals(that.getDeviceName()) : that.getDeviceName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCategory3() != null ? !getCategory3().equals(that.getCategory3()) : that.getCategory3() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getAddress() != null ? !getAddress().equals(that.getAddress()) : that.getAddress() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getKey() != null ? !getKey().equals(that.getKey()) : that.getKey() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getText() != null ? !getText().equals(that.getText()) : that.getText() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759896l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getChannelName() != null ? !getChannelName().equals(that.getChannelName()) : that.getChannelName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLegacyToken() != null ? !getLegacyToken().equals(that.getLegacyToken()) : that.getLegacyToken() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCategory2() != null ? !getCategory2().equals(that.getCategory2()) : that.getCategory2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getPayload() != null ? !getPayload().equals(that.getPayload()) : that.getPayload() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getSourceUrl() != null ? !getSourceUrl().equals(that.getSourceUrl()) : that.getSourceUrl() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getDescription3() != null ? !getDescription3().equals(that.getDescription3()) : that.getDescription3() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // List.equals compares element by element in order, so the same tags in a different order
        // make the states unequal.
        if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getTagList returns aliases, which setTags2 writes.
        if (getTagList() != null ? !getTagList().equals(that.getTagList()) : that.getTagList() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getHint() != null ? !getHint().equals(that.getHint()) : that.getHint() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getDescription2() != null ? !getDescription2().equals(that.getDescription2()) : that.getDescription2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getDescription() != null ? !getDescription().equals(that.getDescription()) : that.getDescription() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // getVersion repeats the getVersion2 comparison made earlier, since both read version.
        if (getVersion() != that.getVersion()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getToken() != null ? !getToken().equals(that.getToken()) : that.getToken() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getDescription4() != null ? !getDescription4().equals(that.getDescription4()) : that.getDescription4() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getLabel2() != null ? !getLabel2().equals(that.getLabel2()) : that.getLabel2() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getFlagText() != null ? !getFlagText().equals(that.getFlagText()) : that.getFlagText() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getMode() != null ? !getMode().equals(that.getMode()) : that.getMode() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        if (getTagline() != null ? !getTagline().equals(that.getTagline()) : that.getTagline() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759898l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Reached only after every comparison above matched.
        long timeUse = System.currentTimeMillis() - time;
        if(timeUse > 1715069759898l){
            System.out.println(timeUse + "ms)");
        }
        
        return true;
    }

	/**
	 * A periodStart of zero or less gives 0. Otherwise the result is periodEnd minus periodStart
	 * clamped at 0 and independent of the current time: start 1000 and end 4000 give 3000.
	 */
	public long getRemainingTime() {
		long start = System.currentTimeMillis();
		if (periodStart <= 0) {
			long elapsedTime = System.currentTimeMillis() - start;
			if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
			return 0L;
		}
		long result = Math.max(0L, periodEnd - periodStart);
		long elapsedTime = System.currentTimeMillis() - start;
		if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
		return result;
	}

	/**
	 * The parameter is named endTime but is stored in deadline; the endTime field is untouched.
	 * The local elapsed hides the field of the same name.
	 */
	public void setDeadline(long endTime) {
		long start = System.currentTimeMillis();
		deadline = endTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * The field is read after the timing check, unlike the earlier accessors that capture the
	 * value first; the returned reference is the same either way.
	 */
	public JSONObject getPayload() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return payload;
	}

	/**
	 * The stored pageSize is what getPageSize returns and what hashCode and equals compare.
	 */
	public void setPageSize(int rows) {
		long start = System.currentTimeMillis();
		pageSize = rows;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setUrl(String url) {
		long start = System.currentTimeMillis();
		this.url = url;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * scale starts at -1.0 and getScale returns it.
	 */
	public void setScale(double scale) {
		long start = System.currentTimeMillis();
		this.scale = scale;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setStartTime(long startTime) {
		long start = System.currentTimeMillis();
		this.startTime = startTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Writes versionName, a String separate from the int version that getVersion and getVersion2
	 * return.
	 */
	public void setVersion(String versionName) {
		long start = System.currentTimeMillis();
		this.versionName = versionName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * The parameter name createTime differs from the field; the value goes to timestamp, not
	 * createTime.
	 */
	public void setTimestamp(long createTime) {
		long start = System.currentTimeMillis();
		timestamp = createTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Returns null until setOverride has stored a value.
	 */
	public Boolean getCached() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return cached;
	}

	/**
	 * Writes region; setRegion2 writes channelCode and setLocation writes location.
	 */
	public void setRegion(String location) {
		long start = System.currentTimeMillis();
		region = location;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public String getToken() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return token;
	}

	public String getSecret() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return secret;
	}

	/**
	 * Defined with instanceof, so any SessionState, including a subclass instance, passes, and
	 * null does not.
	 */
	public boolean isSameType(Object other) {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759898L) System.out.println(elapsed + "ms)");
		return other instanceof SessionState;
	}

	/**
	 * Returns elapsedMillis, not the elapsed field that setUpdateTime writes.
	 */
	public long getElapsed() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return elapsedMillis;
	}

	/**
	 * Returns count, the same field as getLevel.
	 */
	public int getCount() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return count;
	}

	public Double getWeight() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return weight;
	}

	/**
	 * Returns rate; setRate writes offset, so the value passed to setRate comes back from
	 * getOffset.
	 */
	public double getRate() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return rate;
	}

	public String getAlias() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return alias;
	}

	public void setNote(String note) {
		long start = System.currentTimeMillis();
		this.note = note;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Writes summary, while getSummary returns firstName.
	 */
	public void setSummary(String subtitle) {
		long start = System.currentTimeMillis();
		summary = subtitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Boxes the primitive visible, so the result is never null.
	 */
	public Boolean getVisible() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return visible;
	}

	/**
	 * Writes enabled, the same field setActive2 writes.
	 */
	public void setEnabled(boolean isPublic) {
		long start = System.currentTimeMillis();
		enabled = isPublic;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * One of two overloads. An int argument such as setOffset(5) resolves here and stores 5.0 in
	 * offset, while setOffset(5.0) resolves to the double version and writes threshold.
	 */
	public void setOffset(int offset) {
		long start = System.currentTimeMillis();
		this.offset = offset;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Writes sortOrder, which getSortOrder returns.
	 */
	public void setSortOrder(int sort) {
		long start = System.currentTimeMillis();
		sortOrder = sort;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Returns category, as getCategory4 does.
	 */
	public String getCategory() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return category;
	}

	public void setAuthor(String author) {
		long start = System.currentTimeMillis();
		this.author = author;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Writes the same createdAt field as setCreatedAt2.
	 */
	public void setCreatedAt(long eventTime) {
		long start = System.currentTimeMillis();
		createdAt = eventTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Returns the int limit, the same value as getLimit, not the authToken String.
	 */
	public int getAuthToken() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return limit;
	}

	public String getSubtitle() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return subtitle;
	}

	public boolean isHidden() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return hidden;
	}

	public String getCode() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return code;
	}

	public List<String> getTags() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return tags;
	}

	/**
	 * Boxes the primitive pinned, so the result is never null.
	 */
	public Boolean getPinned() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return pinned;
	}

	public String getAuthor() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return author;
	}

	public void setSelected(boolean isShow) {
		long start = System.currentTimeMillis();
		selected = isShow;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public void setBody(String message) {
		long start = System.currentTimeMillis();
		body = message;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public String getBrand() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return brand;
	}

	public String getUrl() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return url;
	}

	/**
	 * factor starts at -1.0 until this runs.
	 */
	public void setFactor(double factor) {
		long start = System.currentTimeMillis();
		this.factor = factor;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * An elapsedMillis of zero or less gives 0. Otherwise the result is deadline minus
	 * elapsedMillis clamped at 0: deadline 10000 and elapsedMillis 4000 give 6000, and
	 * elapsedMillis 12000 gives 0.
	 */
	public long getTimeLeft() {
		long start = System.currentTimeMillis();
		if (elapsedMillis <= 0) {
			long elapsedTime = System.currentTimeMillis() - start;
			if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
			return 0L;
		}
		long result = Math.max(0L, deadline - elapsedMillis);
		long elapsedTime = System.currentTimeMillis() - start;
		if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
		return result;
	}

	public void setPosition(int position) {
		long start = System.currentTimeMillis();
		this.position = position;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setMessage(String message) {
		long start = System.currentTimeMillis();
		this.message = message;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public double getScale() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return scale;
	}

	public void setLocation(String location) {
		long start = System.currentTimeMillis();
		this.location = location;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list are visible through getTags.
	 */
	public void setTags(List<String> tags) {
		long start = System.currentTimeMillis();
		this.tags = tags;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public String getAuthTokenValue() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return authTokenValue;
	}

	public void setContentType(String type) {
		long start = System.currentTimeMillis();
		contentType = type;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Writes defaultLabel, and versionName stays as last set by setVersion.
	 */
	public void setDefaultLabel(String versionName) {
		long start = System.currentTimeMillis();
		defaultLabel = versionName;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * fromPositionConfig passes the strategy id here.
	 */
	public void setOwner(String owner) {
		long start = System.currentTimeMillis();
		this.owner = owner;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

    public String getTagline(){
        long tExecution = System.currentTimeMillis();
        String output = tagline;
        // This local hides the elapsedMillis field, so the comparison uses the measured duration
        // and the field is neither read nor changed.
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns category, the same field as getCategory.
     */
    public String getCategory4() {
        long tExecution = System.currentTimeMillis();
        String output = category;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes caption2, which getCaption returns.
     */
    public void setCaption2(String headline) {
        long tExecution = System.currentTimeMillis();
        this.caption2 = headline;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Stores into bucketText.
     */
    public void setNote4(String comment) {
        long tExecution = System.currentTimeMillis();
        this.bucketText = comment;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns cached, the same field as getCached.
     */
    public Boolean getCached2() {
        long tExecution = System.currentTimeMillis();
        Boolean output = cached;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes content, the same field setContent writes.
     */
    public void setContent2(String description) {
        long tExecution = System.currentTimeMillis();
        this.content = description;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns depth, which setDepth writes.
     */
    public int getRowCount(){
        long tExecution = System.currentTimeMillis();
        int output = depth;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes contactInfo, while getUserName returns userName.
     */
    public void setUserName(String name){
        long tExecution = System.currentTimeMillis();
        this.contactInfo = name;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Overwrites lastStatusCode, which starts at -1.
     */
    public void setPollInterval(int pollInterval) {

        long tExecution = System.currentTimeMillis();
        this.lastStatusCode = pollInterval;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns retryCount, written by setRetryCount3.
     */
    public int getRetryCount(){
        long tExecution = System.currentTimeMillis();
        int output = retryCount;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes alias3, which getAlias2 returns.
     */
    public void setCity(String alias3){
        long tExecution = System.currentTimeMillis();
        this.alias3 = alias3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns bidFloorRatio, which starts at -1.0.
     */
    public double getRatio3(){
        long tExecution = System.currentTimeMillis();
        double output = bidFloorRatio;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes appVersion, read by getAppVersion and folded into hashCode.
     */
    public void setNickname(String nickname) {
        long tExecution = System.currentTimeMillis();
        this.appVersion = nickname;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    public double getBalance() {
        long tExecution = System.currentTimeMillis();
        double output = balance;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes comment, which getDescription3 returns.
     */
    public void setEmail(String email) {
        long tExecution = System.currentTimeMillis();
        this.comment = email;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns attempts, which setAttempts writes and which starts at 0.
     */
    public int getBatchSize() {
        long tExecution = System.currentTimeMillis();
        int output = attempts;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * The double overload of setOffset writes threshold, which getRatio returns; the int overload
     * writes offset.
     */
    public void setOffset(double sixintrate){
        long tExecution = System.currentTimeMillis();
        this.threshold = sixintrate;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Writes endIndex, the same field setIndex writes.
     */
    public void setPageCount(int pages){
        long tExecution = System.currentTimeMillis();
        this.endIndex = pages;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns baseTime, which starts at -1.
     */
    public long getWindowMillis(){
        long tExecution = System.currentTimeMillis();
        long output = baseTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns caption, which setCaption writes.
     */
    public String getFormat() {
        long tExecution = System.currentTimeMillis();
        String output = caption;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setSummary2(String summary) {
        long tExecution = System.currentTimeMillis();
        // Stores into activeText.
        this.activeText = summary;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public long getExpireTime() {
        long tExecution = System.currentTimeMillis();
        long output = expireTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns archivedFlag.
     */
    public boolean isSynced() {
        long tExecution = System.currentTimeMillis();
        boolean output = archivedFlag;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns address2.
     */
    public String getChannel() {
        long tExecution = System.currentTimeMillis();
        String output = address2;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * The Boolean overload writes active3 and accepts null; the primitive setActive writes
     * active4.
     */
    public void setActive(Boolean isActive) {
        long tExecution = System.currentTimeMillis();
        this.active3 = isActive;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * May return null when setUpdatedAt has not run, since updatedAt is a boxed Long.
     */
    public Long getSizeLimit() {
        long tExecution = System.currentTimeMillis();
        Long output = updatedAt;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes firstName, which getSummary returns.
     */
    public void setMessage2(String message) {
        long tExecution = System.currentTimeMillis();
        this.firstName = message;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Writes checked, which isVisible2 returns.
     */
    public void setEnabled2(boolean enabled) {
        long tExecution = System.currentTimeMillis();
        this.checked = enabled;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * A value of zero or less makes getRemainingLifetime return 0.
     */
    public void setExpireTime(long expireTime) {
        long tExecution = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setPayload(JSONObject payload) {
        long tExecution = System.currentTimeMillis();
        this.payload = payload;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * Returns moduleExtra, which setModuleExtra writes.
     */
    public String getSuffix() {
        long tExecution = System.currentTimeMillis();
        String output = moduleExtra;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * The parameter hides the field, so this.elapsed is needed to reach it; getRemainingLifetime
     * reads the stored value.
     */
    public void setUpdateTime(long elapsed) {
        long tExecution = System.currentTimeMillis();
        this.elapsed = elapsed;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns priority, the same field as getPriority.
     */
    public int getPriority4() {
        long tExecution = System.currentTimeMillis();
        int output = priority;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes authToken, while setServerUrl writes serverUrl.
     */
    public void setServerUrl2(String serverUrl) {
        long tExecution = System.currentTimeMillis();
        this.authToken = serverUrl;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Writes endTime, which getTimeout returns and getRemainingTimeout uses.
     */
    public void setSyncTime(long syncTime) {
        long tExecution = System.currentTimeMillis();
        this.endTime = syncTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setBalance(double balance) {
        long tExecution = System.currentTimeMillis();
        this.balance = balance;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Writes brand, which getBrand returns, rather than keyword. The timing local is declared on
     * the same line as the assignment.
     */
    public void setKeyword(String keyword){
        long tExecution = System.currentTimeMillis();
        this.brand = keyword; long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Same clamped uptime difference as getElapsedMillis. The int literal 0 returned on the unset
     * path widens to long.
     */
    public long getElapsedMillis2() {
        long tExecution = System.currentTimeMillis();
        if (startUptime <= 0) {

            long elapsedMillis = System.currentTimeMillis() -tExecution;
            if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
            return 0;
        }


        long output = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns moduleIndex, which setSortOrder2 writes.
     */
    public int getSortOrder2() {
        long tExecution = System.currentTimeMillis();
        int output = moduleIndex;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes retryCount, which getRetryCount returns.
     */
    public void setRetryCount3(int retryCount3) {
        long tExecution = System.currentTimeMillis();
        this.retryCount = retryCount3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns cityText, which setToken2 writes.
     */
    public String getLabel3(){
        long tExecution = System.currentTimeMillis();
        String output = cityText;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes channelCode, not region.
     */
    public void setRegion2(String region) {
        long tExecution = System.currentTimeMillis();
        this.channelCode = region;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * Writes active2 and accepts null.
     */
    public void setVerified(Boolean verified) {
        long tExecution = System.currentTimeMillis();
        this.active2 = verified;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * Returns aliases, written by setTags2.
     */
    public List<String> getTagList(){
        long tExecution = System.currentTimeMillis();
        List<String> output = aliases;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes ecpmRatio, which getScore returns.
     */
    public void setWeight2(double weight) {

        long tExecution = System.currentTimeMillis();
        this.ecpmRatio = weight;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns description, as getDescription does.
     */
    public String getDescription4(){
        long tExecution = System.currentTimeMillis();
        String output = description;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Concatenation begins with an int, so both counts are converted to text around the decoded
     * separator: 3 and 1 give "3", the separator, then "1", stored in algVersion for
     * getAlgVersion.
     */
    public void setTotal(int successCount, int failureCount) {
        long tExecution = System.currentTimeMillis();
        this.algVersion = successCount + StringCodec.decode("AA==") + failureCount;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns address3, which setImageUrl writes.
     */
    public String getAddress2(){
        long tExecution = System.currentTimeMillis();
        String output = address3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns host.
     */
    public String getTitle2(){
        long tExecution = System.currentTimeMillis();
        String output = host;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes moduleIndex, which getSortOrder2 returns.
     */
    public void setSortOrder2(int sortOrder) {
        long tExecution = System.currentTimeMillis();
        this.moduleIndex = sortOrder;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * Returns index, which setIndex2 writes.
     */
    public int getLevel2() {
        long tExecution = System.currentTimeMillis();
        int output = index;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns caption2, written by setCaption2.
     */
    public String getCaption() {
        long tExecution = System.currentTimeMillis();
        String output = caption2;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setErrorCode(int errorCode) {
        long tExecution = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Returns defaultLabel, written by setDefaultLabel.
     */
    public String getSessionToken() {
        long tExecution = System.currentTimeMillis();
        String output = defaultLabel;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Returns ceilingValue unless it equals 0.0, and balance otherwise. ceilingValue 0.0 with
     * balance 1.5 gives 1.5; -0.0 also equals 0.0 and falls back; NaN is not equal to 0.0, so NaN
     * is returned.
     */
    public double getValueOrFallback() {

        long tExecution = System.currentTimeMillis();
        double primary = getRatio2();
        if (primary != 0.0) {

            long elapsedMillis = System.currentTimeMillis() -tExecution;
            if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
            return primary;
        }
        double output = getBalance();
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    /**
     * Writes multiplier, the same field as setMultiplier; getScore reads ecpmRatio and does not
     * see this value.
     */
    public void setScore(Double score) {
        long tExecution = System.currentTimeMillis();
        this.multiplier = score;
         long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Writes offset, which getOffset returns; getRate returns the separate rate field.
     */
    public void setRate(double rate) {
        long tExecution = System.currentTimeMillis();
        this.offset = rate;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    /**
     * Written by setPositionId and returned by getPlacement.
     */
    private String positionId;
    private String adPosName;
    private int adPositionType;
    private String metaText;
    private String crowdId;
    private String moduleName;
    private String positionKey;
    private int bidType;
    private String sourceType;
    private double ecpm;
    private int adStyle;
    private int requestIndex;
    private boolean reported;
    private long requestTime;
    private int cachePriority;
    private String adPositionId;
    private String loadMode;
    private int requestOrder;
    private int requestLevel;
    private int requestGroup;
    private String requestTag;
    private int loaderHash;
    private long finishTime;
    private long loadDuration;
    private String moduleId;
    private int position2;
    private String flagDescription;
    private String subject;
    /**
     * cpAdPosId, vAdPosId, vadPosName and adPositionTypeName are filled by fromPositionConfig,
     * each through its own setter or a short-named alias.
     */
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPositionTypeName;
    /**
     * Written by setLimit2 and by setEcpmLimit, which forwards to it; fromPositionConfig stores
     * the ECPM limit here.
     */
    private int limit2;
    /**
     * fromPositionConfig stores the show limit here.
     */
    private int mask;
    private int statusCode;
    private String adLabel;
    private String trailer2;
    private String eventName;
    private String redirectUrl;
    private String slotCode;
    private double ratio4;
    private int level3;
    private String redirectUrl2;
    private String adMeta;
    private int phase2;
    private String rawPayload2;
    private int adPosition;
    private String adSourceName;
    private String extraText;
    private double extraValue;
    private boolean extraFlag;
    private String extraKey;
    private double extraKeyValue;
    private String extraNote;
    private String extraName;
    private String extraDetail;
    private int extraStatus;
    private String rawPayload;
    private long timeStamp;
    private String priceText;
    private String platformName;
    private String sourceLabel;
    private int batchSize2;
    private String userAgent2;
    private String appVersion2;
    private String adRequestId;
    private String bodyText2;
    private String sourceName2;
    private String sourceName3;
    private String adLabel2;
    private String adLabel3;
    private String displayAliasId;
    private String secondaryAlias;
    private String secondaryAliasId;
    private String commentText;
    private String errorMessage;
    private String serverUrl;
    private int eventType;

    /**
     * From here on, accessors are plain field reads and writes with no timing check.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setMetaText(String metaText) {
        this.metaText = metaText;
    }

    /**
     * Writes content, as setContent2 does; fromPositionConfig calls this one with the strategy
     * name.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * Feeds both hashCode and equals.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public int getBidType() {
        return bidType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public int getAdType() {
        return adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getRequestIndex() {
        return requestIndex;
    }

    public void setRequestIndex(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public void setCachePriority(int cachePriority) {
        this.cachePriority = cachePriority;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setLoadMode(String loadMode) {
        this.loadMode = loadMode;
    }

    public String getTraceId() {
        return traceId;
    }

    public void setRequestOrder(int requestOrder) {
        this.requestOrder = requestOrder;
    }

    public void setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
    }

    public void setRequestGroup(int requestGroup) {
        this.requestGroup = requestGroup;
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setPosition2(int position2) {
        this.position2 = position2;
    }

    public void setFlagDescription(String flagDescription) {
        this.flagDescription = flagDescription;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * The value is returned by getDescription and getDescription4.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setLimit2(int limit2) {
        this.limit2 = limit2;
    }

    public void setMask(int mask) {
        this.mask = mask;
    }

    /**
     * Read by hashCode and equals.
     */
    public int getPageSize() {
        return pageSize;
    }

    public int getMaxCount() {
        return maxCount;
    }

    /**
     * Returns the same boxed field as getSizeLimit, possibly null.
     */
    public Long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getOrientation() {
        return orientation;
    }

    /**
     * A Boolean that can be null; hashCode maps null to 43.
     */
    public Boolean isSkippable() {
        return skippable;
    }

    public Boolean isDownloadable() {
        return downloadable;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public int getSequence() {
        return sequence;
    }

    /**
     * Returns the predict id that fromPositionConfig stored through setNickname.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * Returns imageUrl, which setImageUrl does not write.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public String getHeadline() {
        return headline;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getBody() {
        return body;
    }

    public String getReference() {
        return reference;
    }

    public String getFileName() {
        return fileName;
    }

    public int getPhase() {
        return phase;
    }

    public String getKey() {
        return key;
    }

    public String getText() {
        return text;
    }

    public String getOrigin() {
        return origin;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getAdLabel() {
        return adLabel;
    }

    public String getTrailer2() {
        return trailer2;
    }

    public String getAlgName() {
        return algName;
    }

    public String getEventName() {
        return eventName;
    }

    public String getSource() {
        return source;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSlotCode() {
        return slotCode;
    }

    /**
     * Returns the text built by setEncodedParams, empty when that method received a null map.
     */
    public String getAdUnitCode() {
        return adUnitCode;
    }

    public String getAdUnitTitle() {
        return adUnitTitle;
    }

    public double getRatio4() {
        return ratio4;
    }

    public int getLevel3() {
        return level3;
    }

    public String getRedirectUrl2() {
        return redirectUrl2;
    }

    public String getAdMeta() {
        return adMeta;
    }

    public int getPhase2() {
        return phase2;
    }

    public String getRawPayload2() {
        return rawPayload2;
    }

    public int getAdPosition() {
        return adPosition;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public String getExtraText() {
        return extraText;
    }

    public double getExtraValue() {
        return extraValue;
    }

    public boolean getExtraFlag() {
        return extraFlag;
    }

    public String getExtraKey() {
        return extraKey;
    }

    public double getExtraKeyValue() {
        return extraKeyValue;
    }

    public String getExtraNote() {
        return extraNote;
    }

    public String getExtraName() {
        return extraName;
    }

    public String getExtraDetail() {
        return extraDetail;
    }

    public int getExtraStatus() {
        return extraStatus;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getRawPayload() {
        return rawPayload;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public int getBatchSize2() {
        return batchSize2;
    }

    public String getUserAgent2() {
        return userAgent2;
    }

    public String getAppVersion2() {
        return appVersion2;
    }

    public String getAdRequestId() {
        return adRequestId;
    }

    public String getBodyText2() {
        return bodyText2;
    }

    public String getSourceName2() {
        return sourceName2;
    }

    public String getSourceName3() {
        return sourceName3;
    }

    public String getAdLabel2() {
        return adLabel2;
    }

    public String getAdLabel3() {
        return adLabel3;
    }

    public String getDisplayAlias() {
        return displayAlias;
    }

    public String getDisplayAliasId() {
        return displayAliasId;
    }

    public String getSecondaryAlias() {
        return secondaryAlias;
    }

    public String getSecondaryAliasId() {
        return secondaryAliasId;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    /**
     * setCpPosId, setVPosId, setVPosName, setAdPosTypeName and setEcpmLimit each forward to the
     * longer-named setter, so either name writes the same field.
     */
    public void setCpPosId(String value) {
        setCpAdPosId(value);
    }

    public void setVPosId(String value) {
        setVAdPosId(value);
    }

    public void setVPosName(String value) {
        setVadPosName(value);
    }

    public void setAdPosTypeName(String value) {
        setAdPositionTypeName(value);
    }

    public void setEcpmLimit(int value) {
        setLimit2(value);
    }
    private double cacheEcpm;
    private String cacheSourceType;
    private String cacheAdId;

    /**
     * Changing bidPrice changes both hashCode and equals results.
     */
    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidType(int bidType) {
        this.bidType = bidType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setCacheEcpm(double cacheEcpm) {
        this.cacheEcpm = cacheEcpm;
    }

    public void setCacheSourceType(String cacheSourceType) {
        this.cacheSourceType = cacheSourceType;
    }

    public void setCacheAdId(String cacheAdId) {
        this.cacheAdId = cacheAdId;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
    private String batchUrl;

    public void setBatchUrl(String batchUrl) {
        this.batchUrl = batchUrl;
    }

    /** 素材图的宽高 */
    public void setBatchSize(int width, int height) {
        // Keeps the two numbers as separate ints, while setSize joins them into the size string.
        // The one-argument setBatchSize writes batchSize instead.
        this.width = width;
        this.height = height;
    }

    /** 加载/竞价各阶段的统计字段（AdLoadManager2、AdCoordinator 等写入） */
    private String cacheType;
    private double selfEcpm;
    private double winnerEcpm;
    private String note2;
    private int adCount;
    private int positionState;
    private long cacheAge;
    private int blockCount;
    private long blockDuration;
    private String blockSource;
    private String blockReason;
    private String sourceId;
    private long loadEndTime;
    private long bidEndTime;
    private String cacheKey;
    private String requestInfo;

    public void setCacheType(String cacheType) {
        this.cacheType = cacheType;
    }

    public void setSelfEcpm(double selfEcpm) {
        this.selfEcpm = selfEcpm;
    }

    public void setWinnerEcpm(double winnerEcpm) {
        this.winnerEcpm = winnerEcpm;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setPositionState(int positionState) {
        this.positionState = positionState;
    }

    public void setCacheAge(long cacheAge) {
        this.cacheAge = cacheAge;
    }

    public void setBlockCount(int blockCount) {
        this.blockCount = blockCount;
    }

    public void setBlockDuration(long blockDuration) {
        this.blockDuration = blockDuration;
    }

    public void setBlockSource(String blockSource) {
        this.blockSource = blockSource;
    }

    public void setBlockReason(String blockReason) {
        this.blockReason = blockReason;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    /** 广告位 id */
    public String getPlacement() {
        // Returns positionId, written by setPositionId.
        return positionId;
    }

    public void setLoadEndTime(long loadEndTime) {
        this.loadEndTime = loadEndTime;
    }

    public void setBidEndTime(long bidEndTime) {
        this.bidEndTime = bidEndTime;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setRequestInfo(String requestInfo) {
        this.requestInfo = requestInfo;
    }

    /** 所在广告链 (竞价/瀑布流) 的状态 */
    private int chain;

    /**
     * Stores the chain state as a raw int with no range check.
     */
    public void setChain(int chain) {
        this.chain = chain;
    }
}
