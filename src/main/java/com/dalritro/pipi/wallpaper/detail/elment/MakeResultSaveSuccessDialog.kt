/*
 * Shows a centered confirmation popup after a make result is saved, reports analytics events for
 * it, and loads an ad into the popup. onShow reports once, and tapping the tvKnow button reports
 * again and then dismisses. Each report reads the shared static MakeResultAct.currentWork and
 * sends either a material event or a mine-work event. If currentWork is null or is neither kind,
 * nothing is sent. The ad load starts in onCreate and runs apart from the reporting.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBean
import unnamed.AdCallback3
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.FunctionSceneHelper
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * scene is not used for layout; it only supplies the scene name attached to every reported event.
 */
@SuppressLint("ViewConstructor")
class MakeResultSaveSuccessDialog(context: Context, var scene: FunctionScene) : BaseCenterPopupView(context) {

    public override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_result_save_success
    }

    public override fun onCreate() {
        super.onCreate()
        // The report is sent before dismiss(), so it is recorded while the popup is still showing.
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            reportResultByType(
                StringDecoder.decode("")
            )
            dismiss()
        }

        loadAd()
    }

    public override fun onShow() {
        super.onShow()
        // This fires on every show, so showing the same dialog instance twice reports twice.
        reportResultByType(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    private fun loadAd() {
        // Without an Activity context the ad is skipped silently, and the flAd container stays
        // empty.
        val activity = context as? Activity ?: return

        // The ad is set to show as soon as it loads, inside a container that wraps the layout's
        // flAd frame. No later show call is made anywhere in this dialog.
        val adLoader = AdLoader2.Builder(AdTag.AD_33004)
            .enableShowOnLoad()
            .setAdContainer(AdCallback3().apply { setContainer(findViewById<FrameLayout>(R.id.flAd)) })
            .build()

        adLoader.loadAd(activity)
    }

    /**
     * 按当前作品类型上报
     */
    private fun reportResultByType(
        action: String,
        result: String = StringDecoder.decode(""),
        param3: String = "",
        param4: String = "",
        param5: String = "",
        param6: String = ""
    ) {
        // Material is checked first, so a work for which both checks are true is reported as
        // material. This method never passes from, so both senders use their own default for it.
        when {
            MakeResultAct.currentWork?.isMaterial() == true -> {
                sendMaterialResult(
                    action = action,
                    result = result,
                    param3 = param3,
                    param4 = param4,
                    param5 = param5
                )
            }
            MakeResultAct.currentWork?.isMineWork() == true -> {
                sendMineWorkResult(
                    action = action,
                    result = result,
                    param3 = param3,
                    param4 = param4,
                    param5 = param5
                )
            }
        }
    }

    private fun sendMaterialResult(
        action: String,
        from: String = StringDecoder.decode(""),
        result: String = StringDecoder.decode(""),
        param3: String = "",
        param4: String = "",
        param5: String = ""
    ) {
        // The cast guards against a type flag that does not match the stored object; on a mismatch
        // the event is dropped.
        val material = MakeResultAct.currentWork?.work as? MaterialBean ?: return
        // Nullable fields fall back to "". The category name comes from
        // EffectsDetailAct.currentPage, so it is empty when no detail page is current.
        EventTracker.track(
            dataStatisticsId = StringDecoder.decode(""),
            params = EventTracker.copy(
                type = StringDecoder.decode(""),
                from = from,
                action = action,
                result = result,
                categoryName = EffectsDetailAct.currentPage?.category?.categoryName
                    ?: "",
                classify = material.unlockType().des,
                galleryGender = UserManager.getGender().code,
                fromId = material.videoNo ?: "",
                scene = FunctionSceneHelper.getSceneName(scene),
                videoName = material.name ?: "",
                naviCount = param5
            )
        )
    }

    private fun sendMineWorkResult(
        action: String,
        from: String = StringDecoder.decode(""),
        result: String = StringDecoder.decode(""),
        param3: String = "",
        param4: String = "",
        param5: String = ""
    ) {
        // Mine-work events carry only materialId as their identifier, with no category, classify,
        // gender or name fields.
        val mineWorkBean = MakeResultAct.currentWork?.work as? MineWorkBean ?: return
        EventTracker.track(
            dataStatisticsId = StringDecoder.decode(""),
            params = EventTracker.copy(
                type = StringDecoder.decode(""),
                from = from,
                action = action,
                result = result,
                fromId = mineWorkBean.materialId ?: "",
                scene = FunctionSceneHelper.getSceneName(scene),
                naviCount = param5
            )
        )
    }
}
