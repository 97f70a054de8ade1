package unnamed

/**
 * Returns an empty read-only map.
 */
@Suppress("UNCHECKED_CAST")
public inline fun <K, V> emptyMap(): Map<K, V> = EmptyReadOnlyMap as Map<K, V>

/**
 * Returns the value for the given [key] as looked up by [MapDefaults.getOrImplicitDefault].
 */
public fun <K, V> Map<K, V>.getOrDefaultValue(key: K): V = MapDefaults.getOrImplicitDefault(this, key)

/**
 * Creates a new HashMap with the specified capacity and [pairs] to fill it.
 */
public fun <K, V> newHashMapOf(vararg pairs: TwoTuple<K, V>): HashMap<K, V> =
    HashMap<K, V>(MapFactory2.capacity(pairs.size)).apply { putPairs(pairs) }

/**
 * Returns a new map filled with [pairs], or an empty map if there are none.
 */
public fun <K, V> mapOfPairs(vararg pairs: TwoTuple<K, V>): Map<K, V> =
    if (pairs.isNotEmpty()) pairs.arrayToMapTo(LinkedHashMap<K, V>(MapFactory2.capacity(pairs.size))) else MapFactory2.emptyMap()

/**
 * Returns a map containing all key-value pairs from the original map, except the pair with the given [key].
 * The returned map preserves the entry iteration order of the original map.
 */
public inline fun <K, V> Map<out K, V>.minusKey(key: K): Map<K, V> {
    // The copy is mutable, so remove() leaves the receiver untouched; removing the only key gives
    // back the shared empty map.
    return MapFactory2.copyOf(this).apply { remove(key) }.optimizeReadOnly()
}

/**
 * Creates a new LinkedHashMap with the specified capacity and [pairs] to fill it.
 */
public fun <K, V> newLinkedMapOf(vararg pairs: TwoTuple<K, V>): LinkedHashMap<K, V> =
    LinkedHashMap<K, V>(MapFactory2.capacity(pairs.size)).apply{ putPairs(pairs) }

/**
 * Converts this [Map] to an empty map if it has no entries, or to a single-entry read-only map if it contains just one entry.
 */
public fun <K, V> Map<K, V>.optimizeReadOnly(): Map<K, V> = when (size) {
    // For two or more entries the receiver itself is returned, not a copy, so a mutable receiver
    // is still mutable behind the read-only type.
    0 -> MapFactory2.emptyMap()
    1 -> toSingletonMap()
    else -> this
}

/**
 * Returns a new read-only map containing all key-value pairs from the original map and the given [pair].
 * The returned map preserves the entry iteration order of the original map, the [pair] is iterated in the last position.
 */
public inline fun <K, V> Map<out K, V>.plusPair(pair: TwoTuple<K, V>): Map<K, V> {
    // An empty receiver skips the LinkedHashMap allocation and returns a single-entry map.
    return if (isEmpty())
        MapFactory2.singletonMap(pair)
    else
        LinkedHashMap<K, V>(this).apply { put(pair.first, pair.second) }
}

/**
 * Returns a new read-only map containing all key-value pairs from the original map and the given [map].
 * The returned map preserves the entry iteration order of the original map, and then the new entries from [map] in their iteration order.
 */
public fun <K, V> Map<out K, V>.plusMap(map: Map<out K, V>): Map<K, V> {
    // On duplicate keys the value from map wins.
    val result = LinkedHashMap<K, V>(this)
    result.putAll(map)
    return result
}

/**
 * Puts all the given [pairs] into this MutableMap.
 */
public fun <K, V> MutableMap<in K, in V>.putAllPairs(pairs: Iterable<TwoTuple<K, V>>): Unit {
    // Pairs are put in order, so for a repeated key the last pair's value is kept.
    for ((key, value) in pairs) put(key, value)
}

/**
 * Puts all the given [pairs] into this MutableMap.
 */
public fun <K, V> MutableMap<in K, in V>.putPairs(pairs: Array<out TwoTuple<K, V>>): Unit {
    for ((key, value) in pairs) put(key, value)
}

/**
 * Returns a [Map] containing key-value pairs provided by this [Iterable].
 */
public fun <K, V> Iterable<TwoTuple<K, V>>.pairsToMap(): Map<K, V> {
    // A Collection's size is known up front, so the map can be presized or skipped for 0 and 1
    // entries.
    if (this is Collection<TwoTuple<K, V>>) {
        return when (size) {
            0 -> MapFactory2.emptyMap()
            // A List is indexed directly and needs no iterator.
            1 -> MapFactory2.singletonMap(if (this is List) this[0] else iterator().next())
            else -> toMapTo(LinkedHashMap<K, V>(MapFactory2.capacity(size)))
        }
    }
    // A plain Iterable's size is unknown, so it is filled first and then shrunk.
    return toMapTo(LinkedHashMap<K, V>()).optimizeReadOnly()
}

/**
 * Appends all pairs provided by this [Iterable] to the given [destination] MutableMap.
 */
public fun <K, V, M : MutableMap<in K, in V>> Iterable<TwoTuple<K, V>>.toMapTo(destination: M): M {
    destination.putAllPairs(this)
    return destination
}

/**
 * Returns a read-only copy of this map: an empty map, a single-entry map or a new mutable copy, depending on its size.
 */
public fun <K, V> Map<out K, V>.copyOptimized(): Map<K, V> {
    // Two or more entries are copied, so later changes to the receiver do not show in the result.
    return when (size) {
        0 -> MapFactory2.emptyMap()
        1 -> toSingletonMap()
        else -> MapFactory2.copyOf(this)
    }
}

/**
 * Puts all pairs of this array into the given [destination] MutableMap and returns it.
 */
public fun <K, V, M : MutableMap<in K, in V>> Array<out TwoTuple<K, V>>.arrayToMapTo(destination: M): M {
    destination.putPairs(this)
    return destination
}

/**
 * Returns a copy of this map as a new LinkedHashMap.
 */
public fun <K, V> Map<out K, V>.copyToLinkedMap(): Map<K, V> = LinkedHashMap(this)
