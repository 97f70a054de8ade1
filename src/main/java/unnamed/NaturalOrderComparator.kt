/*
 * Orders comparables by their own compareTo and reverses to ReverseComparableComparator.
 */
package unnamed

import java.util.Comparator

internal object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(obj1: Comparable<Any>, obj2: Comparable<Any>) = obj1.compareTo(obj2)
    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparableComparator
}
