/*
 * Face detection delivers either a DetectResponse or a bare failure; DetectFaceCallback is an
 * alias for it.
 */
package unnamed

import com.brimelor.base.tc.DetectResponse

/** 人脸检测回调 */
interface DetectCallback {
    fun onSuccess(response: DetectResponse)
    fun onFailed()
}

typealias DetectFaceCallback = DetectCallback
