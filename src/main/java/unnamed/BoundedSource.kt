package unnamed

interface BoundedSource<T> : IterableSequence<T> {
    /**
     * Both take and drop return an IterableSequence, not a BoundedSource.
     */
    fun take(n: Int): IterableSequence<T>

    fun drop(n: Int): IterableSequence<T>
}
