/*
 * Shows a centered feedback popup where the user picks why they dislike a result, with the options
 * loaded from SpecialEffectsModuleHelper.getBadIdeas() once the radio group has been laid out.
 * Showing the popup, changing the selection, submitting, closing and tapping the "more" link all
 * go through reportFeedback. That method sends an analytics event only while
 * MakeResultAct.currentWork holds a MaterialBean. However the popup is dismissed, onDismiss passes
 * true to the caller's callback.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.AnalyticsParams
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.PopupBuilder
import unnamed.StringDecoder

@SuppressLint("ViewConstructor")
class CustomerFeedbackDispleasureDialog(
    context: Context, scene: FunctionScene, private val callback: Callback2<Boolean>,
) : BaseCenterPopupView(context) {

    /**
     * Mutable and read each time an event is built, so changing it after the popup opens affects
     * later events.
     */
    var scene = scene

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customer_feedback_displeasure
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener {
            val rg = findViewById<RadioGroup>(R.id.radioGroup)
            // -1 means no button is checked, so a toast is shown and the popup stays open.
            if (rg.checkedRadioButtonId == -1) {
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                // The button's text is the option label set in addOption, so the report carries
                // that label rather than a view id.
                val checkedOption = rg.findViewById<RadioButton>(rg.checkedRadioButtonId).text.toString()
                reportFeedback(StringDecoder.decode(""), otherReason = checkedOption)
                ToastUtils.showShort(StringDecoder.decode(""))
                this.dismiss()
            }
        }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            reportFeedback(StringDecoder.decode(""))
            this.dismiss()
        }
        val radioGroup = findViewById<RadioGroup>(R.id.radioGroup)
        // Fires on every selection change, so one option that is picked and then submitted
        // produces two events.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            if (radioGroup.checkedRadioButtonId != -1) {
                val checkedOption =
                    radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId).text.toString()
                reportFeedback(StringDecoder.decode(""), otherReason = checkedOption)
            }
        }
        // Clicking the link reports an event and opens Navigator.openMore but does not dismiss the
        // popup.
        SpanUtils.with(findViewById(R.id.tvMore))
            .append(StringDecoder.decode(""))
            .setClickSpan(Color.parseColor(StringDecoder.decode("")), true) {
                reportFeedback(StringDecoder.decode(""))
                Navigator.openMore(context)
            }.create()
        // Deferred with post until the view is attached. Any buttons in the layout are removed
        // first, so only getBadIdeas() entries appear, in list order.
        findViewById<RadioGroup>(R.id.radioGroup).post {
            findViewById<RadioGroup>(R.id.radioGroup).removeAllViews()
            SpecialEffectsModuleHelper.getBadIdeas().forEach { option ->
                addOption(option)
            }
        }
    }

    private fun addOption(option: String) {
        val view = LayoutInflater.from(context).inflate(
            R.layout.layout_customer_feedback_displeasure_radiobutton,
            findViewById<RadioGroup>(R.id.radioGroup),
            false
        )
        // If the inflated root is not a RadioButton, no label is set, but the view is still added.
        val rbInflate = view as? RadioButton
        rbInflate?.text = option
        findViewById<RadioGroup>(R.id.radioGroup).addView(view)
    }

    /**
     * Runs after submit and close alike, so the callback's true cannot tell the caller which one
     * happened.
     */
    override fun onDismiss() {
        super.onDismiss()
        callback.call(true)
    }

    override fun onShow() {
        super.onShow()
        // Unlike the other events, the show event passes its own content value.
        reportFeedback("", content = StringDecoder.decode(""))
    }

    // Reports the feedback event for the work currently shown in MakeResultAct
    private fun reportFeedback(
        eventCode: String,
        content: String = StringDecoder.decode(""),
        otherReason: String = "",
    ) {
        // Returns without reporting when there is no current work or it is not a MaterialBean; a
        // null videoNo or name is sent as "".
        val workHolder = MakeResultAct.currentWork ?: return
        val work = workHolder.work as? MaterialBean ?: return
        EventTracker.report(
            StringDecoder.decode(""), EventTracker.buildEvent(
                category = StringDecoder.decode(""),
                path = workHolder.extraInfo,
                title = StringDecoder.decode(""),
                eventType = eventCode,
                content = content,
                videoNo = work.videoNo ?: "",
                scene = AnalyticsParams.sceneName(scene),
                pageName = work.name ?: "",
                otherReason = otherReason,
            )
        )
    }

    companion object {
        /**
         * Outside touches and the back key are disabled, so only the close icon or a successful
         * submit dismisses the popup.
         */
        fun show(context: Context, scene: FunctionScene, callback: Callback2<Boolean>) {
            PopupBuilder.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(CustomerFeedbackDispleasureDialog(context, scene, callback))
                .show()
        }
    }

}
