package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** 广告位加载结果（失败/加载成功/出错/展示）的埋点上报 */
public class Analytics {

    public static void trackFailed(String positionId, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), positionId);
        params.put(StringDecoder.decode(""), message);
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackLoaded(String positionId, AdLoader loader) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), positionId);
        if (loader != null) {
            params.put(StringDecoder.decode(""), loader.getSourceName());
            params.put(StringDecoder.decode(""), loader.getEcpm());
        }
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackError(String positionId, AdError2 error) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), positionId);
        if (error != null) {
            params.put(StringDecoder.decode(""), error.getErrorCode());
            params.put(StringDecoder.decode(""), error.getErrorMsg());
        }
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackShown(String positionId) {
        Map<String, Object> params = new HashMap<>();
        params.put(StringDecoder.decode(""), positionId);
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }
}
