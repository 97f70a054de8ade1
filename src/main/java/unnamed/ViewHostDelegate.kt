package unnamed

/**
 * Provides defaults based on a given [ViewHost].
 */
internal interface ViewHostDelegate {
    /**
     * Gets the title of the given [ViewHost].
     */
    fun getTitle(viewHost: ViewHost): String = viewHost.getTitle()

    /**
     * Get the default position, (0, 0).
     */
    fun getDefaultPosition(): IntArray = intArrayOf(0, 0)
}
