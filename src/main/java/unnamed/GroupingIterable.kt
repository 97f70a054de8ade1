/*
 * Each iteration wraps a fresh source iterator in DistinctByIterator with keySelector.
 */
package unnamed

class GroupingIterable<T, out K>(
    private val source: Sequence<T>,
    private val keySelector: (T) -> K
) : Sequence<T> {

    override fun iterator(): Iterator<T> = DistinctByIterator(source.iterator(), keySelector)
}
