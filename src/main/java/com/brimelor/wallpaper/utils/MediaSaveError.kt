package com.brimelor.wallpaper.utils

/** 保存到相册失败的原因 */
enum class MediaSaveError {
    PERMISSION_DETAIN,
    SAVE_FAILED,
    DOWNLOAD_FAILED
}
