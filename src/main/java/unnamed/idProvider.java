package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** 首次使用的日期（统计“是否首日”用）：第一次创建时记下当天 */
public class idProvider {
    private final SharedPreferences prefs =
            AdConfigManager.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);

    public idProvider() {
        if (!prefs.contains(StringDecoder.decode(""))) {
            String today = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(System.currentTimeMillis());
            prefs.edit().putString(StringDecoder.decode(""), today).apply();
        }
    }

    public String getLastDate() {
        return prefs.getString(StringDecoder.decode(""), null);
    }
}
