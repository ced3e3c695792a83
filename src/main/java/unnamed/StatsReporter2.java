package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹获取的结果与耗时上报
 */
public final class StatsReporter2 {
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
        try {
            json.put(StringDecoder.decode(""), success);
            json.put(StringDecoder.decode(""), code);
            json.put(StringDecoder.decode(""), duration);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter3.sendReport(name, json);
    }
}
