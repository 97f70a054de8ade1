/*
 * Returns a read-only paged list over an empty list, for any element type.
 */
package unnamed

object EmptyStateFactory {
    fun <T> empty(): ReadOnlyPagedList<T> {
        return ReadOnlyPagedList(emptyList())
    }
}
