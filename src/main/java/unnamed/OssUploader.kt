/*
 * Uploads local files to object storage with the OSS SDK, fetching temporary STS credentials on
 * demand. uploadFile first calls ensureCredentials, which reuses the cached client while the
 * credentials are fresh or otherwise requests a new config, stores its bucket and endpoint, and
 * builds or refreshes the client. Only after that succeeds is the put request sent asynchronously,
 * and the returned URL is built from the bucket, the stored endpoint and the remote path. All this
 * state lives in the singleton and is shared by every call.
 */
package unnamed

import android.content.Context
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.DateUtil
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.oss.OssParameters
import com.brimelor.base.oss.StsConfigBean
import com.brimelor.wallpaper.base.DeviceInformation
import com.brimelor.wallpaper.base.constants.Tag
import org.json.JSONObject

object OssUploader {
    /**
     * baseUrl is computed once when PathConfig is first initialized, appending the device id and a
     * trailing slash.
     */
    object PathConfig {
        var prefix: String = ya2.相相拍闪机相闪机("")
        var baseUrl: String = ya2.相相拍闪机相闪机("") + DeviceInformation.getDeviceId() + "/"
    }

    private var client: OSS? = null
    private var stsConfig: StsConfigBean? = null
    /**
     * Zero means no credentials have been fetched yet; otherwise it is the skew-corrected
     * millisecond time after which they count as stale.
     */
    private var expireTime: Long = 0L
    private var bucketName: String = ya2.相相拍闪机相闪机("")

    private val isExpired: Boolean
        get() = expireTime == 0L || DateUtil.getFixedSkewedTimeMillis() > expireTime

    private fun ensureCredentials(context: Context, callback: CredentialCallback) {
        if (client != null && !isExpired) {
            Tag.log(ya2.相相拍闪机相闪机(""))
            callback.onSuccess()
            return
        }
        AnalyticsTracker2().requestStsConfig(object : NetworkCallbacks.HttpCallback {
            override fun onFailure(jsonObject: JSONObject?) {
                ToastUtils.showShort(ya2.相相拍闪机相闪机(""))
                callback.onFailed()
            }

            override fun onSuccess(jsonObject: JSONObject?) {
                // The config arrives as a JSON string field that is parsed with Gson; if the field
                // or the parse result is null, failure is reported and no cached state changes.
                val config = jsonObject?.optString(ya2.相相拍闪机相闪机("")) ?.let {
                    GsonUtils.fromJson(it , StsConfigBean::class.java)
                } ?: return callback.onFailed()
                stsConfig = config
                Tag.log(ya2.相相拍闪机相闪机(""))
                bucketName = config.bucket ?: ya2.相相拍闪机相闪机("")
                // Expiry is set ten minutes after the fetch on the SDK's skew-corrected clock, not
                // from any expiry value in the config.
                expireTime = DateUtil.getFixedSkewedTimeMillis() + (10 * 60 * 1000)
                if (client != null && isExpired) {
                    Tag.log(ya2.相相拍闪机相闪机(""))
                    client?.updateCredentialProvider(
                        OSSStsTokenCredentialProvider(
                            config.accessKeyId!!,
                            config.accessKeySecret!!,
                            config.securityToken!!
                        )
                    )
                } else {
                    Tag.log(ya2.相相拍闪机相闪机(""))
                    // A null key id, secret, token or endpoint throws a NullPointerException
                    // inside this callback, so the caller gets neither onSuccess nor onFailed.
                    val provider = OSSStsTokenCredentialProvider(
                        config.accessKeyId!!,
                        config.accessKeySecret!!,
                        config.securityToken!!
                    )
                    client = OSSClient(
                        context.applicationContext,
                        config.endpoint!!,
                        provider
                    )
                }
                callback.onSuccess()
            }
        })
    }

    fun uploadFile(context: Context, parameters: OssParameters, callback: UploadCallback) {
        ensureCredentials(context, object : CredentialCallback {
            override fun onSuccess() {
                val putObjectRequest = PutObjectRequest(
                    bucketName, parameters.ossFilePath, parameters.path
                )
                // client is non-null here because ensureCredentials reports success only after
                // finding a client or creating one.
                client!!.asyncPutObject(
                    putObjectRequest,
                    object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
                        override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult) {
                            // The URL joins the prefix, the bucket, a dot, the endpoint, a slash
                            // and the remote path: bucket "b", endpoint "e" and path "p/x.jpg"
                            // give prefix + "b.e/p/x.jpg".
                            val url = "${ya2.相相拍闪机相闪机("")}$bucketName.${stsConfig!!.endpoint}/${parameters.ossFilePath}"
                            Tag.log(ya2.相相拍闪机相闪机("") + url)
                            callback.onUploadSuccess(url)
                        }

                        override fun onFailure(
                            request: PutObjectRequest?,
                            e1: ClientException?,
                            e2: ServiceException?
                        ) {
                            Tag.log(ya2.相相拍闪机相闪机(""))
                            callback.onUploadFailed()
                        }
                    })
            }

            // A credential failure reaches the caller as the same upload failure as a failed put.
            override fun onFailed() {
                callback.onUploadFailed()
            }
        })
    }
}
