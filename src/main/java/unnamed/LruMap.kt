package unnamed

/**
 * A map that keeps at most [maxSize] entries: putting one more drops the entry that was used
 * least recently (read or written).
 */
class LruMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(maxSize, 0.75f, true) {
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
