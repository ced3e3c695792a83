package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep

/**
 * 作品包装体
 *
 */
@Keep
data class MineWorkBeanWrapper(
    val mineWorkBean: MineWorkBean,
    var delete: Boolean = false
)
