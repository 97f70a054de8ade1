/*
 * Abstract mutable set whose clear, size and isEmpty pass straight to the wrapped ModCountMap;
 * subclasses must supply the remaining MutableSet members.
 */
package unnamed

abstract class MapBackedSet<K, V, E> internal constructor(map: ModCountMap<K, V>) :
    MutableSet<E?> {
    val map: ModCountMap<K, V>
    override fun clear() {
        map.clear()
    }

    override val size: Int
        get() = map.size

    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }

    init {
        this.map = map
    }
}
