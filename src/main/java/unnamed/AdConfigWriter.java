package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// Holds constants and fields, and the getters and setters that read and write them,
// each one timing its own call.
/**
 * A plain holder of fields and accessors. Accessor names often differ from the field they touch,
 * so check the body before relying on a name.
 */
/**
 * Equality for this model is a long chain of per-value checks. The chain returns false at the
 * first value that differs and true only after every check passes.
 */
public class AdConfigWriter extends BaseModel {

	// 枚举值
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_MINUS_ONE = -1;
    public static final int MODE_TWO = 2;

	/**
	 * Shares the value 1 with MODE_ONE, so the number alone does not tell the two apart.
	 */
    public static final int KIND_ONE = 1;
    public static final int KIND_FOUR = 4;
    public static final int KIND_THREE = 3;

    public static final int LEVEL_DEFAULT = 3;
    public static final int LEVEL_FIVE = 4;

    public static final int FLAG_ZERO = 0;
    public static final int FLAG_FOUR = 4;

    /**
     * FAILED has the same value 3 as KIND_THREE and LEVEL_DEFAULT, so a bare int 3 does not show
     * which of these sets it came from.
     */
    public static final int FAILED = 3;
    public static final int FLAG_ONE = 1;

    /**
     * FLAG_TWO and FLAG_TWO_ALT hold the same value, so a comparison cannot tell them apart, and
     * one switch cannot use both as case labels.
     */
    public static final int FLAG_TWO = 2;
    public static final int FLAG_TWO_ALT = 2;

    /**
     * These three are set by a method call, so they are not compile-time constants. Other classes
     * read them at run time rather than inlining them, and they cannot be switch case labels. Any
     * exception from decode is thrown while this class is first initialized.
     */
	/**
	 * Decoded once when the class is initialised, and every reader sees the same string.
	 */
    public static final String DEFAULT_KEY = StringDecoder.decode("TgNE");

    public static final String CODE_A = StringDecoder.decode("XgNE");

    public static final String CODE_B = StringDecoder.decode("TgNU");

    private boolean enabled;
    private long startTime;
    private long endTime;
    private String label;
    private String sourceName;

    /**
     * Boxed Double, so besides any number it may also hold null.
     */
	/**
	 * Boxed, like visible, pinned and cached below. Their getters return null until a value is
	 * stored, and unboxing that null into a primitive throws NullPointerException.
	 */
    private Double weight;
    private int position;

    private String adUnitCode;
    private int slotCount;

    private String alias;
    private String placementId;
    private String extraInfo;
    private String providerName;
    private String sceneName;
    private String groupName;
    private String linkUrl;
    private int displayCount;
    private String packageName;

    private long expireTime;
    private double price;
    private List<String> trackUrls;
    private double bidPrice;

    private String host;
    private String description;
    private int width;
    private int height;

    private String channelName;
    private List<String> clickUrls;
    private String channelName2;

    private String address2;
    private String iconUrl;
    @Deprecated
    private String deprecatedText;
    private String regionCode;
    private String appVersion;

    private String bodyText;
    private int orientation;
    private String imageUrl;
	/**
	 * These start at -1, and upperBound starts at Integer.MAX_VALUE, rather than Java's zero
	 * default, so a check against 0 will not treat them as unset. For example, getScale returns
	 * -1.0 until setScale runs.
	 */
	private long createdAt = -1L;
    private int endIndex;
    private String comment;
    private boolean autoPlay;

    private JSONObject payload;

    private String address3;
    private long elapsed;
    private String alias2;
    private int style;
    private String brand;
    private String alias3;
    private String sdkVersion;
    private String requestId;

    /**
     * Boxed Long, so null is a possible value besides any number.
     */
    private Long updatedAt;
    private String brandName;

    private String category;
    private int interval;

    private String algName;
    private String algParams;
    private int adType;
    private boolean muted;

    private long startUptime;
    private int depth;
    /**
     * Boxed Boolean with three states: null, true and false.
     */
    private Boolean closable;

    private String detail;

    private String alias5;
    /**
     * Boxed Boolean with three states: null, true and false.
     */
    private Boolean skippable;
    private long loadTime;

    private String brand2;
    private String caption2;
    private int maxCount;
    private boolean preload;

    private String moduleTag;
    private String body;
    /**
     * Null means the cached state is unknown. Keep the boxed type so that null stays distinct from
     * false.
     */
    private Boolean cached = null;
    private String moduleExtra;
    private int retryLimit;

    private String headline;
    private String videoUrl;
    private String subtitleText;
    private String extraData;
    private String landingUrl;
    private String templateId;
    private String titleText;
    /**
     * Boxed Boolean with three states: null, true and false.
     */
    private Boolean downloadable;

    /**
     * Starts at -1 instead of Java's default 0, so a fresh instance does not read as holding zero.
     */
    /**
     * The -1 defaults on baseTime, lastStatusCode, threshold, the three ratios and errorCode mark
     * values not yet assigned. Readers must treat -1 as unset, not as a real value.
     */
    private long baseTime = -1l;

    /**
     * These three start at -1 instead of 0.0. Code that tests them against zero will not treat a
     * fresh instance as zero.
     */
    private double bidFloorRatio = -1d;
    private double ecpmRatio = -1d;
    private double threshold = -1d;
	public static final int MODE_EXTENDED = 4;
	private String name;
	private String defaultLabel;
	private int level;
	private String authTokenValue;
	private int mode;
	private String code;
	private String extra;
	private String tag;
	private String source;
	private String remark;
	private String keyword;
	private int count;
	private String status;
	private long periodStart;
    private double ratio = -1.0;
	private List<String> tags;
	private String region;
	private int limit;
	private int priority;
	private int offset;
	private String version;
	private String author;
	private int index;
	private long periodEnd;
	private long elapsedMillis;
	private String token;
	private double rate;
	private String location;
	private String owner;
	private int pageSize;
	private long timestamp;
	private Boolean visible;
	private String title;
	private String secret;
	private Boolean pinned;
	private long deadline;
	private String url;
	private boolean hidden;
	private boolean selected;
	private String contentType;
	private int sortOrder;
	private String message;
	private String note;
	private String summary;
	private String subtitle;
	private double factor = -1.0;
	private double lowerBound = -1.0;
	private double scale = -1.0;
	private int upperBound = Integer.MAX_VALUE;

    /**
     * Status codes are 0, 1, 2 (PENDING) and 3. FLAG_TWO also equals 2, so a bare int 2 can mean
     * either one, depending on where it is read.
     */
    public static final int IDLE = 0;
    public static final int READY = 1;
    public static final int PENDING = 2;
    private String caption;
    private String active;
    private String bucketText;
    private int lastStatusCode = -1;
    private double balance;
    private String moduleAlias;
    private String channelCode;

    private String content;
    private boolean checked;
    private List<String> aliases;
    private int retryCount;
    private String authToken;
    private String contactInfo;
    private String cityText;
    private Double multiplier;
    private Boolean active2;
    private String algVersion;
    private Boolean active3;
    private String firstName;
    private boolean archivedFlag;
    private int moduleIndex;
    private int attempts = 0;
    private int errorCode = -1;
    /**
     * Evaluated once per instance at construction. Later changes to RuntimeFlags do not reach an
     * existing object.
     */
    private boolean flagEnabled = RuntimeFlags.isEnabled();

    /**
     * Compares the type first, then super.equals, then the plain numbers and booleans, then the
     * object-valued getters. A value counts toward equality only if this chain has a check for it.
     * A new early return should repeat the same elapsed-time step as the other exits, so every
     * exit keeps the same print.
     */
    @Override
    public boolean equals(Object o) {
        // Wall-clock start in milliseconds. Every exit below measures from this one reading.
        long time = System.currentTimeMillis();
        
        if (o == this) {
            long timeUse = System.currentTimeMillis() - time;
            // Prints only when the elapsed time is strictly greater than the constant.
            // currentTimeMillis follows the system clock, which can be set back, so timeUse can
            // come out negative.
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without throwing.
        if (!(o instanceof AdConfigWriter)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // The cast cannot fail, since the instanceof check above passed.
        AdConfigWriter that = (AdConfigWriter) o;
        // instanceof alone also admits subclasses. This further type check is made on the other
        // object, with this as the argument.
        if (!that.isSameType(this)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Gets o only after both type checks have passed, so the base comparison sees an
        // AdConfigWriter.
        if (!super.equals(o)) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // From here the number and boolean getters are compared with != or Double.compare. A
        // mismatch here returns before any equals call on an object value.
        if (getIndex() != that.getIndex()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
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
        // Double.compare treats NaN as equal to NaN and tells 0.0 from -0.0, while == does
        // neither. For example, Double.compare(0.0, -0.0) is 1 although 0.0 == -0.0 is true, so
        // those two values make the objects unequal.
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
        if (getBrandName() != that.getBrandName()) {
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
        if (getLevel2() != that.getLevel2()) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
        // Null-safe check used for every object-valued getter below. If both are null, they match.
        // If only one is null, they differ. Otherwise the value's own equals decides. A "" on one
        // side and null on the other count as different.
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
        if (getVisible() != null ? !getVisible().equals(that.getVisible()) : that.getVisible() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759895l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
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
        // If this getter returns the JSONObject field, note that org.json's JSONObject does not
        // override equals. Two instances with the same keys and values then compare unequal, and
        // the match depends on holding the same instance.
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
        // If these getters return Lists, List.equals is order-sensitive and compares element by
        // element. For example, [a, b] and [b, a] count as different.
        if (getTags() != null ? !getTags().equals(that.getTags()) : that.getTags() != null) {
            long timeUse = System.currentTimeMillis() - time;
            if(timeUse > 1715069759897l){
                System.out.println(timeUse + "ms)");
            }
            
            return false;
        }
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
        if (getVersion() != null ? !getVersion().equals(that.getVersion()) : that.getVersion() != null) {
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
        // Reached only when every check above matched. The same elapsed-time step runs here as on
        // each false exit.
        long timeUse = System.currentTimeMillis() - time;
        if(timeUse > 1715069759898l){
            System.out.println(timeUse + "ms)");
        }
        
        return true;
    }

	public void setTitle(String title) {
		// The timing lines use only locals and standard output, and every method here follows the
		// same pattern. The stored or returned value never depends on them.
		long start = System.currentTimeMillis();
		this.title = title;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public String getDescription() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return description;
	}

	/**
	 * Measures the span from periodStart to periodEnd, not the time left from now. A periodStart
	 * of zero or below, which includes the long default, counts as unset and gives 0.
	 */
	public long getRemainingTime() {
		long start = System.currentTimeMillis();
		if (periodStart <= 0) {
			long elapsedTime = System.currentTimeMillis() - start;
			if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
			return 0L;
		}
		// Clamped at zero, so an end before the start yields 0. Example: start 1000 and end 4000
		// give 3000, while end 500 gives 0.
		long result = Math.max(0L, periodEnd - periodStart);
		long elapsedTime = System.currentTimeMillis() - start;
		if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
		return result;
	}

	public void setDeadline(long endTime) {
		long start = System.currentTimeMillis();
		deadline = endTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public JSONObject getPayload() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return payload;
	}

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

	public void setVersion(String version) {
		long start = System.currentTimeMillis();
		this.version = version;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setTimestamp(long createTime) {
		long start = System.currentTimeMillis();
		timestamp = createTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public Boolean getCached() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return cached;
	}

	/**
	 * Writes region only, despite the parameter name. The location field is changed only by
	 * setLocation.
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
	 * instanceof gives false for null and true for an instance of any subclass.
	 */
	public boolean isSameType(Object other) {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759898L) System.out.println(elapsed + "ms)");
		return other instanceof AdConfigWriter;
	}

	/**
	 * Returns the stored elapsedMillis field, not the local elapsed measured inside this method.
	 */
	public long getElapsed() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return elapsedMillis;
	}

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
	 * Writes summary, not the subtitle field that getSubtitle returns.
	 */
	public void setSummary(String subtitle) {
		long start = System.currentTimeMillis();
		summary = subtitle;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public Boolean getVisible() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return visible;
	}

	public void setEnabled(boolean isPublic) {
		long start = System.currentTimeMillis();
		enabled = isPublic;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setLimit(int limit) {
		long start = System.currentTimeMillis();
		this.limit = limit;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public void setOffset(int offset) {
		long start = System.currentTimeMillis();
		this.offset = offset;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public void setSortOrder(int sort) {
		long start = System.currentTimeMillis();
		sortOrder = sort;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public String getKeyword() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return keyword;
	}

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

	public void setCreatedAt(long eventTime) {
		long start = System.currentTimeMillis();
		createdAt = eventTime;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Returns the int limit field, so it always matches the last setLimit call. The authTokenValue
	 * string is read only by getAuthTokenValue.
	 */
	public int getAuthToken() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return limit;
	}

	public int getOffset() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return offset;
	}

	public String getSubtitle() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return subtitle;
	}

	public String getVersion() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return version;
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

	/**
	 * Writes body. The message field is set only by setMessage.
	 */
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

	public void setFactor(double factor) {
		long start = System.currentTimeMillis();
		this.factor = factor;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	/**
	 * Subtracts elapsedMillis from deadline. An elapsedMillis of zero or below, including its
	 * default, gives 0 whatever the deadline holds.
	 */
	public long getTimeLeft() {
		long start = System.currentTimeMillis();
		if (elapsedMillis <= 0) {
			long elapsedTime = System.currentTimeMillis() - start;
			if (elapsedTime > 1715069759895L) System.out.println(elapsedTime + "ms)");
			return 0L;
		}
		// Example: deadline 5000 and elapsedMillis 2000 give 3000, while elapsedMillis 6000 gives
		// 0, so the result is never negative.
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
	 * Keeps the caller's list reference without copying it, so later changes to that list show
	 * through getTags.
	 */
	public void setTags(List<String> tags) {
		long start = System.currentTimeMillis();
		this.tags = tags;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
	}

	public int getPriority() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759900L) System.out.println(elapsed + "ms)");
		return priority;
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

	public int getIndex() {
		long start = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
		return index;
	}

	/**
	 * Writes defaultLabel, and version stays as last set by setVersion.
	 */
	public void setDefaultLabel(String version) {
		long start = System.currentTimeMillis();
		defaultLabel = version;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}

	public void setOwner(String owner) {
		long start = System.currentTimeMillis();
		this.owner = owner;
		long elapsed = System.currentTimeMillis() - start;
		if (elapsed > 1715069759895L) System.out.println(elapsed + "ms)");
	}


    public String getTagline(){
        long tExecution = System.currentTimeMillis();
        String output = moduleAlias;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        // The measured span covers only a field read. The print happens only when the span exceeds
        // this constant, and it never changes the value returned or stored. Every accessor below
        // repeats this wrapper.
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }
    public String getCategory4() {
        long tExecution = System.currentTimeMillis();
        String output = category;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setCaption2(String headline) {
        long tExecution = System.currentTimeMillis();
        this.caption2 = headline;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setNote4(String comment) {
        long tExecution = System.currentTimeMillis();
        // Stores into bucketText, not a note field.
        this.bucketText = comment;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public Boolean getCached2() {
        long tExecution = System.currentTimeMillis();
        // May return null, and callers must not unbox it without a check.
        Boolean output = cached;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setContent2(String description) {
        long tExecution = System.currentTimeMillis();
        this.content = description;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public int getRowCount(){
        long tExecution = System.currentTimeMillis();
        // Returns depth. This getter does not count rows.
        int output = depth;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setUserName(String name){
        long tExecution = System.currentTimeMillis();
        // Stores into contactInfo.
        this.contactInfo = name;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setPollInterval(int retryCount3) {

        long tExecution = System.currentTimeMillis();
        // Stores into lastStatusCode. Until this runs, that field keeps its -1 default.
        this.lastStatusCode = retryCount3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }
    public int getRetryCount(){
        long tExecution = System.currentTimeMillis();
        int output = retryCount;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setCity(String alias3){
        long tExecution = System.currentTimeMillis();
        this.alias3 = alias3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public double getRatio3(){
        long tExecution = System.currentTimeMillis();
        // Reads bidFloorRatio, which starts at -1.0, not the ratio field.
        double output = bidFloorRatio;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }


    public void setNickname(String nickname) {
        long tExecution = System.currentTimeMillis();
        // Stores into appVersion.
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

    public void setEmail(String email) {
        long tExecution = System.currentTimeMillis();
        // Stores into comment.
        this.comment = email;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public int getBatchSize() {
        long tExecution = System.currentTimeMillis();
        // Returns attempts, which starts at 0.
        int output = attempts;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }


    /**
     * Writes threshold, not offset. The offset field is set by setRate.
     */
    public void setOffset(double sixintrate){
        long tExecution = System.currentTimeMillis();
        this.threshold = sixintrate;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }


    public void setPageCount(int pages){
        long tExecution = System.currentTimeMillis();
        this.endIndex = pages;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public long getWindowMillis(){
        long tExecution = System.currentTimeMillis();
        // Reads baseTime, which starts at -1. A caller that uses this as a window length must
        // handle the negative value.
        long output = baseTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public String getFormat() {
        long tExecution = System.currentTimeMillis();
        String output = caption;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setSummary2(String summary) {
        long tExecution = System.currentTimeMillis();
        // Stores into active.
        this.active = summary;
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

    public boolean isSynced() {
        long tExecution = System.currentTimeMillis();
        // Returns archivedFlag, which defaults to false.
        boolean output = archivedFlag;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public String getChannel() {
        long tExecution = System.currentTimeMillis();
        // Reads address2.
        String output = address2;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setActive(Boolean isActive) {
        long tExecution = System.currentTimeMillis();
        // Stores into active3. Passing null leaves that value unknown, not false.
        this.active3 = isActive;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }



    /**
     * Returns the boxed updatedAt field, which is null until assigned. Unboxing it into a long at
     * the call site then throws NullPointerException.
     */
    public Long getSizeLimit() {
        long tExecution = System.currentTimeMillis();
        Long output = updatedAt;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }


    public void setMessage2(String message) {
        long tExecution = System.currentTimeMillis();
        // Stores into firstName.
        this.firstName = message;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setEnabled2(boolean enabled) {
        long tExecution = System.currentTimeMillis();
        this.checked = enabled;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    public void setExpireTime(long expireTime) {
        long tExecution = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }
    public void setPayload(JSONObject payload) {
        long tExecution = System.currentTimeMillis();
        // Keeps the caller's JSONObject reference, so later edits by the caller change this
        // object's payload.
        this.payload = payload;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    public String getSuffix() {
        long tExecution = System.currentTimeMillis();
        String output = moduleExtra;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }


    public void setUpdateTime(long elapsed) {
        long tExecution = System.currentTimeMillis();
        // Stores into elapsed, which getElapsedMillis2 does not read. That method measures from
        // startUptime.
        this.elapsed = elapsed;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }
    public int getPriority4() {
        long tExecution = System.currentTimeMillis();
        int output = priority;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setServerUrl2(String serverUrl) {
        long tExecution = System.currentTimeMillis();
        // Stores the argument into authToken.
        this.authToken = serverUrl;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setSyncTime(long syncTime) {
        long tExecution = System.currentTimeMillis();
        // Stores into endTime.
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

    public void setKeyword(String keyword){
        long tExecution = System.currentTimeMillis();
        // Stores into brand.
        this.brand = keyword; long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    // Time passed on the uptime clock since startUptime, or 0 if it was never set.
    public long getElapsedMillis2() {
        long tExecution = System.currentTimeMillis();
        // Any startUptime of zero or below counts as never set, so a negative value also yields 0
        // rather than a huge span.
        if (startUptime <= 0) {

            long elapsedMillis = System.currentTimeMillis() -tExecution;
            if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
            return 0;
        }


        // Subtracting on the uptime clock keeps wall-clock changes out of the result. Clamping at
        // 0 keeps a startUptime later than the current uptime from giving a negative span.
        // Example: startUptime 5000 and uptime 8200 give 3200.
        long output = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public int getSortOrder2() {
        long tExecution = System.currentTimeMillis();
        int output = moduleIndex;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setRetryCount3(int retryCount3) {
        long tExecution = System.currentTimeMillis();
        this.retryCount = retryCount3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }
    public String getLabel3(){
        long tExecution = System.currentTimeMillis();
        String output = cityText;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setRegion2(String region) {
        long tExecution = System.currentTimeMillis();
        // Stores into channelCode.
        this.channelCode = region;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    public void setVerified(Boolean verified) {
        long tExecution = System.currentTimeMillis();
        // Stores into active2, which may hold null.
        this.active2 = verified;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    /**
     * Returns the list reference held in aliases, not a copy, so a caller's changes show up in
     * this object. The value is null until the field is assigned.
     */
    public List<String> getTagList(){
        long tExecution = System.currentTimeMillis();
        List<String> output = aliases;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setWeight2(double weight) {

        long tExecution = System.currentTimeMillis();
        // Stores into ecpmRatio, replacing its -1.0 default.
        this.ecpmRatio = weight;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public String getDescription4(){
        long tExecution = System.currentTimeMillis();
        String output = description;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setTotal(int successCount, int failureCount) {
        long tExecution = System.currentTimeMillis();
        // The first operand is an int, so the plus signs build a string. Example: 3 and 1 give
        // "3", then the decoded separator, then "1". Whoever parses algVersion must split on that
        // same decoded separator.
        this.algVersion = successCount + StringCodec.decode("AA==") + failureCount;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
    }

    public String getAddress2(){
        long tExecution = System.currentTimeMillis();
        // Reads address3, not address2.
        String output = address3;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }


    public String getTitle2(){
        long tExecution = System.currentTimeMillis();
        String output = host;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public void setSortOrder2(int sortOrder) {
        long tExecution = System.currentTimeMillis();
        this.moduleIndex = sortOrder;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}

    }

    public int getLevel2() {
        long tExecution = System.currentTimeMillis();
        int output = index;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }

    public String getCaption() {
        long tExecution = System.currentTimeMillis();
        // Returns caption2, which setCaption2 writes. getFormat reads caption instead.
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

    public String getSessionToken() {
        long tExecution = System.currentTimeMillis();
        // Returns defaultLabel.
        String output = defaultLabel;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759895L){System.out.println(elapsedMillis +"ms)");}
        return output;
    }
    // Falls back to the balance when the primary ratio is zero.
    public double getValueOrFallback() {

        long tExecution = System.currentTimeMillis();
        double primary = getRatio2();
        // The comparison is exact. Both 0.0 and -0.0 fall through to the balance, while NaN and
        // tiny values such as 1e-12 are returned as the primary value.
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
    public void setScore(Double score) {
        long tExecution = System.currentTimeMillis();
        // Boxed, so null is stored as given.
        this.multiplier = score;
         long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

    public void setRate(double rate) {
        long tExecution = System.currentTimeMillis();
        this.offset = rate;
        long elapsedMillis = System.currentTimeMillis() -tExecution;
        if(elapsedMillis > 1715069759900L){System.out.println(elapsedMillis +"ms)");}
    }

}
