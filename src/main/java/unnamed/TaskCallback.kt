/*
 * All three methods are abstract with no defaults, so every implementer must handle submission, a
 * finished video and a TaskResult failure.
 */
package unnamed

import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean

/** 换脸任务回调: 已提交 (任务号与预计时长)、完成 (结果视频)、失败 */
interface TaskCallback {
    fun onSubmitted(task: SubmitTaskBean)
    fun onSuccess(video: FaceTaskVideoInfo)
    fun onFailure(result: TaskResult)
}
