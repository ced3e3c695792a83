/*
 * Keeps the selected payment type, starting at ALI, and wires two views so that a click selects WX
 * or ALI and notifies the bound listener.
 */
package unnamed

import android.view.View
import com.brimelor.wallpaper.base.enum_class.PayType

/**
 * 支付方式切换: 微信/支付宝两个按钮, 点哪个选哪个并通知监听
 */
class PayTypeSwitcher {

    interface Listener {
        fun onSelected(payType: PayType)
    }

    var currentPayType: PayType = PayType.ALI
        private set
    private var listener: Listener? = null

    fun bind(wxView: View, aliView: View, listener: Listener) {
        this.listener = listener
        wxView.setOnClickListener { select(PayType.WX) }
        aliView.setOnClickListener { select(PayType.ALI) }
    }

    /**
     * Notifies even when the type is unchanged; before bind it only updates the field.
     */
    fun select(payType: PayType) {
        currentPayType = payType
        listener?.onSelected(payType)
    }
}
