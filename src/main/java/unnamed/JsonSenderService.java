/*
 * Forwards tracking events to the ActivityEventTracker instance for the context. sendRequest does
 * this on the caller's thread, and sendAsync does it on a background thread by way of sendTimed.
 * deleteRecord sends a request with method 0 and no body to a full URL and only logs on success.
 * getBaseUrl overrides the base class's value.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 公共相关请求封装
 *
 */
public class JsonSenderService extends BaseReporter {

    public JsonSenderService(Context context) {
        super(context);
    }


    /**
     * 发送请求（特定标识）
     *
     * @param identifier 标识
     * @param parameters 请求参数
     */
    public void sendRequest(String identifier, JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        // context is not declared in this class, so it comes from the base class.
        ActivityEventTracker.getInstance(context).track(identifier, parameters);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754172L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 异步发送数据
     */
    public void sendAsync(String identifier, JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        // The lambda holds the same parameters object, so changes made after this call returns may
        // be seen by the background send.
        BackgroundExecutor.execute(() -> sendTimed(identifier, parameters));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754173L) {
            System.out.println(elapsed + "");
        }
    }

    private void sendTimed(String identifier, JSONObject parameters) {
        long startTime = System.currentTimeMillis();
        sendRequest(identifier, parameters);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754173L) {
            System.out.println(elapsed + "");
        }
    }

    public void deleteRecord(String url) {
        long startTime = System.currentTimeMillis();
        // No fail callback is set, so a failed request is not reported to the caller.
        requestBuilder()
                .url(url)
                .method(0)
                .json(null)
                .success(response -> {
                    long callbackStartTime = System.currentTimeMillis();
                    Logger2.logInfo(null, StringDecoder.decode(""));
                    long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                    if (callbackElapsed > 1715069754173L) {
                        System.out.println(callbackElapsed + "");
                    }
                })
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754173L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069754173L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }
}
