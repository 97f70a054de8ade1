/*
 * Immutable holder that pairs a value with a start index and a size. It is covariant in T.
 */
package unnamed

class IndexedValue<out T>(
    val startIndex: Int,
    val size: Int,
    val content: T
)
