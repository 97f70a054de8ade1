package unnamed

/**
 * This is the number of KeyIterator instances handed to the base iterator.
 */
private const val DATA_SHARDS_COUNT = 8

/**
 * Iterator over [builder] whose elements are its keys.
 */
class ShardedMap<K, V> constructor(builder: ImmutableMapBuilder<K, V>) :
    PersistentHashMapBuilderIterator<K, V, K>(
        builder,
        Array(DATA_SHARDS_COUNT) { KeyIterator() }
    )
