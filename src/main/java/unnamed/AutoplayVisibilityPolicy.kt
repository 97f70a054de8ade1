/*
 * Reads the smallest visible fraction needed to start autoplay from a feature switch and raises
 * any value below 0.01 to 0.01. Visibility is the part of the item rect that lies inside the
 * container, and one frame at or above the threshold is enough.
 */
package unnamed

import android.graphics.Rect

/**
 * Policy for determining if a view is currently visible for the purposes of immediately starting
 * playback.
 */
class AutoplayVisibilityPolicy : VisibilityPolicyBase() {

    private val minVisibleFraction: Double

    init {
        val switches = FeatureSwitches.getInstance()
        val minFraction = switches.getDouble("vod_autoplay_start_min_visible_fraction",
                MIN_VISIBLE_FRACTION)
        // For example, a switch value of 0.005 becomes 0.01, while 0.5 stays 0.5.
        minVisibleFraction = if (minFraction < MIN_VISIBLE_FRACTION) {
            MIN_VISIBLE_FRACTION
        } else {
            minFraction
        }
    }

    override fun calculateVisibility(container: Rect, item: Rect): Float {
        return RectUtils.getVisibleFraction(item, container)
    }

    override fun getMinVisibleFraction(): Double {
        return minVisibleFraction
    }

    override fun getMinConsecutiveFrames(): Int {
        return MIN_CONSECUTIVE_FRAMES
    }

    companion object{

        private const val MIN_VISIBLE_FRACTION = 0.01
        private const val MIN_CONSECUTIVE_FRAMES = 1
    }
}
