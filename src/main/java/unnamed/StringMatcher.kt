/*
 * A thin wrapper over Kotlin's case-sensitive String.endsWith.
 */
package unnamed

/** 字符串匹配 */
object StringMatcher {
    fun endsWith(text: String, suffix: String): Boolean = text.endsWith(suffix)
}
