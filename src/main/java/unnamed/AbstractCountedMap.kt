/*
 * Adapts java.util.AbstractMap so that subclasses supply entries, keys, values and size through
 * four abstract methods instead of the usual properties.
 */
package unnamed

import java.util.AbstractMap

/**
 * Base map whose entries, keys, size and values are supplied by subclasses.
 */
abstract class AbstractCountedMap<K, V> protected constructor() : AbstractMap<K, V>() {
    abstract fun entryItems(): MutableSet<MutableMap.MutableEntry<K, V>>
    abstract fun keyItems(): MutableSet<K>
    abstract fun count(): Int
    abstract fun valueItems(): MutableCollection<V>

    /**
     * Each final property calls its method on every read, so subclasses cannot override the
     * properties and nothing is cached.
     */
    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = entryItems()
    final override val keys: MutableSet<K>
        get() = keyItems()
    final override val size: Int
        get() = count()
    final override val values: MutableCollection<V>
        get() = valueItems()
}
