/*
 * Stores the first-use date once. The constructor writes today's date, formatted for the device
 * locale, into private preferences only when no date is stored yet, and getLastDate returns that
 * first date. AdConfigManager.getContext() must be available before construction, because the
 * field initializer reads it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** 首次使用的日期（统计“是否首日”用）：第一次创建时记下当天 */
public class idProvider {
    private static final String PREFS_NAME = "id_provider";
    private static final String KEY_FIRST_DATE = "first_date";
    private final SharedPreferences prefs =
            AdConfigManager.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

    public idProvider() {
        if (!prefs.contains(KEY_FIRST_DATE)) {
            String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(System.currentTimeMillis());
            prefs.edit().putString(KEY_FIRST_DATE, today).apply();
        }
    }

    public String getLastDate() {
        return prefs.getString(KEY_FIRST_DATE, null);
    }
}
