/*
 * Draws dividers in a RecyclerView only for share action rows, using the divider drawable in
 * vertical orientation. isDividerViewType marks the two view types that carry a divider, and
 * getItemOffsets uses the same check when reserving space.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider decoration applied only to the share action view types that request a divider.
 */
class ActionItemDividerDecoration(context: Context) : ViewTypeDividerDecoration(
    DividerItemDecoration.VERTICAL,
    ContextCompat.getDrawable(context, DividerDrawables.divider)!!,
) {
    override fun isDividerViewType(viewType: Int) =
        viewType == ShareActions.ViewType.ActionItemWithDivider.value ||
            viewType == ShareActions.ViewType.ShareCarouselWithDivider.value

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Other view types leave outRect untouched, so no divider gap is reserved for them.
        if (isDividerViewType(parent.getChildViewHolder(view).itemViewType)) {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }
}
