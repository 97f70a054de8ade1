/*
 * Clips a view to a rounded rectangle and rounds only the chosen corners by pushing the other
 * edges of the outline past the view bounds by radius, so those curves fall outside the view.
 */
package unnamed

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Sets the rounded corner clipping outline on a view.
 */
class RoundedCornerOutline(
    private val roundingType: RoundingType,
    private val radius: Int
) : OutlineStrategy {

    private val View.outlineRect: Rect
        get() = when (roundingType) {
            // Example: TOP_CORNERS on a 100x50 view with radius 8 gives Rect(0, 0, 100, 58), so
            // the bottom curves lie below the view.
            RoundingType.ALL_CORNERS -> Rect(0, 0, width, height)
            RoundingType.TOP_CORNERS -> Rect(0, 0, width, height + radius)
            RoundingType.BOTTOM_CORNERS -> Rect(0, -radius, width, height)
            RoundingType.LEFT_CORNERS -> Rect(0, 0, width + radius, height)
            RoundingType.RIGHT_CORNERS -> Rect(-radius, 0, width, height)
            RoundingType.TOP_LEFT_CORNER -> Rect(0, 0, width + radius, height + radius)
            RoundingType.TOP_RIGHT_CORNER -> Rect(-radius, 0, width, height + radius)
            RoundingType.BOTTOM_LEFT_CORNER -> Rect(0, -radius, width + radius, height)
            RoundingType.BOTTOM_RIGHT_CORNER -> Rect(-radius, -radius, width, height)
        }

    override fun applyOutline(view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(view.outlineRect, radius.toFloat())
                view.clipToOutline = true
            }
        }
    }

    /**
     * Only turns clipping off; the provider set by applyOutline stays on the view.
     */
    override fun clearOutline(view: View) {
        view.clipToOutline = false
    }
}
