package unnamed

/** Tells whether a pager shows its first or its last page. */
interface PagerBoundsProvider {
    fun isAtFirstPage(): Boolean

    fun isAtLastPage(): Boolean
}
