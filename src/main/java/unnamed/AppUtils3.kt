/*
 * Android helpers that read the app's debuggable flag from its own package info and convert
 * density-independent pixels to physical pixels.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo

object AppUtils3 {
    /**
     * Any exception from the package lookup is printed, and the result stays false.
     */
    fun isDebuggable(context: Context): Boolean {
        var debuggable = false
        try {
            val pkgName = context.packageName
            val pinfo: PackageInfo? = context.packageManager.getPackageInfo(pkgName, 0)
            pinfo?.let {
                debuggable = pinfo.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return debuggable
    }

    fun dpToPx(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel before truncation: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so 5.
        return (dp * scale + 0.5f).toInt()
    }
}
