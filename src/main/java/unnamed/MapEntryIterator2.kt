package unnamed

class MapEntryIterator2<K, V> : BaseMapIterator<K, V, Map.Entry<K, V>>() {

    /**
     * table holds keys and values alternately. For example, at index 4 the key is at 4, the value
     * at 5, and index becomes 6.
     */
    override fun next(): Map.Entry<K, V> {
        DebugAssertions.assertTrue(hasNextEntry())
        index = index + 2
        return MapEntry(table[index - 2], table[index - 1])
    }

}
