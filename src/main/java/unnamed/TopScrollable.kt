package unnamed

/**
 * A view or list that can scroll back to its top.
 */
interface TopScrollable {
    fun scrollToTop()
}
