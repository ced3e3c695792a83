package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Equality for this model is a long chain of per-value checks. The chain returns false at the
 * first value that differs and true only after every check passes.
 */
public class AdConfigWriter extends BaseModel {
    public static final int MODE_ONE = 1;
    public static final int MODE_ZERO = 0;
    public static final int MODE_MINUS_ONE = -1;
    public static final int MODE_TWO = 2;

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
    private long createdAt;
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
    private boolean cached;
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
    private long baseTime = -1l;

    /**
     * These three start at -1 instead of 0.0. Code that tests them against zero will not treat a
     * fresh instance as zero.
     */
    private double bidFloorRatio = -1d;
    private double ecpmRatio = -1d;
    private double threshold = -1d;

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

}
