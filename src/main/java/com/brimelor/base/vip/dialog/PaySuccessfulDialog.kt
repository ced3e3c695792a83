/*
 * Shows a centered popup after a payment, sized to the screen width minus 64dp, and records
 * tracking events built from the PayTask2 order when it is shown and when either button is
 * pressed. Both the finish text and the close image record an event and then call dismiss().
 * onDismiss then calls PayResultCallback.close(), so the caller is notified through that one path
 * whichever button was used.
 */
package com.brimelor.base.vip.dialog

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

class PaySuccessfulDialog(
    var payTask: PayTask2,
    var callback: PayResultCallback
) : BaseCenterPopupView(payTask.activity) {

    override fun getImplLayoutId() = R.layout.dialog_pay_successful

    /**
     * This leaves 32dp on each side; for example, a 1080px-wide screen at density 3 gives 1080 -
     * 192 = 888px.
     */
    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)

    override fun onCreate() {
        super.onCreate()
        contentView.findViewById<TextView>(R.id.tvFinish).setOnClickListener {
            // A null material gives an empty extName through orEmpty(), so the event is still sent
            // for orders that carry no material.
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    actionType = StringDecoder.decode(""),
                    sceneType = StringDecoder.decode(""),
                    resType = StringDecoder.decode(""),
                    resId = StringDecoder.decode(""),
                    orderId = payTask.tradeNo,
                    extName = payTask.material?.extName.orEmpty()
                )
            )
            dismiss()
        }
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    actionType = StringDecoder.decode(""),
                    sceneType = StringDecoder.decode(""),
                    resType = StringDecoder.decode(""),
                    resId = StringDecoder.decode(""),
                    orderId = payTask.tradeNo,
                    extName = payTask.material?.extName.orEmpty()
                )
            )
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Notifying here rather than in the click listeners means both buttons reach the callback
        // through the single dismiss() path.
        callback.close()
    }

    override fun onShow() {
        super.onShow()
        // The exposure event carries the trade number, the pay type description, the shown goods
        // name (empty when null) and the user's gender code as weight.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                actionType = StringDecoder.decode(""),
                sceneType = StringDecoder.decode(""),
                resId = StringDecoder.decode(""),
                weight = UserManager.getGender().code,
                execId = payTask.material?.execId.orEmpty(),
                orderId = payTask.tradeNo,
                vipProductId = payTask.payType.des,
                goodsId = payTask.productBean.showGoodsName.orEmpty(),
                extName = payTask.material?.extName.orEmpty()
            )
        )
    }

    interface PayResultCallback {
        fun close()
    }

}
