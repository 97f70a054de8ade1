package unnamed

/**
 * A slice's paging cursors; either is null when the server gave none. cursor is the next page's.
 */
data class SliceInfo(val previousCursor: String?, val nextCursor: String?) {
    val cursor: String?
        get() = nextCursor
}
