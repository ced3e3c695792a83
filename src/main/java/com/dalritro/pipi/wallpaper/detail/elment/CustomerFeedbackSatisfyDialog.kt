/*
 * Shows a centered satisfaction dialog whose radio options come from
 * SpecialEffectsModuleHelper.getGoodIdeas(), and reports each interaction through EventTracker.
 * The companion show opens it with back-press and outside-touch dismissal turned off, so only the
 * close icon or the submit button can end it. onCreate wires the listeners and defers option
 * population to the radio group. Every handler funnels into submitFeedback, which reads the work
 * in MakeResultAct.currentWork and skips tracking when there is none or it is not a MaterialBean.
 * However the dialog is dismissed, the caller's callback receives true.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.brimelor.wallpaper.base.dialog.BaseCenterPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.MakeResultAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import kotlinx.android.synthetic.main.dialog_customer_feedback_satisfy.view.*
import unnamed.AnalyticsParams
import unnamed.Callback2
import unnamed.EventTracker
import unnamed.Navigator
import unnamed.PopupBuilder
import unnamed.StringDecoder

/**
 * 效果满意度弹窗
 * @param scene 场景值
 */
@SuppressLint("ViewConstructor")
class CustomerFeedbackSatisfyDialog(context: Context, var scene: FunctionScene, private val callback: Callback2<Boolean>) :
    BaseCenterPopupView(context) {

    companion object {
        /**
         * Both dismissal flags are false, so the user cannot leave without the close icon or the
         * submit button.
         */
        fun show(context: Context, scene: FunctionScene, callback: Callback2<Boolean>) {
            PopupBuilder.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asCustom(CustomerFeedbackSatisfyDialog(context, scene, callback)).show()
        }
    }

    override fun onCreate() {
        super.onCreate()
        tvSubmit.setOnClickListener { onSubmitClick(it) }
        ivClose.setOnClickListener { onCloseClick(it) }
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            onRadioChecked(
                group,
                checkedId
            )
        }
        // 可点击的“更多”文字
        SpanUtils.with(tvMore)
            .append(StringDecoder.decode(""))
            .setClickSpan(
                Color.parseColor(StringDecoder.decode("")),
                true
            ) {
                // Tapping the span logs an event and opens the feedback screen through
                // onMoreClick, but the dialog stays open.
                onMoreClick(it)
            }.create()

        // Posting puts population on the group's message queue, so it runs after onCreate has
        // returned rather than during it.
        radioGroup.post {
            populateOptions()
        }
    }


    override fun onDismiss() {
        super.onDismiss()
        // The callback gets true on every dismissal, whether the user submitted, closed, or
        // something else dismissed the dialog.
        callback.call(true)
    }

    /**
     *  添加单选按钮
     */
    private fun addRadioOption(option: String) {
        val view = LayoutInflater.from(context)
            .inflate(
                R.layout.layout_customer_feedback_satisfy_radiobutton,
                radioGroup,
                false
            )
        // The inflated root gets its text only if it is a RadioButton, but it is added to the
        // group either way.
        val radioButton = view as? RadioButton

        radioButton?.text = option

        radioGroup.addView(view)
    }

    /**
     * 生成单选选项（从List<String>动态生成）
     */
    private fun populateOptions() {
        val options = SpecialEffectsModuleHelper.getGoodIdeas()
        // Clearing first makes repeated calls replace the options instead of appending duplicates,
        // and an empty list leaves the group empty.
        radioGroup.removeAllViews()

        options.forEach { option ->
            addRadioOption(option)
        }
    }

    /**
     * 提交数据
     * @param type 反馈类型
     * @param ideaType 意见分类
     * @param feedback 反馈内容
     */
    private fun submitFeedback(
        type: String,
        ideaType: String = StringDecoder.decode(""),
        feedback: String = ""
    ) {
        // With no current work, or one that is not a MaterialBean, nothing is tracked and the call
        // returns silently.
        val worksPair = MakeResultAct.currentWork ?: return
        val material = (worksPair.work as? MaterialBean) ?: return
        // extraInfo is sent as extraId, and videoNo and name fall back to empty strings when null.
        val oid = worksPair.extraInfo
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.buildParams(
                category = StringDecoder.decode(""),
                event = StringDecoder.decode(""),
                action = type,
                source = ideaType,
                extraId = oid,
                extra = material.videoNo ?: "",
                scene = AnalyticsParams.getSceneName(scene),
                detail = feedback,
                name = material.name ?: ""
            )
        )
    }

    /**
     * 点击提交按钮
     */
    private fun onSubmitClick(it: View) {
        // -1 is RadioGroup's value for no selection, so a toast is shown and the dialog stays
        // open.
        if (radioGroup.checkedRadioButtonId == -1) {
            ToastUtils.showShort(StringDecoder.decode(""))
            return
        }
        val checked =
            radioGroup.findViewById<RadioButton>(
                radioGroup.checkedRadioButtonId
            ).text.toString()
        // The selected option's text becomes the detail field. onRadioChecked already logged an
        // event when this option was chosen, so submitting logs a second one.
        submitFeedback(StringDecoder.decode(""), feedback = checked)
        ToastUtils.showShort(StringDecoder.decode(""))
        dismiss()
    }

    /**
     * 选中Radio
     */
    private fun onRadioChecked(group: RadioGroup?, checkedId: Int) {
        // Guards against the listener firing with no selection, such as when the check is cleared.
        if (radioGroup.checkedRadioButtonId == -1) return
        val checked =
            radioGroup.findViewById<RadioButton>(
                radioGroup.checkedRadioButtonId
            ).text.toString()
        // Logs each selection as it happens, whether or not the user later submits.
        submitFeedback(StringDecoder.decode(""), feedback = checked)
    }

    /**
     * 点击更多
     */
    private fun onMoreClick(it: View) {
        submitFeedback(StringDecoder.decode(""))
        Navigator.openFeedback(context)
    }

    /**
     * 点击关闭按钮
     */
    private fun onCloseClick(it: View) {
        // Logs with the default idea type and empty feedback before dismissing, and onDismiss then
        // notifies the callback.
        submitFeedback(StringDecoder.decode(""))
        dismiss()
    }

    override fun onShow() {
        super.onShow()
        // The exposure event passes an empty action and a decoded idea type as its source.
        submitFeedback("", StringDecoder.decode(""))
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_customer_feedback_satisfy
    }
}
