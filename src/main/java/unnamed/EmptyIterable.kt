/*
 * A single shared empty sequence in which take and drop return the same object and iteration
 * yields no elements.
 */
package unnamed

internal object EmptyIterable : Sequence<Nothing>, BoundedSource<Nothing> {
    override fun take(max: Int): EmptyIterable {
        return this
    }

    override fun drop(toDrop: Int): EmptyIterable {
        return this
    }

    /** Returns empty iterator.  */
    override fun iterator(): Iterator<Nothing> {
        return emptyList<Nothing>().iterator()
    }
}
