/*
 * A map entry handed out by PersistentMapIterator: setValue updates this entry's cached value,
 * writes the new value through the iterator, and returns the previous value.
 */
package unnamed

internal class IteratorMapEntry<K, V>(
    private val parentIterator: PersistentMapIterator<K, V>,
    key: K,
    value: V,
) : KeyValueEntry<K, V>(key, value), MutableMap.MutableEntry<K, V> {
    private var currentValue = value

    fun setCurrentValue(newValue: V) {
        currentValue = newValue
    }

    override val value: V
        get() = currentValue

    override fun setValue(newValue: V): V {
        val oldValue = value
        setCurrentValue(newValue)
        parentIterator.set(key, newValue)
        return oldValue
    }
}
