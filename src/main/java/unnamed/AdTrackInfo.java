/*
 * Static, process-wide slots that hold the tracking strings of the latest loaded ad. Each setter
 * overwrites its own slot, so the values describe only the most recent write.
 */
package unnamed;

/**
 * 最近一次加载到的百度广告的追踪信息 (AdLoaderBase.collectAdInfo 从广告对象里读出后记下)
 */
public final class AdTrackInfo {

    /**
     * volatile, so writes from a load callback are visible on other threads. Each of the six
     * fields is set independently, with no lock across them.
     */
    private static volatile String requestId;
    private static volatile String extraInfo;
    private static volatile String appInfo;
    private static volatile String creativeId;
    private static volatile String adToken;
    private static volatile String biddingInfo;

    private AdTrackInfo() {
    }

    public static void setRequestId(String id) {
        requestId = id;
    }

    public static void setExtraInfo(String info) {
        extraInfo = info;
    }

    public static void setAppInfo(String info) {
        appInfo = info;
    }

    public static void setCreativeId(String id) {
        creativeId = id;
    }

    public static void setAdToken(String token) {
        adToken = token;
    }

    public static void setBiddingInfo(String info) {
        biddingInfo = info;
    }
}
