/*
 * Size helpers that read only a Collection's size, and a flatten that concatenates nested
 * iterables.
 */
package unnamed

public fun <T> Iterable<T>.sizeOrNull(): Int? = when (this) {
    is Collection<T> -> size
    else -> null
}

public fun <T> Iterable<T>.sizeOrDefault(defaultSize: Int): Int = when (this) {
    is Collection<T> -> size
    else -> defaultSize
}

/**
 * Keeps element order; empty input returns an empty list.
 */
public fun <T> Iterable<Iterable<T>>.flatten(): List<T> {
    val result = ArrayList<T>()
    for (element in this) {
        result.addAll(element)
    }
    return result
}
