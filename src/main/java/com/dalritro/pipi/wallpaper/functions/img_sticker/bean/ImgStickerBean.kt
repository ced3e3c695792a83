package com.dalritro.pipi.wallpaper.functions.img_sticker.bean

import androidx.annotation.Keep

/** 表情包模板: 素材号, 封面, 各图层 (背景 / 前景) 的图片地址 */
@Keep
data class ImgStickerBean(
    var materialId: String? = null,
    var thumbUrl: String? = null,
    var layers: List<Layer>? = null
) {
    /** 模板的一个图层: type 1 背景, 2 前景 */
    @Keep
    data class Layer(
        var type: Int = 0,
        var url: String? = null
    )
}
