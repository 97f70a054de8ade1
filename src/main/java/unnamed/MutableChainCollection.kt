/*
 * Extends EntrySet with add and remove methods that return a collection for chaining.
 */
package unnamed

interface MutableChainCollection<E> : EntrySet<E> {
    fun addChained(element: E): MutableChainCollection<E>
    fun removeChained(element: E): MutableChainCollection<E>
}
