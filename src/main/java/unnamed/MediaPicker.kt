/*
 * pick needs an Activity context and returns silently otherwise. Unless the hint is already
 * granted, it shows the hint dialog first and opens the gallery when that dialog closes. The
 * gallery returns one image, which goes to face detection. Success attaches the detect response to
 * the media and calls onResult; failure offers to pick again or to give up through cancel. A
 * denied permission shows its own dialog, which leads to settings or declines the request.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.luck.picture.lib.GlideEngine
import com.luck.picture.lib.MediaExecuteHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.dialog.DetainScene
import com.luck.picture.lib.dialog.FaceCheckErrorDialog
import com.luck.picture.lib.dialog.ImgSelectHIntDialog
import com.luck.picture.lib.dialog.PermissionDeniedDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.detectResponse
import com.luck.picture.lib.interfaces.OnPermissionDeniedListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionUtil
import com.brimelor.base.tc.DetectResponse

/**
 * 选图: 首次先给选图提示, 再打开相册 (单选图片, 可拍照); 选中的图片做人脸检测后交给回调,
 * 检测不过时给出提示 (换图 / 放弃)
 */
object MediaPicker {

    /** 选图参数: 功能场景、来源页、取图方式 */
    data class PickerConfig(
        val scene: FunctionScene = FunctionScene.UNKNOWN,
        val pageTag: PageTag = PageTag(StringDecoder.decode("")),
        val source: String = StringDecoder.decode("")
    ) {
        /**
         * Secondary constructor that keeps the default scene.
         */
        constructor(from: PageTag, type: String) : this(pageTag = from, source = type)
    }

    fun pick(context: Context, config: PickerConfig, callback: MediaCallback) {
        // A context that is not an Activity gets no picker and no callback at all.
        val activity = context as? Activity ?: return
        if (ImgSelectHIntDialog.isGranted(activity)) {
            openGallery(activity, config, callback)
            return
        }
        PopupBuilder.Builder(activity).asCustom(object : ImgSelectHIntDialog(activity, config.scene) {
            override fun onDismiss() {
                super.onDismiss()
                // The gallery opens however the hint dialog is dismissed, after the dialog's own
                // dismiss handling runs.
                openGallery(activity, config, callback)
            }
        }).show()
    }

    /**
     * pickMedia and openPicker are plain aliases of pick.
     */
    fun pickMedia(context: Context, config: PickerConfig, callback: MediaCallback) = pick(context, config, callback)

    fun openPicker(context: Context, config: PickerConfig, callback: MediaCallback) = pick(context, config, callback)

    private fun openGallery(activity: Activity, config: PickerConfig, callback: MediaCallback) {
        // Single image only, returned as soon as it is selected, with a camera tile and without
        // GIFs.
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)
            .isGif(false)
            .setPermissionDeniedListener(permissionDeniedListener)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty result is handled the same way as a cancel.
                    val media = result.firstOrNull()
                    if (media == null) callback.cancel() else checkFace(activity, config, media, callback)
                }

                override fun onCancel() {
                    callback.cancel()
                }
            })
    }

    /** 权限被拒: 挽留弹窗, 去设置或放弃 */
    private val permissionDeniedListener = OnPermissionDeniedListener { fragment, permissions, requestCode, call ->
        val scene = if (permissions.contains(Manifest.permission.CAMERA)) DetainScene.CAMARE else DetainScene.IMAGE
        // A request that includes the camera permission uses the camera scene; any other request
        // uses the image scene.
        PermissionDeniedDialog.show(fragment.requireActivity(), scene, object : PermissionDeniedDialog.Callback {
            override fun onSet() {
                // Sends the user to app settings with the original request code.
                PermissionUtil.goIntentSetting(fragment, requestCode)
            }

            override fun onCancel() {
                // Passes false back through the selector's callback.
                call.onCall(false)
            }
        })
    }

    /** 人脸检测: 通过则交出图片, 否则提示换图 */
    private fun checkFace(activity: Activity, config: PickerConfig, media: LocalMedia, callback: MediaCallback) {
        // The params carry the picked media plus the scene, source and page tag from the config.
        val params = MediaExecuteHelper.Params(media, config.scene, config.source, config.pageTag)
        MediaExecuteHelper.execMedia(activity, params, object : MediaExecCallback {
            override fun onSuccess(detectResponse: DetectResponse) {
                // Stores the detection result on the media, so the caller gets both through
                // onResult.
                media.detectResponse = detectResponse
                callback.onResult(media)
            }

            // Overrides onFailed(error), which skips the default forward to onError, so every
            // failure, including the no-arg onFailed, shows this dialog.
            override fun onFailed(mediaExecError: MediaExecCallback.MediaExecError) {
                PopupBuilder.Builder(activity).asCustom(
                    FaceCheckErrorDialog(activity, config.scene, object : FaceCheckErrorDialog.Callback {
                        override fun onChange() {
                            // Changing the picture reopens the gallery with the same config and
                            // callback, which repeats the pick-and-check loop.
                            openGallery(activity, config, callback)
                        }

                        override fun onPlay() {
                            // The other choice ends with cancel, so the caller learns that nothing
                            // was picked.
                            callback.cancel()
                        }
                    })
                ).show()
            }
        })
    }
}
