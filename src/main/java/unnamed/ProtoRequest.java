/*
 * Sends a protobuf message over Volley and hands back a parsed protobuf reply. A caller gets a
 * builder from create, which stores the reply prototype, sets the request body with withMessage,
 * optionally enables caching and builds a ProtoRequest. Its createRequest wraps both messages in a
 * ProtoBytesRequest, which posts the serialized body and keeps the raw reply bytes. On delivery it
 * unwraps them from a NetProtobuf.Response envelope and, when the envelope code is 0, parses the
 * payload into the prototype's type. Success goes through logSuccess to the callback, while server
 * error codes and parse failures go through logError to the error listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Request whose body and response are protobuf messages.
 */
public class ProtoRequest<T extends Message> extends BaseRequest<ProtoRequest<T>, T> {


    /**
     * Serialized as the HTTP body; comes from the value the builder received through withMessage.
     */
    private final Message requestMessage;
    /**
     * Prototype whose type the reply payload is parsed into; comes from the message passed to
     * create.
     */
    private final T protoMessage;
    /**
     * False unless enableCache was called on the builder; applied through setShouldCache in
     * createRequest.
     */
    private boolean useCache;

    public ProtoRequest(ProtoRequestBuilder<T> requestBuilder) {
        super(requestBuilder);
        requestMessage = ProtoRequestBuilder.getMessage(requestBuilder);
        protoMessage = (T) ProtoRequestBuilder.getProtoMessage(requestBuilder);
        useCache = ProtoRequestBuilder.isCacheEnabled(requestBuilder);
        requestFlag = 0;
    }



    /**
     * Receives every failure of the request built in createRequest, and the method argument
     * carries that call's content type. Logging runs only while AdLogger is enabled, but the error
     * is forwarded to errorListener either way, covering server error codes as well as parse
     * failures.
     */
    private void logError(String method, VolleyError error) {
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (error != null ? error.getMessage() : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

    }

    private void logSuccess(String method, Message protoRspMsg) {

        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            // A null reply, or one whose class simple name matches either decoded name, gets a
            // fixed log line instead of a JSON dump.
            if (protoRspMsg == null || protoRspMsg.getClass().getSimpleName().equals(StringDecoder.decode("")) || protoRspMsg.getClass().getSimpleName().equals(StringDecoder.decode(""))) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + new JsonFormat().printToString(protoRspMsg));
            }

            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        // callback is cast to Callbacks.Listener here, so any callback set on this request must be
        // of that type.
        if (callback != null) {
            ((Callbacks.Listener) callback).onResponse(protoRspMsg);
        }

    }


    /**
     * The given message becomes the reply prototype, not the request body; withMessage must still
     * be called before building, or build2 throws.
     */
    public static <T extends Message> ProtoRequestBuilder<T> create(Context context, T protoRequable) {
        return ProtoRequestBuilder.buildWithMessage(new ProtoRequestBuilder<T>(context, AppInfo.getRequestQueue(context)), protoRequable);
    }

    @Override
    public Request<?> createRequest(String contentType, JSONObject params) {
        // Both listeners pass contentType on as the method label that appears in the log output.
        Callbacks.JsonCallback responseListener = (Callbacks.JsonCallback<Message>) message -> logSuccess(contentType, message);
        Callbacks.ErrorListener failureListener = error -> logError(contentType, error);
        // rawMode is false, so the reply is expected inside a NetProtobuf.Response envelope.
        Request<?> request = new ProtoBytesRequest<>(method, url, contentType, requestMessage, protoMessage, false, responseListener, failureListener);
        request.setShouldCache(useCache);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Without a policy set by the caller, a fixed one built from 10000, 1 and 1.0F is
            // used.
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }
        if (AdLogger.isEnabled()) {
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + method);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + url);
            // A body set on the base request is logged in preference to the JSON form of the
            // protobuf message.
            if (body != null) {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + body.toString());
            } else {
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            }
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + contentType);
            AdLogger.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return request;
    }


    /**
     * Collects the reply prototype, the request body and the cache flag; ProtoRequest's
     * constructor reads them back through the static getters.
     */
    public static class ProtoRequestBuilder<T extends Message> extends BaseRequestBuilder<ProtoRequest<T>, T> {
        private T protoMessage;
        private Message message;
        private boolean cacheEnabled = false;

        @Override
        public BaseRequest build() {
            return build2();
        }


        public static Message getMessage(ProtoRequestBuilder builder) {
            return builder.message;
        }

        /**
         * Goes through setMessage, so the message lands in protoMessage, the reply prototype,
         * rather than in message.
         */
        public static ProtoRequestBuilder buildWithMessage(ProtoRequestBuilder protoRequestBuilder, Message message) {
            return protoRequestBuilder.setMessage(message);
        }

        private ProtoRequestBuilder<T> setMessage(T message) {
            protoMessage = message;
            return this;
        }

        public static Message getProtoMessage(ProtoRequestBuilder builder) {
            return builder.protoMessage;
        }

        public ProtoRequestBuilder<T> enableCache() {
            cacheEnabled = true;
            return this;
        }

        public static boolean isCacheEnabled(ProtoRequestBuilder builder) {
            return builder.cacheEnabled;
        }

        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Sets the request body, the only field build2 insists on.
         */
        public <M extends Message> ProtoRequestBuilder<T> withMessage(M protoMessge) {
            this.message = protoMessge;
            return this;
        }

        /**
         * Defaults params to an empty JSONObject and throws IllegalArgumentException when no body
         * message was given.
         */
        public ProtoRequest<T> build2() {
            if (params == null) {
                params = new JSONObject();
            }
            if (message == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            return new ProtoRequest<>(this);
        }
    }

    /**
     * Carries the serialized request body and keeps the reply as raw bytes, leaving parsing to
     * delivery time.
     */
    public static class ProtoBytesRequest<T extends Message> extends Request<byte[]> {
        private final Object lock = new Object();
        private final Callbacks.JsonCallback<T> callback;
        private final String contentType;
        private final MessageLite liteBody;
        private final T prototype;
        private final boolean rawMode;
        public static final int MAX_RETRY = 0;

        public ProtoBytesRequest(int method, String url, String contentType, MessageLite liteBody,
                                 T prototype, boolean rawMode, Callbacks.JsonCallback<T> callback, @Nullable Callbacks.ErrorListener listener) {
            super(method, url, listener);
            this.contentType = contentType;
            this.liteBody = liteBody;
            this.callback = callback;
            this.prototype = prototype;
            this.rawMode = rawMode;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // A non-empty contentType yields a map holding only that single header, replacing
            // whatever super.getHeaders would return.
            if (!TextUtils.isEmpty(contentType)) {
                Map<String, String> header = new HashMap<>();
                header.put(StringDecoder.decode(""), contentType);
                return header;
            }

            return super.getHeaders();
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse networkResponse) {
            try {
                byte[] data = networkResponse.data;
                // The bytes pass through unchanged; parseCacheHeaders builds the cache entry from
                // the response headers, which is used when shouldCache is on.
                return Response.success(data, HttpHeaderParser.parseCacheHeaders(networkResponse));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public void deliverResponse(byte[] response) {
            // Parsing happens here at delivery, so protobuf failures reach listeners through
            // deliverError rather than through parseNetworkResponse.
            handleResponse(response);
        }

        @Override
        public byte[] getBody() {
            // Returning null sends the request with no body.
            if (liteBody != null) {
                return liteBody.toByteArray();
            }
            return null;
        }

        @Override
        public String getBodyContentType() {
            return StringDecoder.decode("");
        }

        public void handleResponse(byte[] response) {
            try {
                // in raw mode the body is the message itself, otherwise it is wrapped in NetProtobuf.Response
                if (rawMode) {
                    parseData(ByteString.copyFrom(response));
                } else {
                    NetProtobuf.Response protoRspMsg = NetProtobuf.Response.parseFrom(response);
                    if (AdLogger.isEnabled()) {
                        int length = protoRspMsg.getData().size();
                        // Payloads up to 7999 bytes are logged in full; for example 8500 bytes
                        // gives 8500 / 1000 = 8, so only the size in thousands is logged.
                        if (length / 1000 <= 7) {
                            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + protoRspMsg);
                        } else {
                            AdLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (length / 1000) + StringDecoder.decode(""));
                        }
                    }
                    // Code 0 means success and the payload is parsed; any other code becomes a
                    // YGServerError carrying the envelope's code and msg.
                    if (protoRspMsg.getCode() == 0) {
                        parseData(protoRspMsg.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(protoRspMsg.getCode());
                        error.setMessage(protoRspMsg.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (AdLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copying the stack trace makes the ParseError point at where protobuf parsing
                // failed rather than where the error was wrapped.
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }


        }

        private void parseData(ByteString data) throws InvalidProtocolBufferException {
            // With no callback the payload is never parsed, so a malformed payload raises no error
            // in that case.
            if (callback != null) {
                Callbacks.JsonCallback<T> listener;
                synchronized (lock) {
                    listener = callback;
                }
                // newBuilderForType gives an empty builder of the prototype's concrete type, so
                // the reply has that type and the prototype itself stays untouched.
                listener.onResponse((T) prototype.newBuilderForType().mergeFrom(data).build());
            }
        }
    }

}
