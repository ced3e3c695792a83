/*
 * Mutable holder for an optional Material, which is null by default.
 */
package unnamed

data class ValueHolder(var value: Material? = null) {
    override fun toString() = StringDecoder.decode("") + value + ")"
}
