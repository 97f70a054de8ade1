/*
 * Binds the text rows of a selection list: each row shows its text and, when tapped, sends the
 * row's original item to the selection relay.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ListSelectionAdapter(
    private val layoutInflater: LayoutInflater,
    private val listSelectionActionDispatcher: ListSelectionRelay
) : BaseItemBinder2<RowItem.TextRowItem, ListSelectionViewHolder>(RowItem.TextRowItem::class.java) {
    /**
     * attachToRoot is false, so the parent only supplies layout params and the list attaches the
     * view itself.
     */
    override fun createViewHolder(parent: ViewGroup): ListSelectionViewHolder =
        layoutInflater.inflate(ListSelectionLayoutIds.list_selection_item, parent, false)
            .let { ListSelectionViewHolder(it) }

    /**
     * Rebinding replaces the click listener, so a recycled row reports its newest item.
     */
    override fun bindViewHolder(viewHolder: ListSelectionViewHolder, item: RowItem.TextRowItem, releaseCompletable: CompletableAction) {
        super.bindViewHolder(viewHolder, item, releaseCompletable)
        viewHolder.selectionText.text = item.text
        viewHolder.selectionRow.setOnClickListener { onItemClicked(item, it) }
    }

    private fun onItemClicked(item: RowItem.TextRowItem, view: View) {
        listSelectionActionDispatcher.emitSelection(item.originalItem)
    }
}
