// Stand-in for the shuzilm device-id SDK (a service not served by Maven Central): only the members this app calls.
package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** init/setConfig record; getQueryID answers an empty id once on the main Looper. */
public class Main {
    private static volatile String initKey;
    private static final Map<String, String> config = new ConcurrentHashMap<>();

    public static void init(Context context, String key) {
        initKey = key;
    }

    public static void setConfig(String name, String value) {
        if (name != null && value != null) {
            config.put(name, value);
        }
    }

    public static void getQueryID(Context context, String key, String extra, int type,
                                  final QueryIdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onQueryId("");
            }
        });
    }

    // Accessors for tests.
    public static String getInitKey() {
        return initKey;
    }

    public static String getConfig(String name) {
        return config.get(name);
    }
}
