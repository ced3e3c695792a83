/*
 * Runs permission requests for two features, rw and camera, through a fixed sequence of popups, a
 * system request and analytics events. Each public request method returns at once if the
 * permission is already granted. Once the feature's stored deny counter reaches maxDenyCount, it
 * goes straight to a settings prompt. Otherwise it shows a pre-request dialog, then a hint overlay
 * while the system request runs. Both flows share the hint-dialog reference, maxDenyCount and the
 * settings helpers, but keep separate counters in SPUtils.
 */
package com.brimelor.base.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.brimelor.base.dialog.Before2RequestPermissionDialog
import com.brimelor.base.dialog.PermissionHintDialog
import com.brimelor.base.dialog.RequestPermissionDialog
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import java.lang.ref.WeakReference
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

object PermissionHelper {
    /**
     * openAppSettings passes these codes to startActivityForResult, so the calling activity
     * matches its result against them. Because they are var, changing one affects every later
     * settings launch for that flow.
     */
    object RequestCodes {
        var rwRequestCode: Int = 65537
        var cameraRequestCode: Int = 65538
    }

    /**
     * Neither method is called when the user confirms the settings prompt, so that outcome has to
     * be read from the activity result instead.
     */
    interface PermissionCallback {
        fun onGranted()
        fun onDenied()
    }

    /**
     * Only scene is read here, turned into the analytics scene key attached to every event of a
     * flow.
     */
    @Keep
    data class Params(val scene: FunctionScene, var fromPage: PageTag)

    /**
     * Held weakly so this process-wide object does not keep a dialog and its context alive. get()
     * may return null once the dialog is collected, and both show and dismiss then skip the
     * dismiss.
     */
    private var hintDialogRef: WeakReference<PermissionHintDialog>? = null

    /**
     * SPUtils key of the persisted rw deny counter, raised once per system denial.
     */
    @JvmField
    val rwRequestCountKey: String = StringDecoder.decode("")
    /**
     * Reads 0 when nothing is stored yet, so a fresh install starts below maxDenyCount.
     */
    fun getRwRequestCount(): Int {
        return SPUtils.getInstance().getInt(rwRequestCountKey, 0)
    }

    /**
     * Worked flow with maxDenyCount 2. The first call reads 0 and runs the system request; a
     * denial stores 1 and reports onDenied. The second call reads 1; a denial stores 2 and shows
     * the settings prompt. Every later call that is not already granted reads 2 and shows the
     * prompt without asking the system. With maxDenyCount 1, the second call already skips the
     * system request.
     */
    fun requestPermission4RW(activity: Activity, params: Params, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        ) {
            callback.onGranted()
            return
        }

        // Reaching the limit skips both the pre-request dialog and the system request. The user
        // can only go to settings or cancel, and cancelling reports onDenied.
        if (getRwRequestCount() >= maxDenyCount) {
            showRequestDialog(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                RequestCodes.rwRequestCode,
                callback
            )
            return
        }
        showBeforeRequestDialog(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ) {
            // The hint overlay stays up for the whole system request. Both result branches dismiss
            // it before calling back or showing another dialog.
            showHintDialog(activity, StringDecoder.decode(""))
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    scene = AnalyticsParams.sceneKey(params.scene)
                )
            )
            // The listed permissions are requested together. SimpleCallback's onGranted runs only
            // if all are granted, and onDenied runs if any is refused.
            PermissionUtils.permission(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                scene = AnalyticsParams.sceneKey(params.scene)
                            )
                        )
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // Incremented before the read below, so the check sees a count that
                        // already includes this denial.
                        incrementRwRequestCount()
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                scene = AnalyticsParams.sceneKey(params.scene)
                            )
                        )
                        val requestCount = getRwRequestCount()
                        // After the increment, a first denial reads 1 and is reported at once. A
                        // second denial reads 2 and falls through to the settings prompt within
                        // the same call, without waiting for the next request.
                        if (requestCount == 0 || requestCount == 1) {
                            callback.onDenied()
                            return
                        }
                        showRequestDialog(
                            activity,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            RequestCodes.rwRequestCode,
                            callback
                        )
                    }
                })
                .request()
        }
    }

    @JvmField
    val cameraRequestCountKey: String = StringDecoder.decode("")
    fun getCameraRequestCount(): Int {
        return SPUtils.getInstance().getInt(cameraRequestCountKey, 0)
    }

    /**
     * Mirrors requestPermission4RW for a single permission, with its own counter and
     * cameraRequestCode, so rw denials do not move the camera limit and camera denials do not move
     * the rw limit.
     */
    fun requestPermission4Camera(activity: Activity, params: Params, callback: PermissionCallback) {
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            callback.onGranted()
            return
        }

        // Same limit check as the rw flow, applied to the camera counter.
        if (getCameraRequestCount() >= maxDenyCount) {
            showRequestDialog(
                activity,
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                RequestCodes.cameraRequestCode,
                callback
            )
            return
        }
        showBeforeRequestDialog(
            activity,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ) {
            showHintDialog(activity, StringDecoder.decode(""))
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    scene = AnalyticsParams.sceneKey(params.scene)
                )
            )
            PermissionUtils.permission(StringDecoder.decode(""))
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                scene = AnalyticsParams.sceneKey(params.scene)
                            )
                        )
                        dismissHintDialog()
                        callback.onGranted()
                    }

                    override fun onDenied() {
                        dismissHintDialog()
                        // Incremented before getCameraRequestCount is read below, for the same
                        // reason as in the rw flow.
                        incrementCameraRequestCount()
                        EventTracker.track(
                            StringDecoder.decode(""),
                            EventTracker.buildEvent(
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                scene = AnalyticsParams.sceneKey(params.scene)
                            )
                        )
                        // Same rule as the rw flow: a stored count of 1 reports onDenied, and 2 or
                        // more opens the settings prompt right away.
                        val requestCount = getCameraRequestCount()
                        if (requestCount == 0 || requestCount == 1) {
                            callback.onDenied()
                            return
                        }
                        showRequestDialog(
                            activity,
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            RequestCodes.cameraRequestCode,
                            callback
                        )
                    }
                }).request()
        }
    }

    /**
     * Adds one to the persisted value. It is called from onDenied, so it counts system denials,
     * not calls to the request method.
     */
    fun incrementCameraRequestCount() {
        val count = getCameraRequestCount() + 1
        SPUtils.getInstance().put(cameraRequestCountKey, count)
    }

    fun incrementRwRequestCount() {
        val count = getRwRequestCount() + 1
        SPUtils.getInstance().put(rwRequestCountKey, count)
    }

    // Once this many requests were denied, the user is sent to the app settings page instead
    private val maxDenyCount = if (RomUtils.isVivo()) 1 else 2

    /**
     * Settings prompt shared by both flows. Confirming opens app settings with the flow's request
     * code and calls nothing on callback; cancelling reports onDenied.
     */
    private fun showRequestDialog(
        activity: Activity,
        title: String,
        content: String,
        requestCode: Int,
        callback: PermissionCallback
    ) {
        RequestPermissionDialog.show(
            activity,
            title,
            content,
            object : RequestPermissionDialog.Callback {
                override fun onConfirm() {
                    openAppSettings(activity, requestCode)
                }

                override fun onCancel() {
                    callback.onDenied()
                }
            }
        )
    }

    /**
     * Leaves hintDialogRef set; the next showHintDialog replaces it.
     */
    private fun dismissHintDialog() {
        val dialog: BasePopupView? = hintDialogRef?.get()
        dialog?.dismiss()
    }

    /**
     * Dismisses any overlay still showing before creating a new one, so repeated requests do not
     * stack overlays. The new overlay is shown without a shadow background or animation.
     */
    private fun showHintDialog(context: Context, message: String) {
        val dialog: BasePopupView? = hintDialogRef?.get()
        dialog?.dismiss()

        hintDialogRef =
            WeakReference(PermissionHintDialog(context, message))
        PopupBuilder.Builder(context)
            .hasShadowBg(false)
            .popupAnimation(PopupAnimation.NoAnimation)
            .asCustom(hintDialogRef!!.get()).show()
    }

    /**
     * Gate in front of every system request. Signed-out users skip the popup, and the action runs
     * immediately with true. Signed-in users see Before2RequestPermissionDialog, and the action
     * runs with whatever Boolean that dialog reports.
     */
    private fun showBeforeRequestDialog(
        activity: Activity,
        title: String,
        content: String,
        callback: (Boolean) -> Unit
    ) {
        if (!UserManager.isLoggedIn()) {
            callback.invoke(true)
            return
        }
        PopupBuilder.Builder(activity)
            .asCustom(Before2RequestPermissionDialog(activity, title, content) {
                callback.invoke(it)
            }).show()
    }

    /**
     * Builds the settings intent from decoded constants, with the app's own package name as the
     * URI's scheme-specific part. Any exception is printed and swallowed, so a failed launch ends
     * the flow with no callback at all.
     */
    fun openAppSettings(activity: Activity, requestCode: Int) {
        try {
            val intent = Intent(StringDecoder.decode(""))
            val uri = Uri.fromParts(
                StringDecoder.decode(""),
                activity.packageName,
                null
            )
            intent.data = uri
            // Using startActivityForResult returns the request code to that activity's
            // onActivityResult, where the permission can be checked again.
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
