/*
 * Wraps a fresh iterator from the factory on each iterator() call.
 */
package unnamed

class FactoryIterable<T>(private val iteratorFactory: () -> Iterator<T>) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexedIterator(iteratorFactory())
}
