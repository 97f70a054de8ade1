/*
 * Lists SpaceShareContent items with stable ids taken from their share text. DiffCallback compares
 * an old and a new ItemList by share text to decide which rows match, and by full equality to
 * decide whether a matched row changed.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

class CommunityRuleListAdapter : BaseItemListAdapter<SpaceShareContent>() {

    /**
     * The id is the share text's hash, so items with equal share text get the same id.
     */
    override fun getItemId(position: Int): Long = getItem(position).shareText.hashCode().toLong()

    override fun createDiffCallback(
        oldItems: ItemList<SpaceShareContent>?,
        items: ItemList<SpaceShareContent>?
    ): DiffUtil.Callback = DiffCallback(oldItems, items)

    /**
     * Stable ids depend on getItemId returning the same value for the same item.
     */
    override fun hasStableIds() = true

    class DiffCallback(
        oldList: ItemList<SpaceShareContent>?,
        newList: ItemList<SpaceShareContent>?
    ) : DiffUtil.Callback() {
        /**
         * A null list is treated as empty, so its size is 0.
         */
        private val oldItems: ItemList<SpaceShareContent> = oldList ?: ItemList.empty()
        private val newItems: ItemList<SpaceShareContent> = newList ?: ItemList.empty()

        /**
         * Rows match when shareText is equal; the !! throws if getItem returns null at a position.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems.getItem(oldItemPosition)!!.shareText == newItems.getItem(newItemPosition)!!.shareText

        /**
         * Compares whole items with equals.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems.getItem(oldItemPosition) == newItems.getItem(newItemPosition)

        override fun getNewListSize() = newItems.size

        override fun getOldListSize() = oldItems.size
    }
}
