package unnamed

/**
 * A source exposing a stream of items together with their count.
 */
interface PagedSource2<T> {
    val stream: Sequence<T>
    /**
     * The count is exposed separately from the stream.
     */
    val count: Int
}
