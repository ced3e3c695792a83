/*
 * Describes a type by its classifier, its type arguments and an optional abbreviation; both
 * nullability flags return false unless an implementer overrides them.
 */
package unnamed

interface KotlinTypeInfo : TypeMarker {
    public override val classifier: JavaClassModel?

    public override val arguments: Collection<TypeProjection>

    public override val abbreviation: ClassId?

    public override val isMarkedNullable: Boolean
        get() = false

    public override val isDefinitelyNotNull: Boolean
        get() = false
}
