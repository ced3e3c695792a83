/*
 * Encrypts and decrypts request content with AesCipher, passing a key and IV decoded once when the
 * object loads plus two more decoded arguments on each call. generateSign hashes the decimal
 * timestamp followed by the salt, so timestamp 1700 with salt "ab" hashes "1700ab".
 */
package androidx.core.text.util

import com.blankj.utilcode.util.EncryptUtils
import unnamed.AesCipher
import unnamed.StringDecoder

/**
 * 请求参数的加密与签名
 */
object AESUtils {
    private val key = StringDecoder.decode("")
    private val iv = StringDecoder.decode("")

    @JvmStatic
    fun encrypt(content: String): String =
        AesCipher.getInstance().encrypt(content, key, iv, StringDecoder.decode(""), StringDecoder.decode(""))

    @JvmStatic
    fun decrypt(content: String): String =
        AesCipher.getInstance().decrypt(content, key, iv, StringDecoder.decode(""), StringDecoder.decode(""))

    /** MD5 of the timestamp and the salt, as lower-case hex */
    @JvmStatic
    fun generateSign(timestamp: Long, salt: String): String =
        EncryptUtils.encryptMD5ToString(timestamp.toString() + salt).lowercase()
}
