/*
 * Singleton holding the Application and RequestConfig set by configure. Before configure runs,
 * context and appContext throw NullPointerException through !!. The other getters fall back to
 * empty strings, false, 1 or 0. Several methods are aliases of one another, such as getChannel and
 * channelId.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import java.lang.ref.WeakReference

/**
 * 应用级配置: MainApplication 启动时写入的 Application 与网络配置
 */
object AppConfig2 {
    private var application: Application? = null
    private var requestConfig: RequestConfig? = null
    private var focusedActivity: WeakReference<Activity>? = null

    val instance: AppConfig2
        get() = this

    val context: Context
        get() = application!!

    val appContext: Context
        get() = application!!.applicationContext

    fun configure(app: Application, config: RequestConfig) {
        application = app
        requestConfig = config
    }

    /**
     * Reads FLAG_DEBUGGABLE from the installed app's flags, so the result is fixed by how the
     * build was made. Returns false before configure.
     */
    fun isDebug(): Boolean {
        val app = application ?: return false
        return app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    fun isEnabled(): Boolean = isDebug()

    fun isLogEnabled(): Boolean = isDebug()

    fun channelId(): String = requestConfig?.channel ?: ""

    fun getChannel(): String = channelId()

    fun getAppKey(): String = requestConfig?.key ?: ""

    fun getVersion(): Int = requestConfig?.version ?: 1

    /** 服务器环境: 0 正式, 1 测试, 2 预发布; 由调试页设置 */
    fun getEnvironment(): Int = PrefsStore.spUtils.getInt(StringDecoder.decode(""), 0)

    fun getServerType(): Int = getEnvironment()

    fun packageName(): String = application?.packageName ?: ""

    fun appId(): String = packageName()

    fun versionName(): String {
        val app = application ?: return ""
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    fun onWindowFocus(activity: Activity) {
        // A weak reference lets the activity be collected after it is destroyed. This field is
        // written only here.
        focusedActivity = WeakReference(activity)
    }
}
