/*
 * Looks up a RecyclerView row's container and checkbox by id, exposes the checkbox, and returns
 * the whole row as its held view.
 */
package unnamed

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

class SelectableItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), HeldViewHolder {
    private val itemContainer: LinearLayout = itemView.findViewById(R.id.item_container)
    val checkBox: CheckBox = itemView.findViewById(R.id.checkbox)

    override fun getHeldView(): View = itemView
}
