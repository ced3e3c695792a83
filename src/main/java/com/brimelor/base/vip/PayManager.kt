/*
 * Drives purchase flows for VIP products: it loads the product list, starts a payment for a
 * PayTask2, and checks orders after a signed payment. startPay picks a route from the product
 * bean. Subscription products go through dispatchPay, which chooses signed pay or the common pay
 * by signType and pay type, while other products go straight to execCommonPayTask. Both routes
 * hand a PayParams built by createInnerBuy to the FunctionInnerBuy from AdConfigManager, whose
 * callbacks lead to tracking events, the success or failure dialogs and the task's PayCallback.
 * The only shared state is a lazily created main-looper Handler that rechecks device login after a
 * delayed message, and release clears its queue.
 */
package com.brimelor.base.vip

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.base.vip.bean.CheckOrderBean
import com.brimelor.base.vip.bean.CheckTask
import com.brimelor.base.vip.bean.VipProductBean
import com.brimelor.base.vip.dialog.PayFailedDialog
import com.brimelor.base.vip.dialog.PaySuccessfulDialog
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.PayType
import com.talratra.guang.base.services.function.FunctionInnerBuy
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdConfigManager
import unnamed.AnalyticsTracker2
import unnamed.ApiError
import unnamed.EventTracker
import unnamed.NetworkCallbacks
import unnamed.PayCallback
import unnamed.PayTask2
import unnamed.PopupBuilder
import unnamed.ResultCallback
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * Description: 支付管理
 */
object PayManager {

    /**
     * Asks AppUtils whether the package named by the decoded string is installed; getProductList
     * sends this flag with its request.
     */
    fun isPayAppInstalled(): Boolean {
        return AppUtils.isAppInstalled(StringDecoder.decode(""))
    }

    /**
     * Both callbacks default to no-ops, so a caller may pass only the one it needs.
     */
    fun getProductList(
        onFailed: () -> Unit = {},
        onResult: (ArrayList<VipProductBean>) -> Unit = {}
    ) {
        val params = JSONObject()
        params.put(
            StringDecoder.decode(""),
            isPayAppInstalled()
        )

        // The request goes out through AnalyticsTracker2().reportError with the install flag as
        // its only parameter, and the reply drives the callbacks below.
        AnalyticsTracker2().reportError(params, object : NetworkCallbacks.HttpCallback {
            override fun onFailure(result: JSONObject?) {
                onFailed()
            }

            override fun onSuccess(result: JSONObject?) {
                // A null result, or a parse that yields null, leaves list null and falls through
                // to onFailed, so onResult only ever sees a parsed list; an empty array still
                // reaches onResult as an empty list.
                val list = result?.let {
                    GsonUtils.fromJson<ArrayList<VipProductBean>>(
                        it.optString(StringDecoder.decode("")),
                        GsonUtils.getListType(VipProductBean::class.java)
                    )
                }

                if (list != null) {
                    onResult(list)
                    return
                }

                onFailed()
            }
        })
    }


    /**
     * A product counts as a subscription only when its commodityProperty equals the decoded
     * marker; startPay uses this to choose the pay route.
     */
    fun isSubscriptionProduct(bean: VipProductBean): Boolean {
        return bean.commodityProperty == StringDecoder.decode("")
    }

    /**
     * The CheckTask is the one checkOrderAfterSign builds, which pairs the PayTask2 with the order
     * result returned by the signed pay.
     */
    @Throws(JSONException::class)
    fun checkOrder4Ali(
        activity: Activity,
        task: CheckTask,
        callback: ResultCallback<Int, Int>?
    ) {
        val payTask = task.payTask
        val orderNo = task.orderResult.getOrderNo()
        // Without an order number nothing is checked, and the callback gets no call at all.
        if (TextUtils.isEmpty(orderNo)) {
            return
        }

        val params = JSONObject()
        params.put(StringDecoder.decode(""), orderNo)
        AnalyticsTracker2().reportImpression(params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(result: JSONObject?) {
                // onSuccess(0) fires on every successful reply before the body is read, so callers
                // see 0 even when the check later ends in onError(0) or onSuccess(200).
                callback?.onSuccess(0)
                // A null body, or a data field that parses to null, ends the check with no further
                // callback.
                if (result == null) {
                    return
                }
                val data = GsonUtils.fromJson(
                    result.optString(StringDecoder.decode("")),
                    CheckOrderBean::class.java
                )
                if (data == null) {
                    return
                }
                // When checkStatus is true the order is confirmed: tracking fires and the success
                // dialog opens. onSuccess(200) comes only when that dialog closes, while the login
                // check runs at once.
                if (data.checkStatus) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        EventTracker.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            action = StringDecoder.decode(""),
                            userGender = UserManager.getGender().code,
                            execId = payTask.getMaterial()?.getExecId() ?: "",
                            orderNo = payTask.getTradeNo(),
                            extName = payTask.getMaterial()?.getExtName() ?: "",
                            goodsName = payTask.getProductBean().showGoodsName ?: ""
                        )
                    )
                    showPaySuccessDialog(payTask) {
                        callback?.onSuccess(200)
                    }
                    UserManager.checkDevicesLogin()
                } else {
                    callback?.onError(0)
                }
            }

            override fun onFailure(result: JSONObject?) {
                callback?.onError(0)
            }
        })
    }

    /**
     * Logs the pay type and checks canPay. It then sends the start report and routes by product
     * kind.
     */
    fun startPay(payTask: PayTask2) {
        Tag.log(
            StringDecoder.decode("") + payTask.getPayType().des
        )
        if (!canPay(payTask)) {
            return
        }

        reportPayStart()

        //区分 是否订阅，走不同的支付方式
        if (isSubscriptionProduct(payTask.getProductBean())) {
            dispatchPay(payTask)
        } else {
            execCommonPayTask(payTask)
        }
    }

    private fun canPay(payTask: PayTask2): Boolean {
        return true
    }

    /**
     * signType 1 goes to signed pay, and signType 2 goes to the common pay only with PayType.ALI.
     * Every other pair, for example signType 2 with another pay type, just shows a toast and
     * starts no payment.
     */
    private fun dispatchPay(payTask: PayTask2) {
        val bean = payTask.getProductBean()
        when {
            bean.signType == 1 -> {
                startSignedPay(payTask)
            }

            bean.signType == 2 && payTask.getPayType() == PayType.ALI -> {
                delegateToCommonPay(payTask)
            }

            else -> {
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        }
    }

    /**
     * Created on first use and bound to the main looper, so handleMessage runs on the UI thread.
     * Any message, whatever its what value, triggers UserManager.checkDevicesLogin.
     */
    private val postLoginHandler by lazy {
        object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                UserManager.checkDevicesLogin()
            }
        }
    }

    private fun delegateToCommonPay(payTask: PayTask2) {
        execCommonPayTask(payTask)
    }

    /**
     * Tracks the sign event, then passes queryPayInfo the same kind of PayParams the common pay
     * uses. If AdConfigManager returns no FunctionInnerBuy, the call is skipped and no callback of
     * the task fires.
     */
    private fun startSignedPay(payTask: PayTask2) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                userGender = UserManager.getGender().code,
                execId = payTask.getMaterial()?.getExecId() ?: "",
                orderNo = payTask.getTradeNo(),
                extName = payTask.getMaterial()?.getExtName() ?: "",
                goodsName = payTask.getProductBean().showGoodsName ?: ""
            )
        )
        val inner = AdConfigManager.getFunctionInnerBuy()
        inner?.queryPayInfo(
            createInnerBuy(payTask),
            { cb -> checkOrderAfterSign(payTask, cb) },
            { e -> logPayError(e) }
        )
    }

    /**
     * dialogShown is captured here. A retry from the failure dialog clears the flag before calling
     * back in, so a second failure takes the toast path instead of showing the dialog again.
     */
    private fun execCommonPayTask(payTask: PayTask2) {
        val payCallback = payTask.getPayCallback()
        val bean = payTask.getProductBean()
        val activity = payTask.getActivity()
        val type = payTask.getPayType()
        val dialogShown = payTask.isDialogShown()
        val inner = createInnerBuy(payTask)

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                userGender = UserManager.getGender().code,
                execId = payTask.getMaterial()?.getExecId() ?: "",
                orderNo = payTask.getTradeNo(),
                payWay = type.des,
                extName = payTask.getMaterial()?.getExtName() ?: "",
                goodsName = bean.showGoodsName ?: ""
            )
        )

        // Payment runs on the task's activity with the pay type code. With no FunctionInnerBuy
        // nothing happens, and neither callback is called.
        val inner2 = AdConfigManager.getFunctionInnerBuy()
        inner2?.payWithActivity(
            activity,
            type.code,
            inner,
            { ok -> onPaySuccess(payTask, payCallback, ok) },
            { err -> handlePayError(dialogShown, payTask, payCallback, err) }
        )
    }

    /**
     * Channel is always set to 1, and the product id comes from resolveGoodsId.
     */
    private fun createInnerBuy(payTask: PayTask2): FunctionInnerBuy.PayParams {
        val builder = FunctionInnerBuy.PayParams()
        val gid = resolveGoodsId(payTask.getProductBean())
        builder.setProductId(gid)
        builder.setChannel(1)
        return builder
    }

    /**
     * The first discount's actualGoodsId wins over showGoodsId: a bean with two discounts uses
     * discountList[0], and a null or empty list falls back to showGoodsId.
     */
    private fun resolveGoodsId(bean: VipProductBean): String {
        val discounts = bean.discountList
        return if (discounts != null
            && discounts.size > 0
        ) {
            discounts[0].actualGoodsId
        } else {
            bean.showGoodsId
        }
    }

    /**
     * Stores the returned order number on the task and hands a CheckTask to the task's pay view
     * helper; checkOrder4Ali later reads the order number back from that CheckTask. With no
     * helper, the check task is dropped.
     */
    private fun checkOrderAfterSign(payTask: PayTask2, cb: FunctionInnerBuy.SuccessCallback) {
        Tag.log(StringDecoder.decode("") + cb.getOrderNo())
        payTask.setTradeNo(cb.getOrderNo())
        payTask.getPayViewHelper()?.setCheckTask(CheckTask(payTask, cb))
    }

    private fun logPayError(error: ApiError) {
        Tag.log(StringDecoder.decode(""))
    }

    /**
     * Fire-and-forget report of the pay start: both callbacks are empty, so its outcome never
     * affects the payment.
     */
    private fun reportPayStart() {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        params.put(StringDecoder.decode(""), 1)
        AnalyticsTracker2().reportEnd(params, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(result: JSONObject?) {
            }

            override fun onFailure(result: JSONObject?) {
            }
        })
    }

    private fun onPaySuccess(
        payTask: PayTask2,
        payCallback: PayCallback?,
        cb: FunctionInnerBuy.SuccessCallback
    ) {
        // The event reads getTradeNo before setTradeNo below, so it carries the trade number the
        // task held before this success.
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                userGender = UserManager.getGender().code,
                execId = payTask.getMaterial()?.getExecId() ?: "",
                orderNo = payTask.getTradeNo(),
                payWay = payTask.getPayType().des,
                extName = payTask.getMaterial()?.getExtName() ?: "",
                goodsName = payTask.getProductBean().showGoodsName ?: ""
            )
        )
        Tag.log(StringDecoder.decode("") + cb.getOrderNo())
        payTask.setTradeNo(cb.getOrderNo())
        // Posts a message to postLoginHandler for one second later, which then runs the login
        // recheck; the handler ignores the message code.
        getMainHandler().sendEmptyMessageDelayed(4096, 1000)
        // payCallback.onSuccess is only called once the user closes the success dialog.
        showPaySuccessDialog(payTask) { payCallback?.onSuccess() }
    }

    private fun handlePayError(
        dialogShown: Boolean,
        payTask: PayTask2,
        payCallback: PayCallback?,
        err: ApiError
    ) {
        // With dialogShown set, the user chooses in the failure dialog: close (0) reports
        // PayFailScene.UNKNOWN, and confirm (1) retries the whole common pay with the flag
        // cleared. Without it, a toast shows the error message and the failure is reported at
        // once.
        if (dialogShown) {
            showPayFailedDialog(payTask) { action ->
                if (action == 0) {
                    payCallback?.onFailure(PayFailScene.UNKNOWN)
                } else if (action == 1) {
                    payTask.setDialogShown(false)
                    execCommonPayTask(payTask)
                }
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode("") + err.message)
            payCallback?.onFailure(PayFailScene.UNKNOWN)
        }
    }

    /**
     * This is the only accessor for postLoginHandler, so the first call here creates it.
     */
    private fun getMainHandler(): Handler {
        return postLoginHandler
    }

    private fun showPaySuccessDialog(
        payTask: PayTask2,
        onClose: () -> Unit
    ) {
        // Both dialogs block dismissal by back-press and outside touch, so they only end through
        // their callbacks.
        PopupBuilder
            .Builder(payTask.getActivity())
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(
                PaySuccessfulDialog(
                    payTask,
                    object : PaySuccessfulDialog.PayResultCallback {
                        override fun close() {
                            onClose()
                        }
                    }
                )
            )
            .show()
    }

    private fun showPayFailedDialog(payTask: PayTask2, onAction: (Int) -> Unit) {
        PopupBuilder
            .Builder(payTask.getActivity())
            .dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .asCustom(
                PayFailedDialog(
                    payTask,
                    object : PayFailedDialog.Callback2 {
                        // confirm maps to 1 (retry) and close maps to 0 (give up), the codes that
                        // handlePayError checks.
                        override fun confirm() {
                            onAction(1)
                        }

                        override fun close() {
                            onAction(0)
                        }
                    }
                )
            )
            .show()
    }

    fun release() {
        // Drops pending login-recheck messages, such as the one onPaySuccess posts. Calling
        // release also creates the handler if it does not exist yet.
        getMainHandler().removeCallbacksAndMessages(null)
    }
}
