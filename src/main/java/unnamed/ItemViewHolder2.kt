/*
 * RecyclerView view holder for a share carousel item. bind passes the last position given to
 * setSelectedPosition into the item view, so that position must be set before bind for it to take
 * effect.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder2(view: ShareCarouselItemView) : RecyclerView.ViewHolder(view), HeldViewHolder2, PositionAware {
    /**
     * -1 stays in place until setSelectedPosition is called.
     */
    private var selectedPosition = -1  // Initialize to invalid position

    fun bind(viewData: ExternalAppItems, itemSelectionDelegate: ItemSelectionDelegate) {
        (itemView as ShareCarouselItemView).bindViewData(viewData, itemSelectionDelegate, selectedPosition)
    }

    override fun getHeldView(): View = itemView

    override fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }
}
