package unnamed

import android.view.View

object ViewLayoutHelper {

    /**
     * Lays out a view at the position of a [RootNode], keeping its measured size.
     */
    fun layoutView(view: View, node: RootNode) {
        applyLayoutBounds(view, node)
    }

    private fun applyLayoutBounds(view: View, node: RootNode) {
        // The view must be measured first. E.g. position (10.0, 20.0) with a measured size of
        // 100x50 gives bounds (10, 20, 110, 70).
        val position = node.coordinates.getPositionInWindow()
        val left = MathUtils.roundFloatToInt(position.getX())
        val top = MathUtils.roundFloatToInt(position.getY())
        val right = left + view.measuredWidth
        val bottom = top + view.measuredHeight
        view.layout(left, top, right, bottom)
    }
}
