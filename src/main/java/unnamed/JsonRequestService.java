/*
 * Wraps caller data in a new JSON body, logs it under LOG_KEY and sends it through the inherited
 * requestBuilder with request method 1, the caller's success and error callbacks and the same
 * retry settings in each method. postJson adds a boolean flag beside the data. postWithTag adds a
 * tag and sends the data encrypted by Crypter. postSimple sends the data alone. Each target URL
 * comes from buildUrl, and getBaseUrl overrides the base class's value.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 公共相关请求封装
 */
public class JsonRequestService extends BaseReporter {

    private static final String LOG_KEY = StringDecoder.decode("");

    public JsonRequestService(Context context) {
        super(context);
    }

    /**
     * 封装发起JSON类请求
     *
     * @param jsonObject      请求数据
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postJson(JSONObject jsonObject, NetworkCallbacks.JsonCallback<JSONObject> successCallback, NetworkCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        JSONObject requestBody = new JSONObject();
        try {
            // If a put fails, the exception is only printed, and the request is still sent with
            // whatever fields were already added.
            requestBody.put(StringDecoder.decode(""), true);
            requestBody.put(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logDebug(LOG_KEY, Encoder.encode(requestBody.toString()));
        // Each post method builds its own RetryPolicy from 15000, 1 and 1.0F, so changing one
        // method's values leaves the other two unchanged.
        int timeOut = 15000;
        RetryPolicy retryPolicy = new RetryPolicy(timeOut, 1, 1.0F);

        // The callbacks are handed to the builder as given; this method neither checks the
        // response nor returns a result.
        requestBuilder()
                .url(url)
                .json(requestBody)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760029L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760029L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * 封装发起含有特定标识KEY的JSON类请求
     *
     * @param tag             标识
     * @param jsonObject      请求数据
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postWithTag(String tag, JSONObject jsonObject, NetworkCallbacks.JsonCallback<JSONObject> successCallback, NetworkCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));

        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put(StringDecoder.decode(""), tag);
            // With a null jsonObject the body carries only the tag, without the encrypted payload
            // or the flag.
            if (jsonObject != null) {
                String encryptStr = Crypter.encrypt(jsonObject.toString());
                requestBody.put(StringDecoder.decode(""), encryptStr);
                requestBody.put(StringDecoder.decode(""), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // If encryption or a put throws, the unencrypted jsonObject is put into the body
            // instead, and fields added before the failure stay.
            try {
                requestBody.put(StringDecoder.decode(""), jsonObject);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }

        // The log entry holds the tag and the plaintext data, not the encrypted body that is sent,
        // and is written only when logging is enabled and data is present.
        if (AdManager.isLogEnabled() && jsonObject != null) {  //控制台打印
            try {
                JSONObject logJsonObject = new JSONObject();
                logJsonObject.put(StringDecoder.decode(""), tag);
                logJsonObject.put(StringDecoder.decode(""), jsonObject);
                Logger2.logDebug(LOG_KEY, Encoder.encode(logJsonObject.toString()));
            } catch (Exception ignored) {
            }
        }

        int timeOut = 15000;
        RetryPolicy retryPolicy = new RetryPolicy(timeOut, 1, 1.0F);

        requestBuilder()
                .url(url)
                .json(requestBody)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760029L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 封装简单请求
     *
     * @param successCallback 成功回调
     * @param errorCallback   失败回调
     */
    public void postSimple(JSONObject jsonObject, NetworkCallbacks.JsonCallback<JSONObject> successCallback,
                           NetworkCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(""));
        JSONObject requestBody = new JSONObject();
        try {
            // org.json removes the key when the value is null, so a null jsonObject yields an
            // empty body.
            requestBody.put(StringDecoder.decode(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logDebug(LOG_KEY, Encoder.encode(requestBody.toString()));
        int timeOut = 15000;
        RetryPolicy retryPolicy = new RetryPolicy(timeOut, 1, 1.0F);

        requestBuilder()
                .url(url)
                .json(requestBody)
                .retryPolicy(retryPolicy)
                .success(successCallback)
                .fail(errorCallback)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760029L) {
            System.out.println(elapsed + "");
        }
    }
}
