/*
 * Holds VIP-related state: a daily check stamp in SPUtils, a dialog flag, a downloaded file in the
 * app's external files directory, and the choice of VIP dialog. shouldCheck compares the stored
 * stamp with today's formatted date, and saveTodayStamp writes it, so callers check shouldCheck,
 * do the check, then save. downloadFile deletes any old file at the fixed path before
 * FileDownloader writes the new one, and getDownloadFile returns it only while it exists.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.brimelor.base.vip.VipViewCommon
import com.brimelor.base.vip.dialog.GrantVipDialog
import com.brimelor.base.vip.dialog.VipStateDialog
import com.brimelor.wallpaper.base.constants.Tag
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object VipHelper {

    /**
     * Changed only by enableVipDialogFlag and disableVipDialogFlag.
     */
    var vipDialogFlag = false
        private set

    private val dateKey = StringDecoder.decode("")
    @JvmField
    val tagName = StringDecoder.decode("")

    /**
     * isCheckedToday sets this to false when a stored stamp is not today's; nothing in this object
     * sets it back to true.
     */
    var dateValid = true

    private val dateToday: String
        get() {
            val pattern = StringDecoder.decode("")
            // Locale.CHINA fixes the formatting locale, so the stamp does not vary with the device
            // locale.
            return SimpleDateFormat(pattern, Locale.CHINA).format(Date())
        }

    private fun getDownloadPath(context: Context): String {
        // When getExternalFilesDir returns null, StringBuilder appends the text null, so the path
        // starts with it.
        return StringBuilder()
            .append(context.getExternalFilesDir(StringDecoder.decode(""))?.absolutePath)
            .append(File.separator)
            .append(StringDecoder.decode(""))
            .toString()
    }

    private val isCheckedToday: Boolean
        get() {
            val today = SPUtils.getInstance().getString(dateKey)
            // A missing or empty stamp reports unchecked without changing dateValid.
            if (TextUtils.isEmpty(today)) {
                return false
            }
            // A stamp equal to today's date means checked; any other value, such as yesterday's,
            // clears dateValid and reports unchecked.
            if (today == dateToday) {
                return true
            }
            dateValid = false
            return false
        }

    fun shouldCheck(): Boolean {
        return !isCheckedToday
    }

    fun saveTodayStamp() {
        val today = dateToday
        SPUtils.getInstance().put(dateKey, today)
    }

    fun getDownloadFile(context: Context): File? {
        val fullPath = getDownloadPath(context)
        val file = File(fullPath)
        return if (!file.exists()) {
            null
        } else file
    }

    fun downloadFile(context: Context, fileUrl: String, callback: () -> Unit) {
        val fullPath = getDownloadPath(context)
        val file = File(fullPath)
        // Deleting first means getDownloadFile cannot return the old file while the new download
        // runs.
        if (file.exists()) {
            file.delete()
        }
        FileDownloader
            .getImpl()
            .create(fileUrl)
            .setPath(fullPath)
            .setListener(
                object : FileDownloadSampleListener() {
                    override fun pending(task: BaseDownloadTask?, soFar: Int, total: Int) {

                    }

                    override fun started(task: BaseDownloadTask?) {

                    }

                    override fun progress(task: BaseDownloadTask?, soFar: Int, total: Int) {

                    }

                    override fun paused(task: BaseDownloadTask?, soFar: Int, total: Int) {

                    }

                    // Error and completion both log and run the same no-argument callback, so it
                    // signals only that the download ended.
                    override fun error(task: BaseDownloadTask?, error: Throwable?) {
                        Tag.log("${StringDecoder.decode("")}$fileUrl)", StringDecoder.decode(""))
                        callback()
                    }

                    override fun completed(task: BaseDownloadTask?) {
                        Tag.log("${StringDecoder.decode("")}$fileUrl)", StringDecoder.decode(""))
                        callback()
                    }
                }
            )
            .start()
    }

    fun enableVipDialogFlag() {
        vipDialogFlag = true
    }

    fun disableVipDialogFlag() {
        vipDialogFlag = false
    }

    /**
     * VIP users get the state dialog; all others get the grant dialog, which also receives the
     * subscription.
     */
    fun showVipDialog(activity: Activity, callback: VipViewCommon.Params, subscription: Subscription) {
        if (UserManager.isVip()) {
            VipStateDialog.show(activity, callback)
        } else {
            GrantVipDialog.show(activity, callback, subscription)
        }
    }
}
