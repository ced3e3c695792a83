/*
 * Holds a face task's status text, numeric status code and optional video info, which stays null
 * until set.
 */
package com.dalritro.pipi.wallpaper.core

import androidx.annotation.Keep

/**
 * 修改人脸结果
 * */
@Keep
class FaceTaskResultBean {
    var jobStatus: String = ""
    var jobStatusCode: Int = 0
    var videoInfo: FaceTaskVideoInfo? = null
}
