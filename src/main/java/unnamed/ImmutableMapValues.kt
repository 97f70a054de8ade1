/*
 * Exposes the builder's values as a collection whose size, membership checks and iteration all
 * read through to the builder.
 */
package unnamed

class ImmutableMapValues<K, V>(private val builder: ImmutableMapBuilder<K, V>) : AbstractImmutableCollection<V>() {

    override val size: Int get() = builder.size

    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }

    /**
     * Clearing this view empties the whole underlying builder.
     */
    override fun clear() {
        builder.clear()
    }

    override fun contains(element: V): Boolean {
        return builder.containsValue(element)
    }

    override fun iterator(): MutableIterator<V> {
        return ImmutableMapValuesIterator(builder)
    }
}
