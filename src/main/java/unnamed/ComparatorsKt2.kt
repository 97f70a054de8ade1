/*
 * Builds comparators that order values by a list of selector functions, checking each selector in
 * turn and placing nulls first.
 */
package unnamed

import java.util.Comparator

/**
 * At least one selector is required; an empty list throws IllegalArgumentException.
 */
fun <T> comparatorBySelectors(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { a, b -> compareBySelectorsOf(a, b, selectors) }
}

// Nulls are ordered before any non-null value
fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    // Both values must be comparable with each other, or compareTo throws ClassCastException.
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

fun <T> compareWithSelectors(
    a: T,
    b: T,
    vararg selectors: (T) -> Comparable<*>?
): Int {
    require(selectors.size > 0)
    return compareBySelectorsOf(a, b, selectors)
}

private fun <T> compareBySelectorsOf(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    // The first selector that gives a nonzero result decides: with selectors (name, age), age is
    // compared only when the names are equal.
    for (selector in selectors) {
        val diff = compareNullable(selector(a), selector(b))
        if (diff != 0) return diff
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrderComparator(): Comparator<T> =
    NaturalOrderComparator as Comparator<T>
