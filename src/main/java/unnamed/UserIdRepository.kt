/*
 * All three getters return the same mutable map, so a change made through one is seen through the
 * others.
 */
package unnamed

/**
 * 各渠道的用户协议标识: key 为渠道号, 默认项的 key 为空
 */
object UserIdRepository {
    private val defaults = hashMapOf(StringDecoder.decode("") to StringDecoder.decode(""))

    fun userId(): HashMap<String, String> = defaults

    fun primaryId(): HashMap<String, String> = defaults

    fun secondaryId(): HashMap<String, String> = defaults
}
