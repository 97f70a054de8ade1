/*
 * Extends ValueSource with a predicate that decides whether a given value is accepted.
 */
package unnamed

interface ValueFilter<T> : ValueSource<T> {
    fun accepts(value: T): Boolean
}
