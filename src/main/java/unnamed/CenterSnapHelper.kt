/*
 * Picks, as the snap target, the attached child whose horizontal center lies closest to the
 * layout's center. It always measures along the horizontal axis through a horizontal
 * OrientationHelper, whatever the layout manager's orientation.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

class CenterSnapHelper : androidx.recyclerview.widget.SnapHelper() {
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        val childCount = layoutManager?.getChildCount() ?: return null
        if (childCount == 0) {
            return null
        }

        val orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        // With clipToPadding, the center is the middle of the padded area. Otherwise it is half of
        // the helper's end.
        val center = if (layoutManager.getClipToPadding()) {
            orientationHelper.getStartAfterPadding() + orientationHelper.getTotalSpace() / 2
        } else {
            orientationHelper.getEnd() / 2
        }
        var closestChild: View? = null
        // Sentinel distance, so the first child that is measured is normally taken.
        var absDistance = Integer.MAX_VALUE

        if (childCount > 0) {
            for (i in 0..childCount - 1) {
                val child = layoutManager.getChildAt(i) ?: continue
                // child.x includes any translation. width / 2 uses integer division before it is
                // added to the float, and the sum is truncated by toInt.
                val childCenter = (child.x + child.width / 2).toInt()
                val distance = Math.abs(childCenter - center)
                // The comparison is strict, so on a tie the child with the lower index is kept.
                if (distance < absDistance) {
                    closestChild = child
                    absDistance = distance
                }
            }
        }
        return closestChild
    }
}
