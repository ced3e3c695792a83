/*
 * Pairs a name string with an integer category as one immutable data value.
 */
package unnamed

data class NamedCategory(val name: String, val category: Int)
