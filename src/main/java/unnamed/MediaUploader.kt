/*
 * Uploads a picked media file to object storage, then submits the returned URL with an age value
 * as an age-change task. The result goes back through a TaskCallback2. Control runs from
 * uploadMedia to uploadToOss to submitTask, and each step fires only from the previous step's
 * success callback. Every shown path ends in onTaskSuccess with the parsed task, or in onTaskError
 * with OSS_UPLOAD_ERROR or TASK_EXECUTE_FAILED.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean
import org.json.JSONObject

object MediaUploader {

    private fun submitTask(
        context: Context,
        age: Int,
        ossPath: String,
        media: LocalMedia,
        callback: TaskCallback2
    ) {
        // The request body carries the age, the uploaded file's URL and a fixed value, each under
        // a key produced by ya2.
        val fields = JSONObject()

        fields.put(ya2.相相拍闪机相闪机(""), age)
        fields.put(ya2.相相拍闪机相闪机(""), ossPath)
        fields.put(ya2.相相拍闪机相闪机(""), 1)
        AnalyticsTracker2().requestAgeChange(fields, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(result: JSONObject?) {
                // A null body, or a payload that parses to null, falls through to the same
                // execute-failed error as a network failure.
                if (result != null) {
                    val task = GsonUtils.fromJson(
                        result.optString(ya2.相相拍闪机相闪机("")),
                        AgeChangeTaskBean::class.java
                    )
                    if (task != null) {
                        // Returning here keeps the error call below from also firing after a
                        // success.
                        Tag.log(ya2.相相拍闪机相闪机("") + task.resultUrl)
                        callback.onTaskSuccess(task)
                        return
                    }
                }
                callback.onTaskError(TaskError.TASK_EXECUTE_FAILED)
            }

            override fun onFailure(result: JSONObject?) {
                callback.onTaskError(TaskError.TASK_EXECUTE_FAILED)
            }
        })
    }

    private fun uploadToOss(
        context: Context,
        age: Int,
        media: LocalMedia,
        callback: TaskCallback2
    ) {
        OssUploader.uploadFile(context, OssParameters().apply {
            val pathConfig = OssUploader.PathConfig
            // The object path is the configured base URL followed by the file's name, and the
            // bytes come from the local sandbox copy.
            ossFilePath = pathConfig.baseUrl + media.fileName
            contentType = pathConfig.prefix
            path = media.sandboxPath
        }, object : UploadCallback {
            override fun onSuccess(url: String) {
                Tag.log(ya2.相相拍闪机相闪机("") + url)
                // The task request is built only here, so it always uses the URL the storage
                // upload returned.
                submitTask(
                    context,
                    age,
                    url,
                    media,
                    callback
                )
            }

            // An upload failure stops the chain, and no task request is sent.
            override fun onError() {
                callback.onTaskError(TaskError.OSS_UPLOAD_ERROR)
            }
        })
    }

    /**
     * 上传当前文件
     */
    fun uploadMedia(
        context: Context,
        age: Int,
        media: LocalMedia,
        callback: TaskCallback2
    ) {
        uploadToOss(context, age, media, callback)
    }
}
