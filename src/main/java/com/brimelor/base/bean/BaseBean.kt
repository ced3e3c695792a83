/*
 * Abstract Serializable base for Material items, carrying wallpaper statistics, labels, a bean
 * type and a list ad type, and mapping execVipFeatures to an unlock method.
 */
package com.brimelor.base.bean

import androidx.annotation.Keep
import com.brimelor.base.helper.ListDataHelper
import java.io.Serializable
import unnamed.Material

@Keep
abstract class BaseBean: Serializable, Material {

    var wallpaperType = 0
    var pageNo = -1
    /**
     * Nullable despite the empty-string default, so readers must handle null.
     */
    var wallpaperExposure: String? ="" // 每个壁纸的曝光次数
    var wallpaperIntentionPercent: String? ="" // 每个壁纸的用户意愿占比
    var primaryLabel: String? =""
    var secondaryLabel: String? =""
    var totalWpShowCntStd: String? =""
    var totalSetWpInteRate: String? =""
    var beanType: BeanType = BeanType.NONE
     var coverAdType: ListDataHelper.ListAdType = ListDataHelper.ListAdType.NULL
     var  effectCode:String? =""

    /**
     * 根据execVipFeatures返回当前资源需要的解锁方式
     */
    fun unlockType( ): UnlockType = when (execVipFeatures) {
        // 0 maps to Advertise and 1 to VIP; any other value, such as 2 or -1, falls through to
        // Free.
        0 -> UnlockType.Advertise
        1 -> UnlockType.VIP
        else -> UnlockType.Free
    }
}
