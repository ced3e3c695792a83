/*
 * Names UTF-8 as the shared default charset, exposed to Java as a static field.
 */
package unnamed

import java.nio.charset.Charset

/** 字符集常量 */
object CharsetConstants {
    @JvmField
    val DEFAULT_CHARSET: Charset = Charsets.UTF_8
}
