package unnamed;

import java.util.List;

import org.json.JSONObject;

public class SessionState extends BaseModel {

	public static final int MODE_ONE = 1;
	public static final int MODE_ZERO = 0;
	public static final int MODE_MINUS_ONE = -1;
	public static final int MODE_TWO = 2;
	public static final int KIND_ONE = 1;
	public static final int KIND_FOUR = 4;
	public static final int KIND_THREE = 3;
	public static final int LEVEL_DEFAULT = 3;
	public static final int LEVEL_FOUR = 4;
	public static final int FLAG_ZERO = 0;
	public static final int FLAG_FOUR = 4;
	public static final int FLAG_THREE = 3;
	public static final int FLAG_ONE = 1;
	public static final int KIND_TWO = 2;
	public static final int FLAG_TWO = 2;
	public static final String CODE_A = StringDecoder
			.decode("");
	public static final String CODE_B = StringDecoder
			.decode("");

	private boolean enabled;
	private long createdAt;
	private long limit;
	private String coverUrl;
	private String category;
	private Double weight;
	private int retryCount;
	private String address;
	private int level;
	private String version;
	private String algName;
	private String userId;
	private String alias2;
	private String description;
	private String body;
	private String address2;
	private int count;
	private String key;
	private long elapsed;
	private double ratio;
	private List<String> tags;
	private double balance;
	private String keyword;
	private String content2;
	private int batchSize;
	private int id;
	private String channelName;
	private List<String> tagList;
	private String tagline;
	private String name;
	private String label;
	@Deprecated
	private String deprecatedText;
	private String channelName2;
	private String secret;
	private String alias;
	private int priority;
	private String bucketText;
	private long expireTime;
	private int depth;
	private String cityText;
	private boolean pinned;
	private JSONObject payload;
	private String origin;
	private long startUptime;
	private String modeText;
	private int scale;
	private String channelCode;
	private String brand;
	private String caption;
	private String channelName3;
	private Long updatedAt;
	private String deviceName;
	private String address3;
	private int autoStrategyIndex;
	private String message;
	private String appVersion;
	private int offset;
	private boolean visible;
	private long startTime;
	private int rowCount;
	private Boolean active;
	private String alias3;
	private String brandName;
	private Boolean confirmed;
	private long lastSeen;
	private String firstName;
	private String password;
	private int level2;
	private boolean archivedFlag;
	private String moduleTag;
	private String code;
	private boolean checked;
	private String userName;
	private int count2;
	private String regionCode;
	private String summary;
	private String title;
	private String iconUrl;
	private String extra;
	private String moduleExtra;
	private String remark;
	private Boolean verified;
	private long baseTime = -1l;
	private double bidFloorRatio = -1d;
	private double ecpmRatio = -1d;
	private double threshold = -1d;
	private double cvrRatio = -1d;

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
}
