package unnamed

import android.graphics.Rect

object RectUtils {

    /**
     * The share of item's area that lies inside container, from 0 (none or an empty item) to 1.
     */
    @JvmStatic
    fun getVisibleFraction(item: Rect, container: Rect): Float {
        val itemArea = item.width().toLong() * item.height()
        if (itemArea <= 0) {
            return 0f
        }
        val visible = Rect()
        if (!visible.setIntersect(item, container)) {
            return 0f
        }
        return (visible.width().toLong() * visible.height()).toFloat() / itemArea
    }
}
