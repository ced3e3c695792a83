/*
 * Handles the outcome of an age-change task for one list item. On success it spends an unlock,
 * stores the result in the item and finishes the screen with it. On error it only clears the
 * loading state and shows a toast.
 */
package com.dalritro.pipi.wallpaper.functions.age_change

import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.core.AgeChangeTaskBean
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import unnamed.LoadingHelper
import unnamed.StringDecoder
import unnamed.TaskCallback2

class AgeChangeTaskListener(private val ageChangeBean: AgeChangeBean, private val act: AgeChangeExecAct) : TaskCallback2 {
    override fun onTaskSuccess(bean: AgeChangeTaskBean) {
        LoadingHelper.hide()
        SpecialEffectsModuleHelper.consumeUnlockCount()
        // The result must be attached before finishWithResult so the item handed back carries it.
        ageChangeBean.ageChangeTaskBean = bean
        AgeChangeExecAct.finishWithResult(act, ageChangeBean)
    }

    /**
     * On error no unlock count is consumed and the bean keeps its previous task result.
     */
    override fun onTaskError(e: TaskError) {
        LoadingHelper.hide()
        ToastUtils.showShort(StringDecoder.decode(""))
    }
}
