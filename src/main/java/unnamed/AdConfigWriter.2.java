package unnamed;

import java.util.List;

import org.json.JSONObject;

// Holds constants and fields, and the getters and setters that read and write them,
// each one timing its own call.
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
	public static final int MODE_EXTENDED = 4;

	/**
	 * Decoded once when the class is initialised, and every reader sees the same string.
	 */
	public static final String DEFAULT_KEY = StringDecoder.decode("TgNE");

	private long startTime;
	private boolean enabled;
	private long updatedAt;
	private String name;
	private String defaultLabel;
	/**
	 * Boxed, like visible, pinned and cached below. Their getters return null until a value is
	 * stored, and unboxing that null into a primitive throws NullPointerException.
	 */
	private Double weight;
	private int level;
	private String authTokenValue;
	private int mode;
	private String label;
	private String code;
	private String extra;
	private String tag;
	private String source;
	private String remark;
	private String keyword;
	private int count;
	private String status;
	private long periodStart;
	private double ratio;
	private List<String> tags;
	private String region;
	private int limit;
	private int priority;
	private int offset;
	private String version;
	private String author;
	private String description;
	private int index;
	private long periodEnd;
	private JSONObject payload;
	private long elapsedMillis;
	private String alias;
	private String brand;
	private String token;
	private double rate;
	private String location;
	private String owner;
	private int pageSize;
	private long timestamp;
	private int position;
	private Boolean visible;
	private String title;
	private String secret;
	private Boolean pinned;
	private long deadline;
	private String url;
	private boolean hidden;
	private String category;
	private boolean selected;
	private String contentType;
	private int sortOrder;
	private String message;
	private String note;
	private String summary;
	private String subtitle;
	private Boolean cached;
	private String body;
	/**
	 * These start at -1, and upperBound starts at Integer.MAX_VALUE, rather than Java's zero
	 * default, so a check against 0 will not treat them as unset. For example, getScale returns
	 * -1.0 until setScale runs.
	 */
	private long createdAt = -1L;
	private double factor = -1.0;
	private double threshold = -1.0;
	private double lowerBound = -1.0;
	private double scale = -1.0;
	private int upperBound = Integer.MAX_VALUE;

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

}
