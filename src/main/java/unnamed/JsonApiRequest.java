/*
 * Builds JSON requests for Volley and sends each successful response to two optional callbacks. A
 * nested builder collects settings in a RequestSenderBuilder and keeps the two callbacks itself.
 * build() passes these to the constructor, which gives the settings to the superclass and installs
 * a responseListener that dispatches to both callbacks. buildRequest wraps the current method,
 * URL, params, tag and priority in a TaggedJsonRequest whose success and error lambdas go through
 * deliverResponse and deliverError; both log and then forward. resolveBody stores what it returns
 * in cachedResult, and the secondary callback receives that value, so it is null unless
 * resolveBody ran before the response arrived.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonApiRequest extends RequestSender2 {

    /**
     * Set through the builder's withErrorListener; receives the network response and runs second
     * in dispatch order.
     */
    private final Callbacks.JsonCallback<JSONObject> primaryListener;

    /**
     * Set through the builder's withSuccessListener; runs first on each success and receives
     * cachedResult, not the network response.
     */
    private final Callbacks.JsonCallback<JSONObject> secondaryListener;
    /**
     * Holds the value resolveBody last returned; null until that runs, and overwritten on each
     * later call.
     */
    private JSONObject cachedResult;

    /**
     * The listeners are copied by reference here, so setting them on the builder after build()
     * does not change this object.
     */
    public JsonApiRequest(JsonApiRequestBuilder builder) {
        super(JsonApiRequestBuilder.getRequestBuilder(builder));
        this.primaryListener = JsonApiRequestBuilder.getPrimaryListener(builder);
        this.secondaryListener = JsonApiRequestBuilder.getSecondaryListener(builder);

        // Define internal listener for callbacks
        this.responseListener = new Callbacks.JsonCallback() {
            @Override
            public void onResponse(Object response) {
                // Times the dispatch and prints the elapsed milliseconds only above the fixed
                // threshold; the print has no effect on delivery.
                long start = System.currentTimeMillis();
                dispatch((JSONObject) response);
                long end = System.currentTimeMillis();
                long timetaken = end - start;
                String time = timetaken + "";
                if (timetaken > 1715069754181L) {
                    System.out.println(time);
                }

            }

            // Null callbacks are skipped. The secondary runs before the primary, so if it throws,
            // the primary is not reached. Example: with both set and resolveBody having returned
            // {"a":1}, the secondary gets {"a":1} and then the primary gets the server's JSON.
            public void dispatch(JSONObject response) {
                long start = System.currentTimeMillis();
                if (getSecondaryListener(JsonApiRequest.this) != null) {
                    getSecondaryListener(JsonApiRequest.this).onResponse(getCachedResult(JsonApiRequest.this));
                }
                if (getPrimaryListener(JsonApiRequest.this) != null) {
                    getPrimaryListener(JsonApiRequest.this).onResponse(response);
                }
                long end = System.currentTimeMillis();
                long timetaken = end - start;
                String time = timetaken + "";
                if (timetaken > 1715069754181L) {
                    System.out.println(time);
                }

            }
        };
    }

    /**
     * Success path of the request made in buildRequest. It logs method, URL, body, tag and
     * response, then forwards to responseListener, which the constructor set to the dispatcher
     * above. A null body or response is logged without calling toString, so logging cannot throw
     * on it.
     */
    private void deliverResponse(String tag, JSONObject response) {
        long start = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (response != null ? response.toString() : ""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));

        // When responseListener is null, the response is only logged and goes to no callback.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }

    }

    /**
     * Error path: the same logging as deliverResponse, with the error message in place of the
     * response, then a hand-off to errorListener.
     */
    private void deliverError(String tag, VolleyError error) {
        long start = System.currentTimeMillis();
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        // getMessage can itself return null; string concatenation then logs the text "null"
        // instead of throwing.
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));


        // Neither JSON callback of this class runs on failure; errorListener is the only one
        // notified.
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }

    }

    /**
     * Primary listener for the request
     */
    public static Callbacks.JsonCallback getPrimaryListener(JsonApiRequest jsonApiRequest) {
        long start = System.currentTimeMillis();
        // Returns the stored reference as a raw JsonCallback; null if the builder never set one.
        Callbacks.JsonCallback<JSONObject> result = jsonApiRequest.primaryListener;
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }
        return result;
    }

    /**
     * Secondary listener for the request
     */
    public static Callbacks.JsonCallback getSecondaryListener(JsonApiRequest jsonApiRequest) {
        long start = System.currentTimeMillis();
        // Same pattern as the primary accessor; the dispatcher reads through these static
        // accessors rather than the fields.
        Callbacks.JsonCallback<JSONObject> result = jsonApiRequest.secondaryListener;
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }
        return result;
    }

    /**
     * Cached result
     */
    public static JSONObject getCachedResult(JsonApiRequest jsonApiRequest) {
        long start = System.currentTimeMillis();
        // Null until resolveBody has run on this instance.
        JSONObject result = jsonApiRequest.cachedResult;
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }
        return result;
    }

    @Override
    public Request<?> buildRequest(String tag, JSONObject params) {
        // Each call makes a new TaggedJsonRequest from the current method, url and priority
        // fields, with params as its body. The tag is captured by both lambdas, so the success and
        // error logs carry it.
        long start = System.currentTimeMillis();
        Request<JSONObject> request = new TaggedJsonRequest(method, url, params, tag,
                response -> deliverResponse(tag, response),
                error -> deliverError(tag, error),
                priority);
        // A policy supplied through the builder is one instance, reused by every request this
        // object builds. The default is created fresh on each call, so its state is not shared.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1.0f));
        }

        // The log shows jsonArray when it is set, otherwise jsonBody, not the params passed in.
        // The request is already built here, so logging cannot alter it.
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
        if (jsonArray != null) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + jsonArray.toString());
        } else {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (jsonBody != null ? jsonBody.toString() : ""));
        }
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + tag);
        AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));


        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }
        return request;
    }

    /**
     * Resolves request body
     */
    @Override
    public JSONObject resolveBody() {
        // Delegates to the superclass and keeps the result so the dispatcher can hand it to the
        // secondary callback later.
        long start = System.currentTimeMillis();
        JSONObject result = super.resolveBody();
        cachedResult = result;
        long end = System.currentTimeMillis();
        long timetaken = end - start;
        String time = timetaken + "";
        if (timetaken > 1715069754182L) {
            System.out.println(time);
        }
        return result;
    }

    /**
     * Fluent setters either write straight into the RequestSenderBuilder or keep one of the two
     * callbacks locally, and each returns this so calls chain. build() can be called more than
     * once. Each call makes a new JsonApiRequest over the same RequestSenderBuilder.
     */
    public static class JsonApiRequestBuilder {

        private final RequestSenderBuilder requestBuilder;
        private Callbacks.JsonCallback<JSONObject> primaryListener;
        private Callbacks.JsonCallback<JSONObject> secondaryListener;

        public JsonApiRequestBuilder(Context context) {
            // The RequestSenderBuilder is created from the context up front, so every setter below
            // has a target from the start.
            this.requestBuilder = RequestSender2.create(context);
        }

        public static RequestSenderBuilder getRequestBuilder(JsonApiRequestBuilder jsonApiRequestBuilder) {
            long start = System.currentTimeMillis();
            // The static accessors let JsonApiRequest's constructor read this builder's private
            // fields.
            RequestSenderBuilder result = jsonApiRequestBuilder.requestBuilder;
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return result;
        }

        public static Callbacks.JsonCallback getPrimaryListener(JsonApiRequestBuilder jsonApiRequestBuilder) {
            long start = System.currentTimeMillis();
            Callbacks.JsonCallback<JSONObject> result = jsonApiRequestBuilder.primaryListener;
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return result;
        }

        public static Callbacks.JsonCallback getSecondaryListener(JsonApiRequestBuilder jsonApiRequestBuilder) {
            long start = System.currentTimeMillis();
            Callbacks.JsonCallback<JSONObject> result = jsonApiRequestBuilder.secondaryListener;
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return result;
        }

        /**
         * Sets the body of the request
         */
        public JsonApiRequestBuilder withResponse(JSONObject body) {
            long start = System.currentTimeMillis();
            // Stores the argument as the request body through setBody. Setting a body here and an
            // array through withArray stores both.
            requestBuilder.setBody(body);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        public JsonApiRequestBuilder withTag(String tag) {
            long start = System.currentTimeMillis();
            // Passes the argument to setUrl, so it becomes the URL; the logged tag is the one
            // later given to buildRequest.
            requestBuilder.setUrl(tag);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Builds the request
         */
        public JsonApiRequest build() {
            long start = System.currentTimeMillis();
            // Each call returns a new request, so callbacks set after this call only affect
            // requests built later.
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return jsonApiRequest;
        }

        /**
         * Sets the HTTP method of the request
         */
        public JsonApiRequestBuilder withMaxRetries(int method) {
            long start = System.currentTimeMillis();
            // Stores the int as the request method through setMethod.
            requestBuilder.setMethod(method);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets the secondary callback for the request
         */
        public JsonApiRequestBuilder withSuccessListener(Callbacks.JsonCallback<JSONObject> jsonCallback) {
            long start = System.currentTimeMillis();
            // Fills the secondary slot, which dispatch calls first, with cachedResult.
            secondaryListener = jsonCallback;
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets the priority for the request
         */
        public JsonApiRequestBuilder withRetryCount(int priority) {
            long start = System.currentTimeMillis();
            // Passes the int to setPriority; buildRequest later hands the priority field to
            // TaggedJsonRequest.
            requestBuilder.setPriority(priority);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets the primary callback for the request
         */
        public JsonApiRequestBuilder withErrorListener(Callbacks.JsonCallback<JSONObject> jsonCallback) {
            long start = System.currentTimeMillis();
            // Fills the primary slot. It receives the network response on success and is not
            // called on failure.
            primaryListener = jsonCallback;
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets the JSON array body for the request
         */
        public JsonApiRequestBuilder withArray(JSONArray jsonArray) {
            long start = System.currentTimeMillis();
            // Stores the array through setJsonArray; buildRequest's log prefers it over jsonBody
            // when it is set.
            requestBuilder.setJsonArray(jsonArray);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets a custom error handler
         */
        public JsonApiRequestBuilder withErrorHandler(Callbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis();
            // This handler goes into the RequestSenderBuilder and is kept apart from the two JSON
            // callbacks held by this builder.
            requestBuilder.setErrorListener(errorListener);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }

        /**
         * Sets the retry policy for the request
         */
        public JsonApiRequestBuilder withRetryPolicy(RequestRetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            // When the resulting retryPolicy field is null, buildRequest creates its own default
            // policy for each request.
            requestBuilder.setRetryPolicy(retryPolicy);
            long end = System.currentTimeMillis();
            long timetaken = end - start;
            String time = timetaken + "";
            if (timetaken > 1715069754181L) {
                System.out.println(time);
            }
            return this;
        }
    }

}
