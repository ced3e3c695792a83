/*
 * Builds and sends JSON requests through a Volley RequestQueue, with a nested builder that gathers
 * the settings and the sender that uses them. Callers get a builder from create, set at least a
 * URL, call build, then sendEncrypted or sendPlain. Either send method makes a device-info string
 * with encodeBody, picks the JSON payload with resolveBody, wraps both in a ServerJsonRequest via
 * buildRequest, and enqueues it. When Volley finishes, the request's lambdas call deliverResponse
 * or deliverError, which log the exchange and pass the result to the listener if one was set.
 * Every method also times itself and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one request's settings, copied from a RequestSenderBuilder, and sends them on request; the
 * fields are public, so callers can change them between build and send.
 */
public class RequestSender2 {

    /**
     * Fallback payload: resolveBody uses it whenever jsonArray is null or empty. build replaces a
     * null body with an empty JSONObject, so it is non-null unless reassigned later.
     */
    public JSONObject jsonBody;
    public Callbacks.JsonCallback<JSONObject> responseListener;
    /**
     * When non-null and non-empty, this array is sent instead of jsonBody.
     */
    public JSONArray jsonArray;
    public Callbacks.ErrorListener errorListener;
    public Context context;
    public RetryPolicy retryPolicy;
    public RequestQueue requestQueue;
    /**
     * build throws if the URL was never set, so a sender made through the builder starts with a
     * non-null URL.
     */
    public @NonNull String url;
    /**
     * Copied unchanged from the builder, where it defaults to 1 (Volley's Request.Method.POST)
     * unless setMethod changes it.
     */
    public int method;
    public int priority;
    public static final String logTag = StringDecoder.decode("");

    /**
     * Copies every builder field by reference, so a body or array changed on the builder after
     * build is also changed here.
     */
    public RequestSender2(RequestSenderBuilder builder) {
        this.jsonBody = RequestSenderBuilder.getBody(builder);
        this.jsonArray = RequestSenderBuilder.getJsonArray(builder);
        this.url = RequestSenderBuilder.getUrl(builder);
        this.responseListener = RequestSenderBuilder.getResponseListener(builder);
        this.errorListener = RequestSenderBuilder.getErrorListener(builder);
        this.context = RequestSenderBuilder.getContext(builder);
        this.retryPolicy = RequestSenderBuilder.getRetryPolicy(builder);
        this.requestQueue = RequestSenderBuilder.getRequestQueue(builder);
        this.method = RequestSenderBuilder.getMethod(builder);
        this.priority = RequestSenderBuilder.getPriority(builder);
    }

    /**
     * Entry point: the builder starts with the application's shared queue from AppInfo and the
     * default method and priority. The elapsed-time check below only prints and never changes the
     * result.
     */
    public static RequestSenderBuilder create(Context context) {
        long start = System.currentTimeMillis();
        RequestQueue rq = AppInfo.getRequestQueue(context);
        RequestSenderBuilder result = RequestSenderBuilder.createBuilder(context, rq);
        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
        return result;
    }

    /**
     * Success path, reached only through the response lambda in buildRequest. It logs the method,
     * URL, configured body, device-info string and response, with empty text for a null body or
     * response, then forwards the parsed response.
     */
    private void deliverResponse(String jsonString, JSONObject json) {
        long start = System.currentTimeMillis();

        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode("") + method);
        AdLogger.log(logTag, StringDecoder.decode("") + url);
        AdLogger.log(logTag, StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        AdLogger.log(logTag, StringDecoder.decode("") + jsonString);
        AdLogger.log(logTag, StringDecoder.decode("") + (json != null ? json.toString() : ""));
        AdLogger.log(logTag, StringDecoder.decode(""));

        // A null listener is allowed; the response is then only logged.
        if (responseListener != null) {
            responseListener.onResponse(json);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
    }

    /**
     * Failure path, reached through the error lambda in buildRequest; it logs the same fields as
     * deliverResponse but with the error message, then notifies the error listener.
     */
    private void deliverError(String jsonString, VolleyError error) {
        long start = System.currentTimeMillis();

        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode("") + method);
        AdLogger.log(logTag, StringDecoder.decode("") + url);
        AdLogger.log(logTag, StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        AdLogger.log(logTag, StringDecoder.decode("") + jsonString);
        AdLogger.log(logTag, StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.log(logTag, StringDecoder.decode(""));

        // A null error listener is allowed; the error is then only logged.
        if (errorListener != null) {
            errorListener.onError(error);
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
    }

    /**
     * Same pipeline as sendPlain, but encodeBody(true) selects Convert.convertEncrypted for the
     * device-info field. Nothing is returned; results arrive later on the listeners.
     */
    public final void sendEncrypted() {
        long start = System.currentTimeMillis();

        // The order matters: the device-info string must exist before buildRequest, because both
        // lambdas capture it for logging.
        try {
            String jsonString = encodeBody(true);
            JSONObject json = resolveBody();
            Request<?> request = buildRequest(jsonString, json);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
    }

    /**
     * Identical to sendEncrypted except that the device-info field is made with
     * Convert.convertPlain.
     */
    public final void sendPlain() {
        long start = System.currentTimeMillis();

        try {
            String jsonString = encodeBody(false);
            JSONObject json = resolveBody();
            Request<?> request = buildRequest(jsonString, json);
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
    }

    /**
     * Creates the request and sets its retry policy but does not enqueue it; the send methods call
     * requestQueue.add.
     */
    public Request<?> buildRequest(String jsonString, JSONObject json) {
        long start = System.currentTimeMillis();

        // The request carries both the payload object and the device-info string; its lambdas
        // route Volley callbacks back into deliverResponse and deliverError with the same string.
        Request<JSONObject> request = new ServerJsonRequest(
                method,
                url,
                json,
                jsonString,
                response -> deliverResponse(jsonString, response),
                error -> deliverError(jsonString, error),
                priority);

        // A policy set on the builder wins; otherwise a new RetryPolicy is made with 1000 * 10 =
        // 10 000, 1 and 1.0F.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(1000 * 10,
                    1,
                    1.0F));
        }

        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode(""));
        AdLogger.log(logTag, StringDecoder.decode("") + method);
        AdLogger.log(logTag, StringDecoder.decode("") + url);
        // Logging tests only for a non-null array, while resolveBody also needs it non-empty. With
        // an empty array, the array is logged but jsonBody is what gets sent.
        if (jsonArray != null) {
            AdLogger.log(logTag, StringDecoder.decode("") + jsonArray.toString());
        } else {
            AdLogger.log(logTag, StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        }
        AdLogger.log(logTag, StringDecoder.decode("") + jsonString);
        AdLogger.log(logTag, StringDecoder.decode(""));

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
        return request;
    }

    /**
     * Turns the device info gathered from the context into a string, adding a current-time field,
     * a converted field and whatever RequestSigner.sign adds. A JSONException from any put reaches
     * the send methods' catch.
     */
    public String encodeBody(boolean encrypt) throws JSONException {
        long start = System.currentTimeMillis();

        JSONObject deviceInfo = DeviceInfoCollector.buildDeviceInfoJson(context);

        // The time field is added before conversion, so the converted value covers it. Calling it
        // twice gives different strings even on the same device.
        deviceInfo.put(StringDecoder.decode(""), System.currentTimeMillis());
        // The flag picks between two Convert methods, each applied to the object that already
        // holds the time field.
        String pc = encrypt
                ? Convert.convertEncrypted(deviceInfo)
                : Convert.convertPlain(deviceInfo);
        deviceInfo.put(StringDecoder.decode(""), pc);
        // Signing comes after both added fields, so anything it reads from the object includes
        // them.
        RequestSigner.sign(deviceInfo);

        String jsonString = deviceInfo.toString();

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
        return jsonString;
    }

    /**
     * Example: an array with two items is wrapped via wrapArrayInObject; a null or zero-length
     * array falls back to wrapping jsonBody.
     */
    public JSONObject resolveBody() {
        long start = System.currentTimeMillis();

        JSONObject json = jsonArray != null && jsonArray.length() > 0
                ? DeviceInfoCollector.wrapArrayInObject(jsonArray)
                : DeviceInfoCollector.wrapInObject(jsonBody);

        long end = System.currentTimeMillis();
        if (end - start > 1715069754898L) {
            System.out.println((end-start) + "");
        }
        return json;
    }

    /**
     * Collects settings through chained setters, each returning this. The static getters let the
     * outer constructor read the private fields; build checks the URL and creates the sender.
     */
    public static class RequestSenderBuilder {

        private JSONObject body;
        private Callbacks.JsonCallback<JSONObject> responseListener;
        private JSONArray jsonArray;
        private Callbacks.ErrorListener errorListener;
        private Context context;
        private RetryPolicy retryPolicy;
        private RequestQueue requestQueue;
        private String url;
        private int method;
        private int priority;

        /**
         * Private, so builders are made only by createBuilder; method starts at 1, priority at 0,
         * and the request queue is left for createBuilder to set.
         */
        private RequestSenderBuilder(Context context) {
            this.method = 1;
            this.priority = 0;
            this.context = context;
        }

        /**
         * Each static getter reads one field of the given builder and returns it unchanged; a null
         * builder would throw NullPointerException.
         */
        public static int getMethod(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            int result = builder.method;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return result;
        }

        public static RetryPolicy getRetryPolicy(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return retryPolicy;
        }

        public static JSONObject getBody(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            JSONObject body = builder.body;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return body;
        }

        public static Callbacks.JsonCallback<JSONObject> getResponseListener(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            Callbacks.JsonCallback<JSONObject> responseListener = builder.responseListener;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return responseListener;
        }

        /**
         * Used by create; the queue passed here is the one every sender built from this builder
         * enqueues into.
         */
        public static RequestSenderBuilder createBuilder(Context context, RequestQueue requestQueue) {
            long start = System.currentTimeMillis();
            RequestSenderBuilder builder = new RequestSenderBuilder(context);
            builder.requestQueue = requestQueue;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return builder;
        }

        public static Context getContext(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            Context context = builder.context;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return context;
        }

        public static int getPriority(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            int priority = builder.priority;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return priority;
        }

        public static Callbacks.ErrorListener getErrorListener(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            Callbacks.ErrorListener errorListener = builder.errorListener;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return errorListener;
        }

        public static JSONArray getJsonArray(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            JSONArray jsonArray = builder.jsonArray;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return jsonArray;
        }

        public static RequestQueue getRequestQueue(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return requestQueue;
        }

        public static String getUrl(RequestSenderBuilder builder) {
            long start = System.currentTimeMillis();
            String url = builder.url;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return url;
        }

        /**
         * Passing null keeps the default, because buildRequest then makes its own RetryPolicy.
         */
        public RequestSenderBuilder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Call after setUrl; each call makes a new sender that shares the builder's body, array
         * and listeners by reference.
         */
        public RequestSender2 build() {
            long start = System.currentTimeMillis();

            // A missing body becomes an empty JSONObject, so resolveBody and the log lines have an
            // object to wrap when no array is given.
            if (this.body == null) {
                this.body = new JSONObject();
            }
            // The URL is the only setting build requires; all others have defaults or may stay
            // null.
            if (this.url == null) {
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(""));
                long end = System.currentTimeMillis();
                if (end - start > 1715069754897L) {
                    System.out.println((end - start) + "");
                }
                throw illegalArgumentException;
            } else {
                RequestSender2 requestSender2 = new RequestSender2(this);
                long end = System.currentTimeMillis();
                if (end - start > 1715069754897L) {
                    System.out.println((end - start) + "");
                }
                return requestSender2;
            }
        }

        /**
         * Setting null is allowed; build then substitutes an empty object.
         */
        public RequestSenderBuilder setBody(JSONObject body) {
            long start = System.currentTimeMillis();
            this.body = body;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Must be non-null before build, or build throws IllegalArgumentException.
         */
        public RequestSenderBuilder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Passed unchanged to ServerJsonRequest; without this call the builder's default 1 is
         * used.
         */
        public RequestSenderBuilder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Passed unchanged to ServerJsonRequest as an int; without this call it is 0.
         */
        public RequestSenderBuilder setPriority(int priority) {
            long start = System.currentTimeMillis();
            this.priority = priority;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Optional; receives the parsed response after deliverResponse logs it.
         */
        public RequestSenderBuilder setResponseListener(
                Callbacks.JsonCallback<JSONObject> listener) {
            long start = System.currentTimeMillis();
            this.responseListener = listener;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * A non-empty array here takes precedence over the body when the request is built.
         */
        public RequestSenderBuilder setJsonArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            this.jsonArray = jsonArray;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }

        /**
         * Optional; receives the VolleyError after deliverError logs it.
         */
        public RequestSenderBuilder setErrorListener(
                Callbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            this.errorListener = errorListener;
            long end = System.currentTimeMillis();
            if (end - start > 1715069754897L) {
                System.out.println((end-start) + "");
            }
            return this;
        }
    }

}
