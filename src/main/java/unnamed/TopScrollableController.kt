package unnamed

/**
 * Keeps the current [TopScrollable] until the release completable runs.
 */
class TopScrollableController(releaseCompletable: CompletableAction) {
    /**
     * Null until set, and null again once the release completable runs.
     */
    private var topScrollable: TopScrollable? = null

    private fun clearTopScrollable() {
        topScrollable = null
    }

    /**
     * Sets the current [TopScrollable].
     *
     * @param topScrollable The [TopScrollable] to scroll on [scrollToTop]
     */
    fun setTopScrollable(topScrollable: TopScrollable) {
        this.topScrollable = topScrollable
    }

    /**
     * Scrolls the cached [TopScrollable]'s content to the top. If no [TopScrollable] has
     * been cached, nothing occurs.
     */
    fun scrollToTop() {
        // Only the most recently set scrollable is scrolled, because a later set replaces it.
        if (topScrollable != null) {
            topScrollable!!.scrollToTop()
        }
    }

    init {
        // Registered at construction, so releasing drops the reference even if nothing was set.
        releaseCompletable.onCompleteRun(this::clearTopScrollable)
    }
}
