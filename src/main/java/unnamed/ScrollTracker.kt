package unnamed

import android.view.ViewGroup

/**
 * Follows how fast a list scrolls, sample by sample, to tell a slow scroll from a fling.
 */
interface ScrollTracker {
    /**
     * True when this tracker follows [viewGroup].
     */
    fun isTracking(viewGroup: ViewGroup): Boolean

    /**
     * Forgets the samples taken so far.
     */
    fun reset()

    /**
     * True while the last measured speed is slow.
     */
    val isSlow: Boolean

    /**
     * Takes one sample of the scroll position.
     */
    fun update()
}
