/*
 * Implementers supply the current bean. applyMaterial runs the face check and passes each chosen
 * media to unlockThenMake. There, the route from unlockWay decides whether MakingAct starts at
 * once, after the VIP dialog's onSuccess, or after a confirmed ad unlock.
 */
package unnamed

import android.app.Activity
import com.brimelor.base.bean.UnlockType
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.luck.picture.lib.entity.LocalMedia

/**
 * 详情页的"使用"动作: 选脸 (我的脸列表或选图) → 解锁 (VIP 素材且非会员: 开通会员; 广告素材: 看广告; 其余直接) → 制作页
 */
interface DetailActionHandler {

    fun getCurrentBean(): MaterialBean?

    fun onResume() {}

    fun applyMaterial(activity: Activity, bean: MaterialBean, scene: FunctionScene) {
        SpecialEffectsModuleHelper.checkFaceBeforeUse(activity, bean, scene, listener = object : SpecialEffectsModuleHelper.MediaPickListener {
            override fun onMediaSelected(localMedia: LocalMedia) {
                unlockThenMake(activity, bean, localMedia, scene)
            }

            // Cancelling the pick ends the flow, and nothing is started.
            override fun onCancel() {}
        })
    }

    fun unlockThenMake(activity: Activity, bean: MaterialBean, media: LocalMedia, scene: FunctionScene) {
        // Captured once, so all three routes start the making page with the same arguments.
        val make = { MakingAct.start2(activity, bean, media, scene) }
        when (unlockWay(bean)) {
            UnlockType.VIP -> VipHelper.showVipDialog(
                activity,
                VipViewCommon.Params(VipViewCommon.GrantScene.FUNCTION_UNLOCK, scene, bean),
                object : Subscription {
                    override fun onSuccess() {
                        make()
                    }
                })
            UnlockType.Advertise -> SpecialEffectsModuleHelper.handleAdUnlock(activity, MakeEffectsExtParams().apply {
                this.bean = bean
                this.scene = scene
                // Falls back to an empty string when there is no current detail page, category or
                // category name.
                objectId = EffectsDetailAct.currentPage?.category?.categoryName.orEmpty()
                activityEnter = bean.videoNo.orEmpty()
                eventType = AnalyticsParams.functionScene2Entrance(scene)
            }, object : SpecialEffectsModuleHelper.UnlockCallback {
                override fun onConfirmed() {
                    make()
                }
            })
            UnlockType.Free -> make()
        }
    }

    companion object {
        /** 会员与免费素材直接做; VIP 素材要开通会员; 广告素材在广告开着且没有免费次数时看广告 */
        fun unlockWay(bean: MaterialBean): UnlockType = when {
            // Checked in order, so membership beats the bean's own type. For example, a non-member
            // with an Advertise bean while shouldShowAdUnlock() is false gets Free and goes
            // straight to making.
            UserManager.isVip() -> UnlockType.Free
            bean.unlockType() == UnlockType.VIP -> UnlockType.VIP
            bean.unlockType() == UnlockType.Advertise && SpecialEffectsModuleHelper.shouldShowAdUnlock() -> UnlockType.Advertise
            else -> UnlockType.Free
        }
    }
}

typealias MaterialActions = DetailActionHandler
