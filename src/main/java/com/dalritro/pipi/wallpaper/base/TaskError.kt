/*
 * NONE means no failure; the other four name the failing stage.
 */
package com.dalritro.pipi.wallpaper.base

/** 制作任务的失败原因 */
enum class TaskError {
    NONE,
    TASK_SUBMIT_FAILED,
    TASK_TIME_OUT,
    TASK_EXECUTE_FAILED,
    OSS_UPLOAD_ERROR
}
