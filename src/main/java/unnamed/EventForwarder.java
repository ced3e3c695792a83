/*
 * Eager singleton. forward copies every top-level key of the JSON into a map and hands it to
 * EventTracker.trackEvent, which sends it on to the uploader.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 把重要的广告统计事件再转发到应用自己的埋点（EventTracker） */
public class EventForwarder {
    private static final EventForwarder INSTANCE = new EventForwarder();

    public static EventForwarder getInstance() {
        return INSTANCE;
    }

    public void forward(Context context, String eventName, JSONObject properties) {
        Map<String, Object> params = new HashMap<>();
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values are copied without conversion, so nested JSONObject or JSONArray values stay
            // as they are.
            params.put(key, properties.opt(key));
        }
        EventTracker.INSTANCE.trackEvent(eventName, params);
    }
}
