package unnamed

internal class MapEntrySet<K, V>(private val map: KeyValueMap<K, V>) : BaseSet<Map.Entry<K, V>>(), EntrySet<Map.Entry<K, V>> {

    /**
     * An entry matches only when its key is present with an equal value.
     */
    override fun contains(element: Map.Entry<K, V>): Boolean {
        // A missing value may still be a present key mapped to null
        return map[element.key]?.let { it == element.value } ?: (element.value == null && map.containsKey(element.key))
    }

    /**
     * One entry per key, so the count is the map's size.
     */
    override val size: Int get() = map.size
    override fun iterator(): Iterator<Map.Entry<K, V>> = MapEntryIterator(map.rootNode())
}
