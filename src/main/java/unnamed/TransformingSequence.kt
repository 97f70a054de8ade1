/*
 * Lazily maps each element of a source sequence through a transformer, applying it only when next
 * is called.
 */
package unnamed

internal class TransformingSequence<T, R>(
    private val sequence: Sequence<T>,
    private val transformer: Transformer3<T, R>
) : Sequence<R> {
    /**
     * Each iterator call opens a fresh source iterator, so repeated iteration restarts from the
     * source.
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        private val source = sequence.iterator()
        override fun hasNext(): Boolean = source.hasNext()
        override fun next(): R = transformer.invoke(source.next())
    }

    /**
     * Passes the underlying sequence and transformer, not this sequence, on to FlatMapSequence.
     */
    fun <E> e(iterator: Transformer3<R, Iterator<E>>): Sequence<E> =
        FlatMapSequence(sequence, transformer, iterator)
}
