/*
 * Adapter binder for dialog list view data. Every view holder it creates gets the same selection
 * listener, so all rows report to it. Binding passes the row's view data to the holder.
 */
package unnamed

import android.view.ViewGroup

class DialogItemDelegate(private val dialogItemNavigationDelegate: ItemSelectListener<in DialogItem>) : BaseItemBinder2<DialogListItem.ListItemViewData, ConversationItemViewHolder>(DialogListItem.ListItemViewData::class.java) {

    override fun createViewHolder(parent: ViewGroup): ConversationItemViewHolder {
        return ConversationItemViewHolder(parent, dialogItemNavigationDelegate)
    }

    override fun bindViewHolder(viewHolder: ConversationItemViewHolder, viewData: DialogListItem.ListItemViewData, releaseCompletable: ReleaseCompletable) {
        viewHolder.bind(viewData)
    }
}
