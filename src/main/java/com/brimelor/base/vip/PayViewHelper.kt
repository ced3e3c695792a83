/*
 * Checks the status of a pending payment order each time the host activity comes back to the
 * foreground. The constructor attaches a lifecycle observer, and each ON_START runs requestPay.
 * requestPay only does something after setCheckTask has stored a task. The check result then
 * either fires the success callback or drops the task. unregisterObserver clears the task and
 * detaches the observer.
 */
package com.brimelor.base.vip

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.brimelor.base.vip.bean.CheckTask
import com.brimelor.wallpaper.base.constants.Tag
import unnamed.PaySuccessCallback
import unnamed.ResultCallback
import unnamed.StringDecoder

class PayViewHelper(activity: Activity) {

    private var activity = activity
    /**
     * Stays null until setCheckTask is called. It is cleared on result code 0, on an error, and by
     * unregisterObserver.
     */
    private var checkTask: CheckTask? = null
    private var successCallback: PaySuccessCallback? = null

    // Re-checks the pending order each time the host activity comes back to the foreground
    private val observer: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                Tag.tag(StringDecoder.decode(""))
                requestPay()
            }
        }
    }

    /**
     * Registering while the activity is already started replays ON_START straight away, but
     * checkTask is still null at that point, so no check runs.
     */
    init {
        registerObserver()
    }

    private fun requestPay() {
        checkTask?.let {
            Tag.tag(StringDecoder.decode(""))
            // Each call checks the same stored task, so a task that stays set is checked again on
            // every return to the foreground.
            PayManager.checkOrder4Ali(activity, it, object : ResultCallback<Int, Int> {

                override fun onSuccess(result: Int) {
                    handleCode(result)
                }

                override fun onError(reason: Int) {
                    clearTask(reason)
                }

                private fun clearTask(reason: Int) {
                    checkTask = null
                }

                private fun handleCode(reason: Int) {
                    // Code 200 fires the callback but keeps the task, and 0 drops it. Any other
                    // code leaves the task set, so the next ON_START checks it again.
                    when (reason) {
                        200 -> successCallback?.onSuccess()
                        0 -> checkTask = null
                    }
                }

            })
        }
    }

    private fun registerObserver() {
        // A plain Activity exposes no lifecycle here, so it gets no observer and checks never run
        // on their own.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(observer)
        }
    }

    fun unregisterObserver() {
        checkTask = null
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.removeObserver(observer)
        }
    }

    fun setCheckTask(task: CheckTask) {
        checkTask = task
    }

    fun getSuccessCallback(): PaySuccessCallback? {
        return successCallback
    }

    fun getActivity(): Activity {
        return activity
    }

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setSuccessCallback(successCallback: PaySuccessCallback?) {
        this.successCallback = successCallback
    }
}
