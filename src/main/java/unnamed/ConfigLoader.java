/*
 * Process-wide loader: each load posts an empty JSON object to a config URL from AdConfigClient
 * and maps the reply into AdConfig5 with fastjson; nothing is cached between loads.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * 从配置服务拉取广告全局配置 (AdConfig5)
 */
public final class ConfigLoader {

    private static volatile ConfigLoader instance;

    private final Context context;

    private ConfigLoader(Context context) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking; the first caller's context is used and later ones are ignored.
     */
    public static ConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigLoader.class) {
                if (instance == null) {
                    instance = new ConfigLoader(context);
                }
            }
        }
        return instance;
    }

    public void load(BidCallback<AdConfig5> callback) {
        JsonRequestBuilder.newBuilder(context)
                .setUrl(new AdConfigClient(context).buildUrl(StringDecoder.decode("")))
                .setBody(new JSONObject())
                .setListener(response -> {
                    // A null reply or a null parse goes to onFailure with a decoded message;
                    // Volley errors pass their own message instead.
                    AdConfig5 config = response == null ? null : JSON.parseObject(response.toString(), AdConfig5.class);
                    if (config != null) {
                        callback.onSuccess(config);
                    } else {
                        callback.onFailure(StringDecoder.decode(""));
                    }
                })
                .setErrorListener(error -> callback.onFailure(error.getMessage()))
                .build()
                .send();
    }
}
