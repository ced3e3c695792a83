/*
 * Mutable holder for one ad's tracking fields. Every field is a public String with a matching
 * setter, so values can be written directly or through the setters. Any field never written stays
 * null.
 */
package unnamed;

/**
 * 一条广告的追踪信息: 平台附加信息里读出的请求/广告/创意 id、标题、描述、应用与出价 (各广告源的 parseAdExtraInfo 写入)
 */
public class AdTrackData {

    public String adClassName;
    public String requestId;
    public String adId;
    public String creativeId;
    public String adTitle;
    public String adDescription;
    /**
     * Price and currency are kept as raw strings, so no parsing or number check happens here.
     * Consumers convert them if they need arithmetic or comparison.
     */
    public String bidPrice;
    public String bidCurrency;
    public String corporationName;
    public String packageName;
    public String extra;
    public String sessionId;
    public String bidId;
    public String sourceName;
    public String traceId;

    /**
     * The setters only assign. They do no validation or trimming, so nulls and empty strings pass
     * through unchanged and overwrite earlier values.
     */
    public void setAdClassName(String adClassName) {
        this.adClassName = adClassName;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public void setAdDescription(String adDescription) {
        this.adDescription = adDescription;
    }

    public void setBidPrice(String bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setBidCurrency(String bidCurrency) {
        this.bidCurrency = bidCurrency;
    }

    public void setCorporationName(String corporationName) {
        this.corporationName = corporationName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setBidId(String bidId) {
        this.bidId = bidId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }
}
