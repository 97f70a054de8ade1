/*
 * Clips an attached view to a rounded rectangle whose corners come from a RoundingStrategy.
 * Outline.setRoundRect takes one radius for all four corners, so the provider picks a single
 * radius. It then widens the rectangle beyond the view on the sides whose corners should stay
 * square, which pushes that rounding outside the visible area. Clipping is turned on inside
 * getOutline and turned off by detach.
 */
package unnamed

import android.graphics.Outline
import android.graphics.Rect
import android.view.View
import android.view.ViewOutlineProvider

class RoundedOutlineClipper(private val roundingStrategy: RoundingStrategy) :
    ViewOutlineClipper {
    /**
     * The rect and radius are computed from the view's size when the outline is requested, not
     * when attach runs.
     */
    override fun attach(view: View) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                val outlineRect = computeOutlineRect(view, roundingStrategy)
                outline.setRoundRect(
                    outlineRect,
                    computeCornerRadius(roundingStrategy)
                )
                view.clipToOutline = true
            }
        }
    }

    /**
     * Only turns clipping off; the outline provider set by attach stays on the view.
     */
    override fun detach(view: View) {
        view.clipToOutline = false
    }

    /**
     * Returns the first positive radius in the order top-left, top-right, bottom-left,
     * bottom-right, or 0 if none is positive. Other differing radii are ignored; for example,
     * radii 0, 12, 0, 12 give 12.
     */
    private fun computeCornerRadius(roundingStrategy: RoundingStrategy): Float {
        val radiusVector = Vector3.ZERO
        val topLeft = roundingStrategy.topLeft(radiusVector)
        val topRight = roundingStrategy.topRight(radiusVector)
        val bottomLeft = roundingStrategy.bottomLeft(radiusVector)
        val bottomRight = roundingStrategy.bottomRight(radiusVector)
        return when {
            topLeft > 0 -> topLeft
            topRight > 0 -> topRight
            bottomLeft > 0 -> bottomLeft
            bottomRight > 0 -> bottomRight
            else -> 0f
        }
    }

    private fun computeOutlineRect(
        view: View,
        roundingStrategy: RoundingStrategy
    ): Rect {
        val width = view.width
        val height = view.height
        val radiusVector = Vector3.ZERO
        val topLeft = roundingStrategy.topLeft(radiusVector)
        val topRight = roundingStrategy.topRight(radiusVector)
        val bottomLeft = roundingStrategy.bottomLeft(radiusVector)
        val bottomRight = roundingStrategy.bottomRight(radiusVector)
        val radius = computeCornerRadius(roundingStrategy).toInt()
        // The rect is extended past the view on the sides whose corners stay square
        return when {
            topLeft > 0 && topRight > 0 && bottomRight > 0 && bottomLeft > 0 ->
                Rect(0, 0, width, height)
            // Example: a 100x50 view with only the top corners at 8 gets Rect(0, 0, 100, 58). The
            // bottom rounding falls 8 px below the view, so the visible bottom edge is square.
            topLeft > 0 && topRight > 0 -> Rect(
                0,
                0,
                width,
                height + radius
            )
            bottomLeft > 0 && bottomRight > 0 -> Rect(
                0,
                -radius,
                width,
                height
            )
            topLeft > 0 && bottomLeft > 0 -> Rect(
                0,
                0,
                width + radius,
                height
            )
            topRight > 0 && bottomRight > 0 -> Rect(
                -radius,
                0,
                width,
                height
            )
            topLeft > 0 -> Rect(
                0,
                0,
                width + radius,
                height + radius
            )
            topRight > 0 -> Rect(
                -radius,
                0,
                width,
                height + radius
            )
            bottomLeft > 0 -> Rect(
                0,
                -radius,
                width + radius,
                height
            )
            // Single-corner cases extend two sides by the radius. For bottom-right alone, the rect
            // starts at -radius on both axes.
            bottomRight > 0 -> Rect(-radius, -radius, width, height)
            else -> Rect(0, 0, width, height)
        }
    }
}
