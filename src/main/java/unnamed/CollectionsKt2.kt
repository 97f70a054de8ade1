/*
 * Collection helpers: in-place list reversal, copying into a comparator-sorted set, and
 * class-based filtering into a new list or a given collection.
 */
package unnamed

import java.util.Collections
import java.util.SortedSet
import java.util.TreeSet

fun <T> List<T>.reverseInPlace() {
    // Mutates the receiver; throws UnsupportedOperationException if the underlying list cannot be
    // set.
    Collections.reverse(this)
}

/**
 * Returns a [SortedSet] of all elements.
 */
public fun <T> Iterable<T>.toSortedSet(comparator: Comparator<in T>): SortedSet<T> {
    return toCollection(TreeSet(comparator))
}

fun <R> Iterable<*>.filterIsInstance(klass: Class<R>): List<R> {
    return filterIsInstanceTo(ArrayList<R>(), klass)
}

fun <C : MutableCollection<in R>, R> Iterable<*>.filterIsInstanceTo(destination: C, klass: Class<R>): C {
    // The cast is guarded by isInstance, which rejects nulls.
    for (element in this) if (klass.isInstance(element)) destination.add(element as R)
    return destination
}
