/*
 * Packs a success flag, a result code and a duration into a JSON object and sends it through
 * EventReporter3.sendReport under a name taken from StringDecoder. reportResult and reportTiming
 * differ only in argument order and build the name the same way.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹获取的结果与耗时上报
 */
public final class StatsReporter2 {
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_CODE = "code";
    private static final String KEY_DURATION = "duration";

    private StatsReporter2() {
    }

    public static void reportResult(boolean success, int code, long duration) {
        report(StringDecoder.decode(""), success, code, duration);
    }

    public static void reportTiming(boolean success, long duration, int code) {
        report(StringDecoder.decode(""), success, code, duration);
    }

    private static void report(String name, boolean success, int code, long duration) {
        JSONObject json = new JSONObject();
        // The report is sent even if a put fails, carrying whatever fields were added before the
        // failure.
        try {
            json.put(KEY_SUCCESS, success);
            json.put(KEY_CODE, code);
            json.put(KEY_DURATION, duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.sendReport(name, json);
    }
}
