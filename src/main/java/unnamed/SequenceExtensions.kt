package unnamed

/**
 * Returns an equivalent sequence if not empty, or returns `null` otherwise.
 *
 * The returned [Sequence] delegates to the original [Sequence] so transformation using [map], [filter], etc. on this sequence.
 * will be applied at most once to each element.
 */
public fun <T> Sequence<T>.takeIfNotEmpty(): Sequence<T>? {
    // Checking hasNext can consume a once-only sequence, so the same iterator is reused below.
    val iterator = iterator()
    if (iterator.hasNext()) {
        var probedTaken = false
        return sequence {
            // The first pass drains the probed iterator; later passes
            // restart from the original sequence.
            if (!probedTaken) {
                probedTaken = true
                yieldAll(iterator)
            } else {
                yieldAll(this@takeIfNotEmpty)
            }
        }
    } else {
        // Empty input gives null, not an empty sequence.
        return null
    }
}

/**
 * Returns an equivalent iterable if not empty, or returns `null` otherwise.
 *
 * The returned iterable delegates to the original collection's iterator so transformation using [map], [filter], etc. on this iterable
 * will be applied at most once to each element on each iterator returned from [iterator].
 */
public fun <T> Iterable<T>.takeIfNotEmpty(): Iterable<T>? =
    asSequence().takeIfNotEmpty()?.asIterable()
