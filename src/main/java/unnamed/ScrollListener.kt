package unnamed

/**
 * Receives scroll events.
 */
interface ScrollListener {

    /**
     * Called with the scrolled distance in [pixels] and the [pointerPosition].
     */
    fun onScroll(pixels: Float, pointerPosition: Long)
}
