/*
 * Presents a BackingMap's entries as a set view. Size, lookups, iteration, removal and clearing go
 * straight to the map, so changes through either one show in both. Adding entries is not
 * supported.
 */
package unnamed

class EntrySetView<K, V>(private val backing: BackingMap<K, V>) : AbstractEntrySet<Map.Entry<K, V>, K, V>() {
    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()
    override fun containsEntry(element: Map.Entry<K, V>): Boolean = backing.containsEntry(element)
    override fun iterator(): MutableIterator<Map.Entry<K, V>> = backing.entriesIterator()

    /**
     * Neither add nor addAll is possible through the view; both throw
     * UnsupportedOperationException.
     */
    override fun add(element: Map.Entry<K, V>): Boolean = throw UnsupportedOperationException()
    override fun removeEntry(element: Map.Entry<K, V>): Boolean = backing.removeEntry(element)
    override fun addAll(elements: Collection<Map.Entry<K, V>>): Boolean = throw UnsupportedOperationException()

    /**
     * The mutability check runs before the inherited loop, so it applies even when the call would
     * remove nothing.
     */
    override fun retainAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super<AbstractEntrySet>.retainAll(elements)
    }

    override fun removeAll(elements: Collection<Map.Entry<K, V>>): Boolean {
        backing.checkIsMutable()
        return super<AbstractEntrySet>.removeAll(elements)
    }

    override fun clear() = backing.clear()
    override fun containsAll(elements: Collection<Map.Entry<K, V>>): Boolean = backing.containsAllEntries(elements)
}
