/*
 * Read-only list view of delegate in reverse order: each index is mapped through
 * IndexUtils.reversedIndex, and nothing is copied.
 */
package unnamed

internal open class ReversedList<T>(
    private val delegate: List<T>
) : gh<T>() {
    override fun get(index: Int): T {
        val reversedIndex = IndexUtils.reversedIndex(this, index)
        return delegate[reversedIndex]
    }

    override val size: Int
        get() = delegate.size
}
