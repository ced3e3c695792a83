/*
 * Shows a centered popup after a failed payment. It is built around a PayTask2, whose activity
 * supplies the context and whose trade number, material, pay type and product fill every tracked
 * event. Events are tracked on show, on close and on retry. Neither button reports to the caller
 * directly: each records its choice and dismisses. onDismiss then calls confirm if retry was
 * chosen and close for any other dismissal.
 */
package com.brimelor.base.vip.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.R
import unnamed.EventTracker
import unnamed.PayTask2
import unnamed.StringDecoder
import unnamed.UserManager

class PayFailedDialog(payTask: PayTask2, callback: Callback2) : BaseCenterPopupView(payTask.activity) {

    interface Callback2 {
        fun confirm()
        fun close()
    }

    /**
     * Read only in onDismiss, so replacing it before dismissal changes who is notified.
     */
    var callback: Callback2 = callback
    // 1 once the user chose to retry the payment
    private var payResult: Int = 0
    var payTask: PayTask2 = payTask


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_pay_failed;
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64.toFloat())
    }

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tvRetain)
                .setOnClickListener { v -> onRetainClick(v) }
        contentView.findViewById<ImageView>(R.id.imgClose)
                .setOnClickListener { v -> onCloseClick(v) }
    }

    override fun onDismiss() {
        super.onDismiss()
        // payResult is only ever set to 1 and never reset, so once retry has been chosen, every
        // later dismissal of this same instance also calls confirm.
        if (payResult == 1) {
            callback.confirm()
        } else {
            callback.close()
        }
    }

    private fun onCloseClick(v: View) {
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        payBtn = payTask.getTradeNo(),
                        extName = payTask.getMaterial()?.extName ?: ""
                )
        )
        dismiss()
    }

    private fun onRetainClick(v: View) {
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        payStyle = payTask.getPayType().des,
                        userSex = UserManager.getGender().code,
                        orderID = payTask.getMaterial()?.execId ?: "",
                        payBtn = payTask.getTradeNo(),
                        extName = payTask.getMaterial()?.extName ?: "",
                        extSubType = payTask.getProductBean().showGoodsName ?: ""
                )
        )
        // Must be set before dismiss(), because onDismiss reads it to choose between confirm and
        // close.
        payResult = 1
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // Logs the impression with the same order details as the retry event; a null material
        // turns both orderID and extName into empty text.
        EventTracker.trackEvent(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        actionType = StringDecoder.decode(""),
                        payStyle = payTask.getPayType().des,
                        userSex = UserManager.getGender().code,
                        orderID = payTask.getMaterial()?.execId ?: "",
                        payBtn = payTask.getTradeNo(),
                        extName = payTask.getMaterial()?.extName ?: "",
                        extSubType = payTask.getProductBean().showGoodsName ?: ""
                )
        )
    }

}
