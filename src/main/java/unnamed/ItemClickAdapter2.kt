/*
 * Binds empty suggestion items in a typeahead list. Each row inflates typeahead_item, and a tap
 * passes that item's Suggestion to the clickListener given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class ItemClickAdapter2(
    private val clickListener: (Suggestion) -> Unit,
) : BaseItemBinder2<SuggestionItem.EmptyItem, ItemClickAdapter2.ItemViewHolder>(SuggestionItem.EmptyItem::class.java) {
    private fun onItemClicked(item: SuggestionItem.EmptyItem) {
        val suggestion = item.suggestion
        clickListener.invoke(suggestion)
    }

    override fun bindViewHolder(
        viewHolder: ItemViewHolder,
        item: SuggestionItem.EmptyItem,
        releaseCompletable: CompletableAction
    ) {
        // A new listener is set on every bind and replaces the one from the holder's previous
        // item, so a reused row reports the item it now shows.
        viewHolder.getHeldView().setOnClickListener(View.OnClickListener { onItemClicked(item) })
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    class ItemViewHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context).inflate(R.layout.typeahead_item, parent, false))
}
