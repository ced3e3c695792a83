/*
 * Shows a centered popup after a save, with an ad and share buttons, and reports tracking events
 * built from the SaveSuccessEventHelper passed in. show() wraps a new instance in PopupBuilder and
 * displays it, and onCreate then wires the click listeners and starts the ad load. The confirm
 * button, each share button and the dismissal each report an event carrying the helper's source
 * page info and unlock scene before acting.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.event_helper.SaveSuccessEventHelper
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import kotlinx.android.synthetic.main.dialog_save_success.view.*
import unnamed.AdConfig
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.AdLoader2
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class SaveSuccessDialog(
    private var mContext: Context,
    var eventHelper: SaveSuccessEventHelper
) : BaseCenterPopupView(mContext) {

    companion object {
        fun show(context: Context, eventHelper: SaveSuccessEventHelper) {
            PopupBuilder.Builder(context)
                .asCustom(
                    SaveSuccessDialog(
                        context,
                        eventHelper
                    )
                )
                .show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_success
    }

    override fun onCreate() {
        super.onCreate()
        bindClickListeners()
        showAd()
    }

    private fun showAd() {
        // The ad load needs an Activity, so if the popup's context is not one, no ad is requested
        // at all.
        val activity = context as? Activity ?: return
        // The ad is shown as soon as it finishes loading, inside this layout's flAd container.
        AdLoader2.Builder(AdTag.AD_33005)
            .enableShowOnLoad()
            .setAdContainer(AdConfig().apply { setContainer(flAd) })
            .build()
            .loadAd(activity)

    }


    /**
     * Runs on every dismissal, including the one that tvKnow triggers, so that path reports two
     * events: the click event and then this one.
     */
    override fun onDismiss() {
        super.onDismiss()

        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                "",
                StringDecoder.decode(""),
                eventHelper.fromPage?.info ?: "",
                eventHelper.unlockScene,
                ageId = eventHelper.ageId
            )
        )
    }

    private fun bindClickListeners() {
        tvKnow.setOnClickListener {

            // Unlike the dismissal and share events, this one is built without ageId.
            EventTracker.report(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    eventHelper.fromPage?.info ?: "",
                    eventHelper.unlockScene
                )
            )

            dismiss()
        }

        ivWxShared.setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.Wechat)
        }

        ivDyShared.setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.DouYin)
        }

        ivKsShared.setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.KS)
        }
    }

    /**
     * Reports the share event, carrying the target app's name and the age id, and then passes the
     * context and target to AppLinkHelper.openApp.
     */
    private fun shareToApp(type: AppLinkHelper.AppInfo) {
        EventTracker.report(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                eventHelper.fromPage?.info ?: "",
                eventHelper.unlockScene,
                ageId = eventHelper.ageId,
                appName = type.appName
            )
        )
        AppLinkHelper.openApp(mContext, type)
    }

}
