/*
 * Gives every list row holding a RoomUserItem a bottom offset taken from the roomUserItemSpacing
 * dimension. Other rows get no offset from this decoration.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * Adds bottom spacing below items that are room users.
 */
class RoomUserItemSpacingDecoration(
    private val adapter: ItemAdapter<RoomItem>
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Looks the row up by its adapter position in the adapter's items, so the offset follows
        // the data item and not the child's index on screen.
        val adapterPosition = parent.getChildAdapterPosition(view)
        // A row whose item is not a RoomUserItem returns here without touching outRect.
        val item = adapter.items.getItem(adapterPosition) as? RoomUserItem ?: return
        outRect.bottom = view.resources.getDimensionPixelSize(ButtonResources.roomUserItemSpacing)
    }
}
