/*
 * A centred popup that asks the user whether to leave or keep waiting while a hair change is being
 * made, and reports each showing and each choice as a tracking event. The companion's show()
 * builds the dialog, keeps a weak reference to it as the current instance, and displays it through
 * PopupBuilder. dismissCurrent() closes that instance from outside. onDismiss clears the reference
 * again. Only the exit button calls the callback, with true. The stay button just closes the
 * dialog.
 */
package com.dalritro.pipi.wallpaper.functions.hair_change.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.R
import java.lang.ref.WeakReference
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

@SuppressLint("ViewConstructor")
class HairChangeMakingRetainDialog(
    context: Context,
    var paramsBean: HairChangeMakingLoading.ParamsBean,
    private val callback: Callback2<Boolean>
) :
    BaseCenterPopupView(context) {

    companion object Launcher {
        // 最近一次弹出的实例，供 dismissCurrent() 主动关闭
        private var currentInstance: WeakReference<HairChangeMakingRetainDialog>? = null

        /**
         * Each call replaces the recorded instance, so dismissCurrent() can only reach the most
         * recently shown dialog.
         */
        fun show(context: Context, paramsBean: HairChangeMakingLoading.ParamsBean, callback: Callback2<Boolean>) {
            HairChangeMakingRetainDialog(context, paramsBean, callback).let {
                // The weak reference lets the dialog, and the context it holds, be collected even
                // if nobody ever calls dismissCurrent().
                currentInstance = WeakReference(it)
                PopupBuilder.Builder(context).asCustom(it).show()
            }
        }

        /**
         * This can be called whether or not a dialog is showing. A null reference, or one whose
         * dialog has been collected, dismisses nothing, and the reference is cleared either way.
         */
        fun dismissCurrent() {
            currentInstance?.get()?.dismiss()
            currentInstance = null
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_hair_change_making_retain
    }

    override fun onDismiss() {
        super.onDismiss()
        // Clearing here means a later dismissCurrent() will not try to dismiss a dialog that has
        // already closed.
        currentInstance = null
    }

    override fun onCreate() {
        super.onCreate()
        // Exit: the event is reported first, then the callback gets true, and only then does the
        // dialog close.
        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tony = paramsBean.tony.extName,
                    gender = UserManager.getGender().code,
                    function_entrance_id = paramsBean.fromPageTag.info,
                )
            )
            callback.call(true)
            dismiss()
        }
        // Stay: the dialog only reports the event and closes. The callback is not invoked, so the
        // caller gets no signal for this choice.
        findViewById<TextView>(R.id.tvRetain).setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    tony = paramsBean.tony.extName,
                    is_free = StringDecoder.decode(if (paramsBean.isFree) "" else ""),
                    gender = UserManager.getGender().code,
                    function_entrance_id = paramsBean.fromPageTag.info,
                    sex = paramsBean.gender.toString()
                )
            )
            dismiss()
        }
    }

    /**
     * The display event is sent each time the popup appears, using the same parameters as the stay
     * event.
     */
    override fun onShow() {
        super.onShow()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                tony = paramsBean.tony.extName,
                is_free = StringDecoder.decode(if (paramsBean.isFree) "" else ""),
                gender = UserManager.getGender().code,
                function_entrance_id = paramsBean.fromPageTag.info,
                sex = paramsBean.gender.toString(),
            )
        )
    }
}
