/*
 * Shows a bottom popup of the user's saved face pictures for one material and scene, and hands a
 * single picture to the caller through MediaCallback before closing. The companion keeps one
 * tracked instance and dismisses it before building and showing a new dialog through PopupBuilder.
 * onCreate sets up the list, wires the edit, cancel and confirm buttons, and binds the material. A
 * picture reaches applyMedia from the current list selection, from the list's callback, or from
 * the media picker opened when nothing is selected.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ClickUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.dialog.BaseBottomPopupView
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.detail.SpecialEffectsModuleHelper
import com.dalritro.pipi.wallpaper.detail.activity.EffectsDetailAct
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import com.dalritro.pipi.wallpaper.mine.MinePictureListView
import kotlinx.android.synthetic.main.dialog_my_face_list.view.*
import unnamed.AnalyticsParams
import unnamed.EventTracker
import unnamed.MediaPickCallback
import unnamed.MediaPicker
import unnamed.PopupBuilder
import unnamed.StringDecoder
import unnamed.UserManager

/**
 * 我的脸列表弹窗：管理态 + 图片列表 + 确定；
 * 未选中图片时打开图片选择器（[MediaPicker]），选中后由 [MediaCallback.onMediaSelected] 回调。
 */
@SuppressLint("ViewConstructor")
class MyFaceListDialog private constructor(
    context: Context,
    private val request: FaceRequest,
    private val callback: MediaCallback,
) : BaseBottomPopupView(context) {

    /**
     * Carries the material bound to the list and the scene used both to set up the list and to tag
     * analytics events.
     */
    data class FaceRequest(
        val material: MaterialBean,
        val scene: FunctionScene,
    )

    interface MediaCallback {
        fun onMediaSelected(media: LocalMedia)

        /** 选中图片后弹窗关闭时回调。 */
        fun onCancel()
    }

    companion object {
        /**
         * Holds the most recently created dialog so the next show call can dismiss it; nothing
         * here clears it when the dialog closes.
         */
        private var instance: MyFaceListDialog? = null

        fun show(
            activity: Activity,
            request: FaceRequest,
            callback: MediaCallback,
        ) {
            // Dismissing the previous instance is wrapped so that an exception there does not stop
            // the new dialog from being shown.
            try {
                instance?.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            instance = null
            val mDialog = MyFaceListDialog(activity, request, callback)
            instance = mDialog

            PopupBuilder.Builder(activity)
                .asCustom(mDialog)
                .show()
        }
    }

    /**
     * Set only in applyMedia, just before dismiss, so dismiss calls onCancel only after a picture
     * has been delivered.
     */
    private var mediaSelected = false

    override fun getImplLayoutId(): Int = R.layout.dialog_my_face_list

    override fun onCreate() {
        super.onCreate()
        minePicList.setup(
            MinePictureListView.ListParams(
                MinePictureListView.SceneMode.MAKE,
                request.scene,
            ),
        )
        tvEdit.setOnClickListener {
            // The event is tracked only when entering edit mode, not when leaving it.
            if (!minePicList.isEditMode()) {
                trackEvent(StringDecoder.decode(""))
            }
            toggleEditMode()
        }
        tvCancel.setOnClickListener {
            trackEvent(StringDecoder.decode(""))
            dismiss()
        }
        // Debounced, so a quick double tap does not deliver a picture twice or open two pickers.
        ClickUtils.applySingleDebouncing(tvSet) {
            trackEvent(StringDecoder.decode(""))
            val selected = minePicList.selectedItem
            if (selected != null) {
                applyMedia(selected)
                return@applySingleDebouncing
            }
            // Without an Activity context the picker cannot open, so the tap ends here.
            val activity = context as? Activity ?: return@applySingleDebouncing
            MediaPicker.openPicker(
                activity,
                MediaPicker.PickerConfig(
                    FunctionScene.VIDEO_FACE_CHANGE,
                    PageTag(StringDecoder.decode("")),
                ),
                object : MediaPickCallback {
                    override fun onPicked(media: LocalMedia) {
                        // The picked picture is first added through SpecialEffectsModuleHelper,
                        // then follows the same path as a picture chosen from the list.
                        SpecialEffectsModuleHelper.addPicture(media, 0)
                        onMediaAdded(media)
                    }

                    override fun cancel() {
                        // 取消选择时不做处理
                    }
                },
            )
        }
        minePicList.setEventCallback(object : MinePictureListView.EventCallback {
            override fun onPictureSelected(media: LocalMedia) {
                onMediaAdded(media)
            }

            override fun onAddRequested() {
                minePicList.refresh()
                // If a refresh leaves the list empty during editing, edit mode is turned off so
                // the confirm button is enabled again.
                if (minePicList.isListEmpty() && minePicList.isEditMode()) {
                    toggleEditMode()
                }
            }
        })
        minePicList.bindMaterial(request.material)
    }

    private fun onMediaAdded(media: LocalMedia) {
        // Clears the list selection and leaves edit mode before delivering the picture.
        minePicList.clearSelected()
        if (minePicList.isEditMode()) {
            toggleEditMode()
        }
        applyMedia(media)
    }

    private fun applyMedia(media: LocalMedia) {
        callback.onMediaSelected(media)
        mediaSelected = true
        dismiss()
    }

    /** 切换管理态并更新按钮状态。 */
    private fun toggleEditMode() {
        // The edit button's selected flag decides the mode, and the confirm button is disabled
        // while editing.
        tvEdit.isSelected = !tvEdit.isSelected
        val enable = tvEdit.isSelected
        tvEdit.text = StringDecoder.decode(if (enable) "" else "")
        tvSet.isEnabled = !enable
        minePicList.setEditMode(enable)
    }

    override fun dismiss() {
        if (mediaSelected) {
            callback.onCancel()
        }
        super.dismiss()
    }

    override fun onDismiss() {
        super.onDismiss()
        trackEvent("", direction = StringDecoder.decode(""))
    }

    private fun trackEvent(
        name: String,
        state: String = StringDecoder.decode(""),
        direction: String = StringDecoder.decode(""),
    ) {
        // Uses an empty module name when there is no current page or category.
        val moduleName = EffectsDetailAct.currentPage?.category?.categoryName.orEmpty()
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createParams(
                StringDecoder.decode(""),
                state,
                name,
                direction,
                moduleName,
                request.material.unlockType().des,
                UserManager.getGender().code,
                request.material.videoNo.orEmpty(),
                AnalyticsParams.sceneName(request.scene),
            ),
        )
    }
}
