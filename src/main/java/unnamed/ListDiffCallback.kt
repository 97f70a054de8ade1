/*
 * Tells DiffUtil how two lists of list destinations differ, so a RecyclerView can update only the
 * rows that changed. A null list is treated as empty. Channel entries are the same item when their
 * list id and pinned-section placement match. They have the same contents only when every compared
 * field of the list and its creator matches. Any other pairing falls back to equals.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class ListDiffCallback(
    previous: ItemList<ListDestination>?,
    next: ItemList<ListDestination>?
) : DiffUtil.Callback() {

    /**
     * Null inputs become empty lists, so the sizes are zero rather than a null dereference.
     */
    private val previousList: ItemList<ListDestination> = previous ?: ItemList.empty()
    private val nextList: ItemList<ListDestination> = next ?: ItemList.empty()

    override fun getOldListSize(): Int {
        return previousList.size
    }

    override fun getNewListSize(): Int {
        return nextList.size
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = previousList.elementAtOrNull(oldItemPosition)
        val newItem = nextList.elementAtOrNull(newItemPosition)

        if (oldItem is ListDestination.Channel && newItem is ListDestination.Channel) {
            val oldModel = oldItem
            val newModel = newItem

            val oldList = oldModel.twitterList
            val newList = newModel.twitterList

            // Both creators must be non-null; a Channel whose list has no creator throws
            // NullPointerException here.
            val oldCreator = oldList.creator!!
            val newCreator = newList.creator!!

            return oldModel.movementOptions == newModel.movementOptions &&
                    oldList.name == newList.name &&
                    oldList.description == newList.description &&
                    oldList.memberCount == newList.memberCount &&
                    oldList.isPrivate == newList.isPrivate &&
                    oldList.bannerUrl == newList.bannerUrl &&
                    oldCreator.profileImageUrl == newCreator.profileImageUrl &&
                    oldCreator.verified == newCreator.verified &&
                    oldCreator.username == newCreator.username &&
                    oldCreator.name == newCreator.name
        }

        // Fallback generic equality
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = previousList.elementAtOrNull(oldItemPosition)
        val newItem = nextList.elementAtOrNull(newItemPosition)

        if (oldItem is ListDestination.Channel && newItem is ListDestination.Channel) {
            // The same list moved between the pinned and unpinned sections counts as a different
            // item, so DiffUtil removes and inserts it rather than moving it.
            return oldItem.twitterList.id == newItem.twitterList.id &&
                    oldItem.inPinnedSection == newItem.inPinnedSection
        }

        // Fallback for other variants
        return oldItem == newItem
    }
}
