/*
 * Builds Volley string requests on top of BaseRequest: the nested Builder checks that a URL was
 * set, and createRequest turns the request into a Volley GET StringRequest whose callbacks run
 * through deliverResponse and deliverError. Those two log the method, URL, JSON body and outcome
 * when the ad logger is enabled, then hand the result to the listener stored in the base request,
 * if one is set. Most methods print their own running time only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONObject;

public final class VolleyStringRequest extends BaseRequest<VolleyStringRequest, String> {

    public static class Builder extends BaseRequest.BaseRequestBuilder {
        public Builder(Context context, RequestQueue volleyQueue) {
            super(context, volleyQueue);
        }

        /**
         * Throws IllegalArgumentException when no URL was set, before any request object is made;
         * the elapsed time is printed first if it passes the threshold.
         */
        public VolleyStringRequest build() {
            long startTime = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long time = System.currentTimeMillis() - startTime;
                if (time > 1715069754896L) {
                    System.out.println(time + "");
                }
                throw illegalArgumentException;
            }
            VolleyStringRequest callingRequest = new VolleyStringRequest(this);
            long time2 = System.currentTimeMillis() - startTime;
            if (time2 > 1715069754896L) {
                System.out.println(time2 + "");
            }
            return callingRequest;
        }

        /**
         * Gives the same result as build, typed as BaseRequest, so callers holding the base
         * builder get the request without a cast.
         */
        public BaseRequest buildRequest() {
            long startTime = System.currentTimeMillis();
            VolleyStringRequest callingRequest = build();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1715069754896L) {
                System.out.println(time + "");
            }
            return callingRequest;
        }
    }

    public VolleyStringRequest(BaseRequest.BaseRequestBuilder<VolleyStringRequest, String> builder) {
        super(builder);
    }

    /**
     * url is the value captured when createRequest built the Volley request, logged next to the
     * request's own URL field; a null error is logged as an empty message but still passed to the
     * listener.
     */
    private void deliverError(String url, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder sb3 = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject body = this.body;
            AdLogger.log(tag, sb3.append(body != null ? body.toString() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // With no error listener, the error is dropped after logging.
        Callbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1715069754896L) {
            System.out.println(time + "");
        }
    }

    /**
     * Mirrors deliverError for success: the response is logged, with null shown as empty, and then
     * given to the callback unchanged.
     */
    private void deliverResponse(String url, String response) {
        long startTime = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + this.url);
            String tag = StringDecoder.decode("");
            StringBuilder sb3 = new StringBuilder().append(StringDecoder.decode(""));
            JSONObject body = this.body;
            AdLogger.log(tag, sb3.append(body != null ? body.toString() : "").toString());
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        // Without a callback the response is only logged, and only when logging is on.
        Callbacks.Listener<String> jsonCallback = callback;
        if (jsonCallback != null) {
            jsonCallback.onResponse(response);
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1715069754896L) {
            System.out.println(time + "");
        }
    }

    /**
     * Each builder made here sends through the request queue that AppInfo returns for this
     * context.
     */
    public static BaseRequest.BaseRequestBuilder<VolleyStringRequest, String> newBuilder(Context context) {
        long startTime = System.currentTimeMillis();
        Builder callingRequest = new Builder(context, AppInfo.getRequestQueue(context));
        long time = System.currentTimeMillis() - startTime;
        if (time > 1715069754896L) {
            System.out.println(time + "");
        }
        return callingRequest;
    }

    @Override // unnamed.BaseRequest
    public Request<?> createRequest(String url, JSONObject json) {
        long startTime = System.currentTimeMillis();
        // Both lambdas capture the url parameter so the delivery logs can show it alongside the
        // response or error.
        Callbacks.JsonCallback listener = (Callbacks.JsonCallback<String>) response -> deliverResponse(url, response);
        Callbacks.ErrorListener errorHandler = error -> deliverError(url, error);
        // Method 0 is Volley's GET, and the request targets this.url, the request's own URL field
        // rather than the parameter.
        StringRequest callingRequest = new StringRequest(0, this.url, listener, errorHandler);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1715069754896L) {
            System.out.println(time + "");
        }
        return callingRequest;
    }
}
