/*
 * Pairs a task error, which defaults to NONE, with an optional message shown by toString.
 */
package unnamed

import com.dalritro.pipi.wallpaper.base.TaskError

data class TaskResult(
    val error: TaskError = TaskError.NONE,
    val message: String? = ""
) {
    override fun toString() =
        StringDecoder.decode("") + error + StringDecoder.decode("") + message + ")"
}
