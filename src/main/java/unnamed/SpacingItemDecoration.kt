/*
 * Spaces the items of a RecyclerView: each item gets vertical spacing above and below and
 * horizontal spacing on its leading side. Only the adapter's last item also gets horizontal
 * spacing on its trailing side.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val res: Resources,
    private val adapter: ItemAdapter<*>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lastItemElementMS = parent.getChildAdapterPosition(view)
        val itemCount = adapter.itemCount
        val hSpacing = res.getDimensionPixelOffset(ButtonResources.itemHorizontalSpacing)
        val vSpacing = res.getDimensionPixelOffset(ButtonResources.itemVerticalSpacing)
        val endSpacing = if (lastItemElementMS == itemCount - 1) hSpacing else 0 // margin at end of row
        outRect.top = vSpacing
        outRect.bottom = vSpacing

        // In right-to-left layouts the leading side is the right, so the two horizontal spacings
        // swap sides.
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = hSpacing
            outRect.left = endSpacing
        } else {
            outRect.left = hSpacing
            outRect.right = endSpacing
        }
    }
}
