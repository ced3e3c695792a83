package unnamed;

import android.os.SystemClock;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Every accessor measures its own run time and prints it when it exceeds the threshold.
public class SessionState extends BaseModel {
    public static final int FLAG_ZERO = 0;

    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;

    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_FOUR = 4;
    public static final int FLAG_FOUR = 4;

    private boolean enabled;
    private boolean enabled2;
    private long endTime;
    private int count;
    private String noteText;
    private String adUnitCode;
    private String displayAlias;
    private String deviceName;
    private int retryCount2;
    private long expireTime;
    private double ceilingValue;
    private String remark;
    private String channelName;
    private List<String> aliases;
    @Deprecated
    private String deprecatedText;
    private String bodyText;
    private long createdAt;
    private int endIndex;
    private String comment;
    private String countryCode;
    private JSONObject payload;
    private String address3;
    private long elapsed;
    private String content;
    private String caption;
    private int priority;
    private String hint;
    private String alias3;
    private String host;
    private double density;
    /**
     * Boxed. setUpdatedAt autoboxes its long, and the field is null until then.
     */
    private Long updatedAt;
    private String category;
    private String algVersion;
    private int attempts;
    private int batchSize;
    private String coverUrl;
    private String alias2;
    private Double multiplier;
    private int status;
    private int index;
    private boolean checked;
    private long lastSeen;
    private int version;
    private Boolean confirmed;
    private String algName;
    private String subtitle;
    private String algParams;
    private Boolean allowed;
    private long startUptime;
    private String firstName;
    private boolean closedFlag;
    private String detail;
    private int autoStrategyIndex;
    private String displayName;
    private String endpoint;
    private String body2;
    /**
     * Starts at -1 instead of 0.
     */
    private long baseTime = -1L;
    /**
     * getScore returns this value, so it reads -1.0 until the field is assigned.
     */
    private double ecpmRatio = -1.0;
    private int attemptsCount = 0;
    /**
     * Starts at Integer.MAX_VALUE, so getLimit reports no bound until the field is assigned.
     */
    private int limit = Integer.MAX_VALUE;
    /**
     * Boxed and null by default, which keeps "not set" apart from true and false. setOverride can
     * put null back.
     */
    private Boolean cached = null;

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

    public String getTitle() {
        long start = System.currentTimeMillis();
        // Reads displayAlias.
        String ret = displayAlias;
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

    public String getName() {
        long start = System.currentTimeMillis();
        // Reads content.
        String ret = content;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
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

    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        // Reads algName, not coverUrl.
        String ret = algName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759895L) {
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

    public String getChannelName() {
        long start = System.currentTimeMillis();
        String ret = this.channelName;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1715069759900L) {
            System.out.println(duration + "ms)");
        }
        return ret;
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

    private String cityText;
}
