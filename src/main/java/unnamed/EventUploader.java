/*
 * Lazily created singleton that passes each event name and its properties to the SensorsData
 * shared instance, built from the stored context.
 */
package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** 广告统计事件的上传：交给神策 SDK 发送 */
public class EventUploader {
    private static volatile EventUploader instance;
    private final Context context;

    private EventUploader(Context context) {
        // Prefers the application context and falls back to the given one when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Double-checked on a volatile field; once the instance exists, a later call's context is
     * ignored.
     */
    public static EventUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (EventUploader.class) {
                if (instance == null) {
                    instance = new EventUploader(context);
                }
            }
        }
        return instance;
    }

    public void upload(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance(context).track(eventName, properties);
    }
}
