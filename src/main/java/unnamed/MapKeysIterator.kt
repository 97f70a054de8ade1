package unnamed

/**
 * Iterator over the keys of a [ModCountMap].
 */
internal class MapKeysIterator<K, V>(
    map: ModCountMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>,
) : LinkedMapIterator<K, V>(map, iterator), Iterator<K> {
    override fun next(): K {
        // The entry is read before advancing, so the key returned is the current one. With no
        // entry left, this throws IllegalStateException.
        val entry = nextEntry() ?: throw IllegalStateException()
        advance()
        return entry.key
    }
}
