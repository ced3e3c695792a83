/*
 * Posts a one-field JSON body holding the given key to a config URL built by AdConfigClient, and
 * hands the reply straight to the caller's Volley listeners.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按 key 向配置服务请求一项广告位设置
 */
public class ConfigFetcher {

    private final Context context;

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    public void fetch(String key, Callbacks.JsonCallback callback, Callbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(""), key);
        } catch (JSONException e) {
            // A failure while building the body is reported as a VolleyError, and no request is
            // sent.
            errorListener.onError(new com.android.volley.VolleyError(e));
            return;
        }
        JsonRequestBuilder.newBuilder(context)
                .setUrl(new AdConfigClient(context).buildUrl(StringDecoder.decode("")))
                .setBody(body)
                .setListener(callback)
                .setErrorListener(errorListener)
                .build()
                .send();
    }
}
