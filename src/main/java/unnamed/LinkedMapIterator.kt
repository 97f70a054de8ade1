/*
 * Wraps an entry iterator over a ModCountMap with one-entry lookahead and fail-fast removal.
 * advance moves the prefetched entry into current and fetches the next one, so hasNext only checks
 * the prefetch. Subclasses call advance and read nextEntry or currentEntry to build their own next
 * methods. remove compares the map's modification count with the one recorded at construction or
 * at the last remove. It deletes through the map, not the iterator, and then resyncs the count.
 */
package unnamed

import java.util.ConcurrentModificationException

internal abstract class LinkedMapIterator<K, V>(val map: ModCountMap<K, V>, iterator: Iterator<Map.Entry<K, V>>) {
    private val iterator: Iterator<MutableMap.MutableEntry<K, V>>
    private var next: MutableMap.MutableEntry<out K, out V>? = null
    private var current: MutableMap.MutableEntry<out K, out V>? = null
    protected var expectedModCount: Int

    fun hasNext(): Boolean {
        return next != null
    }

    protected fun advance() {
        current = next
        next = if (iterator.hasNext()) iterator.next() else null
    }

    @Suppress("UNCHECKED_CAST")
    protected fun nextEntry(): MutableMap.MutableEntry<K, V>? {
        return next as MutableMap.MutableEntry<K, V>?
    }

    @Suppress("UNCHECKED_CAST")
    protected fun currentEntry(): MutableMap.MutableEntry<K, V>? {
        return current as MutableMap.MutableEntry<K, V>?
    }

    protected fun setCurrentEntry(entry: MutableMap.MutableEntry<out K, out V>?) {
        current = entry
    }

    fun remove() {
        if (map.getModCount() != expectedModCount) {
            throw ConcurrentModificationException()
        }
        if (currentEntry() == null) {
            // Thrown when nothing is current: right after construction, or on a second remove
            // without an advance in between.
            throw IllegalStateException()
        }
        map.remove(currentEntry()!!.key)
        current = null
        expectedModCount = map.getModCount()
    }

    init {
        next = null
        expectedModCount = map.getModCount()
        @Suppress("UNCHECKED_CAST")
        this.iterator = iterator as Iterator<MutableMap.MutableEntry<K, V>>
        // Prefetches the first entry while current stays null, so remove before a further advance
        // throws.
        advance()
    }
}
