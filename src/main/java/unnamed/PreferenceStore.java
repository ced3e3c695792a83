package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** ConfigTracker 取到的设备标识的本地缓存：值、保存时间和下次等待时长 */
public final class PreferenceStore {
    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        return AdConfigManager.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public static void saveValue(String value) {
        prefs().edit().putString(StringDecoder.decode(""), value)
                .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
    }

    public static String getSavedValue() {
        return prefs().getString(StringDecoder.decode(""), null);
    }

    public static long getSavedTime() {
        return prefs().getLong(StringDecoder.decode(""), 0L);
    }

    public static void saveWaitDuration(long duration) {
        prefs().edit().putLong(StringDecoder.decode(""), duration).apply();
    }

    public static long getWaitDuration() {
        return prefs().getLong(StringDecoder.decode(""), 0L);
    }
}
