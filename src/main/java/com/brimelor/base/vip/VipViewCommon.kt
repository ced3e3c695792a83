/*
 * Groups the enums and the parameter type used when opening the VIP dialog. Params fixes scene,
 * function and material at construction, while bgVideoResId stays mutable so the background video
 * can be swapped after the object is built.
 */
package com.brimelor.base.vip

import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.R
import unnamed.Material

/**
 * VIP弹窗的公共定义: 打开场景、弹窗状态、打开参数
 */
object VipViewCommon {

    enum class GrantScene {
        FIRST_LAUNCH,
        OTHER_LAUNCH,
        HOME_ENTRY,
        MINE_ENTRY,
        PORTRAIT_DRIVER_ENTRY,
        FUNCTION_UNLOCK,
        UNKNOWN
    }

    enum class ViewState {
        COMMON,
        GRANT_SUCCESS
    }

    /** 打开参数: 场景、功能、解锁的素材; 背景视频默认为 bg_vip */
    open class Params(
        val grantScene: GrantScene,
        val functionScene: FunctionScene = FunctionScene.UNKNOWN,
        val material: Material? = null
    ) {
        var bgVideoResId: Int = R.raw.bg_vip
    }
}
