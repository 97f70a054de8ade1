package unnamed

import java.util.Comparator

/**
 * Orders [Comparable] values in the reverse of their natural order.
 */
internal object ReverseComparableComparator : Comparator<Comparable<Any>> {
    /**
     * The arguments are swapped, so compare(1, 2) is positive and 2 sorts before 1.
     */
    override fun compare(a: Comparable<Any>, b: Comparable<Any>) = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
