package unnamed

import java.util.HashSet
import java.util.LinkedHashSet

public fun <T> emptySet(): Set<T> = EmptySet

/**
 * Returns a new [HashSet] with the given elements.
 */
public fun <T> hashSetOf(vararg elements: T): HashSet<T> = elements.toCollection(HashSet(mapCapacity(elements.size)))

/**
 * Returns a new [LinkedHashSet] with the given elements, preserving the order of elements.
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet(mapCapacity(elements.size)))

/**
 * Returns the empty set or a single-element set when this set has zero or one elements, else this set.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> {
    return when (size) {
        // Zero elements give the shared empty set; one element is copied into a new set, so the
        // result never refers back to this set.
        0 -> emptySet()
        1 -> setOf(iterator().next())
        else -> this
    }
}

/**
 * Returns a read-only set of the given elements.
 */
public fun <T> setOf(vararg elements: T): Set<T>
        = if (elements.size > 0) elements.toSet() else emptySet()
