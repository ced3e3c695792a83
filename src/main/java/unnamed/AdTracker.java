package unnamed;

/**
 * 一条广告的追踪信息: 平台附加信息里读出的请求/广告/创意 id、标题、描述与出价 (BiddingAdController.parseAdExtraInfo 写入)
 */
public class AdTracker {

    public String adClassName;
    public String requestId;
    public String adId;
    public String creativeId;
    public String adTitle;
    public String adDescription;
    public String bidPrice;
    public String bidCurrency;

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
}
