/*
 * Shows one share-sheet action row: bind stores the item and sets its icon and title, and a click
 * wraps the stored item in SelectedShareSheetViewData for the selection listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

internal class ActionSheetViewHolder(parent: ViewGroup, dialogItemNavigationDelegate: ItemSelectListener<SelectedShareSheetViewData>)
        : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.share_sheet_action_item, parent, false)), HeldViewHolder {

    // region Views
    private val iconView: ImageView = itemView.findViewById(R.id.action_sheet_item_icon)
    private val titleView: TextView = itemView.findViewById(R.id.action_sheet_item_title)
    // endregion Views

    private lateinit var item: ExternalAppItems.ActionItemViewData

    init {
        // Set once per holder; the lambda reads item when clicked, so a recycled holder reports
        // whatever bind last stored, and a click before any bind throws because item is lateinit.
        itemView.setOnClickListener {
            dialogItemNavigationDelegate.onItemSelected(SelectedShareSheetViewData(item))
        }
    }

    fun bind(item: ExternalAppItems.ActionItemViewData) {
        this.item = item
        iconView.setImageResource(item.iconRes)
        titleView.text = item.title
    }

    override fun getHeldView(): View {
        return itemView
    }
}
