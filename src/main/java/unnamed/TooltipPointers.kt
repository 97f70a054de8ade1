package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class TooltipPointers(tooltip: ViewGroup) {
    internal val container: ViewGroup = tooltip
    /**
     * The tooltip must contain these three ids, or construction fails on the null check for the
     * non-null properties.
     */
    internal val pointerContainer: ViewGroup = tooltip.findViewById(R.id.tooltip_pointer_container)
    internal val topPointer: ImageView = tooltip.findViewById(R.id.tooltip_top_pointer)
    internal val bottomPointer: ImageView = tooltip.findViewById(R.id.tooltip_bottom_pointer)

    /**
     * Calculates where to draw horizontal offset of the pointer re. the container center so it seems pointing the target
     * @return float value that represents offset value to be either negative or positive
     */
    fun calculateTargetOffset(targetView: View?): Float? {
        if (targetView == null) {
            return null
        }
        val xy = IntArray(2)
        targetView.getLocationInWindow(xy)
        val targetViewCenterX = xy[0] + targetView.width / 2

        // Compare actual container frame against the target view frame to determine left right alignment
        val location = IntArray(2)
        container.getLocationInWindow(location)
        val minX = location[0]
        val maxX = minX + container.width
        val centerX = (minX + maxX) / 2
        // The container spans from its window x to x plus width. For example, x 100 and width 200
        // give a center of 200.
        return clampOffset(targetViewCenterX, centerX, minX, maxX).toFloat()
    }

    /**
     * @return Whether bottom pointer is visible or not
     */
    val isBottomPointerVisible: Boolean
        get() = bottomPointer.visibility == View.VISIBLE

    /**
     * Tints both pointers so that whichever one becomes visible matches the tooltip color.
     */
    fun setPointerColor(color: Int) {
        DrawableFactory.setTint(topPointer.drawable, color)
        DrawableFactory.setTint(bottomPointer.drawable, color)
    }

    /**
     * Updates tooltip arrow's X position and visibility (top and bottom) based on desired target view
     * @param targetView that the tooltip wants to point, if null hides pointers(both top and bottom)
     */
    fun alignPointersToTarget(targetView: View?) {
        if (targetView == null) {
            topPointer.visibility = View.GONE
            bottomPointer.visibility = View.GONE
            return
        }
        // Only the top pointer is shown here; the pre-draw pass then picks top or bottom.
        topPointer.visibility = View.VISIBLE
        // reset pointer position to start with in each update (so we can re-measure the pointer's new position below)
        topPointer.translationX = 0f
        bottomPointer.translationX = 0f
        // run before the next draw, once the views are laid out, since the measurements depend on it
        PreDrawActions.runOnNextPreDraw(container, AlignPointersRunnable(container, targetView, this))
    }

    companion object {
        /**
         * Returns the clamped target minus the center, so a negative value means left of center.
         * For example, 150 with center 200 gives -50.
         */
        fun clampOffset(targetViewLocation: Int, centerVal: Int, minVal: Int, maxVal: Int): Int {
            r32.checkCondition(minVal <= maxVal)
            val safeLocation = u82.clampInt(targetViewLocation, minVal, maxVal)
            return safeLocation - centerVal
        }
    }
}
