/*
 * Shows a centered popup after a hair-change result is saved, with a dismiss button, three share
 * buttons and an ad slot. The companion show wraps a new instance in PopupBuilder and displays it,
 * after which onCreate wires the buttons and starts the ad load. A share click sends a tracking
 * event and then opens the chosen app, and dismissal sends a similar event. The only state is
 * paramsBean, which both tracking paths read.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import com.brimelor.base.ad.AdTag
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.utils.AppLinkHelper
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeBean
import unnamed.AdConfig
import unnamed.AdLoader2
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 换发保存成功弹窗
 *
 */
@SuppressLint("ViewConstructor")
class SaveSuccessDialog(mContext: Context, var paramsBean: ParamsBean) :
    BaseCenterPopupView(mContext) {
    /**
     * Kept for openApp, whereas showAd reads getContext() and needs it to be an Activity.
     */
    private val context: Context = mContext

    companion object {
        /**
         * Builds a fresh dialog on each call, so no state carries over between showings.
         */
        fun show(mContext: Context, paramsBean: ParamsBean) {
            PopupBuilder.Builder(mContext).asCustom(SaveSuccessDialog(mContext, paramsBean)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_success
    }

    /**
     * Every id here must exist in dialog_save_success, or the setOnClickListener call fails on a
     * null view.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
        }
        findViewById<ImageView>(R.id.ivWxShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.Wechat)
        }
        findViewById<ImageView>(R.id.ivDyShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.DouYin)
        }
        findViewById<ImageView>(R.id.ivKsShared).setOnClickListener {
            shareToApp(AppLinkHelper.AppInfo.KS)
        }
        showAd()
    }

    // Reports the closing of the dialog
    override fun onDismiss() {
        // res_id and result fall back to empty strings when hairResultBean is null, so the event
        // is still sent. old_gender comes from paramsBean.gender, while gender is read from
        // UserManager at dismissal time.
        super.onDismiss()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                type = StringDecoder.decode(""),
                ext_name = paramsBean.tony.extName,
                pay_status = StringDecoder.decode(if (paramsBean.tony.isFree) "" else ""),
                gender = UserManager.getGender().code,
                res_id = paramsBean.tony.hairResultBean?.materialId ?: "",
                entrance = paramsBean.fromPageTag.info,
                result = paramsBean.tony.hairResultBean?.name ?: "",
                old_gender = paramsBean.gender.toString()
            )
        )
    }

    // Reports the share click, then opens the chosen app
    private fun shareToApp(appInfo: AppLinkHelper.AppInfo) {
        // Carries the same fields as the dismissal event plus platform from appInfo.appName.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                type = StringDecoder.decode(""),
                ext_name = paramsBean.tony.extName,
                pay_status = StringDecoder.decode(if (paramsBean.tony.isFree) "" else ""),
                gender = UserManager.getGender().code,
                res_id = paramsBean.tony.hairResultBean?.materialId ?: "",
                entrance = paramsBean.fromPageTag.info,
                platform = appInfo.appName,
                result = paramsBean.tony.hairResultBean?.name ?: "",
                old_gender = paramsBean.gender.toString()
            )
        )
        // Runs after tracking, so the click is recorded before the app switch.
        AppLinkHelper.openApp(context, appInfo)
    }

    private fun showAd(){
        // If the context is not an Activity, the method returns at once and flAd stays empty.
        val act = getContext() as? Activity ?: return
        // enableShowOnLoad shows the ad as soon as it loads, inside the flAd container.
        AdLoader2.Builder(AdTag.AD_33005)
            .enableShowOnLoad()
            .setAdContainer(
                AdConfig().apply { setContainer(findViewById<FrameLayout>(R.id.flAd)) }
            )
            .build()
            .loadAd(act)
    }

    /**
     * All fields are var, so a caller can change them after the dialog is built.
     */
    @Keep
    data class ParamsBean(var tony: HairChangeBean, var isFree: Boolean, var fromPageTag: PageTag, var gender: Int)
}
