/*
 * Each access fetches SPUtils' default instance, and getPrefs returns that same instance.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * 应用默认的 SharedPreferences
 */
object PrefsStore {
    val spUtils: SPUtils
        get() = SPUtils.getInstance()

    fun getPrefs(): SPUtils = spUtils
}
