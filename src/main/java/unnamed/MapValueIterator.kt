/*
 * Iterates only map values; next throws IllegalStateException when nextEntry returns null,
 * otherwise advances.
 */
package unnamed

internal class MapValueIterator<K, V>(
    map: ModCountMap<K, V>,
    iterator: Iterator<Map.Entry<K, V>>
) : LinkedMapIterator<K, V>(map, iterator), Iterator<V> {
    override fun next(): V = (nextEntry() ?: throw IllegalStateException()).also { advance() }.value
}
