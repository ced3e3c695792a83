/*
 * Drives an art-filter screen by holding a fixed list of categories and filter items, handing them
 * to an attached listener, and, on selection, either reporting a filter that already has a result
 * or uploading the picked picture and requesting a filtered image from the server. The uploaded
 * file's URL, the chosen filter's id and a constant 1 form the JSON request, and the parsed
 * response is stored on that FilterItem. The listener must be attached with setView before refresh
 * or selection for anything to reach the view; after clearView, later callbacks are dropped by the
 * null-safe calls. Saving writes the selected item's result image to the device.
 */
package com.dalritro.pipi.wallpaper.functions.art_filter

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.dialog.SaveSuccessDialog
import com.dalritro.pipi.wallpaper.nature.NatureSaveSuccessDialog
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.ArtFilterListener
import unnamed.FilterItem
import unnamed.LoadingHelper
import unnamed.MediaSaver
import unnamed.NamedCategory
import unnamed.NetworkCallbacks
import unnamed.OssUploader
import unnamed.SaveCallback
import unnamed.StringDecoder
import unnamed.UploadCallback
import unnamed.UserManager

class ArtFilterPresenter {

    /**
     * Four categories numbered 1 to 4; these numbers match the resourceType values of the filter
     * items below.
     */
    private val categories = listOf(
        NamedCategory(StringDecoder.decode(""), 1),
        NamedCategory(StringDecoder.decode(""), 2),
        NamedCategory(StringDecoder.decode(""), 3),
        NamedCategory(StringDecoder.decode(""), 4)
    )

    /**
     * Built once on first use and kept for the presenter's life, so results stored on each
     * FilterItem persist across selections. Items are addressed by list position, not filter id,
     * because ids repeat (37, 45 and 11 each appear twice). The first item has icon 0 and
     * resourceType 0, so it belongs to none of the four categories.
     */
    private val artFilters by lazy {
        listOf(
            FilterItem(StringDecoder.decode(""), 0, 11, resourceType = 0),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_12, 12, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_24, 24, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_27, 27, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_37, 37, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_47, 47, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_1_62, 62, resourceType = 1),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_28, 28, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_36, 36, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_37, 37, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_67, 67, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_72, 72, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_2_75, 75, resourceType = 2),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_3_11, 11, resourceType = 3),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_3_29, 29, resourceType = 3),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_3_45, 45, resourceType = 3),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_3_59, 59, resourceType = 3),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_3_69, 69, resourceType = 3),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_7, 7, resourceType = 4),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_15, 15, resourceType = 4),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_41, 41, resourceType = 4),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_18, 18, resourceType = 4),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_33, 33, resourceType = 4),
            FilterItem(StringDecoder.decode(""), R.mipmap.filter_4_45, 45, resourceType = 4)
        )
    }

    private var callback: ArtFilterListener? = null
    /**
     * Position in artFilters of the last filter chosen, starting at the first item; both saving
     * and the request built after upload read it.
     */
    private var selectedIndex = 0

    fun setView(listener: ArtFilterListener) { callback = listener }

    fun clearView() { callback = null }

    /**
     * Pushes both fixed lists to the listener, or does nothing if none is attached.
     */
    fun refresh() {
        callback?.onFilterItemsLoaded(categories)
        callback?.onCategoriesLoaded(artFilters)
    }

    fun selectFilter(context: Context, media: LocalMedia, index: Int) {
        // Out-of-range positions, such as -1 or artFilters.size, are ignored and leave
        // selectedIndex unchanged.
        if (index !in artFilters.indices) return
        val target = artFilters[index]
        // Network work happens only when the item is neither ready nor downloaded; otherwise the
        // listener is told at once, with ready copied from the item.
        if (!target.isReady && !target.isDownloaded) {
            // No result for this filter yet: upload the picture and request one
            LoadingHelper.show()
            applyFilter(context, media)
        } else {
            callback?.onPresenterReady(FilterSelection(target, index, target.isReady))
        }
        // Recorded after the upload is started; the upload callback reads selectedIndex when it
        // runs, not the index passed here.
        selectedIndex = index
    }

    fun saveCurrentResult(activity: Activity) {
        // With no stored result, the method returns without showing loading or saving anything.
        if (selectedIndex !in artFilters.indices) return
        val result = artFilters[selectedIndex].result ?: return
        LoadingHelper.show(StringDecoder.decode(""))
        MediaSaver.saveImage(activity, result.resultUrl, object : SaveCallback {
            override fun onSuccess() {
                LoadingHelper.hide()
                // Logged-in users see a different success dialog from guests.
                if (UserManager.isLoggedIn()) {
                    NatureSaveSuccessDialog.show(activity)
                } else {
                    SaveSuccessDialog.show(activity)
                }
            }
            override fun onError(e: MediaSaveError) {
                LoadingHelper.hide()
                ToastUtils.showShort(StringDecoder.decode(""))
            }
        })
    }

    /**
     * Reports the uploaded file's URL through onResult, or an empty string on failure, so the
     * caller checks one value instead of handling two callbacks. The remote path is the configured
     * base URL followed by the media's file name.
     */
    private fun uploadToOss(context: Context, media: LocalMedia, onResult: (String) -> Unit) {
        val param = OssParameters()
        param.ossFilePath = OssUploader.PathConfig.baseUrl + media.fileName
        param.contentType = OssUploader.PathConfig.prefix
        param.path = media.realPath
        OssUploader.uploadFile(context, param, object : UploadCallback {
            override fun onSuccess(url: String) { onResult(url) }
            override fun onFailure() { onResult("") }
        })
    }

    private fun applyFilter(context: Context, media: LocalMedia) {
        uploadToOss(context, media) { url ->
            if (url.isEmpty()) {
                LoadingHelper.hide()
                ToastUtils.showShort(StringDecoder.decode(""))
                return@uploadToOss
            }
            // The item is captured here, so the response is stored on it even if another filter is
            // selected while the request runs.
            val target = artFilters[selectedIndex]
            val payload = JSONObject().apply {
                put(StringDecoder.decode(""), url)
                put(StringDecoder.decode(""), 1)
                put(StringDecoder.decode(""), target.filterId)
            }
            AnalyticsTracker2().requestArtFilter(payload, object : NetworkCallbacks.HttpCallback {
                override fun onSuccess(response: JSONObject?) {
                    LoadingHelper.hide()
                    // A null response leaves result null, which clears any earlier result on the
                    // item; otherwise one field of the response is parsed as ArtFilterResultBean.
                    val result = response?.let { GsonUtils.fromJson(it.optString(StringDecoder.decode("")), ArtFilterResultBean::class.java) }
                    target.result = result
                    callback?.onPresenterReady(FilterSelection(target, selectedIndex, target.isReady))
                }
                override fun onFailure(response: JSONObject?) {
                    // On failure the item's result is left unchanged and the listener is not
                    // called.
                    LoadingHelper.hide()
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            })
        }
    }

    /**
     * Snapshot of a selection sent to the listener: the item, its list position, and its readiness
     * when the snapshot was built.
     */
    data class FilterSelection(val filter: FilterItem, val position: Int, val ready: Boolean) {
        /** 选中的是本机的原图 */
        fun isDownloaded() = filter.isDownloaded
    }
}
