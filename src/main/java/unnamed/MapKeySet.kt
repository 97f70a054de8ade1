package unnamed

/**
 * A mutable view of the keys of the builder; changes go straight to the builder.
 */
class MapKeySet<K, V>(
  private val builder: ImmutableMapBuilder<K, V>
) : CountedSet<K>() {

  /**
   * A key alone has no value to store in the builder, so adding through the key view is rejected.
   */
  override fun add(element: K): Boolean {
    throw UnsupportedOperationException()
  }

  override fun clear() {
    builder.clear()
  }

  override fun contains(element: K): Boolean {
    return builder.containsKey(element)
  }

  override val size: Int
    get() = builder.size

  override fun iterator(): MutableIterator<K> {
    return ShardedMap(builder)
  }

  /**
   * The result comes from containsKey, not from what remove returns.
   */
  override fun remove(element: K): Boolean {
    return if (builder.containsKey(element)) {
      builder.remove(element)
      true
    } else {
      false
    }
  }
}
