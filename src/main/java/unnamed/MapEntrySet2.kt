package unnamed

/**
 * Abstract [MutableSet] implementation to be used as a map entry set. [contains] and [remove] delegate to
 * [containsEntry] and [removeEntry], which any class deriving from this class must implement.
 */
public abstract class MapEntrySet2<E : Map.Entry<K, V>, K, V> : CountedSet<E>() {

    final override fun contains(element: E): Boolean {
        // The cast to Any? allows the runtime check. A non-entry passed around the generics gets
        // false rather than a ClassCastException.
        if ((element as Any?) !is Map.Entry<*, *>) {
            return false
        }
        return containsEntry(element)
    }

    /**
     * Same as [contains] but specifically for map entries.
     */
    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    final override fun remove(element: E): Boolean {
        // Same guard as contains, so removeEntry only ever sees map entries.
        if ((element as Any?) !is Map.Entry<*, *>) {
            return false
        }
        return removeEntry(element)
    }

    /**
     * Same as [remove] but specifically for map entries.
     */
    abstract fun removeEntry(element: Map.Entry<K, V>): Boolean
}
