/*
 * Eager singleton whose run posts an empty JSON body to an AdConfigClient URL, using the context
 * from AdConfigManager. It then parses the reply with fastjson into ConfigHolder.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.ParseError;

import org.json.JSONObject;

/**
 * 后台拉取广告位策略总表 (ConfigHolder), 结果经 Volley 在主线程回调
 */
public final class AsyncRunner {

    private static final AsyncRunner INSTANCE = new AsyncRunner();

    private AsyncRunner() {
    }

    public static AsyncRunner getInstance() {
        return INSTANCE;
    }

    public void run(Callbacks.Listener<ConfigHolder> onResult, Callbacks.ErrorListener onError) {
        android.content.Context context = AdConfigManager.getContext();
        JsonRequestBuilder.newBuilder(context)
                .setUrl(new AdConfigClient(context).buildUrl(StringDecoder.decode("")))
                .setBody(new JSONObject())
                .setListener(response -> {
                    // A null response, or a parse that yields null, is reported through onError as
                    // a ParseError, so onResult never receives null.
                    ConfigHolder holder = response == null ? null : JSON.parseObject(response.toString(), ConfigHolder.class);
                    if (holder != null) {
                        onResult.onResponse(holder);
                    } else {
                        onError.onError(new ParseError());
                    }
                })
                .setErrorListener(onError)
                .build()
                .send();
    }
}
