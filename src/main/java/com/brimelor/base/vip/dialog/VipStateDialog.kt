/*
 * Shows a full-screen VIP status popup that can only be opened through the companion show(), which
 * wraps a new instance in PopupBuilder. While it is visible, it plays a background raw video,
 * later swaps the cover view for a player fed from cache or a default, refreshes the VIP date
 * after a device login check, and records tracking events on show and on the back button. onCreate
 * derives sceneText from the grant scene, and both events send it as orderId. onShow saves today's
 * stamp and sets the VIP dialog flag through VipHelper, onDismiss clears that flag, and onDestroy
 * releases the player.
 */
package com.brimelor.base.vip.dialog

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.base.video_player.MyVideoPlayer
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.dialog.BaseFullScreenPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.R
import unnamed.EventTracker
import unnamed.Executable
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager
import unnamed.VipHelper

open class VipStateDialog private constructor(
    var mActivity: Activity,
    var params: VipViewCommon.Params
) : BaseFullScreenPopupView(mActivity), Executable {

    companion object {
        fun show(mActivity: Activity, params: VipViewCommon.Params) {
            PopupBuilder.Builder(mActivity)
                .asCustom(VipStateDialog(mActivity, params))
                .show()
        }
    }

    private val player = MyVideoPlayer(mActivity)
    /**
     * This is read from params on every access rather than stored.
     */
    private val bgVideoResId: Int
        get() = params.bgVideoResId

    /**
     * This stays empty until onCreate assigns it; the back-click and show events read it as their
     * orderId.
     */
    private var sceneText: String = ""

    override fun getImplLayoutId() = R.layout.dialog_vip_state

    override fun playBackground() {
        player.playRaw(findViewById(R.id.playerView), bgVideoResId)
    }

    override fun onDestroy() {
        super.onDestroy()
        player.release2()
    }

    override fun onShowDelayed() {
        // Posting with zero delay queues startVideo() on the view's message queue instead of
        // running it inline, so it runs after the current callback returns.
        findViewById<FrameLayout>(R.id.flCover).postDelayed({ startVideo() }, 0)
    }

    private fun startVideo() {
        // The cover is hidden and the player view made visible before playback starts, so the
        // video is not drawn under the cover.
        findViewById<FrameLayout>(R.id.flCover).visibility = View.GONE
        findViewById<StyledPlayerView>(R.id.playerView).visibility = View.VISIBLE
        player.playCachedOrDefault(mActivity, findViewById(R.id.playerView))
    }

    override fun onCreate() {
        super.onCreate()
        execute()
        // Grant scenes that are not listed, and FUNCTION_UNLOCK with any function scene other than
        // the three handled, leave sceneText as an empty string.
        sceneText = when (params.grantScene) {
            VipViewCommon.GrantScene.FIRST_LAUNCH -> StringDecoder.decode("")
            VipViewCommon.GrantScene.OTHER_LAUNCH -> StringDecoder.decode("")
            VipViewCommon.GrantScene.HOME_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.MINE_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.PORTRAIT_DRIVER_ENTRY -> StringDecoder.decode("")
            VipViewCommon.GrantScene.FUNCTION_UNLOCK -> {
                when (params.functionScene) {
                    FunctionScene.IMG_FACE_CHANGE -> StringDecoder.decode("")
                    FunctionScene.VIDEO_FACE_CHANGE -> StringDecoder.decode("")
                    FunctionScene.PORTRAIT_DRIVER -> StringDecoder.decode("")
                    else -> ""
                }
            }

            else -> ""
        }
    }

    //监听VIP信息，刷新VIP日期显示
    override fun observeVipDate() {
        UserManager.checkDevicesLogin(object : UserManager.LoginCallback {
            // The state value is ignored, so the date label is refreshed whatever the login
            // result, falling back to a decoded default when there is no user info or no vipDate.
            override fun onResult(state: Int) {
                findViewById<TextView>(R.id.tvVipDate).text =
                    UserManager.getUserInfo()?.vipDate ?: StringDecoder.decode("")
            }
        })
    }

    override fun onDismiss() {
        super.onDismiss()
        // This clears the flag that onShow sets, so the two calls bracket the time the dialog is
        // on screen.
        VipHelper.disableVipDialogFlag()
    }

    override fun bindBackClick() {
        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    actionType = StringDecoder.decode(""),
                    sceneType = StringDecoder.decode(""),
                    resType = StringDecoder.decode(""),
                    resId = StringDecoder.decode(""),
                    weight = UserManager.getGender().code,
                    orderId = sceneText,
                    extName = params.material?.extName.orEmpty()
                )
            )
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        // The stamp and the flag are written before the exposure event is sent.
        VipHelper.saveTodayStamp()
        VipHelper.enableVipDialogFlag()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                actionType = StringDecoder.decode(""),
                sceneType = StringDecoder.decode(""),
                resId = StringDecoder.decode(""),
                weight = UserManager.getGender().code,
                execId = params.material?.execId.orEmpty(),
                orderId = sceneText,
                extName = params.material?.extName.orEmpty()
            )
        )
    }
}
