/*
 * Builds Volley requests whose JSON body is encrypted with AESUtils and whose replies are
 * unwrapped into a JSONObject for the caller. newBuilder creates a Builder on the queue from
 * AppInfo, buildRequest checks params and yields a JsonRequestBuilder, and createRequest wraps its
 * private deliverResponse and deliverError in listeners and builds a JsonCallbackRequest. That
 * request sends the flag JSON as a header, decrypts the reply when encrypted is set, checks its
 * code field against requestFlag and passes the inner payload out through two listener layers
 * until it reaches callback or errorListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import androidx.core.text.util.AESUtils;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRequestBuilder extends BaseRequest<JsonRequestBuilder, JSONObject> {

    /**
     * Fixes requestFlag at 0; createRequest passes it on as the success code, so a reply's code
     * must equal 0 to count as success unless requestFlag is changed afterwards.
     */
    public JsonRequestBuilder(BaseRequest.BaseRequestBuilder<JsonRequestBuilder, JSONObject> builder) {
        super(builder);
        this.requestFlag = 0;
    }

    /**
     * Each call makes a fresh Builder bound to the request queue that AppInfo returns for the
     * context.
     */
    public static BaseRequest.BaseRequestBuilder<JsonRequestBuilder, JSONObject> newBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder(context, AppInfo.getRequestQueue(context));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069754902L) {
            System.out.println(elapsed + "");
        }
        return builder;
    }

    /**
     * Final success step: the json argument is the flag captured by createRequest and is used only
     * in the debug log, while the parsed response goes to callback; with no callback set the
     * response is dropped after logging.
     */
    private void deliverResponse(String json, JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject body = this.body;
            AdLogger.log(tag, messageBuilder.append(body != null ? body.toString() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + json);
            AdLogger.log(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(response != null ? response.toString() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Callbacks.Listener<JSONObject> jsonCallback = this.callback;
        if (jsonCallback != null) {
            jsonCallback.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069754902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Error counterpart of deliverResponse: logs the same request details plus the error message
     * when AdLogger is enabled, then hands the error to errorListener if one is set.
     */
    private void deliverError(String json, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject body = this.body;
            AdLogger.log(tag, messageBuilder.append(body != null ? body.toString() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + json);
            AdLogger.log(StringDecoder.decode(""), new StringBuilder().append(StringDecoder.decode("")).append(error != null ? error.getMessage() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069754902L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both listeners close over flag, so the outer delivery methods log the same value that
     * JsonCallbackRequest sends as a header. The object argument becomes the encrypted body and
     * must not be null, since the request constructor calls toString on it.
     */
    @Override
    public Request<?> createRequest(String flag, JSONObject object) {
        long currentTimeMillis = System.currentTimeMillis();
        Callbacks.Listener<JSONObject> responseListener = new Callbacks.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                deliverResponse(flag, response);
            }
        };
        Callbacks.ErrorListener errorListener = new Callbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                deliverError(flag, error);
            }
        };
        // this.encrypted only governs decrypting the reply; the outgoing body is encrypted in
        // every case.
        Request<String> jsonCallbackRequest = new JsonCallbackRequest(this.method, this.url, object, flag, this.encrypted, responseListener, errorListener, this.requestFlag);

        // A retryPolicy set on the builder wins; otherwise a RetryPolicy built from 10000, 1 and
        // 1.0F is applied to this request.
        if (this.retryPolicy != null) {
            jsonCallbackRequest.setRetryPolicy(this.retryPolicy);
        } else {
            jsonCallbackRequest.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }

        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            // Logs params when present and falls back to body otherwise.
            if (this.params != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.params.toString());
            } else {
                String tag = StringDecoder.decode("");
                StringBuilder messageBuilder = new StringBuilder().append(StringDecoder.decode(""));
                JSONObject body = this.body;
                AdLogger.log(tag, messageBuilder.append(body != null ? body.toString() : "").toString());
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + flag);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715069754902L) {
            System.out.println(elapsed + "");
        }
        return jsonCallbackRequest;
    }

    public static class Builder extends BaseRequest.BaseRequestBuilder<JsonRequestBuilder, JSONObject> {
        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * A missing body defaults to an empty JSONObject, while a missing params is treated as a
         * caller error and throws IllegalArgumentException before any request object exists.
         */
        public JsonRequestBuilder buildRequest() {
            JsonRequestBuilder jsonRequestBuilder;
            long currentTimeMillis = System.currentTimeMillis();
            if (this.body == null) {
                this.body = new JSONObject();
            }
            if (this.params == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069754901L) {
                    System.out.println(elapsed + "");
                }
                throw illegalArgumentException;
            }
            jsonRequestBuilder = new JsonRequestBuilder(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
            return jsonRequestBuilder;
        }

        /**
         * Delegates to buildRequest so the base builder API returns the same checked instance.
         */
        @Override
        public BaseRequest build() {
            BaseRequest build;
            long currentTimeMillis = System.currentTimeMillis();
            build = buildRequest();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
            return build;
        }
    }

    /**
     * Volley request typed on String: the raw reply is turned into text in parseNetworkResponse,
     * unwrapped by handleResponseBody, and only then parsed into a JSONObject by the listener set
     * up in the constructor.
     */
    public static class JsonCallbackRequest extends com.android.volley.toolbox.JsonRequest<String> {
        public static final int METHOD_GET = 0;
        private String requestBody;
        private boolean encrypted = false;
        /**
         * Value the reply's code field must equal for the payload to be passed on as a success.
         */
        private int successCode = 0;

        public JsonCallbackRequest(int method, String url, JSONObject object, String flag, boolean encrypted, final Callbacks.Listener<JSONObject> jsonCallback, final Callbacks.ErrorListener errorListener, int successCode) {
            // The body is always AESUtils.encrypt of the object's text. The String listener turns
            // the unwrapped payload into a JSONObject; a payload that is not valid JSON goes to
            // errorListener as a VolleyError instead of reaching jsonCallback.
            super(method, url, AESUtils.encrypt(object.toString()), new Callbacks.Listener<String>() {
                @Override
                public void onResponse(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (jsonCallback != null) {
                        try {
                            jsonCallback.onResponse(new JSONObject(str));
                        } catch (JSONException e) {
                            errorListener.onError(new VolleyError(e));
                        }
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715069754901L) {
                        System.out.println(elapsed + "");
                    }
                }
            }, errorListener);
            this.encrypted = encrypted;
            if (AdLogger.isEnabled()) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + AESUtils.encrypt(object.toString()));
            }
            this.successCode = successCode;
            // The raw flag is kept as the header value unless it parses as JSON; a flag that is
            // not JSON throws JSONException below and is sent as given, while a JSON flag is
            // re-serialized only when the key is removed.
            this.requestBody = flag;
            // Drop the key from the header payload when it is present
            try {
                JSONObject json = new JSONObject(flag);
                if (json.has(StringDecoder.decode(""))) {
                    json.remove(StringDecoder.decode(""));
                    this.requestBody = json.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * A non-empty requestBody replaces the superclass headers entirely with a single-entry
         * map; only a null or empty requestBody falls back to super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();

            if (!TextUtils.isEmpty(this.requestBody)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(""), this.requestBody);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;

                if (elapsed > 1715069754901L) {
                    System.out.println(elapsed + "");
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;

            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
            return headers;
        }

        /**
         * The bytes are decoded with the platform default charset and decrypted only when
         * encrypted is true; any exception there, including a failed decrypt, becomes a ParseError
         * so the error listener fires. Cache metadata is derived from the response headers.
         */
        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response<String> result;
            try {
                result = Response.success(this.encrypted ? AESUtils.decrypt(new String(response.data)) : new String(response.data), HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069754901L) {
                    System.out.println(elapsed + "");
                }
                return error;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
            return result;
        }

        /**
         * Volley's delivery hook; routed through handleResponseBody so the code check happens
         * before any listener sees the text.
         */
        @Override
        public void deliverResponse(String obj) {
            long currentTimeMillis = System.currentTimeMillis();
            handleResponseBody(obj);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            String contentType = StringDecoder.decode("");
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
            return contentType;
        }

        /**
         * Unwraps the server envelope. A null body still counts as success and delivers a fixed
         * decoded string rather than null.
         */
        public void handleResponseBody(String responseBody) {
            long currentTimeMillis = System.currentTimeMillis();
            AdLogger.trace(StringDecoder.decode(""), StringDecoder.decode("") + responseBody);
            if (responseBody == null) {
                super.deliverResponse(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715069754901L) {
                    System.out.println(elapsed + "");
                    return;
                }
                return;
            }
            // A code equal to successCode passes the payload on; any other code becomes a server error
            try {
                JSONObject json = new JSONObject(responseBody);
                // optInt yields 0 when the field is missing or not numeric, so with successCode 0
                // an envelope without a code is treated as success.
                int code = json.optInt(StringDecoder.decode(""));
                if (code == this.successCode) {
                    String payload = json.optString(StringDecoder.decode(""));
                    // A payload that is null, empty or equal to one decoded constant is replaced
                    // by another decoded constant before delivery; any other payload is passed on
                    // as it stands.
                    if (payload == null || StringDecoder.decode("").equals(payload) || "".equals(payload)) {
                        super.deliverResponse(StringDecoder.decode(""));
                    } else {
                        super.deliverResponse(payload);
                    }
                } else {
                    String errorMessage = json.optString(StringDecoder.decode(""));
                    // The server's code and message travel in a YGServerError through
                    // Request.deliverError, which reaches the error listener given to the
                    // constructor.
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(errorMessage);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                // Reached when responseBody is not JSON or when delivery itself throws; the stack
                // trace is printed only with logging enabled, and the ParseError keeps the
                // original trace so the failure point stays visible.
                if (AdLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715069754901L) {
                System.out.println(elapsed + "");
            }
        }
    }
}
