package com.dalritro.pipi.wallpaper.functions.img_sticker.bean

import android.graphics.Bitmap

/** 下载好的模板图层: type 1 背景, 2 前景 */
data class ImgStickerLayout(
    val type: Int,
    val bitmap: Bitmap
)
