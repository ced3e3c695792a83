/*
 * Shows the finished result of an effect job and lets the user save it, share it by opening
 * another app, go back to change the material, or return to the main screen. A caller enters
 * through the companion launch method, which puts the WorkHolder in the static currentWork and
 * passes the file path and both scenes as intent extras. initViews reads those extras, and
 * initToolbar uses them together with the kind of work to choose the visible buttons and either an
 * image preview or a looping video. A save runs through saveMedia, whose success callback leads to
 * afterSave and then to a success or feedback dialog. Every analytics call branches on whether
 * currentWork holds a MaterialBean or a MineWorkBean, and onDestroy clears currentWork.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.CustomerFeedbackDispleasureDialog
import com.dalritro.pipi.wallpaper.detail.elment.CustomerFeedbackSatisfyDialog
import com.dalritro.pipi.wallpaper.detail.elment.MakeResultSaveSuccessDialog
import com.dalritro.pipi.wallpaper.detail.elment.SaveSuccessCustomerFeedbackDialog
import com.dalritro.pipi.wallpaper.dialog.MakeSuccess4FirstDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import com.dalritro.pipi.wallpaper.new_user_guide.FirstMakeAct
import org.greenrobot.eventbus.EventBus
import unnamed.EventTracker
import com.bumptech.glide.Glide
import unnamed.LoadingHelper
import unnamed.Material
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.PopupBuilder
import unnamed.SceneNameHelper
import unnamed.StringDecoder.decode
import unnamed.UserManager
import unnamed.WorkUpdateEvent

class MakeResultAct : BaseActivity() {

    /**
     * Built on first access, with REPEAT_MODE_ONE looping the single media item. onStart, onStop
     * and onDestroy all touch it, so it is created even when the result is an image.
     */
    private val player: ExoPlayer by lazy {
        ExoPlayer.Builder(this).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(object : Player.Listener {
                // Keeps playback going once the player reports it is ready
                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    // Starts playback only when the player is ready and not already playing, so
                    // repeated ready states do not trigger redundant play calls.
                    if (playbackState == Player.STATE_READY && !player.isPlaying) {
                        player.play()
                    }
                }
            })
        }
    }

    /**
     * Empty until initViews fills it from the intent; the same value is the Glide source, the
     * video URI and the source passed to MediaSaver.
     */
    private var mediaPath: String = ""

    /**
     * These defaults match the fallbacks in initViews, which are used when an extra is missing or
     * has the wrong type.
     */
    private var functionScene = FunctionScene.VIDEO_FACE_CHANGE
    private var businessScene = BusinessScene.COMMON

    /**
     * Set when a save begins and never reset; it is read only in handleClose.
     */
    private var saveStarted = false

    /**
     * Release is wrapped so that a player failure cannot stop the teardown. Clearing the static
     * currentWork stops it from holding the work after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            player.release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        currentWork = null
    }

    /**
     * Playback follows the activity's visibility: it resumes in onStart and pauses in onStop.
     */
    override fun onStart() {
        super.onStart()
        player.play()
    }

    override fun onStop() {
        super.onStop()
        player.pause()
    }

    override fun getLayoutId() = R.layout.activity_make_result

    override fun initViews() {
        super.initViews()
        // The safe casts with fallbacks mean a missing or mistyped extra gives the default scene
        // rather than a crash.
        mediaPath = intent.getStringExtra(decode("")).orEmpty()
        functionScene = intent.getSerializableExtra(decode("")) as? FunctionScene ?: FunctionScene.VIDEO_FACE_CHANGE
        businessScene = intent.getSerializableExtra(decode("")) as? BusinessScene ?: BusinessScene.COMMON
        // This does nothing unless currentWork holds a material or a user work, because
        // reportClick tracks only those two cases.
        reportClick("", decode(""))
    }

    override fun onBackPressed() {
        // During the first-make guide, back presses are ignored, so the guide flow is left through
        // the main button.
        if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            return
        }
        handleClose()
    }

    override fun initObservers() {
        super.initObservers()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { onCloseClick(it) }
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener { onWechatShareClick(it) }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener { onDouyinShareClick(it) }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener { onKsShareClick(it) }
        findViewById<LinearLayout>(R.id.llChange).setOnClickListener { onChangeClick(it) }
        findViewById<LinearLayout>(R.id.llMain).setOnClickListener { onMainClick(it) }
        findViewById<LinearLayout>(R.id.llSave).setOnClickListener { onSaveClick(it) }
    }

    override fun initToolbar() {
        super.initToolbar()
        Tag.log(decode("") + functionScene.name)
        // Button table: in the guide, only the main button is shown; for a material work, only the
        // change button is shown; otherwise both are hidden. For example, a MineWorkBean in the
        // COMMON scene hides both buttons.
        when (businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> {
                findViewById<LinearLayout>(R.id.llMain).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.llChange).visibility = View.GONE
            }
            else -> {
                if (currentWork?.isMaterial() == true) {
                    findViewById<LinearLayout>(R.id.llMain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llChange).visibility = View.VISIBLE
                } else {
                    findViewById<LinearLayout>(R.id.llMain).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.llChange).visibility = View.GONE
                }
            }
        }
        // The image scene loads the preview with Glide. The two video scenes bind the player
        // without controls, zoom it to fill the view and start playback. Any other scene leaves
        // both views as the layout sets them.
        when (functionScene) {
            FunctionScene.IMG_FACE_CHANGE -> {
                findViewById<ImageView>(R.id.imgPreView).visibility = View.VISIBLE
                findViewById<StyledPlayerView>(R.id.surfaceView).visibility = View.GONE
                Glide.with(this).load(mediaPath).into(findViewById<ImageView>(R.id.imgPreView))
            }
            FunctionScene.VIDEO_FACE_CHANGE, FunctionScene.PORTRAIT_DRIVER -> {
                findViewById<StyledPlayerView>(R.id.surfaceView).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.imgPreView).visibility = View.GONE
                findViewById<StyledPlayerView>(R.id.surfaceView).useController = false
                findViewById<StyledPlayerView>(R.id.surfaceView).resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                findViewById<StyledPlayerView>(R.id.surfaceView).player = player
                player.setMediaItem(MediaItem.fromUri(Uri.parse(mediaPath)))
                player.prepare()
                player.play()
            }
            else -> {
            }

        }
        // For material works, a short centered toast is shown and SpecialEffectsModuleHelper is
        // told that the make succeeded for this functionScene.
        if (currentWork?.isMaterial() == true) {
            ToastUtils.make()
                .setGravity(Gravity.CENTER, 0, 0)
                .setDurationIsLong(false)
                .show(decode(""))
            SpecialEffectsModuleHelper.onFirstMakeSuccess(
                MakeSuccess4FirstDialog.Params(functionScene)
            )
        }
    }

    private fun showSaveSuccessDialog() {
        val dialog = MakeResultSaveSuccessDialog(this, functionScene)
        PopupBuilder.Builder(this).asCustom(dialog).show()
    }

    /**
     * The first callback receives whether the user was satisfied, and the second receives a close.
     * In every branch the activity finishes only when isFirstMake is false, so the guide screen
     * stays open. An empty good or bad ideas list skips the follow-up dialog; for example,
     * satisfied with no good ideas outside the guide finishes at once.
     */
    private fun showFeedbackDialog(isFirstMake: Boolean) {
        SaveSuccessCustomerFeedbackDialog.show(
            this,
            isFirstMake,
            functionScene,
            { satisfy ->
                if (satisfy) {
                    if (SpecialEffectsModuleHelper.getGoodIdeas().isEmpty()) {
                        if (!isFirstMake) {
                            finish()
                        }
                    } else {
                        CustomerFeedbackSatisfyDialog.show(this, functionScene) { closed ->
                            if (closed && !isFirstMake) {
                                finish()
                            }
                        }
                    }
                } else {
                    if (SpecialEffectsModuleHelper.getBadIdeas().isEmpty()) {
                        if (!isFirstMake) {
                            finish()
                        }
                    } else {
                        CustomerFeedbackDispleasureDialog.show(this, functionScene) { closed ->
                            if (closed && !isFirstMake) {
                                finish()
                            }
                        }
                    }
                }
            },
            { closed ->
                if (closed && !isFirstMake) {
                    finish()
                }
            }
        )
    }

    /**
     * Closing FirstMakeAct first keeps the guide screen from staying in the back stack. CLEAR_TOP
     * with NEW_TASK brings up an existing MainActivity and clears the activities above it.
     */
    private fun onMainClick(v: View) {
        ActivityUtils.finishActivity(FirstMakeAct::class.java)
        MainActivity.start(this) {
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent
        }
    }

    private fun onCloseClick(v: View) {
        handleClose()
    }

    /**
     * The guide check comes first, so in the guide the user goes to the main screen even when the
     * work is a material. Every other case just finishes.
     */
    private fun handleClose() {
        when {
            businessScene == BusinessScene.FIRST_MAKE_GUIDE -> {
                MainActivity.start(this)
                finish()
            }
            currentWork?.isMaterial() == true -> {
                reportClick(decode(""))
                if (saveStarted) {
                    finish()
                } else {
                    finish()
                }
            }
            else -> {
                finish()
            }
        }
    }

    private fun onChangeClick(v: View) {
        // When the work is not a MaterialBean, the material-derived tracking fields fall back to
        // empty strings.
        val material = currentWork?.work as? MaterialBean
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                decode(""),
                decode(""),
                decode(""),
                currentWork?.extraInfo.orEmpty(),
                material?.unlockType()?.des.orEmpty(),
                UserManager.getGender().code,
                material?.videoNo.orEmpty(),
                SceneNameHelper.sceneName(functionScene),
                contentName = material?.name.orEmpty()
            )
        )
        // Posts WorkUpdateEvent before finishing, then returns to the previous screen.
        EventBus.getDefault().post(WorkUpdateEvent())
        finish()
    }

    private fun onSaveClick(v: View) {
        reportClick(decode(""))
        saveMedia()
    }

    /**
     * Disabling the save button blocks duplicate saves while one is running. Both callback
     * outcomes enable it again and dismiss the loading indicator.
     */
    private fun saveMedia() {
        saveStarted = true
        findViewById<LinearLayout>(R.id.llSave).isEnabled = false
        val callback = object : MediaSaveCallback {
            override fun onSuccess() {
                findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                LoadingHelper.dismiss()
                afterSave()
            }

            override fun onError(error: MediaSaveError) {
                findViewById<LinearLayout>(R.id.llSave).isEnabled = true
                LoadingHelper.dismiss()
                ToastUtils.showShort(decode(""))
            }

        }
        LoadingHelper.show(decode(""))
        // Videos and images use different MediaSaver calls. Any other scene only shows a toast and
        // does not call MediaSaver.
        when (functionScene) {
            FunctionScene.VIDEO_FACE_CHANGE, FunctionScene.PORTRAIT_DRIVER -> MediaSaver.saveVideo(this, mediaPath, callback)
            FunctionScene.IMG_FACE_CHANGE -> MediaSaver.saveImage(this, mediaPath, callback)
            else -> {
                ToastUtils.showShort(decode(""))
            }

        }
    }

    /**
     * Material works log the save. They then show the plain success dialog when
     * SpecialEffectsModuleHelper reports missing config, and the feedback dialog otherwise, which
     * is told whether the guide is running. User works always get the success dialog, and anything
     * else gets no dialog.
     */
    private fun afterSave() {
        when {
            currentWork?.isMaterial() == true -> {
                reportClick(decode(""), decode(""))
                if (SpecialEffectsModuleHelper.isConfigMissing()) showSaveSuccessDialog()
                else showFeedbackDialog(businessScene == BusinessScene.FIRST_MAKE_GUIDE)
            }
            currentWork?.isMineWork() == true -> {
                showSaveSuccessDialog()
            }
            else -> {
            }
        }
    }

    /**
     * Each share button logs its click through reportClick and then opens the matching app through
     * AppLinkHelper.
     */
    private fun onKsShareClick(v: View) {
        reportClick(decode(""), extra = decode(""))
        AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.KS)
    }

    private fun onWechatShareClick(v: View) {
        reportClick(decode(""), extra = decode(""))
        AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.Wechat)
    }

    private fun onDouyinShareClick(v: View) {
        reportClick(decode(""), extra = decode(""))
        AppLinkHelper.openApp(this, AppLinkHelper.AppInfo.DouYin)
    }

    /**
     * Sends each click to the reporter for the kind of work held; when currentWork is null or
     * holds another type, nothing is sent.
     */
    private fun reportClick(
        action: String,
        detail: String = decode(""),
        remark: String = "",
        note: String = "",
        extra: String = ""
    ) {
        when {
            currentWork?.isMaterial() == true -> {
                reportMaterial(action, detail = detail, remark = remark, note = note, extra = extra)
            }
            currentWork?.isMineWork() == true -> {
                reportMineWork(action, detail = detail, remark = remark, note = note, extra = extra)
            }
        }
    }

    private fun reportMaterial(
        action: String,
        page: String = decode(""),
        detail: String = decode(""),
        remark: String = "",
        note: String = "",
        extra: String = ""
    ) {
        // Returns without tracking unless the work is a MaterialBean.
        val work = currentWork?.work as? MaterialBean ?: return
        // The category comes from the static EffectsDetailAct.currentPage and is empty when no
        // page is set.
        val category = EffectsDetailAct.currentPage?.category?.categoryName.orEmpty()
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                page,
                action,
                detail,
                category,
                work.unlockType().des,
                UserManager.getGender().code,
                work.videoNo.orEmpty(),
                SceneNameHelper.sceneName(functionScene),
                extra = extra,
                contentName = work.name.orEmpty()
            )
        )
    }

    private fun reportMineWork(
        action: String,
        page: String = decode(""),
        detail: String = decode(""),
        remark: String = "",
        note: String = "",
        extra: String = ""
    ) {
        // Returns early unless the work is a MineWorkBean. This path sends fewer fields than the
        // material one and uses materialId as the content id.
        val work = currentWork?.work as? MineWorkBean ?: return
        EventTracker.track(
            decode(""),
            EventTracker.buildParams(
                decode(""),
                page,
                action,
                detail,
                contentId = work.materialId.orEmpty(),
                sceneName = SceneNameHelper.sceneName(functionScene),
                extra = extra
            )
        )
    }

    /**
     * A mutable carrier for the work shown on this screen. isMineWork and isMaterial are mutually
     * exclusive, and both are false when work is null.
     */
    class WorkHolder {
        var work: Material? = null
        var extraInfo = ""

        fun isMineWork(): Boolean {
            return work is MineWorkBean
        }

        fun isMaterial(): Boolean {
            return work is MaterialBean
        }
    }

    companion object {
        /**
         * Shared by every instance of this activity; launch sets it and onDestroy clears it.
         */
        var currentWork: WorkHolder? = null

        fun launch(
            context: Context,
            work: WorkHolder,
            filePath: String,
            functionScene: FunctionScene,
            businessScene: BusinessScene = BusinessScene.COMMON
        ) {
            // The work is stored before the activity starts so the new instance can read it. The
            // three extra keys must match the ones read in initViews.
            currentWork = work
            var intent = Intent(context, MakeResultAct::class.java)
            intent.putExtra(decode(""), filePath)
            intent.putExtra(decode(""), functionScene)
            intent.putExtra(decode(""), businessScene)
            context.startActivity(intent)
        }
    }
}
