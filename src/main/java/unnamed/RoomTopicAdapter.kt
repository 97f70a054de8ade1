/*
 * Shows RoomTopicItem rows with stable IDs and diffs list updates. Item IDs come from the category
 * and topic IDs together. The diff treats two items as the same topic by topic ID alone. It then
 * compares category, name, selection and enabled state to decide whether the row's contents
 * changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class RoomTopicAdapter : BaseItemListAdapter<RoomTopicItem>() {
    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        // Combines the category and topic IDs with + and widens the hashCode of the result to
        // Long.
        return (getItem(position).getCategoryId() + getItem(position).getTopicId()).hashCode().toLong()
    }

    protected override fun createDiffCallback(oldItems: ItemCollection<RoomTopicItem>?, items: ItemCollection<RoomTopicItem>?): DiffUtil.Callback {
        return ItemDiffCallback(oldItems, items)
    }

    class ItemDiffCallback(oldList: ItemCollection<RoomTopicItem>?, newList: ItemCollection<RoomTopicItem>?) : DiffUtil.Callback() {
        /**
         * Null lists become empty collections, so the size methods report zero instead of failing.
         */
        private val oldItems: ItemCollection<RoomTopicItem> = oldList ?: ItemCollection.empty()
        private val newItems: ItemCollection<RoomTopicItem> = newList ?: ItemCollection.empty()

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: RoomTopicItem? = oldItems.get(oldItemPosition)
            val newItem: RoomTopicItem? = newItems.get(newItemPosition)
            // Two null items compare as the same, because both safe calls yield null.
            return oldItem?.getTopicId() == newItem?.getTopicId()
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem: RoomTopicItem? = oldItems.get(oldItemPosition)
            val newItem: RoomTopicItem? = newItems.get(newItemPosition)
            val sameCategoryId = oldItem?.getCategoryId() == newItem?.getCategoryId()
            val sameTopicName = oldItem?.getTopicName() == newItem?.getTopicName()
            val sameSelected = oldItem?.isSelected() == newItem?.isSelected()
            val sameEnabled = oldItem?.isEnabled() == newItem?.isEnabled()
            // All four must match. A null item matches only another null item, or an item whose
            // four values are all null.
            return sameCategoryId && sameTopicName && sameSelected && sameEnabled
        }

        override fun getOldListSize(): Int {
            return oldItems.getSize()
        }

        override fun getNewListSize(): Int {
            return newItems.getSize()
        }
    }
}
