/*
 * Wraps one resource id in a var, so the generated equals and hashCode follow reassignment.
 */
package unnamed

data class ResId(var resId: Int)
