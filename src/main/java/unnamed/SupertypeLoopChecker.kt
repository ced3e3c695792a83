/*
 * Defines a hook that receives a type constructor's supertypes along with a neighbour lookup and a
 * loop reporter, and returns the supertypes to keep.
 */
package unnamed

interface SupertypeLoopChecker {
    fun resolveSuperTypes(
        currentTypeConstructor: DataItem,
        superTypes: Collection<KotlinType>,
        neighbors: (DataItem) -> Iterable<KotlinType>,
        reportLoop: (KotlinType) -> Unit
    ): Collection<KotlinType>

    object DefaultLoopChecker : SupertypeLoopChecker {
        override fun resolveSuperTypes(
            currentTypeConstructor: DataItem,
            superTypes: Collection<KotlinType>,
            neighbors: (DataItem) -> Iterable<KotlinType>,
            reportLoop: (KotlinType) -> Unit
        ): Collection<KotlinType> {
            // The default uses neither neighbors nor reportLoop and returns the input unchanged.
            return superTypes
        }
    }
}
