/*
 * Sends a face detection request as a signed JSON POST through OkHttp and hands the parsed,
 * size-filtered result to a callback on the main thread. The stored key bean feeds both the
 * signature and the token header, so a valid TCKeyBean must exist before detectFace is called.
 * loadKey is the asynchronous way to get one, so the usual order is loadKey, then construct this
 * class with the key it returns, then call detectFace. Each request builds its own headers from
 * the exact JSON body it sends.
 */
package com.brimelor.base.tc

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.expand.postToMain
import java.io.DataInputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.CharsetConstants
import unnamed.DetectFaceCallback
import unnamed.NetworkCallbacks
import unnamed.StringDecoder

/**
 * Face detection client; every request is signed with the temporary key in [TCKeyBean].
 */
class TCNetServer(private var keyBean: TCKeyBean) {


    /**
     * The client is created on first use and then reused for every later request made by this
     * instance.
     */
    private val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .build()
    }
    private val getClient: OkHttpClient
        get() = client.value


    /**
     * Builds the full header set for one request; the body passed in must be the same string that
     * is posted, because it is part of the signed data.
     */
    private fun buildHeaders(body: String): Headers {
        val builder = Headers.Builder()
        // One timestamp serves both the signature and the seconds header, so the two always agree;
        // for example 1700000000123 ms becomes the header value 1700000000.
        val currentTime = System.currentTimeMillis()
        builder.add(StringDecoder.decode(""), TCSignHelper.buildAuthorizationHeader(
            currentTime,
            keyBean.tmpSecretId,
            keyBean.tmpSecretKey,
            buildSignInfo(action, body),StringDecoder.decode("")
        )
        )
        builder.add(StringDecoder.decode(""), contentType)
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), action)
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), (currentTime / 1000).toString())
        builder.add(StringDecoder.decode(""), StringDecoder.decode(""))
        builder.add(StringDecoder.decode(""), keyBean.token)
        return builder.build()
    }

    /**
     * The signature covers an empty query list, exactly two headers (the content type and the
     * action) and the raw body, so these two values must match what buildHeaders sends.
     */
    private fun buildSignInfo(action: String, body: String): SignRequestInfo {
        val signRequestInfo = SignRequestInfo()
        signRequestInfo.queryList=ArrayList()
        val signedHeadersList: MutableList<Pair<String, String>> = signRequestInfo.signedHeadersList
        signedHeadersList.add(Pair(StringDecoder.decode(""), contentType))
        signedHeadersList.add(Pair(StringDecoder.decode(""), action))
        signRequestInfo.requestBodyStr=body
        return signRequestInfo
    }

    /**
     * Detects faces; faces no larger than 34 pixels in width or height are dropped from the result.
     */
    fun detectFace(resourceUrl: String, count: Int = 5, callback: DetectFaceCallback) {
        // The request is serialized once, and that same string is used for the body and for the
        // signature.
        val req = TCDetectFaceRequest(resourceUrl, count)
        val body = Gson().toJson(req)
        val mediaType = contentType.toMediaType()
        val okBody: okhttp3.RequestBody = body.toRequestBody(mediaType)
        val request: Request = Request.Builder().url(detectUrl).headers(buildHeaders(body)).post(okBody).build()
        // enqueue runs the call asynchronously, so both callbacks below run on an OkHttp worker
        // thread, and every result is moved to the main thread with postToMain.
        getClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Tag.logMessage(StringDecoder.decode("")+e.message)
                postToMain { callback.onFailed() }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.isSuccessful){
                    // The body is read in 4096-byte chunks, and each chunk is turned into text
                    // with the default charset before it is appended.
                    val inputStream = DataInputStream(response.body!!.byteStream())
                    val buff = ByteArray(4096)

                    var rc: Int
                    val receivedBytes = StringBuilder()
                    while ((inputStream.read(buff).also { rc = it }) != -1) {
                        receivedBytes.append(String(buff, 0, rc, CharsetConstants.DEFAULT_CHARSET))
                    }
                    Tag.logMessage(StringDecoder.decode("")+receivedBytes.toString())

                    var responseJson= receivedBytes.toString()
                    // Malformed JSON becomes null instead of throwing, and a missing nested object
                    // also gives null; either way the flow ends in onFailed below.
                    var json = try { JSONObject(responseJson) } catch (e: JSONException) { null }?.optJSONObject(StringDecoder.decode(""))
                    val detectResponse= GsonUtils.fromJson(json?.toString(), DetectResponse::class.java)
                    if (detectResponse!=null){
                        // A null face list is counted as zero, so both a missing list and an empty
                        // list report failure.
                        if ((detectResponse.faceInfos?.size ?: 0)==0){
                            Tag.logMessage(StringDecoder.decode(""))
                            postToMain { callback.onFailed() }
                        }else{
                            var faceInfos= mutableListOf<FaceInfo>()

                            detectResponse.faceInfos?.forEach {
                                // Both sides must be strictly greater than 34: a 35x40 face is
                                // kept, while 34x50 is dropped. If filtering leaves no faces,
                                // onSuccess is still called, with an empty list.
                                if (it.height>34 && it.width>34){
                                    faceInfos.add(it)
                                }
                            }
                            // The filtered list replaces the parsed one, so the callback only sees
                            // faces that passed the size check.
                            detectResponse.faceInfos=faceInfos
                            postToMain {
                                callback.onSuccess(detectResponse)
                            }
                        }
                    }else{
                        Tag.logMessage(StringDecoder.decode(""))
                        postToMain { callback.onFailed() }
                    }

                }else{
                    // Non-success responses are closed here and then passed to onFailure, so the
                    // caller still gets a single onFailed on the main thread.
                    response.close()
                    onFailure(call, IOException(StringDecoder.decode("") + response))
                }
            }
        })
    }

    /**
     * Each of these holder objects decodes its strings once, when the object is first accessed.
     */
    object HeaderKeys {
        @JvmField val headerName0 = StringDecoder.decode("")
        @JvmField val headerName1 = StringDecoder.decode("")
        @JvmField val headerName2 = StringDecoder.decode("")
        @JvmField val headerName3 = StringDecoder.decode("")
        @JvmField val headerName4 = StringDecoder.decode("")
        @JvmField val headerName5 = StringDecoder.decode("")
        @JvmField val headerName6 = StringDecoder.decode("")
    }

    internal object TokenKeys {
        @JvmField val tokenName1 = StringDecoder.decode("")
    }

    internal object MiscKeys {
        @JvmField val miscName1 = StringDecoder.decode("")

    }

    internal object ParamKeys {
        @JvmField val paramName0 = StringDecoder.decode("")
        @JvmField val paramName1 = StringDecoder.decode("")
        @JvmField val paramName2 = StringDecoder.decode("")
        @JvmField val paramName3 = StringDecoder.decode("")
        @JvmField val paramName4 = StringDecoder.decode("")
        @JvmField val paramName5 = StringDecoder.decode("")
        @JvmField val paramName6 = StringDecoder.decode("")
        @JvmField val paramName7 = StringDecoder.decode("")
        @JvmField val paramName8 = StringDecoder.decode("")
        @JvmField val paramName9 = StringDecoder.decode("")
        @JvmField val paramName10 = StringDecoder.decode("")
    }

    internal object Constants {
        @JvmField val keyName0 = StringDecoder.decode("")
        @JvmField val keyName2 = StringDecoder.decode("")
        @JvmField val keyName3 = StringDecoder.decode("")
        @JvmField val keyName1 = StringDecoder.decode("")
        @JvmField val keyName4 = StringDecoder.decode("")
        @JvmField val keyName5 = StringDecoder.decode("")
        @JvmField val keyName6 = StringDecoder.decode("")
        @JvmField val keyName7 = StringDecoder.decode("")


    }

    companion object {
        /**
         * These values are decoded once, when the companion is initialized, and are shared by all
         * instances.
         */
        @JvmField val detectUrl = StringDecoder.decode("")
        @JvmField val action = StringDecoder.decode("")
        @JvmField val contentType = StringDecoder.decode("")

        /**
         * Requests a temporary key and passes it to the callback; the callback gets null when the
         * request fails, when the data is null, or when parsing returns nothing.
         */
        fun loadKey(callback: (TCKeyBean?) -> Unit) {
            val keyCallback: NetworkCallbacks.HttpCallback = object : NetworkCallbacks.HttpCallback {
                override fun onSuccess(data: JSONObject?) {
                    var keyBean: TCKeyBean? = null
                    data?.let {
                        // The key info arrives as a JSON string inside the response under a fixed
                        // field, and Gson then maps it onto TCKeyBean.
                        val info=it.optString(StringDecoder.decode("SVBDVA=="))
                        keyBean = GsonUtils.fromJson(info, TCKeyBean::class.java)
                    }
                    callback.invoke(keyBean)
                }

                override fun onFailure(data: JSONObject?) {
                    callback.invoke(null)
                }
            }
            AnalyticsTracker2().requestFaceDetectKey(keyCallback)
        }
    }

}
