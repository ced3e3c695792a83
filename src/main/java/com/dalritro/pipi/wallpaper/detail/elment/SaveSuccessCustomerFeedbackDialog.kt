/*
 * Shows a centered popup after a save that asks whether the user is satisfied and reports each
 * interaction as an analytics event. `show` builds the dialog with back-press and outside-touch
 * dismissal turned off. `onCreate` wires the close, satisfied and dissatisfied views, and `onShow`
 * reports that the dialog was displayed. A choice marks its icon, passes true or false to
 * `satisfyCallback` and dismisses; closing passes true to `dismissCallback` instead. Each report
 * reads the current work from `MakeResultAct` and is skipped when there is none.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.dialog_save_success_customer_feedback.view.*
import unnamed.AnalyticsParams
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class SaveSuccessCustomerFeedbackDialog(
    context: Context,
    private val successVisible: Boolean,
    private val functionScene: FunctionScene,
    private val satisfyCallback: Callback2<Boolean>,
    private val dismissCallback: Callback2<Boolean>
) : BaseCenterPopupView(context) {
    companion object {
        fun show(
            context: Context,
            successVisible: Boolean,
            functionScene: FunctionScene,
            satisfyCallback: Callback2<Boolean>,
            dismissCallback: Callback2<Boolean>
        ) {
            // The builder's back-press and outside-touch dismissal are disabled here, so the popup
            // is ended by the close icon or one of the two choices.
            PopupBuilder.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(
                    SaveSuccessCustomerFeedbackDialog(
                        context,
                        successVisible,
                        functionScene,
                        satisfyCallback,
                        dismissCallback
                    )
                ).show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_success_customer_feedback
    }

    override fun onCreate() {
        super.onCreate()
        ivClose.setOnClickListener { onBackPressed() }
        clDispleasure.setOnClickListener { onDispleasureClick() }
        clSatisfy.setOnClickListener { onSatisfyClick() }
        // The success icon is removed from layout entirely (GONE) rather than hidden when
        // `successVisible` is false.
        ivSuccess.visibility = if (successVisible) View.VISIBLE else View.GONE
    }

    override fun onShow() {
        super.onShow()
        reportFeedback(
            "",
            loading = StringDecoder.decode(""),
            success = StringDecoder.decode(if (successVisible) "" else "")
        )
    }

    /**
     * The close icon also routes here, so closing and back both report, call `dismissCallback`
     * with true, then dismiss; returning true marks the event handled.
     */
    override fun onBackPressed(): Boolean {
        reportFeedback(StringDecoder.decode(""))
        dismissCallback.call(true)
        dismiss()
        return true
    }

    /**
     * Only `satisfyCallback` is called on a choice, never `dismissCallback`, so callers see
     * exactly one of the two callbacks per dialog.
     */
    private fun onDispleasureClick() {
        reportFeedback(StringDecoder.decode(""))
        ivSatisfy.setImageResource(R.mipmap.ic_feedback_unselect)
        ivDispleasure.setImageResource(R.mipmap.ic_feedback_select)
        satisfyCallback.call(false)
        dismiss()
    }

    private fun onSatisfyClick() {
        reportFeedback(StringDecoder.decode(""))
        ivSatisfy.setImageResource(R.mipmap.ic_feedback_select)
        ivDispleasure.setImageResource(R.mipmap.ic_feedback_unselect)
        satisfyCallback.call(true)
        dismiss()
    }

    /** Tracks a feedback event for the material of the current make result, if there is one. */
    private fun reportFeedback(type: String, loading: String = StringDecoder.decode(""), success: String = "") {
        // With no current work, or work that is not a `MaterialBean`, nothing is tracked and
        // callers get no signal of it.
        val work = MakeResultAct.currentWork ?: return
        val material = (work.work as? MaterialBean) ?: return
        val extra = work.extraInfo

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createParams(
                StringDecoder.decode(""),
                type = type,
                loading = loading,
                success = success,
                buried = extra,
                videoId = material.videoNo.orEmpty(),
                imageId = AnalyticsParams.getSceneName(functionScene),
                tempID = StringDecoder.decode(""),
                mtId = material.name.orEmpty()
            )
        )
    }

}
