/*
 * Routes set membership and removal for typed entries through two abstract map-entry hooks that
 * subclasses implement.
 */
package unnamed

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : CountedSet<E>() {
    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    abstract fun removeEntry(entry: Map.Entry<*, *>): Boolean

    /**
     * Both overrides are final, so subclasses can only change these checks through containsEntry
     * and removeEntry.
     */
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
