package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class SessionState extends BaseModel {

    /**
     * Many of these constants share a value, for example LEVEL_MID and LEVEL_DEFAULT are both 3. A
     * switch cannot list two of them as separate cases.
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

    private Long updatedAt;

    private String caption;

    private String brandName;

    private int attempts;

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
    private long baseTime = -1L;

    private double ratioA = -1;

    private double ecpmRatio = -1;

    private double threshold = -1;

    private double cvrRatio = -1;

    private int counter = 0;

    /**
     * Integer.MAX_VALUE means no cap until a limit is set.
     */
    private int limit = Integer.MAX_VALUE;

    private int errorCode = -1;

    private int lastStatusCode = -1;

    /**
     * Null is a third state beside true and false.
     */
    private Boolean cached = null;

    /**
     * Read once per instance at construction, so a later flag change affects only new instances.
     */
    private boolean active = RuntimeFlags.isEnabled();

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

}
