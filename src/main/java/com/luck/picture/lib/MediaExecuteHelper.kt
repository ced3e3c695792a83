/*
 * Takes a picked media item, stores a copy of it in a folder under the app's external cache
 * directory, gets a key, encodes the copy and sends it for face detection, then reports the
 * outcome through a MediaExecCallback. execMedia shows a loading indicator and wraps the caller's
 * callback, so the loader is hidden and a tracking event is sent before the caller hears back.
 * prepareMedia chooses one of three ways to fill the cache: reuse a file already there under the
 * same name, compress the file if it is over 75 KB, or copy it byte for byte. Each way writes
 * localMedia.sandboxPath before calling execKeyInfo, and uploadCacheFile later reads that field.
 * So this field is the state the steps share, and it must be set before the key is requested.
 */
package com.luck.picture.lib

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.annotation.Keep
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.brimelor.base.tc.DetectResponse
import com.brimelor.base.tc.TCFuncUtils
import com.brimelor.base.tc.TCKeyBean
import com.brimelor.base.tc.TCNetServer
import com.brimelor.wallpaper.base.bean.PageTag
import com.brimelor.wallpaper.base.constants.Tag
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.brimelor.wallpaper.base.expand.executeOnCached as runInBackground
import com.brimelor.wallpaper.base.expand.postToMain as runOnMain
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Locale
import unnamed.CompressListener
import unnamed.DetectCallback
import unnamed.EncodeCallback
import unnamed.EventTracker
import unnamed.ImageCompressor
import unnamed.LoadingHelper
import unnamed.MediaExecCallback
import unnamed.MediaExecCallback.MediaExecError
import unnamed.ResultCallback
import unnamed.SceneHelper
import unnamed.StringCipher
import unnamed.StringMatcher

/**
 * Holds no fields of its own. All per-call state travels in Params, mostly in the mutable
 * localMedia it carries.
 */
object MediaExecuteHelper {

    /**
     * The input for one run. localMedia is changed in place (sandboxPath is overwritten), while
     * getPhotoMode and scene only go into the tracking events.
     */
    @Keep
    data class Params(
        val localMedia: LocalMedia,
        val scene: FunctionScene,
        val getPhotoMode:String,
        val fromPage: PageTag
    )

    /**
     * The public entry point. The loader shown here stays up until one of the two wrapped
     * callbacks hides it, so every failure or success path below must reach one of them.
     */
    fun execMedia(context: Context, params: Params, mediaExecCallback: MediaExecCallback) {
        LoadingHelper.show(StringCipher.decode(""))
        prepareMedia(context,params,object :MediaExecCallback{
            override fun onFailed(mediaExecError: MediaExecError) {
                // Moves to the main thread first, because the failure may come from the
                // compressor, the copier or the network call on whatever thread delivered it.
                runOnMain{
                    LoadingHelper.hide()
                    EventTracker.report(StringCipher.decode(""), EventTracker.buildParams(action = StringCipher.decode(""),
                        source = params.getPhotoMode,
                        scene = SceneHelper.getSceneName(params.scene), result = StringCipher.decode("")))

                    // The caller is told only after the loader is hidden and the event is
                    // reported.
                    mediaExecCallback.onFailed(mediaExecError)
                }
            }

            override fun onSuccess(detectResponse: DetectResponse) {
                // Hops to the main thread for the same reason as the failure branch, before
                // touching the loader or the caller's callback.
                runOnMain{
                    LoadingHelper.hide()
                    EventTracker.report(StringCipher.decode(""), EventTracker.buildParams(action = StringCipher.decode(""),
                        source = params.getPhotoMode,
                        scene = SceneHelper.getSceneName(params.scene), result = StringCipher.decode("")))

                    mediaExecCallback.onSuccess(detectResponse)
                }
            }

        })
    }

    /**
     * Decides how the cached copy is produced. It then hands off to execKeyInfo, or reports a
     * failure with a toast.
     */
    private fun prepareMedia(context: Context, params: Params,mediaExecCallback: MediaExecCallback) {
        val cacheDirPath = getCacheDirPath(context)
        // The cache name comes only from the media's file name. For example, "a.jpg" maps to
        // "<cache folder>/a.jpg", so two items with the same name share one cache file.
        val thumbnailFilePath = cacheDirPath + File.separator + params.localMedia.fileName

        val cacheFile = File(thumbnailFilePath)
        // An existing file is reused as is, without checking its size or content.
        if (cacheFile.exists()) {
            Tag.log(StringCipher.decode(""))
            params.localMedia.sandboxPath = thumbnailFilePath
            execKeyInfo(context, params,mediaExecCallback)
        } else {
            if (isLargeFile(context, params.localMedia)) {
                Tag.log(StringCipher.decode(""))

                // If an empty list comes back, neither the content query nor the plain path gave a
                // usable file, so the run stops here.
                val needCompressList = resolveMediaPaths(context, params.localMedia)
                if(needCompressList.size == 0){
                    ToastUtils.showShort(StringCipher.decode(""))
                    mediaExecCallback.onFailed()
                    return
                }
                var fileNameOnly: String = params.localMedia.fileName

                // The 75 passed to ignoreBy matches the 75 * 1024 threshold used by isLargeFile.
                ImageCompressor.with(context)
                    .load(needCompressList)
                    .ignoreBy(75)
                    .setTargetDir(cacheDirPath)
                    .filter { shouldCompress(it) }
                    .setRenameListener {
                        Tag.log(
                            StringCipher.decode("") + it
                        )
                        // Returns the media's own file name for the compressed output. This keeps
                        // it in line with the name prepareMedia looks for in the cache folder on a
                        // later call.
                        fileNameOnly
                    }
                    .setCompressListener(object : CompressListener {
                        override fun onError(e: Throwable) {

                            ToastUtils.showShort(StringCipher.decode(""))

                            mediaExecCallback.onFailed()
                        }

                        override fun onSuccess(f: File?) {
                            Tag.log(StringCipher.decode(""))
                            // A null file becomes an empty path instead of ending the chain. That
                            // path is then passed to encoding unchanged.
                            val path = f?.absolutePath ?: ""
                            // 保存压缩文件路径
                            params.localMedia.sandboxPath = path
                            // 获取key
                            execKeyInfo(context, params,mediaExecCallback)
                        }

                        override fun onStart() {}
                    }).launch()
            } else {
                Tag.log(StringCipher.decode(""))
                // 复制到缓存目录
                copy2Cache(context, params.localMedia, thumbnailFilePath, object : ResultCallback<File, Any?> {
                    override fun onSuccess(result: File) {
                        // 保存下
                        params.localMedia.sandboxPath = cacheFile.absolutePath
                        execKeyInfo(context, params,mediaExecCallback)
                    }

                    override fun onError(e: Any?) {
                        ToastUtils.showShort(StringCipher.decode(""))
                        mediaExecCallback.onFailed()
                    }
                })
            }
        }
    }

    /**
     * Requests the key needed for detection. A null result, or one that is not isOk(), shows a
     * toast and fails.
     */
    private fun execKeyInfo(
        context: Context,
        params:Params,
        mediaExecCallback:MediaExecCallback
    ){
         TCNetServer.loadKey {
            if (null != it && it.isOk()) {
                //已获取密钥，加密并上传文件
                Tag.log(StringCipher.decode(""))

                uploadCacheFile(context, it, params,mediaExecCallback)
            } else {
                ToastUtils.showShort(StringCipher.decode(""))

                mediaExecCallback.onFailed()
            }
        }

    }
    /**
     * Encodes the file at sandboxPath with media2Base64. The success callback gives a path to the
     * encoded data, which is then sent to detectFace along with the fixed argument 5.
     */
    private fun uploadCacheFile(context: Context, keyBean: TCKeyBean, params: Params, mediaExecCallback: MediaExecCallback){

        val file = params.localMedia.sandboxPath
        TCFuncUtils.media2Base64(file, object : EncodeCallback {

            override fun onFailed() {
                ToastUtils.showShort(StringCipher.decode(""))

                mediaExecCallback.onFailed()
            }

            override fun onSuccess(encodePath: String) {

                    Tag.log(StringCipher.decode(""))

                    // An empty encoded path fails without a toast, unlike the encoding failure
                    // above.
                    if (!TextUtils.isEmpty(encodePath)) {

                        TCNetServer(keyBean).detectFace(
                            encodePath,
                            5,
                            object : DetectCallback {
                                override fun onFailed() {
                                    mediaExecCallback.onFailed()
                                }

                                override fun onSuccess(response: DetectResponse) {

                                    Tag.log(StringCipher.decode(""))
                                    mediaExecCallback.onSuccess(response)
                                }

                            })
                    } else {
                        mediaExecCallback.onFailed()
                    }
            }

        })
    }

    /**
     * Builds the cache folder path (ending in a separator) and creates the folders on every call.
     * mkdirs does nothing when they already exist.
     */
    private fun getCacheDirPath(context: Context): String {
        val rootDir = "${context.externalCacheDir?.absolutePath}" +
                File.separator + StringCipher.decode("") + File.separator
        val file = File(rootDir)
        file.mkdirs()
        return rootDir
    }

    private fun copy2Cache(
        context: Context,
        localMedia: LocalMedia,
        targetFilePath: String,
        callBack: ResultCallback<File, Any?>
    ) {
        // Copies from the content resolver in 1024-byte chunks on a background thread. Any
        // exception, including a null input stream hitting !!, becomes onError(null) on the main
        // thread.
        runInBackground {
            try {
                val uri = Uri.parse(localMedia.availablePath)
                val contentResolver: ContentResolver = context.contentResolver
                // 打开文件
                val inputStream = contentResolver.openInputStream(uri)
                val destFile = File(targetFilePath)
                val outputStream = FileOutputStream(destFile)
                val bytes = ByteArray(1024)
                var len: Int
                // The also block stores each read count in len before the comparison. A count of
                // -1 means the end of the stream.
                while (inputStream!!.read(bytes).also { len = it } != -1) {
                    outputStream.write(bytes, 0, len)
                }
                inputStream.close()
                outputStream.close()
                runOnMain {
                    callBack.onSuccess(destFile)
                }

            } catch (e: Exception) {
                e.printStackTrace()
                runOnMain {
                    callBack.onError(null)
                }
            }

        }

    }

    /**
     * Asks the content resolver for one column of the first row and returns that path in a
     * one-item list. A null cursor, a missing row or a null value throws at the !! checks. The
     * catch then falls back to localMedia.path, which is added only if it is an existing regular
     * file, so the list holds either zero or one path.
     */
    private fun resolveMediaPaths(context: Context, localMedia: LocalMedia): ArrayList<String> {
        val needCompressList = ArrayList<String>()
        try {
            val uri = Uri.parse(localMedia.availablePath)
            val filePathColumn = arrayOf(StringCipher.decode(""))
            val cursor: Cursor? = context.contentResolver.query(
                uri, filePathColumn, null, null, null
            )
            cursor?.moveToFirst()
            val columnIndex: Int? = cursor?.getColumnIndex(filePathColumn[0])
            val imagePath: String? = cursor?.getString(columnIndex!!)
            cursor?.close()
            needCompressList.add(imagePath!!)

        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val fileOnlyPath = localMedia.path
                val uploadFile = File(fileOnlyPath)
                if (uploadFile.exists() && uploadFile.isFile) {
                    needCompressList.add(fileOnlyPath)
                }
            } catch (ee: Exception) {
                ee.printStackTrace()
            }

        }
        return needCompressList
    }

    // 大文件需压缩
    private fun isLargeFile(context: Context, localMedia: LocalMedia): Boolean {
        // The limit is 75 * 1024 = 76,800. A size of 80,000 takes the compression path, while
        // 50,000 is copied instead.
        return localMedia.size > (75 * 1024)
    }

    /**
     * The filter given to the compressor. It rejects empty paths and paths whose lowercased form
     * ends with the decoded suffix, so the suffix match ignores case.
     */
    private fun shouldCompress(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !StringMatcher.endsWith(
            path!!.lowercase(Locale.getDefault()),
            StringCipher.decode("")
        )
    }
}
