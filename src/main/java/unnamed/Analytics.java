/*
 * Static helpers that put the position id and outcome details into a HashMap and pass it to
 * EventTracker, with event names from StringDecoder. A null loader or error only drops the extra
 * keys, so the event is still sent with the position id alone.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

/** 广告位加载结果（失败/加载成功/出错/展示）的埋点上报 */
public class Analytics {
    private static final String KEY_POSITION_ID = "position_id";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_SOURCE = "source";
    private static final String KEY_ECPM = "ecpm";
    private static final String KEY_ERROR_CODE = "error_code";

    /**
     * A null message is stored as a null value, which HashMap accepts.
     */
    public static void trackFailed(String positionId, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_POSITION_ID, positionId);
        params.put(KEY_MESSAGE, message);
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackLoaded(String positionId, AdLoader loader) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_POSITION_ID, positionId);
        if (loader != null) {
            params.put(KEY_SOURCE, loader.getSourceName());
            // The value of getEcpm is boxed into the map as it is, with no rounding or formatting.
            params.put(KEY_ECPM, loader.getEcpm());
        }
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackError(String positionId, AdError2 error) {
        Map<String, Object> params = new HashMap<>();
        params.put(KEY_POSITION_ID, positionId);
        if (error != null) {
            params.put(KEY_ERROR_CODE, error.getErrorCode());
            params.put(KEY_MESSAGE, error.getErrorMsg());
        }
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }

    public static void trackShown(String positionId) {
        Map<String, Object> params = new HashMap<>();
        // Unlike the other methods, this one takes the position id key from StringDecoder rather
        // than from KEY_POSITION_ID.
        params.put(StringDecoder.decode(""), positionId);
        EventTracker.INSTANCE.trackEvent(StringDecoder.decode(""), params);
    }
}
