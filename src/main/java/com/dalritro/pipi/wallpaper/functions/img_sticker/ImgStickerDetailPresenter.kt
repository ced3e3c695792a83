/*
 * Drives an image-sticker screen: it loads sticker categories and pages of stickers from
 * StickerApi, sends categories to one detail view and sticker lists to every registered observer,
 * and exposes the chosen category through LiveData. pickImage starts a chain in which a picked
 * LocalMedia is uploaded to OSS, the returned URL is posted to a request whose result is decoded
 * into a Bitmap for the caller. A loading dialog is shown when the upload starts and is hidden by
 * the wrapper callback in pickImage when success or an error reaches it. saveViewAsImage renders a
 * view to a bitmap, saves it and picks a success dialog by login state.
 */
package com.dalritro.pipi.wallpaper.functions.img_sticker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.base.TaskError
import com.dalritro.pipi.wallpaper.dialog.SaveSuccessDialog
import com.dalritro.pipi.wallpaper.functions.img_sticker.bean.ImgStickerBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.nature.NatureSaveSuccessDialog
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.ImgStickerDetailView
import unnamed.ImgStickerObserver
import unnamed.LoadingHelper
import unnamed.MediaCallback
import unnamed.MediaPicker
import unnamed.MediaSaver2
import unnamed.NetworkCallbacks.HttpCallback
import unnamed.OssUploader
import unnamed.OssUploader.PathConfig
import unnamed.StickerApi
import unnamed.StringDecoder
import unnamed.UploadCallback
import unnamed.UserManager

class ImgStickerDetailPresenter {
    /**
     * Every loaded sticker page goes to each entry; the list allows duplicates, so an observer
     * added twice is called twice and removeObserver drops only one occurrence.
     */
    private var observers = mutableListOf<ImgStickerObserver>()

    /**
     * Null before setListenerView and after clearListener; every use goes through ?. so callbacks
     * arriving then are dropped.
     */
    private var listener: ImgStickerDetailView? = null

    private val categoryLiveData = MutableLiveData<CategoryBean>()

    /**
     * Filled only by a successful loadCategories; selectCategory indexes into it, so calling that
     * first, or with a position outside the list, throws IndexOutOfBoundsException.
     */
    private val categories = mutableListOf<CategoryBean>()

    /**
     * When set, its materialId is added to every loadStickers request.
     */
    var selectedSticker: ImgStickerBean? = null

    fun addObserver(observer: ImgStickerObserver) {
        observers.add(observer)
    }

    fun removeObserver(observer: ImgStickerObserver) {
        observers.remove(observer)
    }

    fun setListenerView(view: ImgStickerDetailView) {
        this.listener = view
    }

    fun clearListener() {
        this.listener = null
    }

    data class SceneHolder(
        var scene: FunctionScene = FunctionScene.IMG_STICKER
    )

    private fun uploadMediaToOss(
        activity: Activity,
        sceneHolder: SceneHolder,
        localMedia: LocalMedia,
        callback: BitmapCallback
    ) {
        /**
         * Nothing in this chain hides the dialog itself; that is left to the BitmapCallback built
         * in pickImage.
         */
        LoadingHelper.show(StringDecoder.decode(""), activity)
        OssUploader.uploadFile(
            activity,
            OssParameters().apply {
                // The remote path is the base URL plus the file name, so two files with the same
                // name map to the same path.
                ossFilePath = PathConfig.baseUrl + localMedia.fileName
                contentType = PathConfig.prefix
                path = localMedia.sandboxPath
            },
            object : UploadCallback {
                override fun onSuccess(ossUrl: String) {
                    Tag.tag(StringDecoder.decode("") + ossUrl)
                    // The chain moves on to the capture request only after a successful upload; an
                    // upload error ends it with OSS_UPLOAD_ERROR.
                    requestCaptureImage(activity, sceneHolder, localMedia, ossUrl, callback)
                }

                override fun onError() {
                    callback.onError(TaskError.OSS_UPLOAD_ERROR)
                }
            })
    }

    @Keep
    data class CaptureImgResultBean(
        var resultUrl: String = ""
    )

    interface BitmapCallback {
        fun onSuccess(bitmap: Bitmap)
        fun onError(taskError: TaskError)
    }

    private fun requestCaptureImage(
        activity: Activity,
        sceneHolder: SceneHolder,
        localMedia: LocalMedia,
        ossUrl: String,
        callback: BitmapCallback
    ) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), ossUrl)
            put(StringDecoder.decode(""), 1)
        }
        AnalyticsTracker2().requestPortraitCutout(jsonObject, object : HttpCallback {
            override fun onSuccess(p0: JSONObject?) {
                // The run block below fires whenever this let yields null: when p0 is null, and
                // also when Gson returns null for the result field, since the inner
                // captureImgResultBean?.let then yields null; a parsed bean yields Unit and skips
                // it.
                p0?.let {
                    val captureImgResultBean = GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        CaptureImgResultBean::class.java
                    )
                    captureImgResultBean?.let {
                        it.resultUrl?.let { resultUrl ->
                            Tag.tag(StringDecoder.decode("") + resultUrl)
                            decodeBase64Image(activity, resultUrl, callback)
                        }
                    }
                } ?: run {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    callback.onError(TaskError.TASK_EXECUTE_FAILED)
                }
            }

            override fun onFailure(p0: JSONObject?) {
                ToastUtils.showShort(StringDecoder.decode(""))
                callback.onError(TaskError.TASK_EXECUTE_FAILED)
            }

        })
    }

    // The capture result carries the image as Base64-encoded data; data that is not Base64 or no image is a failed task
    private fun decodeBase64Image(
        activity: Activity,
        base64Image: String,
        callback: BitmapCallback
    ) {
        // An invalid Base64 string reports TASK_EXECUTE_FAILED and returns early, so
        // decodeByteArray never runs.
        val bytes = try {
            Base64.decode(base64Image, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            callback.onError(TaskError.TASK_EXECUTE_FAILED)
            return
        }
        // decodeByteArray returns null for bytes it cannot read as an image, which routes to the
        // same error.
        BitmapFactory.decodeByteArray(
            bytes, 0,
            bytes.size
        )?.also {
            callback.onSuccess(it)
        } ?: callback.onError(TaskError.TASK_EXECUTE_FAILED)
    }

    fun loadCategories() {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), StringDecoder.decode(""))
        }
        StickerApi.requestCategories(jsonObject, object : HttpCallback {
            override fun onSuccess(p0: JSONObject?) {
                // A null body or a null parse becomes an empty list, and the cache is replaced
                // rather than appended, so a second load never duplicates categories.
                var data: List<CategoryBean>? = p0?.let {
                    GsonUtils.fromJson<ArrayList<CategoryBean>>(it.optString(StringDecoder.decode("")), GsonUtils.getListType(CategoryBean::class.java))
                }
                data = data ?: emptyList()
                categories.clear()
                categories.addAll(data)
                listener?.onCategoriesLoaded(data)
            }

            override fun onFailure(p0: JSONObject?) {
                // On failure the cached categories from an earlier load stay in place.
                listener?.let {
                    it.showError()
                }
            }
        })
    }

    /**
     * page is not sent in the request; it only decides whether the first sticker is composed
     * automatically. Because pageSize has a default before page, callers pass page by name.
     */
    fun loadStickers(category: CategoryBean, addType: Int, pageSize: Int = 10, page: Int) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), category.modelCode ?: "")
            put(StringDecoder.decode(""), category.categoryCode ?: "")
            put(StringDecoder.decode(""), addType)
            put(StringDecoder.decode(""), pageSize)
            if (selectedSticker != null) put(StringDecoder.decode(""), selectedSticker?.materialId)
        }
        StickerApi.requestStickers(jsonObject, object : HttpCallback {
            override fun onSuccess(p0: JSONObject?) {
                var data: ArrayList<ImgStickerBean>? = p0?.let {
                    // As with categories, a null body or parse gives an empty list, so observers
                    // are still notified.
                    GsonUtils.fromJson(it.optString(StringDecoder.decode("")), GsonUtils.getListType(ImgStickerBean::class.java))
                }
                data = data ?: arrayListOf()
                observers.forEach {
                    it.onStickersLoaded(category, data)
                }
                // Only the first page of addType 1 auto-composes: page 0 with addType 1 composes
                // data[0], page 1 or another addType does not, and an empty list composes nothing.
                if (page == 0 && addType == 1) {
                    val defaultSticker = data.getOrNull(0)
                    defaultSticker ?.let { sticker ->
                        listener?.composeSticker(category, sticker)
                    }
                }
            }

            override fun onFailure(p0: JSONObject?) {
            }
        })
    }

    /**
     * Lets the view compose a sticker chosen outside the automatic first-page pick.
     */
    fun notifyStickerSelected(category: CategoryBean, defaultSticker: ImgStickerBean) {
        listener?.composeSticker(category, defaultSticker)
    }

    fun saveViewAsImage(activity: Activity, body: View) {
        // saveBitmap reports success as a Boolean; false leads only to a toast, with no dialog.
        if (MediaSaver2.saveBitmap(activity, ConvertUtils.view2Bitmap(body))) {
            if (UserManager.isLoggedIn()) {
                NatureSaveSuccessDialog.show(activity)
            } else {
                SaveSuccessDialog.show(activity)
            }
        } else {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
    }

    fun pickImage(activity: Activity, sceneHolder: SceneHolder, callback: BitmapCallback) {
        // Hides the loading dialog shown during upload before passing the result on
        val bitmapCallback = object : BitmapCallback {
            override fun onSuccess(bitmap: Bitmap) {
                LoadingHelper.hide()
                callback.onSuccess(bitmap)
            }

            override fun onError(taskError: TaskError) {
                LoadingHelper.hide()
                callback.onError(taskError)
            }
        }
        // The picker config always uses IMG_STICKER, whatever sceneHolder.scene holds. Cancelling
        // does nothing, and since no dialog is shown before a selection, none needs hiding.
        MediaPicker.openPicker(
            activity,
            MediaPicker.PickerConfig(FunctionScene.IMG_STICKER, PageTag("")),
            object : MediaCallback {
                override fun onSelected(localMedia: LocalMedia) {
                    uploadMediaToOss(activity, sceneHolder, localMedia, bitmapCallback)
                }

                override fun cancel() {
                }
            }
        )
    }

    /**
     * Hands out the mutable LiveData that selectCategory writes to; observers see the category set
     * at position.
     */
    fun getCategoryLiveData(): MutableLiveData<CategoryBean> {
        return categoryLiveData
    }

    fun selectCategory(position: Int) {
        val category = categories[position]
        // setValue must run on the main thread, so selectCategory has to be called from it.
        categoryLiveData.setValue(category)
    }
}
