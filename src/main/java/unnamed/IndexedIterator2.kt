/*
 * Wraps an iterator so each element comes paired with its zero-based position, counted by how many
 * times next has been called.
 */
package unnamed

class IndexedIterator2<T>(private val iterator: Iterator<T>) :
    Iterator<IndexedValue2<T>> {
    private var index = 0
    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }


    override fun next(): IndexedValue2<T> {
        val next: Int = index++
        if (next < 0) {
            shuffleList()
        }
        return IndexedValue2(next, iterator.next())
    }
}
