/*
 * Mutable record of one position request. Each value lives in one private field, written by a
 * setter and read by one or more getters under other names, so a getter's name need not match the
 * field it returns. Two derived times are differences of stored timestamps, and getValueByIndex
 * picks between two stored values. slotIndex and resultIndex start at -1 and score at -1.0; the
 * other fields start at Java defaults.
 */
package unnamed;

/**
 * 一次广告位请求的填充信息：AdLoadHelper 记下，EventReporter3 上报。
 * 上报端读取的名字与记录端写入的名字不同，每个值只有一个字段，另一个名字读同一字段。
 */
public class AdFillInfo {
    private String posId;            // 广告位 id
    private String adPosName;        // 广告位名称
    private int adPosType;
    private String adPosTypeName;
    private String vPosId;           // 虚拟广告位
    private String vPosName;
    private String stgId;            // 策略
    private String stgName;
    private String crowdId;
    private String extraTag;
    private int priority;
    private String tag;
    private long prepareTime;
    private int state;               // 0 新配置, 1 缓存配置, 2 已重置
    private String positionId;       // 自动策略 id
    private int autoStrategyType;
    private int loadType;
    private long timeout;
    private String adSource;
    /**
     * Boxed so it can stay null; getStartTime reads null as 0.
     */
    private Long startTime;
    private long loadTime;
    private int slotIndex = -1;
    private int resultIndex = -1;
    private double ratio2;
    private double balance;
    private double score = -1.0;
    private String label;
    private String description;
    private String adId;             // 本次请求的 uuid
    private boolean readyFlag;
    private int resultCode;
    private boolean loadingFlag;     // 加载成功
    private int code;                // 成功 200，失败为错误码
    private int statusCode;
    private String errorMessage;

    public void setPosId(String posId) { this.posId = posId; }
    public String getPosId() { return posId; }
    /**
     * getPosId, getSlotId and getDefaultPosId all return the same posId field.
     */
    public String getSlotId() { return posId; }
    public String getDefaultPosId() { return posId; }

    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    /**
     * getPlatform and getAdTitle both return adPosName.
     */
    public String getPlatform() { return adPosName; }
    public String getAdTitle() { return adPosName; }

    public void setAdPosType(int adPosType) { this.adPosType = adPosType; }
    /**
     * getSource and getAdType both return the int set through setAdPosType.
     */
    public int getSource() { return adPosType; }
    public int getAdType() { return adPosType; }

    public void setAdPosTypeName(String adPosTypeName) { this.adPosTypeName = adPosTypeName; }
    /**
     * getSourceType and getAdStyle both return adPosTypeName.
     */
    public String getSourceType() { return adPosTypeName; }
    public String getAdStyle() { return adPosTypeName; }

    public void setVPosId(String vPosId) { this.vPosId = vPosId; }
    public String getFallbackId() { return vPosId; }

    public void setVPosName(String vPosName) { this.vPosName = vPosName; }
    public String getFallbackName() { return vPosName; }

    public void setStgId(String stgId) { this.stgId = stgId; }
    /**
     * getPlacementName returns stgId, and getAdDescription below returns stgName.
     */
    public String getPlacementName() { return stgId; }

    public void setStgName(String stgName) { this.stgName = stgName; }
    public String getAdDescription() { return stgName; }

    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public String getUserTag() { return crowdId; }

    public void setExtraTag(String extraTag) { this.extraTag = extraTag; }
    public String getExtraInfo() { return extraTag; }

    public void setPriority(int priority) { this.priority = priority; }
    /**
     * getAdPosition returns the priority value.
     */
    public int getAdPosition() { return priority; }

    public void setTag(String tag) { this.tag = tag; }
    public String getNote() { return tag; }

    public void setPrepareTime(long prepareTime) { this.prepareTime = prepareTime; }
    public long getCreatedAt() { return prepareTime; }

    public void setState(int state) { this.state = state; }
    /**
     * getBidMode returns the state field set through setState.
     */
    public int getBidMode() { return state; }

    public void setPositionId(String positionId) { this.positionId = positionId; }
    public String getPositionId() { return positionId; }

    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    /**
     * getStatus returns autoStrategyType.
     */
    public int getStatus() { return autoStrategyType; }

    public void setLoadType(int loadType) { this.loadType = loadType; }
    public int getLoadType() { return loadType; }
    public int getFillType() { return loadType; }

    public void setTimeout(long timeout) { this.timeout = timeout; }
    /**
     * getCostTime returns the stored timeout as set; it measures nothing itself.
     */
    public long getCostTime() { return timeout; }

    public void setAdSource(String adSource) { this.adSource = adSource; }
    public String getAdSource() { return adSource; }

    public void setStartTime(Long startTime) { this.startTime = startTime; }
    public Long getStartTimeObj() { return startTime; }
    /**
     * A null start time reads as 0, which makes getFillDuration equal loadTime.
     */
    public long getStartTime() { return startTime != null ? startTime : 0L; }

    public void setLoadTime(long loadTime) { this.loadTime = loadTime; }
    /**
     * loadTime is the end point of both derived times. With prepareTime 1000 and loadTime 1250,
     * getWaitTime gives 250; with startTime 1100, getFillDuration gives 150.
     */
    public long getEndTime() { return loadTime; }

    /** 从准备请求到开始加载的等待时间 */
    public long getWaitTime() { return loadTime - prepareTime; }

    /** 从首次开始加载到本次加载的时间 */
    public long getFillDuration() { return loadTime - getStartTime(); }

    /**
     * Starts at -1 until set; getIndex and getFillRank both return it.
     */
    public void setSlotIndex(int slotIndex) { this.slotIndex = slotIndex; }
    public int getIndex() { return slotIndex; }
    public int getFillRank() { return slotIndex; }

    /**
     * Starts at -1 until set, and getFillIndex returns it.
     */
    public void setResultIndex(int resultIndex) { this.resultIndex = resultIndex; }
    public int getFillIndex() { return resultIndex; }

    public void setRatio2(double ratio2) { this.ratio2 = ratio2; }
    /**
     * getFillCount returns ratio2 as a double.
     */
    public double getFillCount() { return ratio2; }

    public void setBalance(double balance) { this.balance = balance; }
    /**
     * getFillTotal and getAdMeta both return balance.
     */
    public double getFillTotal() { return balance; }
    public double getAdMeta() { return balance; }

    /**
     * score starts at -1.0. With ratio2 2.5 and score 1.8, getValueByIndex(1) gives 2.5, and an
     * index of 0 or -1 gives 1.8. Before setScore runs, any index up to 0 gives -1.0.
     */
    public void setScore(double score) { this.score = score; }

    /** 按名次取出价：名次大于 0 时为最高价，否则为当前得分 */
    public double getValueByIndex(int index) { return index > 0 ? ratio2 : score; }

    public void setLabel(String label) { this.label = label; }
    public String getLabelText() { return label; }

    public void setDescription(String description) { this.description = description; }
    /**
     * getExtraText and getAdMetaText both return description.
     */
    public String getExtraText() { return description; }
    public String getAdMetaText() { return description; }

    /**
     * setAutoStrategyIndex stores the adId field, which getAdId and getRequestId both return.
     */
    public void setAutoStrategyIndex(String adId) { this.adId = adId; }
    public String getAdId() { return adId; }
    public String getRequestId() { return adId; }

    public void setReadyFlag(boolean readyFlag) { this.readyFlag = readyFlag; }
    /**
     * getDisplayType returns the readyFlag boolean.
     */
    public boolean getDisplayType() { return readyFlag; }

    public void setResultCode(int resultCode) { this.resultCode = resultCode; }
    public int getResultCode() { return resultCode; }

    public void setLoadingFlag(boolean loadingFlag) { this.loadingFlag = loadingFlag; }

    /**
     * setSizeLimit and setErrorCode write the same code field, so the last call decides what
     * getPositionId2 returns.
     */
    public void setSizeLimit(int code) { this.code = code; }
    public void setErrorCode(int code) { this.code = code; }
    public int getPositionId2() { return code; }

    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }

    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
    /**
     * getResponseBody returns the errorMessage set just above.
     */
    public String getResponseBody() { return errorMessage; }
}
