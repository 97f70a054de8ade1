/*
 * Wraps a persistent hash map builder's iterator so callers get a MutableIterator over its
 * entries. next, hasNext, remove and the set operator each delegate to that inner iterator, and
 * set writes a new value through it into the builder.
 */
package unnamed

class PersistentMapIterator<K, V>
constructor(builder: ImmutableMapBuilder<K, V>) : MutableIterator<Map.Entry<K, V>> {
    private val iterator: PersistentHashMapBuilderIterator<K, V, Map.Entry<K, V>>

    init {
        // Preallocates eight entry iterators, each built on this wrapper, and hands the array to
        // the builder iterator.
        val iterators = Array<BaseMapIterator<K, V, Map.Entry<K, V>>>(8) {
            EntryIterator(this)
        }

        this.iterator = PersistentHashMapBuilderIterator(builder, iterators)
    }

    override fun next(): Map.Entry<K, V> {
        return iterator.next()
    }

    operator fun set(key: K, newValue: V) {
        iterator.put(key, newValue)
    }

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun remove() {
        iterator.remove()
    }
}
