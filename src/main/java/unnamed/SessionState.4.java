package unnamed;

import android.os.SystemClock;

import java.util.List;

public class SessionState extends BaseModel {

    public static final String OBFUSCATED_SHARE_KEY_APP = StringDecoder.decode("");
    public static final String OBFUSCATED_CODE = StringDecoder.decode("");

    public static final int KIND_THREE = 3;
    public static final int KIND_FOUR = 4;

    public static final int LEVEL_LOW = 2;
    public static final int LEVEL_MID = 3;

    public static final int LEVEL_DEFAULT = LEVEL_MID;

    private boolean locked;
    private long createdAt;
    private String title;
    private Double weight;
    private String reference;
    private String source;
    private String keyword;
    private String label;
    private String origin;
    private String alias;
    private String channelName;
    private List<String> aliases;
    private double ceilingValue;
    private String countryCode;
    private double offset;
    private String regionCode;
    private int cityCode;
    private int level;
    private String appVersion;
    private String brandName;
    private int dpiValue;
    private List<String> tags;
    private String body;
    private String message;
    private String category;
    @Deprecated
    private String deprecatedText;
    private String caption;
    private String content;
    private String moduleTag;
    private int batchSize;
    private String bodyText;
    private long startTime;
    private int cursor;
    private String displayAlias;
    private boolean visible;
    private String size;
    private String fileName;
    private int depth;
    private Long updatedAt;
    private String tagline;
    private String address;
    private int endIndex;
    private int priority;
    private String userName;
    private String text;
    private int version;
    private long startUptime;
    private int phase;
    private String coverUrl;
    private String name;
    private String key;
    private String description;
    private String note;
    private String path;
    private Boolean confirmed;
    private double threshold = -1.0;
    private int attempts = 0;
    private int limit = Integer.MAX_VALUE;
    private int errorCode2 = -1;
    private int lastStatusCode = -1;
    private Boolean cached = null;
    private boolean active4 = AdConfigManager4.isSwitchOn();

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

    public void setCategory(String category) {
        long currentTimeMillis = System.currentTimeMillis();
        this.category = category;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069759895L) {
            System.out.println(elapsed + "");
        }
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

    public void setLevel(int level) {
        long currentTimeMillis = System.currentTimeMillis();
        this.level = level;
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
}
