package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object SpacingDecorations {
    /**
     * Creates a RecyclerView.ItemDecoration that adds top spacing to the first item
     * and bottom spacing to every item.
     *
     * @param resources The Resources object for referencing dimensions.
     * @return The RecyclerView.ItemDecoration
     */
    @JvmStatic
    fun createDecoration(resources: Resources?): RecyclerView.ItemDecoration {
        // Dimensions are read from resources on every offset query.
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)

                // Set the top spacing, only for the first item.
                if (position == 0) {
                    // With null resources both offsets are 0, so the decoration adds no spacing.
                    outRect.top = resources?.getDimensionPixelOffset(DimenIds.topSpacing) ?: 0
                }
                // Bottom spacing applies to every item, the first one included.
                outRect.bottom = resources?.getDimensionPixelOffset(DimenIds.bottomSpacing) ?: 0
            }
        }
    }
}
