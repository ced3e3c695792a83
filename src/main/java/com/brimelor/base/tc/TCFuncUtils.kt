/*
 * Reads a whole file into memory and turns its bytes into Base64 text without blocking the main
 * thread. executeOnCached runs the read and the encoding, and postToMain hands the callback either
 * the text or a failure.
 */
package com.brimelor.base.tc

import android.util.Base64
import com.brimelor.wallpaper.base.expand.executeOnCached
import com.brimelor.wallpaper.base.expand.postToMain
import java.io.File
import java.io.FileInputStream
import unnamed.Base64Callback

object TCFuncUtils {


    // Reads the file in the background and delivers its Base64 text on the main thread
    fun media2Base64(path: String, media2Base64Call: Base64Callback) {
        executeOnCached {
            try {
                val file = File(path)
                val bis = FileInputStream(file)

                val buff = ByteArray(bis.available())

                // A single read into a buffer sized by available(); len limits the encoding to the
                // bytes actually read.
                val len = bis.read(buff)

                bis.close()

                val encodeToString = Base64.encodeToString(buff, 0, len, Base64.DEFAULT)

                postToMain {
                    media2Base64Call.onSuccess(encodeToString)
                }
            } catch (e: Exception) {
                postToMain {
                    media2Base64Call.onFailed()
                }
            }
        }
    }
}
