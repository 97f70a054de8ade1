/*
 * Presents the keys of a BackingMap as a set. Lookups, size, iteration, removal and clear all go
 * to the map, while add and addAll throw.
 */
package unnamed

class MapKeyCollection<E>(
    private val backingMap: BackingMap<E, *>
) : CountedSet<E>() {

    override fun add(element: E): Boolean {
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<E>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() = backingMap.clear()

    override operator fun contains(element: E) = backingMap.containsKey(element)

    override val size: Int
        get() = backingMap.size

    override fun isEmpty() = backingMap.isEmpty()

    override fun iterator(): MutableIterator<E> = backingMap.keyIterator()

    /**
     * Counts as removed when removeKey returns 0 or more.
     */
    override fun remove(element: E) = backingMap.removeKey(element) >= 0

    override fun removeAll(elements: Collection<*>): Boolean {
        // Compacts the map before the inherited bulk removal walks the keys.
        backingMap.compact()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<*>): Boolean {
        backingMap.compact()
        return super.retainAll(elements)
    }
}
