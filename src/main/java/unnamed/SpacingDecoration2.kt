package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Used for adding spacing between items inside the [RecyclerView]
 *
 * @param sizeInPixels the size of desired spacing in pixels
 */
class SpacingDecoration2(private val sizeInPixels: Int) : RecyclerView.ItemDecoration() {
    /**
     * Integer division: a size of 5 gives 2 per side, so neighbours end up 4 px apart.
     */
    private val halfSize = sizeInPixels / 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Every side gets half, so two adjacent items add up to the full gap, while list edges get
        // only half.
        outRect.apply {
            top = halfSize
            bottom = halfSize
            left = halfSize
            right = halfSize
        }
    }
}
