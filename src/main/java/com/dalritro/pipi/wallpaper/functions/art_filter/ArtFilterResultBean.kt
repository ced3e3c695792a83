package com.dalritro.pipi.wallpaper.functions.art_filter

import androidx.annotation.Keep

/**
 * 艺术滤镜结果bean
 */
@Keep
data class ArtFilterResultBean(
    val resultUrl: String = "" // 结果url
)
