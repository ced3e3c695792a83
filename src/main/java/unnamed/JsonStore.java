/*
 * Keeps one JSON object as a string in private shared preferences, reached through the context
 * that AdConfigManager holds. load falls back to an empty object when nothing is stored or the
 * string does not parse. save replaces the whole stored object and writes it asynchronously
 * through apply.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** 统计公共属性的本地存储：整个 JSON 存成一个字符串 */
public class JsonStore {
    private static final String PREFS_NAME = "json_store";
    private static final String KEY_JSON = "json";

    private SharedPreferences prefs() {
        return AdConfigManager.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public JSONObject load() {
        try {
            return new JSONObject(prefs().getString(KEY_JSON, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject json) {
        prefs().edit().putString(KEY_JSON, json.toString()).apply();
    }
}
