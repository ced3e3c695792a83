/*
 * True for non-flexible Nothing or function types, or for nullable Any.
 */
package unnamed

fun KotlinType.isNullableType(): Boolean {
    return (BuiltIns.isNothing(this) || FunctionTypeHelper.isFunctionType(this)) && !NullabilityHelper.isFlexible(this) || BuiltIns.isNullableAny(this)
}
