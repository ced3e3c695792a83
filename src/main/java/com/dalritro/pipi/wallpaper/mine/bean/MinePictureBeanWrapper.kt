/*
 * Pairs a saved face photo with its selected flag, which starts false.
 */
package com.dalritro.pipi.wallpaper.mine.bean

import androidx.annotation.Keep
import com.luck.picture.lib.entity.LocalMedia

/** 我的脸列表的一项: 图片与是否选中 */
@Keep
class MinePictureBeanWrapper(var localMedia: LocalMedia) {
    var isSelected = false
}
