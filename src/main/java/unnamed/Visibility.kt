/*
 * Base for named visibility levels; toString returns the name and comparisons delegate to
 * VisibilityRules.
 */
package unnamed

abstract class Visibility(

    open val name: String,

    val isExposed: Boolean,
) {
    final override fun toString() = name


    open val pov: Visibility get() = this


    open fun compareVisibility(visibility: Visibility): Int? =
        VisibilityRules.compareVisibility(this, visibility)
}
