/*
 * Runs a first-use guide screen for video face change. It plays a looping finger animation and a
 * guide video chosen by the user's gender, and it fetches a material list, keeping one material
 * whose gender matches the user. The make button uses that material for a face check and media
 * pick, then picks an unlock route from VIP status, today's unlock, login state and past
 * face-change use count. selectedMaterial is the shared state: the network callback fills it and
 * startMaking reads it, so tapping before it is set only shows a toast.
 */
package com.dalritro.pipi.wallpaper.functions.first_make_guide

import android.content.Context
import android.content.Intent
import android.view.animation.AnimationUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.my_enum.GenderEnum
import com.brimelor.base.video_player.MyVideoPlayer
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakingAct
import com.dalritro.pipi.wallpaper.functions.video_face_change.EffectsFaceChangeAdUnlockDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.act_first_make_guide_video_face_change.*
import org.json.JSONObject
import unnamed.EventTracker
import unnamed.HomeTracker
import unnamed.LoadingHelper
import unnamed.NetworkCallbacks
import unnamed.StringDecoder
import unnamed.Subscription
import unnamed.UserManager
import unnamed.VipHelper
import java.util.ArrayList

class FirstMakeGuide4VideoFaceChangeAct : BaseActivity() {

    /**
     * Built together with the activity, started in initToolbar and released in onDestroy.
     */
    private val player = MyVideoPlayer(this)
    /**
     * Stays null until videoList returns a material of the user's gender; startMaking stops while
     * it is null.
     */
    private var selectedMaterial: MaterialBean? = null

    override fun initData() {
        super.initData()
        // Loading is hidden on both success and failure, and a failure leaves no material
        // selected.
        HomeTracker().videoList(object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(response: JSONObject?) {
                LoadingHelper.hide()
                if (response != null) {
                    // The list arrives as a string field of the response, and Gson parses it with
                    // a list type; orEmpty turns a null parse result into an empty list.
                    val dataStr = response.optString(StringDecoder.decode(""))
                    val dataType = GsonUtils.getListType(MaterialBean::class.java)
                    val data = GsonUtils.fromJson<ArrayList<MaterialBean>>(dataStr, dataType)
                    selectMaterialByGender(data.orEmpty())
                }
            }

            override fun onFailure(response: JSONObject?) {
                LoadingHelper.hide()
            }
        })
    }

    private fun selectMaterialByGender(data: List<MaterialBean>) {
        // 按用户性别默认选中一个素材
        val myGender = UserManager.getGender().code
        // The loop never breaks, so with several matches the last one wins: genders [a, mine, b,
        // mine] select index 3. With no match the field keeps its previous value.
        for (bean in data) {
            if (bean.gender == myGender) {
                selectedMaterial = bean
            }
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        // 播放手势动画
        imgFinger.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_effects_guide_dialog_finger))

        // 播放视频
        val videoRes = if (UserManager.getGender() == GenderEnum.BOY) R.raw.guide_video_boy else R.raw.guide_video_girl
        // GenderEnum.BOY gets the boy video; every other gender gets the girl video.
        player.playRaw(surfaceView, videoRes)
    }

    override fun getLayoutId(): Int {
        return R.layout.act_first_make_guide_video_face_change
    }

    override fun initObservers() {
        super.initObservers()
        rlBack.setOnClickListener { onBackPressed() }
        tvMake.setOnClickListener {
            // The event carries the user's gender code and is sent before any check, even when no
            // material is selected yet.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    gender = UserManager.getGender().code
                )
            )
            startMaking()
        }
    }

    private fun startMaking() {
        val material = selectedMaterial
        if (material == null) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        // onCancel is empty, so cancelling the pick leaves the user on this guide screen.
        SpecialEffectsModuleHelper.checkFaceBeforeUse(this, material, FunctionScene.VIDEO_FACE_CHANGE, 1, object : SpecialEffectsModuleHelper.MediaPickListener {
            override fun onCancel() {
            }

            override fun onMediaSelected(media: LocalMedia) {
                proceedWithMedia(selectedMaterial!!, media)
            }
        })
    }

    /**
     * Routing: VIP or unlocked today opens making at once; a logged-in user gets the ad dialog; a
     * guest with zero uses gets the VIP dialog first, otherwise the ad dialog.
     */
    private fun proceedWithMedia(material: MaterialBean, media: LocalMedia) {
        // 先检查VIP
        if (UserManager.isVip() || SpecialEffectsModuleHelper.hasUnlockedToday()) {
            // 已经是VIP或今日已解锁，直接打开制作页
            launchMaking(material, media)
            return
        }

        if (UserManager.isLoggedIn()) {
            // 注册用户，弹广告解锁
            showAdUnlockDialog(material, media)
        } else {
            // For example, a count of 0 leads to the VIP dialog, and a count of 2 leads to the ad
            // dialog.
            val count = SpecialEffectsModuleHelper.countFaceChangeUses()
            if (0 == count) {
                // 未使用过，弹VIP解锁
                showVipUnlockDialog(material, media)
            } else {
                // 已使用过，弹广告解锁
                showAdUnlockDialog(material, media)
            }
        }
    }

    private fun showVipUnlockDialog(material: MaterialBean, media: LocalMedia) {
        VipHelper.showVipDialog(this, VipViewCommon.Params(VipViewCommon.GrantScene.FUNCTION_UNLOCK, FunctionScene.VIDEO_FACE_CHANGE, material), object : Subscription {
            // Closing the VIP dialog without success falls through to the ad dialog, so a guest
            // still has a second way to unlock.
            override fun close() {
                super.close()
                // 关闭VIP弹窗后改为广告解锁
                showAdUnlockDialog(material, media)
            }

            override fun onSuccess() {
                // After a VIP success, making opens but this guide stays open beneath it.
                launchMaking(material, media)
            }
        })
    }

    private fun showAdUnlockDialog(material: MaterialBean, media: LocalMedia) {
        // Reads the static current page of EffectsDetailAct and gives an empty name when that page
        // or its category is absent.
        val categoryName = EffectsDetailAct.currentPage?.category?.categoryName.orEmpty()
        val params = EffectsFaceChangeAdUnlockDialog.Params(material, media, categoryName, FunctionScene.VIDEO_FACE_CHANGE)
        EffectsFaceChangeAdUnlockDialog.show(this, params, object : EffectsFaceChangeAdUnlockDialog.Callback {

            override fun close() {
                // Closing the ad dialog ends the guide entirely.
                finish()
            }

            override fun onRewarded() {
                // Launching before finish means back from the making screen skips this guide.
                launchMaking(material, media)
                finish()
            }
        })
    }

    private fun launchMaking(material: MaterialBean, media: LocalMedia) {
        // Tags the flow with BusinessScene.FIRST_MAKE_GUIDE so the making screen knows it came
        // from this guide.
        MakingAct.start2(this, material, media, FunctionScene.VIDEO_FACE_CHANGE, BusinessScene.FIRST_MAKE_GUIDE)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FirstMakeGuide4VideoFaceChangeAct::class.java))
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so this event can fire many times per
        // instance.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
                gender = UserManager.getGender().code
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release2()
    }

    override fun onBackPressed() {
        // The toolbar back button also calls this method, so both exits record the event before
        // the activity closes.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                gender = UserManager.getGender().code
            )
        )
        super.onBackPressed()
    }
}
