/*
 * Adapter over media items that gives RecyclerView stable ids and computes list changes with
 * DiffUtil. Items count as the same entry when their ids match, and as unchanged only when the
 * whole items are equal.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class MediaItemAdapter : BaseItemListAdapter<MediaItem>() {

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        val item: MediaItem = getItem(position)
        // The item id is hashed to a Long because the stable id must be a Long.
        return ObjectUtils.longHashCode(item.id)
    }

    override fun createDiffCallback(
        oldItems: ItemList<MediaItem>?,
        items: ItemList<MediaItem>?
    ): DiffUtil.Callback {
        // A null list is treated as empty, so diffing from null to a list of 3 reports 3
        // insertions.
        return ItemDiffCallback(oldItems ?: ItemList.empty(), items ?: ItemList.empty())
    }

    class ItemDiffCallback(
        private val oldItems: ItemList<MediaItem>,
        private val items: ItemList<MediaItem>
    ) : DiffUtil.Callback() {
        override fun getNewListSize(): Int {
            return items.size
        }

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return ObjectUtils.equals(oldItems.get(oldItemPosition), items.get(newItemPosition))
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems.get(oldItemPosition)
            val newItem = items.get(newItemPosition)
            // Safe calls let null entries compare; two null entries count as the same item.
            return oldItem?.id == newItem?.id
        }
    }
}
