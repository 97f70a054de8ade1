package unnamed

interface BoundedSource<T> : Sequence<T> {
    /**
     * Both take and drop return an Sequence, not a BoundedSource.
     */
    fun take(n: Int): Sequence<T>

    fun drop(n: Int): Sequence<T>
}
