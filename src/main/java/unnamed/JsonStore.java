package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/** 统计公共属性的本地存储：整个 JSON 存成一个字符串 */
public class JsonStore {
    private SharedPreferences prefs() {
        return AdConfigManager.getContext().getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    public JSONObject load() {
        try {
            return new JSONObject(prefs().getString(StringDecoder.decode(""), "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public void save(JSONObject json) {
        prefs().edit().putString(StringDecoder.decode(""), json.toString()).apply();
    }
}
