/*
 * Static accessors over a private preferences file. saveValue writes the value together with the
 * current time in milliseconds, so getSavedTime reports when it was stored. When nothing is
 * stored, reads return null for the value and 0 for time and wait. Writes use apply, which
 * persists asynchronously.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** ConfigTracker 取到的设备标识的本地缓存：值、保存时间和下次等待时长 */
public final class PreferenceStore {
    private static final String PREFS_NAME = "preference_store";
    private static final String KEY_VALUE = "value";
    private static final String KEY_TIME = "time";
    private static final String KEY_WAIT = "wait";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs() {
        return AdConfigManager.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void saveValue(String value) {
        prefs().edit().putString(KEY_VALUE, value)
                .putLong(KEY_TIME, System.currentTimeMillis()).apply();
    }

    public static String getSavedValue() {
        return prefs().getString(KEY_VALUE, null);
    }

    public static long getSavedTime() {
        return prefs().getLong(KEY_TIME, 0L);
    }

    public static void saveWaitDuration(long duration) {
        prefs().edit().putLong(KEY_WAIT, duration).apply();
    }

    public static long getWaitDuration() {
        return prefs().getLong(KEY_WAIT, 0L);
    }
}
