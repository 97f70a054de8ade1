/*
 * List adapter whose item identity depends on the pinned-lists flag. When the flag is on, list
 * items report their list id as a stable id; otherwise ids come from the base adapter.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class TimelineItemAdapter2 : BaseItemListAdapter<ListDestination?>() {
    override fun createDiffCallback(oldItems: ItemList4<ListDestination?>?, items: ItemList4<ListDestination?>?): DiffUtil.Callback {
        return ListDiffCallback(oldItems, items)
    }

    /**
     * For position 3 holding a ListItem whose list id is 42, returns 42; non-list entries fall
     * back to the base id.
     */
    override fun getItemId(position: Int): Long {
        return if (PinnedListsConfig.isEnabled()) {
            val item = getItemList().getItem(position)
            if (item is ListDestination.ListItem) item.getList().id else super.getItemId(position)
        } else {
            super.getItemId(position)
        }
    }

    /**
     * Must agree with getItemId, since stable ids are only produced while the flag is on.
     */
    override fun hasStableIds(): Boolean {
        return PinnedListsConfig.isEnabled()
    }
}
