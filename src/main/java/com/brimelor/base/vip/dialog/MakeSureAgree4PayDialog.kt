/*
 * Shows a centered confirmation popup before a payment and reports the user's choice. It tracks an
 * event when shown and wires four text buttons once created. Cancel only dismisses. Agree
 * dismisses and then runs the caller's callback. The other two buttons leave the popup open and
 * launch a browser on an agreement address, which is rebuilt from decoded pieces and a user id on
 * every click.
 */
package com.brimelor.base.vip.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.R
import unnamed.BrowserLauncher
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

class MakeSureAgree4PayDialog(context: Context, callback: () -> Unit) : BaseCenterPopupView(context) {
    /**
     * A var, so it can be replaced after construction; onAgreeClick invokes whatever function it
     * holds at click time, not necessarily the one passed to the constructor.
     */
    var agreeCallback: () -> Unit = callback

    companion object Launcher {

        /**
         * Wraps the popup in a PopupBuilder bound to the activity and displays it at once; callers
         * need no reference to the dialog instance.
         */
        fun show(activity: Activity, callback: () -> Unit) {
            val builder = PopupBuilder.Builder(activity)
            builder.asCustom(MakeSureAgree4PayDialog(activity, callback)).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_make_sure_agree_for_pay_dialog
    }

    private fun onCancelClick(v: View) {
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
        )
        dismiss()
    }

    private fun onAgreeClick(v: View) {
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
        )
        // Dismissal is requested before the callback runs, so any popup or screen the callback
        // opens starts after this one has begun closing.
        dismiss()
        agreeCallback.invoke()
    }

    /**
     * A getter, so the address is rebuilt on each access and picks up the current primary user id;
     * the VIP address below instead uses getUserIdForKey.
     */
    private val browserAgreementUrl: String
        get() {
            return StringDecoder.decode("") +
                    UserManager.getPrimaryUserId() +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    StringDecoder.decode("")
        }

    private val vipAgreementUrl: String
        get() {
            return StringDecoder.decode("") +
                    UserManager.getUserIdForKey() +
                    StringDecoder.decode("") +
                    StringDecoder.decode("") +
                    StringDecoder.decode("")
        }

    private fun onAgreeAutoClick(v: View) {
        BrowserLauncher.openUrl(context, browserAgreementUrl)
    }

    private fun onAgreeVipClick(v: View) {
        BrowserLauncher.openUrl(context, vipAgreementUrl)
    }

    override fun getMaxWidth(): Int {
        // Leaves a 64 dp margin across the screen width; for example, a 1080 px screen at density
        // 3 gives 1080 − 192 = 888 px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64.toFloat())
    }

    override fun onCreate() {
        super.onCreate()
        // The listeners are attached here because the views only exist after super.onCreate() has
        // built the layout.
        initData();
        initListener()
    }

    override fun onShow() {
        super.onShow()
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode("")
                )
        )
    }

    private fun initData() {
    }

    private fun initListener() {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener { v -> onCancelClick(v) }
        findViewById<TextView>(R.id.tvAgree).setOnClickListener { v -> onAgreeClick(v) }
        findViewById<TextView>(R.id.tvAgreeVip).setOnClickListener { v -> onAgreeVipClick(v) }
        findViewById<TextView>(R.id.tvAgreeAuto).setOnClickListener { v -> onAgreeAutoClick(v) }
    }
}
