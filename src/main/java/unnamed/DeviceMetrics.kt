/*
 * Stateless helpers that read from the given context, Build, AppUtils, AppConfig2 or the default
 * Locale; none of them caches a value.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import java.util.Locale

/**
 * 设备与安装包的度量: 屏幕尺寸、系统版本、签名、语言
 */
object DeviceMetrics {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /**
     * Empty string if the release field is null.
     */
    fun getSystemVersion(): String = Build.VERSION.RELEASE ?: ""

    /** SHA1 of the package's signature */
    fun sign(packageName: String): String = AppUtils.getAppSignaturesSHA1(packageName).firstOrNull() ?: ""

    /**
     * Density is only known for this app's own package; any other name yields 0.
     */
    fun density(packageName: String): Float {
        val context = AppConfig2.context
        return if (context.packageName == packageName) context.resources.displayMetrics.density else 0f
    }

    /**
     * The Locale's toString form, for example en_US.
     */
    fun locale(): String = Locale.getDefault().toString()
}
