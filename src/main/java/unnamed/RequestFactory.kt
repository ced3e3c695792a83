/*
 * Builds OkHttp GET and POST requests for a URL and logs each step through DebugLog under a tag
 * built from the session id. Every request gets its headers from buildHeaders, which copies
 * ConfigStore.config.headers into a single header value when they are present. A POST body goes
 * through buildBody, which calls serialize to wrap the JSON object under one key and, when encoded
 * is true, to encrypt it with EncodeUtils.aesEncrypt; the same flag selects the content type.
 * newPostRequest always sends the unencrypted form, while newEncodedPostRequest lets the caller
 * pick.
 */
package unnamed

import androidx.core.text.util.EncodeUtils
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

/**
 * Assembles HTTP requests and encodes the request body.
 */
class RequestFactory(
    private val sessionId: String
) {
    private val logTag = StringDecoder.decode("") + sessionId

    /**
     * Returns the wrapper's JSON, or, when encoded is true, the encrypted wrapper text with its
     * suffix trimmed. If an exception is thrown before content is reassigned, the JSON of the
     * unwrapped obj is returned instead.
     */
    @Suppress("SameParameterValue")
    private fun serialize(obj: JSONObject, encoded: Boolean): String {
        var content = obj
        try {
            val wrapper = JSONObject().apply {
                put(StringDecoder.decode(""), obj)
            }
            if (encoded) {
                var raw = EncodeUtils.aesEncrypt(wrapper.toString())

                // Strip a trailing suffix from the encoded text
                if (raw.endsWith(StringDecoder.decode(""))) {
                    // Drops two characters when the text ends with the first decoded suffix,
                    // otherwise drops one when it ends with the second.
                    raw = raw.substring(0, raw.length - 2)
                } else if (raw.endsWith(StringDecoder.decode(""))) {
                    raw = raw.substring(0, raw.length - 1)
                }
                return raw
            }
            content = wrapper
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content.toString()
    }

    private fun buildBody(obj: JSONObject, encoded: Boolean): RequestBody {
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + obj)
        val json = serialize(obj, encoded)
        val contentType = if (encoded) {
            StringDecoder.decode("").toMediaTypeOrNull()
        } else {
            StringDecoder.decode("").toMediaTypeOrNull()
        }
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + json)

        return RequestBody.create(contentType, json)
    }

    private fun buildHeaders(): Headers {
        val builder = Headers.Builder()
        // 需要处理非Ascii字符
        val headers = ConfigStore.config.headers
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + headers)
        // addUnsafeNonAscii lets the header value carry non-ASCII characters, which
        // Headers.Builder.add would reject.
        if (headers != null) builder.addUnsafeNonAscii(StringDecoder.decode(""), headers.toString())

        return builder.build()
    }

    fun newPostRequest(url: String, obj: JSONObject): Request {
        DebugLog.logVerbose(logTag, StringDecoder.decode(""))
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + url)

        return Request.Builder()
            .url(url)
            .headers(buildHeaders())
            .post(buildBody(obj, false))
            .build()
    }

    @Suppress("SameParameterValue")
    fun newEncodedPostRequest(url: String, obj: JSONObject, encoded: Boolean): Request {
        DebugLog.logVerbose(logTag, StringDecoder.decode(""))
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + url)

        return Request.Builder()
            .url(url)
            .headers(buildHeaders())
            .post(buildBody(obj, encoded))
            .build()
    }

    fun newGetRequest(url: String): Request {
        DebugLog.logVerbose(logTag, StringDecoder.decode(""))
        DebugLog.logVerbose(logTag, StringDecoder.decode("") + url)

        return Request.Builder()
            .url(url)
            .headers(buildHeaders())
            .get()
            .build()
    }
}
