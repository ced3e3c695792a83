/*
 * Base for requests sent through a Volley RequestQueue and configured by a builder. The
 * constructor copies the builder's settings, turning a retry count into a RetryPolicy when no
 * policy was given. send collects device info as a JSON header string, passes it and the params to
 * the subclass's createRequest, and queues the result. The builder offers paired setter names that
 * write the same fields, and execute is an alias for send.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import org.json.JSONObject;

/**
 * 接口请求的基类: 由 Builder 设定地址、参数、回调与重试, send() 时把设备信息放进请求头, 交给 Volley 队列
 *
 * @param <R> 具体请求类型
 * @param <T> 成功结果的类型
 */
public abstract class BaseRequest<R extends BaseRequest<R, T>, T> {

    protected final Context context;
    protected final RequestQueue requestQueue;
    protected int method;
    protected String url;
    /** 请求体 (日志用) */
    protected JSONObject body;
    /** 请求参数 */
    protected JSONObject params;
    protected Callbacks.Listener<T> callback;
    protected Callbacks.ErrorListener errorListener;
    protected com.android.volley.RetryPolicy retryPolicy;
    /** 返回内容是否加密 */
    protected boolean encrypted;
    /** 服务端表示成功的 code */
    protected int requestFlag;

    protected BaseRequest(BaseRequestBuilder<R, T> builder) {
        this.context = builder.context;
        this.requestQueue = builder.requestQueue;
        this.method = builder.method;
        this.url = builder.url;
        this.body = builder.body;
        this.params = builder.params;
        this.callback = builder.callback;
        this.errorListener = builder.errorListener;
        // An explicit retryPolicy wins. Otherwise a positive retryCount builds RetryPolicy(10000,
        // retryCount, 1.0F), and zero or a negative count leaves retryPolicy null. Example: no
        // policy with retryCount 1 gives RetryPolicy(10000, 1, 1.0F); retryCount 0 gives null.
        this.retryPolicy = builder.retryPolicy != null || builder.retryCount <= 0 ? builder.retryPolicy
                : new RetryPolicy(10000, builder.retryCount, 1.0F);
        this.encrypted = builder.encrypted;
    }

    /** 生成 Volley 请求: header 为请求头里的公共参数, object 为请求参数 */
    public abstract Request<?> createRequest(String header, JSONObject object);

    public void send() {
        // Device info is read fresh on every send, so each queued request carries the values
        // current at that moment.
        String header = DeviceInfoCollector.buildDeviceInfoJson(context).toString();
        // Null params are replaced with an empty JSONObject, so createRequest never receives null
        // parameters.
        Request<?> request = createRequest(header, params != null ? params : new JSONObject());
        // send returns once the request is queued; Volley performs it asynchronously and nothing
        // here waits for a response.
        requestQueue.add(request);
    }

    public void execute() {
        send();
    }

    /** 请求的设定 */
    public abstract static class BaseRequestBuilder<R extends BaseRequest<R, T>, T> {
        protected final Context context;
        protected final RequestQueue requestQueue;
        /**
         * Requests default to POST unless setMethod changes it.
         */
        protected int method = Request.Method.POST;
        protected String url;
        protected JSONObject body;
        protected JSONObject params;
        protected Callbacks.Listener<T> callback;
        protected Callbacks.ErrorListener errorListener;
        protected com.android.volley.RetryPolicy retryPolicy;
        /**
         * The default of 0 means the BaseRequest constructor builds no RetryPolicy unless one is
         * set directly.
         */
        protected int retryCount;
        protected boolean encrypted;

        protected BaseRequestBuilder(Context context, RequestQueue requestQueue) {
            this.context = context;
            this.requestQueue = requestQueue;
        }

        /**
         * Returns the builder itself so setters can be chained; url(...) is the same call under a
         * shorter name.
         */
        public BaseRequestBuilder<R, T> setUrl(String url) {
            this.url = url;
            return this;
        }

        public BaseRequestBuilder<R, T> url(String url) {
            return setUrl(url);
        }

        public BaseRequestBuilder<R, T> setBody(JSONObject params) {
            this.params = params;
            return this;
        }

        public BaseRequestBuilder<R, T> params(JSONObject params) {
            return setBody(params);
        }

        public BaseRequestBuilder<R, T> setListener(Callbacks.Listener<T> callback) {
            this.callback = callback;
            return this;
        }

        public BaseRequestBuilder<R, T> onSuccess(Callbacks.Listener<T> callback) {
            return setListener(callback);
        }

        public BaseRequestBuilder<R, T> setErrorListener(Callbacks.ErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public BaseRequestBuilder<R, T> onError(Callbacks.ErrorListener errorListener) {
            return setErrorListener(errorListener);
        }

        public BaseRequestBuilder<R, T> setMethod(int method) {
            this.method = method;
            return this;
        }

        public BaseRequestBuilder<R, T> setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public BaseRequestBuilder<R, T> retry(int retryCount) {
            return setRetryCount(retryCount);
        }

        public BaseRequestBuilder<R, T> setRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /**
         * Each concrete builder returns its own request type; send must be called on the result to
         * queue it.
         */
        public abstract BaseRequest build();
    }
}
