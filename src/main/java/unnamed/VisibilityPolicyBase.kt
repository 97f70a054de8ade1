package unnamed

import android.graphics.Rect

/**
 * Base of the policies that say whether a view counts as visible: the visible fraction of an item
 * inside its container, the least fraction that counts, and how many frames in a row it must hold.
 */
abstract class VisibilityPolicyBase {

    abstract fun calculateVisibility(container: Rect, item: Rect): Float

    abstract fun getMinVisibleFraction(): Double

    abstract fun getMinConsecutiveFrames(): Int
}
