/*
 * Both methods ignore the context and read or write a boolean under the given key in PrefsStore's
 * default preferences.
 */
package unnamed

import android.content.Context

/** 权限相关的一次性标记 (默认 SharedPreferences) */
object PermissionStore {
    fun isGranted(context: Context, key: String, defValue: Boolean): Boolean =
        PrefsStore.spUtils.getBoolean(key, defValue)

    fun setRequested(context: Context, key: String, value: Boolean) {
        PrefsStore.spUtils.put(key, value)
    }
}
