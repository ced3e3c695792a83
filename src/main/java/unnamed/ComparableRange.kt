/*
 * A closed range over any comparable type, where every empty range counts as equal to every other.
 */
package unnamed

open class ComparableRange<T : Comparable<T>>(
    override val start: T,
    override val endInclusive: T
) : ClosedRange<T> {
    override fun equals(other: Any?): Boolean =
        other is ComparableRange<*> && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges share hash -1 to stay consistent with equals; for example, 5..3 and 9..1 are
     * equal.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
