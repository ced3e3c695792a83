/*
 * Drives the cartoon conversion screen: it holds a fixed two-entry list, reports selections to an
 * attached ExecView and saves converted images. Selecting an entry that is neither default nor
 * unlocked starts a chain: the picked media is uploaded to OSS, the returned URL goes to a cartoon
 * request, and the response is parsed into a CartoonResultBean. That result is stored on the
 * selected entry and then reported to the view. Every failure along that chain ends in
 * onTaskStatus(100). saveResult acts only on an entry that already holds a result.
 */
package com.dalritro.pipi.wallpaper.functions.cartoon_change

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.oss.OssParameters
import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.R
import org.json.JSONObject
import unnamed.AnalyticsTracker2
import unnamed.ExecView
import unnamed.LoadingHelper
import unnamed.MediaSaveCallback
import unnamed.MediaSaver
import unnamed.NetworkCallbacks
import unnamed.OssUploader
import unnamed.StringDecoder
import unnamed.UploadCallback

class CartoonChangeExecPresenter {
    /**
     * Null between detachView and attachView; every callback goes through ?. so network results
     * arriving late are ignored.
     */
    private var view: ExecView? = null

    fun attachView(v: ExecView) {
        this.view = v
    }

    fun detachView() {
        this.view = null
    }

    private val items = arrayListOf(
        CartoonChangeBean(0, 0),
        CartoonChangeBean(R.mipmap.img_cartoon_1, 1),
    )
    /**
     * Index into items, set by selectItem and read by saveResult and by the conversion callback
     * when it completes.
     */
    private var selectedPosition = 0

    fun showItems() {
        view?.onListLoaded(items)
    }

    /**
     * 选择素材
     */
    fun selectItem(context: Context, media: LocalMedia, position: Int) {
        // Out-of-range positions are ignored and leave selectedPosition unchanged.
        if (position !in 0 until items.size) return
        val item = items[position]
        if (item.isDefault() || item.isUnlock()) {
            view?.onItemResult(item, position, item.isDefault())
        } else {
            uploadThenConvert(context, media)
        }
        // Set after the upload starts, so the later response is stored on whichever entry is
        // selected when it arrives.
        selectedPosition = position
    }

    /**
     * 保存图片
     */
    fun saveResult(context: Context) {
        if (selectedPosition !in 0 until items.size) return
        // Position 0 shows a toast but does not return; the save below still runs only if that
        // entry has a result.
        if (selectedPosition == 0) {
            ToastUtils.showShort(StringDecoder.decode(""))
        }
        val item = items[selectedPosition]
        item.result?.let {
            LoadingHelper.showLoading(StringDecoder.decode(""))
            MediaSaver.saveImage(
                context,
                item.result!!.resultUrl,
                object : MediaSaveCallback {
                    override fun onSuccess() {
                        LoadingHelper.hideLoading()
                        SaveSuccessDialog.show(context)
                    }

                    override fun onError(e: MediaSaveError) {
                        LoadingHelper.hideLoading()
                        ToastUtils.showShort(StringDecoder.decode(""))
                    }

                })
        }
    }

    private fun uploadMediaToOss(context: Context, media: LocalMedia, onUploaded: (String) -> Unit) {
        val config = OssUploader.PathConfig
        val parameters = OssParameters().apply {
            ossFilePath = config.baseUrl + media.fileName
            contentType = config.prefix
            path = media.sandboxPath
        }
        OssUploader.uploadFile(context, parameters, object : UploadCallback {
            override fun onSuccess(result: String) {
                onUploaded.invoke(result)
            }

            override fun onFailure() {
                // An empty string marks an upload failure, which uploadThenConvert checks for.
                onUploaded.invoke("")
            }

        })
    }


    private fun uploadThenConvert(context: Context, media: LocalMedia) {
        uploadMediaToOss(context, media) {
            if (TextUtils.isEmpty(it)) {
                view?.onTaskStatus(100)
            } else {
                sendCartoonRequest(it)
            }
        }
    }

    private fun sendCartoonRequest(url: String) {
        val json = JSONObject()
        json.put(StringDecoder.decode(""), url)
        json.put(StringDecoder.decode(""), 1)
        AnalyticsTracker2().requestCartoon(json, object : NetworkCallbacks.HttpCallback {
            override fun onSuccess(json: JSONObject?) {
                val bean = json?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        CartoonResultBean::class.java
                    )
                }
                val selfItem = bean?.let {
                    // Storing the result on the selected entry lets saveResult later save its
                    // resultUrl.
                    items[selectedPosition].apply { result = it }
                }
                selfItem?.let {
                    view?.onItemResult(it, selectedPosition, false)
                } ?: view?.onTaskStatus(100)
            }

            override fun onFailure(json: JSONObject?) {
                view?.onTaskStatus(100)
            }

        })
    }
}
