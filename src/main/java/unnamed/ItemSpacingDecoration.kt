/*
 * Adds header spacing above SpacedItemBinder item holders only. The spacing is read once from a
 * dimension resource, and other holders get no offset.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ItemSpacingDecoration(res: Resources) : ItemAdapter.Decoration() {
    private val spacing = res.getDimensionPixelSize(R.dimen.topic_picker_page_header_spacing)
    override fun applyItemOffsets(outRect: Rect, view: View, parent: RecyclerView, viewHolder: HeldViewHolder) {
        if (viewHolder is SpacedItemBinder.ItemHolder) {
            outRect.top = spacing
        }
    }
}
