/*
 * Inflates one action sheet row and shows a bound AudioSpaceViewData's title with a fixed default
 * icon; a click hands the item, wrapped in SelectedShareSheetViewData, to the listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ActionSheetItemViewHolder(
    parent: ViewGroup,
    private val dialogItemNavigationDelegate: ItemSelectListener<SelectedShareSheetViewData>
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.action_sheet_item, parent, false)
), HeldViewHolder {
    private val icon: ImageView = itemView.findViewById(R.id.action_sheet_item_icon)
    private val title: TextView = itemView.findViewById(R.id.action_sheet_item_title)

    fun bind(item: AudioSpaceViewData) {
        // Each bind replaces the click listener, so a recycled row reports only its latest item.
        itemView.setOnClickListener { dialogItemNavigationDelegate.onItemSelected(SelectedShareSheetViewData(item)) }
        title.text = item.title
        icon.setImageResource(Icons.DEFAULT.drawableRes)
    }

    override val heldView: View
        get() = itemView
}
