/*
 * Yields entries from a buffer that holds each key followed by its value.
 */
package unnamed

class EntryIterator<K, V>(
    private val parentIterator: PersistentMapIterator<K, V>
) : BaseMapIterator<K, V, MutableMap.MutableEntry<K, V>>() {

    override fun next(): MutableMap.MutableEntry<K, V> {
        assertTrue(hasNextKey())
        position += 2
        // After the +2 step, position-2 is the key and position-1 is its value.
        return IteratorMapEntry(parentIterator, buffer[position - 2], buffer[position - 1])
    }
}
