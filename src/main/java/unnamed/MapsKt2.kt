/*
 * Map helpers: a negated isEmpty check and conversion of entries to a list of TwoTuple pairs in
 * the map's iteration order.
 */
package unnamed

fun <K, V> Map<out K, V>.isNotEmpty(): Boolean {
    return !isEmpty()
}

fun <K, V> Map<out K, V>.toEntryList(): List<TwoTuple<K, V>> {
    if (size == 0) {
        return emptyList()
    }
    val iterator = entries.iterator()
    if (!iterator.hasNext()) {
        return emptyList()
    }
    val first = iterator.next()
    // A single entry gets a one-element listOf; larger maps get an ArrayList presized to size,
    // e.g. three entries fill it without regrowth.
    if (!iterator.hasNext()) {
        return listOf(TwoTuple<K, V>(first.key, first.value))
    }
    val result = ArrayList<TwoTuple<K, V>>(size)
    result.add(TwoTuple<K, V>(first.key, first.value))
    do {
        val entry = iterator.next()
        result.add(TwoTuple<K, V>(entry.key, entry.value))
    } while (iterator.hasNext())
    return result
}
