/*
 * Passes request-body encoding straight to AESUtils.encrypt, adding nothing.
 */
package androidx.core.text.util

/**
 * 请求体的编码
 */
object EncodeUtils {
    @JvmStatic
    fun aesEncrypt(content: String): String = AESUtils.encrypt(content)
}
