package com.brimelor.base.tc

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 人脸检测结果 (接口返回的 Response); selectFaceInfo 为用户选中的人脸
 */
@Keep
data class DetectResponse(
    @SerializedName("FaceInfos") var faceInfos: MutableList<FaceInfo>? = null,
    @SerializedName("ImageWidth") var imageWidth: Int = 0,
    @SerializedName("ImageHeight") var imageHeight: Int = 0,
    var selectFaceInfo: FaceInfo? = null
)
