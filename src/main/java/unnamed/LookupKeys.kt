/*
 * Holds forty-eight string constants, each produced by StringDecoder.decode when the object is
 * first used, and exposes them to Kotlin and Java callers in this module.
 */
package unnamed

/**
 * All fields are computed eagerly in declaration order on first access to any member. An exception
 * thrown by StringDecoder.decode therefore surfaces as an initialization error for the whole
 * object, and later accesses fail as well. internal limits use to the same module.
 */
internal object LookupKeys {

    @JvmField
    val lookupKey01 = StringDecoder.decode("")

    @JvmField
    val lookupKey02 = StringDecoder.decode("")

    @JvmField
    val lookupKey03 = StringDecoder.decode("")

    @JvmField
    val lookupKey04 = StringDecoder.decode("")

    @JvmField
    val lookupKey05 = StringDecoder.decode("")

    @JvmField
    val lookupKey06 = StringDecoder.decode("")

    @JvmField
    val lookupKey07 = StringDecoder.decode("")

    @JvmField
    val lookupKey08 = StringDecoder.decode("")

    @JvmField
    val lookupKey09 = StringDecoder.decode("")

    @JvmField
    val lookupKey10 = StringDecoder.decode("")

    @JvmField
    val lookupKey11 = StringDecoder.decode("")

    @JvmField
    val lookupKey12 = StringDecoder.decode("")

    @JvmField
    val lookupKey13 = StringDecoder.decode("")

    @JvmField
    val lookupKey14 = StringDecoder.decode("")

    @JvmField
    val lookupKey15 = StringDecoder.decode("")

    @JvmField
    val lookupKey16 = StringDecoder.decode("")

    @JvmField
    val lookupKey17 = StringDecoder.decode("")

    @JvmField
    val lookupKey18 = StringDecoder.decode("")

    @JvmField
    val lookupKey19 = StringDecoder.decode("")

    @JvmField
    val lookupKey20 = StringDecoder.decode("")

    @JvmField
    val lookupKey21 = StringDecoder.decode("")

    @JvmField
    val lookupKey22 = StringDecoder.decode("")

    @JvmField
    val lookupKey23 = StringDecoder.decode("")

    @JvmField
    val lookupKey24 = StringDecoder.decode("")

    @JvmField
    val lookupKey25 = StringDecoder.decode("")

    @JvmField
    val lookupKey26 = StringDecoder.decode("")

    @JvmField
    val lookupKey27 = StringDecoder.decode("")

    @JvmField
    val lookupKey28 = StringDecoder.decode("")

    @JvmField
    val lookupKey29 = StringDecoder.decode("")

    @JvmField
    val lookupKey30 = StringDecoder.decode("")

    @JvmField
    val lookupKey31 = StringDecoder.decode("")

    @JvmField
    val lookupKey32 = StringDecoder.decode("")

    @JvmField
    val lookupKey33 = StringDecoder.decode("")

    @JvmField
    val lookupKey34 = StringDecoder.decode("")

    @JvmField
    val lookupKey35 = StringDecoder.decode("")

    @JvmField
    val lookupKey36 = StringDecoder.decode("")

    @JvmField
    val lookupKey37 = StringDecoder.decode("")

    @JvmField
    val lookupKey38 = StringDecoder.decode("")

    @JvmField
    val lookupKey39 = StringDecoder.decode("")

    @JvmField
    val lookupKey40 = StringDecoder.decode("")

    @JvmField
    val lookupKey41 = StringDecoder.decode("")

    @JvmField
    val lookupKey42 = StringDecoder.decode("")

    @JvmField
    val lookupKey43 = StringDecoder.decode("")

    @JvmField
    val lookupKey44 = StringDecoder.decode("")

    @JvmField
    val lookupKey45 = StringDecoder.decode("")

    @JvmField
    val lookupKey46 = StringDecoder.decode("")

    @JvmField
    val lookupKey47 = StringDecoder.decode("")

    @JvmField
    val lookupKey48 = StringDecoder.decode("")
}
