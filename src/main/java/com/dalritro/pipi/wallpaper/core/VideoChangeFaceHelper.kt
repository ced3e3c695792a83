/*
 * Runs a remote face-swap job for one picked media file: it uploads the file, submits a task that
 * names the uploaded URL and an optional face box, then polls the task status until it succeeds,
 * fails or runs out of checks. The flow goes submit to uploadMedia to submitFaceRequest to
 * checkStatusOnce, and then postDelayCheck and checkStatusOnce alternate. All state lives in one
 * shared singleton, so only one task is tracked at a time. currentTask and cancelled are compared
 * inside asynchronous callbacks to drop replies that belong to a replaced or cancelled task.
 */
package com.dalritro.pipi.wallpaper.core

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.detectResponse
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.executeOnCached
import com.brimelor.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.base.TaskError
import org.json.JSONArray
import org.json.JSONObject
import unnamed.NetLogic
import unnamed.NetworkCallbacks
import unnamed.OssUploader
import unnamed.StringDecoder
import unnamed.TaskCallback
import unnamed.TaskResult
import unnamed.UploadCallback

object VideoChangeFaceHelper {

    // Status polls left before the task is reported as timed out
    var remainingChecks = 15

    /**
     * Identity of this bean, not equality, marks which task is current; a new submission replaces
     * it, and any poll still in flight for the old bean then stops.
     */
    var currentTask: SubmitTaskBean? = null

    /**
     * Set by cancel and cleared only by submit, so checkStatusOnce and the wrapped callback go
     * quiet until the next submission.
     */
    private var cancelled = false

    private fun submitFaceRequest(
        context: Context,
        params: RequestTaskParams,
        imageUrl: String,
        media: LocalMedia,
        scene: FunctionScene,
        callback: TaskCallback
    ) {
        // Request body: the four identifiers from params, plus the target file array added below.
        val json = JSONObject().apply {
            put(StringDecoder.decode(""), params.activityId)
            put(StringDecoder.decode(""), params.materialId)
            put(StringDecoder.decode(""), params.innerMaterialId)
            put(StringDecoder.decode(""), params.modelCode)
        }

        val targetFile = JSONArray().apply {
            put(JSONObject().apply {
                put(StringDecoder.decode(""), imageUrl)
                put(StringDecoder.decode(""), StringDecoder.decode(""))
                // The face box is attached only when a face was selected on the media; otherwise
                // the entry carries just the URL and the fixed second field.
                val faceInfo = media.detectResponse?.selectFaceInfo

                if (faceInfo != null) {
                    Tag.logInfo(StringDecoder.decode("") + faceInfo)
                    put(StringDecoder.decode(""), JSONObject().apply {
                        put(StringDecoder.decode(""), faceInfo.height)
                        put(StringDecoder.decode(""), faceInfo.width)
                        put(StringDecoder.decode(""), faceInfo.x)
                        put(StringDecoder.decode(""), faceInfo.y)
                    })
                }
            })
        }

        json.put(StringDecoder.decode(""), targetFile)

        NetLogic().submitFaceTask(json, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(response: JSONObject?) {
                response?.let {
                    val data =
                        GsonUtils.fromJson<SubmitTaskBean>(
                            it.optString(StringDecoder.decode("")),
                            SubmitTaskBean::class.java
                        )
                    data?.let { submitTaskBean ->
                        Tag.logInfo(StringDecoder.decode(""))

                        // currentTask must be set before the first poll, because every later poll
                        // compares its bean against it by identity; the counter is reset so each
                        // task gets its own 15 checks.
                        currentTask = submitTaskBean
                        remainingChecks = 15
                        callback.onSubmitted(submitTaskBean)

                        checkStatusOnce(context, scene, submitTaskBean, callback)
                    }
                } ?: callback.onFailure(TaskResult(TaskError.TASK_SUBMIT_FAILED))
            }

            override fun onFailure(response: JSONObject?) {
                // Only the PORTRAIT_DRIVER scene forwards the server's message text with the
                // error; other scenes report the bare code.
                if (scene == FunctionScene.PORTRAIT_DRIVER) {
                    val msg = response?.optString(StringDecoder.decode(""))
                    callback.onFailure(TaskResult(TaskError.TASK_SUBMIT_FAILED, msg))
                } else {
                    callback.onFailure(TaskResult(TaskError.TASK_SUBMIT_FAILED))
                }
            }
        })
    }

    // Waits two seconds off the main thread, then polls the task status again on the main thread,
    // unless the task was cancelled or replaced by another one meanwhile
    private fun postDelayCheck(
        context: Context,
        scene: FunctionScene,
        bean: SubmitTaskBean,
        callback: TaskCallback
    ) {
        // The counter drops before the wait, so the poll that runs after the 15th wait sees 0 and
        // reports a timeout. With 15 pending replies in a row that means 15 status queries and
        // about 30 seconds of sleeping.
        remainingChecks--

        executeOnCached {
            Thread.sleep(2000)
            postToMain {
                Tag.logInfo(StringDecoder.decode(""))

                // If cancel or a new submission replaced the task during the sleep, this chain
                // ends silently.
                if (bean === currentTask) checkStatusOnce(context, scene, bean, callback)
            }
        }
    }

    private fun checkStatusOnce(
        context: Context,
        scene: FunctionScene,
        bean: SubmitTaskBean,
        callback: TaskCallback
    ) {
        // No request is sent after cancel, and the chain stops here without calling back.
        if (cancelled) return

        if (remainingChecks == 0) {
            Tag.logInfo(StringDecoder.decode(""))

            callback.onFailure(TaskResult(TaskError.TASK_TIME_OUT))
            return
        }

        JSONObject().apply {
            put(StringDecoder.decode(""), bean.jobId)
            put(StringDecoder.decode(""), bean.processId)
        }.let { json ->
            NetLogic().queryFaceTask(json, object : NetworkCallbacks.HttpCallback {
                override fun onSuccess(response: JSONObject?) {
                    // A reply for a task that is no longer current is dropped, so it cannot fire
                    // callbacks for the newer task.
                    if (bean !== currentTask) return
                    response?.let {
                        val task = GsonUtils.fromJson(
                            it.optString(StringDecoder.decode("")),
                            FaceTaskResultBean::class.java
                        )

                        task?.let { resultBean ->
                            Tag.logInfo(
                                StringDecoder.decode("") + resultBean.jobStatusCode + StringDecoder.decode("") + resultBean.videoInfo
                            )

                            // Code 2 with a video gives success and code 3 gives failure. Anything
                            // else polls again, including code 2 that has no video yet.
                            when {
                                resultBean.jobStatusCode == 2 && resultBean.videoInfo != null ->
                                    callback.onSuccess(resultBean.videoInfo!!)
                                resultBean.jobStatusCode == 3 -> {
                                    Tag.logInfo(
                                        StringDecoder.decode("") + resultBean.jobStatus
                                    )

                                    callback.onFailure(TaskResult(TaskError.TASK_EXECUTE_FAILED))
                                }
                                else -> {
                                    postDelayCheck(context, scene, bean, callback)
                                }
                            }
                        }
                    } ?: postDelayCheck(context, scene, bean, callback)
                }

                // A failed status request is treated like a pending task: it uses up one check and
                // is retried after the delay.
                override fun onFailure(response: JSONObject?) {
                    postDelayCheck(context, scene, bean, callback)
                }
            })
        }
    }

    /**
     * Cancels the server job only when a task has already been submitted; during the upload only
     * the flag stops later callbacks.
     */
    fun cancel() {
        cancelled = true
        currentTask?.let {
            cancelJob(it)
        }
    }

    private fun uploadMedia(
        context: Context,
        params: RequestTaskParams,
        media: LocalMedia,
        scene: FunctionScene,
        callback: TaskCallback
    ) {
        OssUploader.uploadFile(
            context,
            OssParameters().apply {
                // The remote object path is the configured base plus the local file name, so two
                // files with the same name map to the same remote path.
                ossFilePath = OssUploader.PathConfig.baseUrl + media.fileName
                contentType = OssUploader.PathConfig.prefix
                path = media.sandboxPath
            },
            object : UploadCallback {
                override fun onSuccess(url: String) {
                    Tag.logInfo(StringDecoder.decode("") + url)

                    submitFaceRequest(context, params, url, media, scene, callback)
                }

                override fun onFailure() {
                    callback.onFailure(TaskResult(TaskError.OSS_UPLOAD_ERROR))
                }
            }
        )
    }

    /**
     * Fire-and-forget: the results are only logged, and currentTask is cleared at once without
     * waiting for the server's reply.
     */
    private fun cancelJob(bean: SubmitTaskBean) {
        JSONObject().apply {
            put(StringDecoder.decode(""), bean.jobId)
            put(StringDecoder.decode(""), bean.processId)
        }.let { json ->
            NetLogic().cancelFaceTask(json, object : NetworkCallbacks.HttpCallback {
                override fun onSuccess(response: JSONObject?) {
                    Tag.logInfo(
                        StringDecoder.decode(
                            "") + bean.jobId + StringDecoder.decode(""))
                }

                override fun onFailure(response: JSONObject?) {
                    Tag.logInfo(
                        StringDecoder.decode("") + bean.jobId + StringDecoder.decode(""))
                }
            })
        }

        // Clearing it right away makes any poll already scheduled fail its identity check and
        // stop.
        currentTask = null
    }

    fun submit(
        context: Context,
        params: RequestTaskParams,
        media: LocalMedia,
        scene: FunctionScene,
        callback: TaskCallback
    ) {
        // Clears a cancel from an earlier run; the remaining counter is reset only once a
        // submission succeeds.
        cancelled = false

        // The wrapper clears currentTask when a job ends in success or failure, and drops every
        // callback after cancel. A failure that arrives after cancel still clears the task first.
        uploadMedia(context, params, media, scene, object : TaskCallback {
            override fun onFailure(result: TaskResult) {
                currentTask = null
                if (cancelled) return
                callback.onFailure(result)
            }

            override fun onSubmitted(task: SubmitTaskBean) {
                if (cancelled) return
                callback.onSubmitted(task)
            }

            override fun onSuccess(video: FaceTaskVideoInfo) {
                currentTask = null
                if (cancelled) return
                callback.onSuccess(video)
            }
        })
    }
}
