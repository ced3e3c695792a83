/*
 * Client for purchase-related endpoints built on ApiBase. Each public method builds a JSONObject
 * body and hands it to post, which makes a JSON request with one retry and sends it. Single-field
 * calls go through postField, which leaves the key out when the value is null. If building or
 * sending the request throws, the error reaches errorListener as a VolleyError wrapping the
 * exception.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 应用内购买的服务端接口: 下单, 签约信息, 订单状态, 兑换码, 购买记录
 */
public class ApiClient extends ApiBase {
    /**
     * Body keys used by payOrder and fetchPayInfo. The single-field calls take their keys from
     * StringDecoder instead.
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_PAY_CHANNEL = "pay_channel";
    private static final String KEY_CALLBACK_URL = "callback_url";

    public ApiClient(Context context) {
        super(context);
    }

    @Override
    public String getEndpoint() {
        return StringDecoder.decode("");
    }

    /** 以 JSON 请求 path; 请求发不出去时也经 errorListener 回调 */
    private void post(String path, JSONObject body, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // errorListener must be non-null, since the catch calls it directly for exceptions thrown
        // while building or sending.
        try {
            newRequest()
                    .setUrl(buildUrl(path))
                    .setBody(body)
                    .setListener(listener)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build()
                    .send();
        } catch (Exception e) {
            errorListener.onError(new VolleyError(e));
        }
    }

    /** 请求体只有一个字段; value 为 null 时不带这个字段 */
    private void postField(String path, String key, Object value, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // JSONObject.put throws JSONException for a null key. That exception is swallowed here and
        // the body is sent without the field.
        try {
            // A null value yields an empty body, so queryOrder(null, ...) posts {} rather than a
            // field holding null.
            if (value != null) {
                body.put(key, value);
            }
        } catch (Exception ignored) {
        }
        post(path, body, listener, errorListener);
    }

    public void queryOrder(String orderNo, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        postField(StringDecoder.decode(""), StringDecoder.decode(""), orderNo, listener, errorListener);
    }

    public void fetchStatusRemote(Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        post(StringDecoder.decode(""), new JSONObject(), listener, errorListener);
    }

    public void activate(String code, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        postField(StringDecoder.decode(""), StringDecoder.decode(""), code, listener, errorListener);
    }

    public void fetchUserRecords(String userId, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        postField(StringDecoder.decode(""), StringDecoder.decode(""), userId, listener, errorListener);
    }

    /** day 为 null 时取全部记录 */
    public void queryRecords(String day, Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        postField(StringDecoder.decode(""), StringDecoder.decode(""), day, listener, errorListener);
    }

    public void payOrder(String userId, String productId, int channel, int payChannel, String callbackUrl,
                         Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        // A null userId, productId or callbackUrl leaves that key out, because JSONObject.put with
        // a null value removes the mapping instead of storing null.
        try {
            body.put(KEY_USER_ID, userId);
            body.put(KEY_PRODUCT_ID, productId);
            body.put(KEY_CHANNEL, channel);
            body.put(KEY_PAY_CHANNEL, payChannel);
            body.put(KEY_CALLBACK_URL, callbackUrl);
        } catch (Exception ignored) {
        }
        post(StringDecoder.decode(""), body, listener, errorListener);
    }

    public void fetchPayInfo(String userId, String productId, int payChannel,
                             Callbacks.JsonCallback<JSONObject> listener, Callbacks.ErrorListener errorListener) {
        // Same body as payOrder, but without the channel and callback URL keys.
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_USER_ID, userId);
            body.put(KEY_PRODUCT_ID, productId);
            body.put(KEY_PAY_CHANNEL, payChannel);
        } catch (Exception ignored) {
        }
        post(StringDecoder.decode(""), body, listener, errorListener);
    }
}
