/*
 * Chains two type substitutions: the first is applied and the second works on its result. The
 * constructor is private and only merge calls it, and merge never wraps an empty side. That is why
 * isEmpty can always answer false.
 */
package unnamed

import kotlin.jvm.JvmStatic
import kotlin.reflect.jvm.internal.impl.types.Variance

class IntersectionTypeConstructor private constructor(
    private val first: TypeSubstitution,
    private val second: TypeSubstitution
) : TypeSubstitution() {

    companion object {
        @JvmStatic
        fun merge(
            first: TypeSubstitution,
            second: TypeSubstitution
        ): TypeSubstitution {
            // If either side is empty, the other substitution comes back as is and no wrapper is
            // created.
            if (first.isEmpty()) return second
            if (second.isEmpty()) return first
            return IntersectionTypeConstructor(first, second)
        }
    }

    override fun isEmpty(): Boolean = false

    override fun containsNothing(): Boolean =
        first.containsNothing() || second.containsNothing()

    /**
     * Order matters: the second substitution approximates the type the first one has already
     * produced.
     */
    override fun approximate(
        topLevelType: KotlinType,
        position: Variance
    ): KotlinType {
        val intermediate = first.approximate(topLevelType, position)
        return second.approximate(intermediate, position)
    }

    /**
     * The first substitution wins; the second is asked only when the first returns null for the
     * key.
     */
    override fun getProjection(key: KotlinType): TypeProjection? {
        return first.getProjection(key)
            ?: second.getProjection(key)
    }

    override fun refineAnnotations(annotations: Annotations): Annotations {
        val intermediate = first.refineAnnotations(annotations)
        return second.refineAnnotations(intermediate)
    }

    /**
     * True when either side reports star projection, combined the same way as containsNothing.
     */
    override fun isStarProjected(): Boolean =
        first.isStarProjected() || second.isStarProjected()
}
