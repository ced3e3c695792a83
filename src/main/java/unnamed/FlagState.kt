/*
 * Holds one mutable boolean flag, false by default, with data-class equality.
 */
package unnamed

data class FlagState(
    var flag: Boolean = false
)
