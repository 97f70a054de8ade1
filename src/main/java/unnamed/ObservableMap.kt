/*
 * A read-only Map that adds getOrFail, a lookup typed to return V.
 */
package unnamed

internal interface ObservableMap<K, V> : Map<K, V> {
    fun getOrFail(key: K): V
}
