package unnamed

/**
 * Returns a set containing all elements that are contained by this set and not contained by
 * the specified collection.
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(elements: Iterable<T>): Set<T> {
    val other = elements.asCollectionFor(this)
    // Nothing to remove, so the result holds exactly this set's elements.
    if (other.isEmpty()) return this.toSetFromIterable()
    // With a Set, each membership check is a set lookup rather than a scan.
    if (other is Set) return this.filterNotTo(mutableSetOf(), { it in other })
    val set = LinkedHashSet<T>(this)
    set.removeAll(other)
    return set
}

/**
 * Returns a set containing all elements of the original set except the given [element].
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.minus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size))
    var removed = false
    // Drops only the first match; a set holds no duplicates, so at most one element goes.
    return this.filterTo(result) { if (!removed && it == element) { removed = true; false } else true }
}

/**
 * Returns a set containing all elements both of the original set and the given [element].
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(element: T): Set<T> {
    val result = LinkedHashSet<T>(mapCapacity(size + 1))
    result.addAll(this)
    result.add(element)
    return result
}

/**
 * Returns a set containing all elements both of the original set and the given [elements].
 *
 * The returned set preserves the element iteration order of the original set.
 */
public operator fun <T> Set<T>.plus(elements: Iterable<T>): Set<T> {
    // Capacity: with a known size, e.g. 3 elements plus 5 here gives 8; with an unknown size,
    // twice this set's size.
    val result = LinkedHashSet<T>(mapCapacity(sizeOrNull(elements)?.let { it + this.size } ?: this.size * 2))
    result.addAll(this)
    result.addAll(elements)
    return result
}
