/*
 * Asks the user to confirm leaving the app in a centred popup that can also host an ad. Cancel and
 * exit each log an event through eventReport, then cancel dismisses the popup and exit quits the
 * app; the close icon dismisses without logging anything. When isShowAd is true, an AD_33001 ad is
 * loaded into flAd and shown as soon as it loads.
 */
package com.dalritro.pipi.wallpaper.dialog

import android.app.Activity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.layout_exit_dialog.view.*
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.StringDecoder

class ExitDialog(
    var activity: Activity, var isShowAd: Boolean = true
) : BaseCenterPopupView(activity) {

    override fun getMaxWidth(): Int {
        val screenWidth = ScreenUtils.getScreenWidth()
        // This leaves 32dp on each side; for example, a 1080px-wide screen at density 3 gives 1080
        // - 192 = 888px.
        return screenWidth - ConvertUtils.dp2px(64F)
    }

    override fun onCreate() {
        super.onCreate()

        contentView.imgClose.setOnClickListener { dismiss() }

        tvCancel.setOnClickListener {
            eventReport(StringDecoder.decode(""))
            dismiss()
        }

        tvExit.setOnClickListener {
            eventReport(StringDecoder.decode(""))
            AppUtils.exitApp()
        }
        if (isShowAd) {
            AdLoader2.Builder(AdTag.AD_33001).enableShowOnLoad()
                .setAdContainer(AdConfig().apply { setContainer(flAd) })
                .build().loadAd(activity)
        }


    }

    /**
     * page and adPos take their defaults when a caller passes only an action, and onShow overrides
     * adPos.
     */
    private fun eventReport(
        action: String,
        page: String = StringDecoder.decode(""),
        adPos: String = StringDecoder.decode("")
    ) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(StringDecoder.decode(""), page, action, adPos)
        )
    }

    override fun onShow() {
        super.onShow()
        eventReport("", adPos = StringDecoder.decode(""))
    }


   override  fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }
}
