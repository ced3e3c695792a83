/*
 * Both methods are abstract, so each implementer must handle the AgeChangeTaskBean result and the
 * TaskError.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean

/**
 * 年龄变换任务结果: 成功交出结果图, 失败交出原因
 */
interface TaskCallback2 {
    fun onTaskSuccess(bean: AgeChangeTaskBean)

    fun onTaskError(e: TaskError)
}
