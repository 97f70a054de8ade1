/*
 * Exposes a map builder as a live entry set whose lookups, removals, size, iteration and clearing
 * act on the builder directly, while adding entries is refused.
 */
package unnamed

class BuilderEntrySet<K, V>(private val builder: ImmutableMapBuilder<K, V>) :
  MapEntrySet2<Map.Entry<K, V>, K, V>() {

  override fun hasEntry(element: Map.Entry<K, V>): Boolean {
    val o = builder[element.key]
    // A null lookup can mean an absent key or a null value, so a null-valued entry matches only if
    // the key is present.
    return if (o == null) if (element.value == null) builder.containsKey(element.key) else false
    else o == element.value
  }

  override fun add(element: Map.Entry<K, V>): Boolean {
    throw UnsupportedOperationException()
  }

  override fun deleteEntry(element: Map.Entry<K, V>): Boolean {
    return builder.remove(element.key, element.value)
  }

  override val size: Int
    get() = builder.size

  override fun iterator(): MutableIterator<Map.Entry<K, V>> {
    return PersistentMapIterator(builder)
  }

  override fun clear() {
    builder.clear()
  }
}
