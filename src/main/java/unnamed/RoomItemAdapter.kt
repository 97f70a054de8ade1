/*
 * Recycler adapter for room list items that supplies a DiffUtil callback and stable IDs. The
 * callback treats items as the same by type: overflow-count items when their counts match, user
 * items through isSameUser, and sharing items through equals. Contents are compared with equals.
 * getItemId returns fixed IDs 1 and 2 for the sharing and overflow-count items and the user's
 * numeric ID for user items, and it throws for any other type.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil
import com.twitter.rooms.model.helpers.RoomUserItem

class RoomItemAdapter : BaseItemListAdapter<RoomListItem>() {
    override fun createDiffCallback(
        oldItems: ItemList<RoomListItem>,
        items: ItemList<RoomListItem>
    ): DiffUtil.Callback = RoomItemDiffCallback(oldItems, items)

    class RoomItemDiffCallback(
        oldList: ItemList<RoomListItem>?,
        newList: ItemList<RoomListItem>?
    ) : DiffUtil.Callback() {
        private val oldItems: ItemList<RoomListItem>
        private val newItems: ItemList<RoomListItem>

        override fun getOldListSize(): Int = oldItems.size

        override fun getNewListSize(): Int = newItems.size

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems.get(oldItemPosition) == newItems.get(newItemPosition)

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldItems.get(oldItemPosition)
            val newItem = newItems.get(newItemPosition)
            // Count is part of identity here, so a change from 3 to 4 reports two different items,
            // a removal plus an insertion, rather than a change to one item.
            val isCountDisplayItem = oldItem is RoomOverflowCountItem
                    && newItem is RoomOverflowCountItem
                    && oldItem.count == newItem.count
            val isRoomUserItem = oldItem is RoomUserItem
                    && newItem is RoomUserItem
                    && oldItem.isSameUser(newItem)
            val isSharingItem = oldItem is RoomSharingItem
                    && newItem is RoomSharingItem
                    && oldItem == newItem
            return isCountDisplayItem || isRoomUserItem || isSharingItem
        }

        init {
            // A null list is replaced with ItemList.empty(), so the size and get calls above never
            // work on null.
            this.oldItems = oldList ?: ItemList.empty()
            this.newItems = newList ?: ItemList.empty()
        }
    }

    /**
     * Stable IDs rely on getItemId returning the same value for the same item on every bind.
     */
    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long {
        val item: RoomListItem = getItem(position)
        return if (item is RoomSharingItem) ID_SHARING else if (item is RoomUserItem) {
            item.twitterUserIdLong
        } else if (item is RoomOverflowCountItem) ID_OVERFLOW_COUNT else {
            throw Exception("Unrecognized room item type")
        }
    }

    companion object {
        private const val ID_SHARING = 1L
        private const val ID_OVERFLOW_COUNT = 2L
    }
}
