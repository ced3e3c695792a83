/*
 * Runs the screen shown while one generation task is processed for a chosen material and picture.
 * Launch data arrives as a JSON pair and two scene enums, which are read once during setup; setup
 * then shows the thumbnail, submits the task and loads an ad. The task callback drives everything
 * after that. On submit it animates progress and reports an event, and on failure it shows a toast
 * and closes. On success it records unlock state, then opens the result screen, or first runs a
 * download and VIP dialog for non-VIP users in the first-make guide. Back presses go through a
 * retain dialog, and only confirming it cancels the task.
 */
package com.dalritro.pipi.wallpaper.detail.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.ad.AdTag
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.wallpaper.base.BaseActivity
import com.brimelor.wallpaper.base.enum_class.BusinessScene
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.core.FaceTaskVideoInfo
import com.dalritro.pipi.wallpaper.core.RequestTaskParams
import com.dalritro.pipi.wallpaper.core.SubmitTaskBean
import com.dalritro.pipi.wallpaper.core.VideoChangeFaceHelper
import com.dalritro.pipi.wallpaper.detail.MakeEffectsExtParams
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.elment.MakingProgressBar
import com.dalritro.pipi.wallpaper.detail.elment.MakingRetainDialog
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.new_user_guide.FirstMakeAct
import kotlin.random.Random
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.AnalyticsParams
import unnamed.AppConfig
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.Subscription
import unnamed.TaskCallback
import unnamed.TaskResult
import unnamed.UserManager
import unnamed.VipHelper

class MakingAct : BaseActivity() {
    /**
     * Stays null until the intent JSON parses; onBackPressed skips its report while this is null.
     */
    private var makeParams: MakeParams? = null
    /**
     * Set when the task is submitted, so the back-press duration counts from submission rather
     * than from screen creation.
     */
    private var startTime = 0L
    private var functionScene: FunctionScene = FunctionScene.UNKNOWN
    private var businessScene: BusinessScene = BusinessScene.COMMON

    override fun getLayoutId(): Int = R.layout.activity_making

    override fun initViews() {
        super.initViews()
        // The safe casts fall back to the field defaults when an extra is missing or has another
        // type, so a bare launch runs as UNKNOWN and COMMON.
        functionScene = intent.getSerializableExtra(StringDecoder.decode("")) as? FunctionScene ?: FunctionScene.UNKNOWN
        businessScene = intent.getSerializableExtra(StringDecoder.decode("")) as? BusinessScene ?: BusinessScene.COMMON
        val json = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        // Any exception from parsing, thumbnail loading, submitting or ad loading lands in the
        // catch and closes the screen without a message.
        try {
            val params = GsonUtils.fromJson(json, MakeParams::class.java)
            makeParams = params

            ImageLoader.load(
                findViewById<ImageView>(R.id.ivImage),
                params.materialBean.thumbUrl ?: "",
                R.mipmap.img_defalut_item_placeholder,
                R.mipmap.img_defalut_item_placeholder
            )
            // The task is submitted before the ad request, so a failing ad setup that throws still
            // happens after the task is already sent.
            submitTask(params)
            loadAd()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    private fun submitTask(params: MakeParams) {
        startTime = System.currentTimeMillis()
        val activityId = params.materialBean.activityId ?: ""
        val videoNo = params.materialBean.videoNo ?: ""
        val source = params.materialBean.materialId ?: ""
        // UNKNOWN and any scene not listed share the video face-change value through the else
        // branch.
        val requestTaskParams = RequestTaskParams(
            activityId, videoNo, source, when(functionScene) {
                FunctionScene.VIDEO_FACE_CHANGE -> AppConfig.Values.first
                FunctionScene.IMG_FACE_CHANGE -> AppConfig.Values.second
                FunctionScene.PORTRAIT_DRIVER -> AppConfig.Values.third
                else -> AppConfig.Values.first
            }
        )
        VideoChangeFaceHelper.submit(
            this,
            requestTaskParams,
            params.pictureBean,
            functionScene,
            callback = object : TaskCallback {
                // Each submit multiplies processTime by nextInt(100, 300), which yields 100 to
                // 299. For example, processTime 30 gives an animation value between 3000 and 8970,
                // so the bar's length varies from run to run.
                override fun onSubmitted(taskData: SubmitTaskBean) {
                    // 按处理时长乘以随机倍数播放进度动画
                    findViewById<MakingProgressBar>(R.id.makingProgressBar).startAnimation(taskData.processTime * Random.nextInt(100, 300))
                    //埋点：任务提交成功时
                    reportEvent(
                        entrance = StringDecoder.decode(""),
                        action = params.materialBean.unlockType().des,
                        videoNo = params.materialBean.videoNo ?: "",
                        duration = taskData.processTime.toString(),
                        extra = params.materialBean.name ?: ""
                    )
                }

                override fun onSuccess(result: FaceTaskVideoInfo) {
                    onVideoReady(params, result)
                }

                // The server message is preferred, and the fallback text is used only when it is
                // null or empty. The screen closes in both cases.
                override fun onFailure(bean: TaskResult) {
                    val detail = bean.message.orEmpty()
                    if (!TextUtils.isEmpty(detail)) {
                        ToastUtils.showShort(detail)
                    } else {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }
                    finish()
                }
            }
        )
    }

    /**
     * Unlock state is reported and the unlock count consumed before either branch, so the count
     * drops even if the user later closes the VIP dialog without paying.
     */
    private fun onVideoReady(params: MakeParams, result: FaceTaskVideoInfo) {
        prepareEffectsParams(params.materialBean)
        SpecialEffectsModuleHelper.consumeUnlockCount()
        // VIP users and every non-guide scene skip the download and dialog and go straight to the
        // result.
        if (!UserManager.isVip() && businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            // 先下载视频，完成后再弹出会员页
            VipHelper.downloadFile(this, result.videoUrl) {
                showVipDialog(params, result)
            }
        } else {
            navigateToResult2(params, result)
            // Finishing after the launch keeps this screen out of the back stack, so Back from the
            // result does not return to a finished task.
            finish()
        }
    }

    /**
     * The holder carries the material plus the category name of EffectsDetailAct's current page,
     * or an empty string when no page is set.
     */
    private fun navigateToResult2(params: MakeParams, result: FaceTaskVideoInfo) {
        val holder = MakeResultAct.WorkHolder().apply {
            work = params.materialBean
            extraInfo = EffectsDetailAct.currentPage?.category?.categoryName ?: ""
        }

        MakeResultAct.launch(
            this,
            holder,
            result.videoUrl,
            functionScene, businessScene = businessScene
        )
    }

    /**
     * Every argument defaults to empty, so callers pass only what they know. The page value
     * depends solely on whether the screen runs in the first-make guide.
     */
    private fun reportEvent(source: String = "", entrance: String = "", action: String = "", videoNo: String = "", duration: String = "", extra: String = "") {
        val page = if (businessScene == BusinessScene.FIRST_MAKE_GUIDE) {
            StringDecoder.decode("")
        } else { StringDecoder.decode("") }
        EventTracker.track(
            event = StringDecoder.decode(""),
            eventParams = EventTracker.buildEvent(
                template = StringDecoder.decode(""),
                page = page,
                scene = source,
                entrance = entrance,
                object_ = EffectsDetailAct.currentPage?.category?.categoryName ?: "",
                action = action,
                gender = UserManager.getGender().code,
                id = videoNo,
                eventType = AnalyticsParams.functionScene2Entrance(functionScene),
                duration = duration,
                extParams1 = extra
            )
        )
    }

    /**
     * The grant scene is FIRST_LAUNCH only in the guide scene. The function scene sent to the
     * dialog is always UNKNOWN, whatever this screen was launched with.
     */
    private fun showVipDialog(params: MakeParams, result: FaceTaskVideoInfo) {
        val grantScene = when(businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> VipViewCommon.GrantScene.FIRST_LAUNCH
            else -> VipViewCommon.GrantScene.UNKNOWN
        }
        VipHelper.showVipDialog(
            this,
            VipViewCommon.Params(
                grantScene,
                FunctionScene.UNKNOWN,
                params.materialBean
            ),
            object : Subscription {
                // A successful purchase continues to the result exactly as the non-VIP path does.
                override fun onSuccess() {
                    navigateToResult2(params, result)
                    finish()
                }

                // Closing the dialog sends the user to MainActivity instead, so in that case the
                // generated video is never shown here.
                override fun close() {
                    MainActivity.start(this@MakingAct)
                    finish()
                }
            }
        )
    }

    private fun loadAd() {
        // The ad is set to show as soon as it loads, inside the flAd container.
        AdLoader2.Builder(AdTag.AD_55001)
            .enableShowOnLoad()
            .setAdContainer(AdConfig().apply {
                container = findViewById<FrameLayout>(R.id.flAd)
            })
            .build()
            .loadAd(this)
    }

    override fun initObservers() {
        super.initObservers()
        // Both controls route through onBackPressed, so the retain dialog appears instead of an
        // immediate exit.
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onBackPressed()
        }
        // The skip control sends its own event before the retain dialog; onBackPressed may then
        // send a second one outside the guide scene.
        findViewById<TextView>(R.id.tvPass).setOnClickListener {
            reportEvent(
                source = StringDecoder.decode(""),
                entrance = StringDecoder.decode("")
            )
            onBackPressed()
        }
    }

    /**
     * Increments the per-scene count, then reports unlock state with the category name, video
     * number, entrance type and material name taken from the bean.
     */
    private fun prepareEffectsParams(bean: MaterialBean) {
        SpecialEffectsModuleHelper.incrementSceneCount(functionScene)
        val makeEffectsExtParams = MakeEffectsExtParams().apply {
            this.bean = bean
            objectId = EffectsDetailAct.currentPage?.category?.categoryName ?: ""
            activityEnter = bean.videoNo ?: ""
            eventType = AnalyticsParams.functionScene2Entrance(functionScene)
            scene = functionScene
            algExpName = bean.name ?: ""
        }
        SpecialEffectsModuleHelper.reportUnlockState(makeEffectsExtParams)
    }

    /**
     * The guide scene shows the skip text and hides the close icon; all other scenes do the
     * reverse, and the default COMMON shows the close icon.
     */
    override fun initToolbar() {
        super.initToolbar()
        when(businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> {
                findViewById<TextView>(R.id.tvPass).isVisible = true
                findViewById<ImageView>(R.id.ivClose).isVisible = false
            }
            else -> {
                findViewById<TextView>(R.id.tvPass).isVisible = false
                findViewById<ImageView>(R.id.ivClose).isVisible = true
            }
        }
    }

    /**
     * Outside the guide scene, an abandon event is reported before the dialog appears, whether or
     * not the user then confirms.
     */
    override fun onBackPressed() {
        when(businessScene) {
            BusinessScene.FIRST_MAKE_GUIDE -> {

            }
            else -> {
                makeParams?.let {
                    // Integer division gives whole seconds, so 65,432 ms after submission reports
                    // "65".
                    val duration = (System.currentTimeMillis() - startTime) / 1000
                    reportEvent(
                        source = StringDecoder.decode(""),
                        entrance = StringDecoder.decode(""),
                        action = it.materialBean.unlockType().des,
                        videoNo = it.materialBean.videoNo ?: "",
                        duration = duration.toString()
                    )
                }
            }
        }
        // Declining the dialog does nothing, which leaves the task running and the screen open.
        val dialog = MakingRetainDialog(this@MakingAct, functionScene, businessScene, object : Callback2<Boolean> {
            override fun call(confirmed: Boolean) {
                if (confirmed) {
                    when(businessScene) {
                        BusinessScene.FIRST_MAKE_GUIDE -> {
                            // In the guide, confirming also opens MainActivity and finishes
                            // FirstMakeAct, so the user does not land back in the guide flow.
                            VideoChangeFaceHelper.cancel()
                            MainActivity.start(this@MakingAct)
                            ActivityUtils.finishActivity(FirstMakeAct::class.java)
                            // Calling the superclass directly skips this override; calling
                            // onBackPressed here would show the retain dialog again.
                            super@MakingAct.onBackPressed()
                        }
                        else -> {
                            VideoChangeFaceHelper.cancel()
                            super@MakingAct.onBackPressed()
                        }
                    }
                }
            }
        })
        PopupBuilder.Builder(this).asCustom(dialog).show()
    }

    companion object {
        /**
         * The material and picture travel as one JSON string, while the two enums travel as
         * Serializable extras. initViews reads them back with the same keys.
         */
        fun start2(
            context: Context,
            bean: MaterialBean,
            pictureBean: LocalMedia,
            functionScene: FunctionScene,
            businessScene: BusinessScene = BusinessScene.COMMON
        ) {
            val params = MakeParams(bean, pictureBean)
            context.startActivity(Intent(context, MakingAct::class.java).apply {
                putExtra(StringDecoder.decode(""), GsonUtils.toJson(params))
                putExtra(StringDecoder.decode(""), functionScene)
                putExtra(StringDecoder.decode(""), businessScene)
            })
        }
    }

    /**
     * The picture object is passed unchanged into VideoChangeFaceHelper.submit, and the material
     * supplies the ids, thumbnail and event fields.
     */
    data class MakeParams(val materialBean: MaterialBean, val pictureBean: LocalMedia)
}
