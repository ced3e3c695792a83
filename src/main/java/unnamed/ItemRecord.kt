/*
 * A mutable record of an optional Material, a label and a count, defaulting to empty text and
 * zero.
 */
package unnamed

data class ItemRecord(
    var item: Material? = null,
    var label: String = "", var count: Int = 0
)
