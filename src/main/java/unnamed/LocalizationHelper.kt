/*
 * Looks up text by channel id, then under a fixed fallback key, and otherwise returns an empty
 * string.
 */
package unnamed

/**
 * 按渠道给出备案号等本地化文案
 */
object LocalizationHelper {
    private val texts = hashMapOf(StringDecoder.decode("") to StringDecoder.decode(""))

    fun localize(channelId: String): String = texts[channelId] ?: texts[StringDecoder.decode("")] ?: ""
}
