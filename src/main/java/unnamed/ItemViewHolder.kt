/*
 * RecyclerView holder that hands out its item view through HeldViewHolder.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder(
    view: View
) : RecyclerView.ViewHolder(view),
    HeldViewHolder {
    override fun getHeldView(): View = itemView
}
