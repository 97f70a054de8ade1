package unnamed

import android.view.View

/**
 * ViewHolder provider that uses a tag stored against a view to cache the view holder.
 */
internal class ViewHolderTagProvider(private val creator: TabViewFactory) :
    ItemSuggestionSource<View, BaseAdapter2> {

    /**
     * Returns null when there is no tag or the tag is of another type.
     */
    override fun loadPrimary(item: View): ConversationUpdatesSource? {
        val holder = item.getTag(ViewHolderTagIds.viewHolder)
        return holder as? ConversationUpdatesSource
    }

    // Double-checked under a lock on the view so only one holder is created and tagged.
    override fun loadFallback(item: View): ConversationUpdatesSource? =
        loadPrimary(item) ?: synchronized(item) {
            loadPrimary(item) ?: run {
                val holder = creator.createViewHolder(item)
                item.setTag(ViewHolderTagIds.viewHolder, holder)
                holder
            }
        }
}
