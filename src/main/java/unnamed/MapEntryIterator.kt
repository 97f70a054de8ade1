/*
 * Walks a ModCountMap's entries and returns mutable entries whose setValue writes through to the
 * map. next advances the base iterator and captures the current key and value. setValue checks the
 * map's modCount against expectedModCount before each write.
 */
package unnamed

import java.util.ConcurrentModificationException

internal class MapEntryIterator<K, V>(
    map: ModCountMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : LinkedMapIterator<K, V>(map, iterator), Iterator<MutableMap.MutableEntry<K, V>> {

    override fun next(): MutableMap.MutableEntry<K, V> {
        advance()
        // If advancing leaves no current entry, next fails here instead of building an entry with
        // a null key.
        if (currentEntry() == null) {
            throw IllegalStateException()
        }
        return object : MutableMap.MutableEntry<K, V> {
            override val key: K = currentEntry()!!.key
            private var current: V = currentEntry()!!.value

            override val value: V
                get() = current

            private fun updateValue(updated: V) {
                current = updated
            }

            /**
             * Returns the value held before the call. The local copy is updated after the put so
             * later reads of value match the map.
             */
            override fun setValue(newValue: V): V {
                if (this@MapEntryIterator.map.modCount != expectedModCount) {
                    throw ConcurrentModificationException()
                }
                val result = value
                this@MapEntryIterator.map.put(key, newValue)
                updateValue(newValue)
                return result
            }
        }
    }
}
