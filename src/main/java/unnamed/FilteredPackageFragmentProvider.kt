/*
 * Wraps an Annotations collection so that only entries whose fqName passes the predicate show up
 * in iteration, lookup and default-value queries; the secondary constructor leaves negate off.
 */
package unnamed

class FilteredPackageFragmentProvider(
    private val delegate: Annotations,
    private val negate: Boolean,
    private val fqNameFilter: (fqName: FqName) -> Boolean
) : Annotations {
    constructor(delegate: Annotations, fqNameFilter: (fqName: FqName) -> Boolean) :
            this(delegate, false, fqNameFilter)

    /**
     * An entry without an fqName never matches.
     */
    private fun Annotation2.matches() = fqName?.let(fqNameFilter) ?: false

    override fun isEmpty(): Boolean {
        val hasMatch = delegate.any { it.matches() }
        // Only with the flag set is the answer inverted
        return if (negate) hasMatch else !hasMatch
    }

    override fun iterator(): Iterator<Annotation2> = delegate.filter { it.matches() }.iterator()

    /**
     * A name rejected by the filter returns null without consulting the delegate.
     */
    override fun final(fqName: FqName): Annotation2? {
        return if (fqNameFilter(fqName)) delegate.final(fqName) else null
    }

    /**
     * A rejected name likewise reports false without a delegate call.
     */
    override fun attributeDefaultValue(fqName: FqName): Boolean {
        return if (fqNameFilter(fqName)) delegate.attributeDefaultValue(fqName) else false
    }
}
