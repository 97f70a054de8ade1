/*
 * Set of keys backed by a y2s. Membership and size delegate to the map, and iteration goes through
 * l3s over map.o().
 */
package unnamed

class k3s<K, V>(
    private val map: y2s<K, V>
) : ni<K>(), awj<K> {
    override operator fun contains(element: K): Boolean = map.containsKey(element)
    override val size: Int get() = map.size
    override fun iterator(): Iterator<K> = l3s(map.o())
}
