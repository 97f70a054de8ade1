package unnamed

/**
 * A mutable list that maps each index before passing the operation to [delegate].
 *
 * @param delegate The underlying list to which all operations will be passed to
 */
private class OffsetIndexList<T>(private val delegate: MutableList<T>) : AbstractIndexedList<T>() {
    /**
     * Insertion maps through toDelegatePosition, while reads and writes use toDelegateIndex.
     */
    override fun add(index: Int, element: T): Unit = delegate.add(toDelegatePosition(index), element)
    /**
     * Removes as well as returns: the element at the mapped index is taken out of [delegate].
     */
    override fun getItem(index: Int): T = delegate.removeAt(toDelegateIndex(index))
    override fun clear(): Unit = delegate.clear()
    override fun get(index: Int): T = delegate[toDelegateIndex(index)]
    /**
     * Size is the delegate's size, unchanged by the index mapping.
     */
    override fun getSize(): Int = delegate.size

    override fun set(index: Int, element: T): T = delegate.set(toDelegateIndex(index), element)
}
