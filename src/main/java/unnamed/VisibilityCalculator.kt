package unnamed

import android.graphics.Rect

/**
 * Computes how much of each item's view is visible on screen.
 */
object VisibilityCalculator {

    @JvmStatic
    fun calculateVisiblePercent(viewRect: Rect, width: Int, height: Int): Int {
        val rectArea = viewRect.width().toLong() * viewRect.height().toLong()
        val totalArea = width.toLong() * height.toLong()

        // A view with zero width or height reports 0 rather than dividing by zero.
        return if (totalArea == 0L) {
            0
        } else {
            // cast it to an int to drop the decimal; the percentage is scaled
            // by 1000 to keep 3 decimal places.
            (rectArea * 100000 / totalArea).toInt()
        }
    }

    @JvmStatic
    fun computeVisibilityMap(itemControllers: List<BaseComponentBinder<out Component, out TapViewHolder>>): Map<String, Int> {
        val viewVisibilityMap = mutableMapOf<String, Int>()
        val rect = Rect()

        itemControllers.forEach {
            it.view.getGlobalVisibleRect(rect)
            // Components with the same name share one key, so the last one wins.
            viewVisibilityMap[it.component.name.toString()] = calculateVisiblePercent(
                rect, it.view.width,
                it.view.height)
        }

        return viewVisibilityMap
    }

}
