/*
 * Mutable holder pairing optional ad data with its loaded flag.
 */
package unnamed

data class AdHolder(
    var ad: AdData2? = null,
    var loaded: Boolean = false
)
