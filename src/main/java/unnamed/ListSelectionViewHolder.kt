/*
 * Holds the text and row views of a list selection item, found once in the constructor, and
 * exposes the root item view through HeldViewHolder.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class ListSelectionViewHolder(view: View) :
    RecyclerView.ViewHolder(view),
    HeldViewHolder {

    val selectionText: TextView = view.findViewById(R.id.list_selection_text)
    val selectionRow: View = view.findViewById(R.id.list_selection_row)

    override fun getHeldView(): View {
        return itemView
    }
}
