/*
 * Consent is asked of a callback the app registers, on each call; before setCallback it reads as
 * false.
 */
package unnamed

/**
 * 隐私协议状态: 由应用提供是否已同意
 */
object PrivacyManager {

    interface PrivacyCallback {
        fun isPrivacyAccepted(): Boolean
        fun isDebugMode(): Boolean
    }

    private var callback: PrivacyCallback? = null

    fun setCallback(callback: PrivacyCallback) {
        this.callback = callback
    }

    fun isPrivacyAccepted(): Boolean = callback?.isPrivacyAccepted() ?: false
}
