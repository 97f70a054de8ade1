/*
 * Presents a BackingMap's values as a collection view. Size, lookups, iteration and removals go
 * straight to the map, so changes are seen on both sides, while adding elements is refused.
 */
package unnamed

class MapValuesCollection<V>(backing: BackingMap<*, V>) : AbstractImmutableCollection<V>() {
    private val backing: BackingMap<*,V> = backing
    override val size: Int
        get() {
            return backing.size
        }

    override fun contains(element: V): Boolean {
        return backing.containsValue(element)
    }


    override fun add(element: V): Boolean {
        // A bare value has no key to store it under, so both add methods throw.
        throw UnsupportedOperationException()
    }

    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }

    override fun clear() {
        backing.clear()
    }

    override fun isEmpty(): Boolean {
        return backing.isEmpty()
    }

    override fun iterator(): MutableIterator<V> {
        return backing.valuesIterator()
    }

    override fun remove(element: V): Boolean {
        return backing.removeValue(element)
    }

    override fun removeAll(elements: Collection<V>): Boolean {
        // The map's mutability check runs before the inherited bulk removal starts.
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
