package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

/**
 * A plain holder of fields and accessors. Accessor names often differ from the field they touch,
 * so check the body before relying on a name.
 */
public class AdConfigWriter extends BaseModel{

    /**
     * Status codes are 0, 1, 2 (PENDING) and 3. FLAG_TWO also equals 2, so a bare int 2 can mean
     * either one, depending on where it is read.
     */
    public static final int IDLE = 0;
    public static final int FAILED = 3;
    public static final int READY = 1;

    public static final  int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final int PENDING = 2;
    /**
     * The -1 defaults on baseTime, lastStatusCode, threshold, the three ratios and errorCode mark
     * values not yet assigned. Readers must treat -1 as unset, not as a real value.
     */
    private long baseTime = -1L;
    private long expireTime;
    private String caption;
    private String active;
    private String bucketText;
    private int lastStatusCode = -1;
    private String defaultLabel;
    private double threshold = -1.0;
    private double balance;

    private String alias3;

    private String brand;

    private String description;
    private String comment;
    private String moduleAlias;
    private String body;


    private String brand2;
    private String channelCode;

    private String content;
    private String moduleExtra;
    private String appVersion;
    private double offset;
    private String host;
    private boolean checked;
    private List<String> aliases;

    private long endTime;
    private int retryCount;
    private String authToken;
    private String contactInfo;
    private String address2;
    private int endIndex;
    private JSONObject payload;
    private String address3;
    private long elapsed;
    private int priority;
    private String cityText;
    private Long updatedAt;
    private String category;
    private Double multiplier;
    private int index;
    private Boolean active2;
    private String algVersion;
    private Boolean active3;
    private long startUptime;
    private String firstName;
    private int depth;
    private boolean enabled;
    private String title;
    private boolean archivedFlag;
    private String subtitle;
    private int count;
    private String label;
    private String caption2;
    private String extra;
    private int moduleIndex;
    private String source;
    private String tag;
    private String note;
    private Boolean visible;
    private String summary;
    private double bidFloorRatio = -1.0;
    private double ecpmRatio = -1.0;
    private double ratio = -1.0;
    private int attempts = 0;
    private int errorCode = -1;
    /**
     * Null means the cached state is unknown. Keep the boxed type so that null stays distinct from
     * false.
     */
    private Boolean cached = null;
    /**
     * Evaluated once per instance at construction. Later changes to RuntimeFlags do not reach an
     * existing object.
     */
    private boolean flagEnabled = RuntimeFlags.isEnabled();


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
