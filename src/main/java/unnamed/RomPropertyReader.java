/*
 * Three separate readers, one for each Settings table (Secure, System, Global), each returning an
 * empty string when the lookup throws. Only exceptions become empty; a key that is simply missing
 * comes back as null from Settings.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * 读取设备属性: 先安全设置, 再系统设置, 最后全局设置
 */
public final class RomPropertyReader {
    private RomPropertyReader() {
    }

    public static String readProperty(Context context, String key) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String readPropertyFallback(Context context, String key) {
        try {
            return Settings.System.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return "";
        }
    }

    public static String readPropertyLastResort(Context context, String key) {
        try {
            return Settings.Global.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return "";
        }
    }
}
