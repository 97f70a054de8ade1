package unnamed

/**
 * A lazy sequence that maps each element of [sequence] through [transformer], then yields every
 * element of the iterator that [iterator] makes of each result, in order; results whose iterator is
 * empty are skipped.
 */
internal class FlatMapSequence<T, R, E>(
    private val sequence: Sequence<T>,
    private val transformer: Transformer3<T, R>,
    private val iterator: Transformer3<R, Iterator<E>>
) : Sequence<E> {
    override fun iterator(): Iterator<E> = object : Iterator<E> {
        private val source = sequence.iterator()
        private var current: Iterator<E>? = null

        private fun ensureItemIterator(): Boolean {
            var items = current
            while (items == null || !items.hasNext()) {
                if (!source.hasNext()) {
                    current = null
                    return false
                }
                items = iterator.invoke(transformer.invoke(source.next()))
                current = items
            }
            return true
        }

        override fun hasNext(): Boolean = ensureItemIterator()

        override fun next(): E {
            if (!ensureItemIterator()) throw NoSuchElementException()
            return current!!.next()
        }
    }
}
