/*
 * A contract for iterating elements that each map to a key through keyOf.
 */
package unnamed

interface KeyedIterable<T, K> {
    fun keyOf(element: T): K

    fun iterator(): Iterator<T>
}
