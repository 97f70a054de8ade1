/*
 * Lists ConversationModels with stable ids taken from uniqueId. Diffs old and new lists by
 * treating equal uniqueId values as the same item and equals() as same contents. Null lists are
 * replaced by an empty list before diffing.
 */
package unnamed

import androidx.recyclerview.widget.DiffUtil

internal class ItemListAdapter7 : BaseItemListAdapter<ConversationModels>() {

    override fun getItemId(position: Int): Long {
        return getItem(position).uniqueId
    }

    override fun createDiffCallback(
        oldItems: ItemList4<ConversationModels>?,
        newItems: ItemList4<ConversationModels>?
    ): DiffUtil.Callback {
        return ItemDiffCallback(oldItems, newItems)
    }

    /**
     * Stable ids rely on getItemId, so uniqueId must differ between items shown together.
     */
    override fun hasStableIds(): Boolean {
        return true
    }

    private class ItemDiffCallback(
        oldItems: ItemList4<ConversationModels>?,
        newItems: ItemList4<ConversationModels>?
    ) : DiffUtil.Callback() {

        /**
         * A null list becomes empty, so its size is 0 and every item of the other list counts as
         * inserted or removed.
         */
        private val mOldItems = oldItems ?: ItemList4.empty()
        private val mNewItems = newItems ?: ItemList4.empty()

        override fun getOldListSize(): Int {
            return mOldItems.size
        }

        override fun getNewListSize(): Int {
            return mNewItems.size
        }

        override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            @Suppress("LocalVariableName")
            val _oldItem = mOldItems[oldPosition]
            @Suppress("LocalVariableName")
            val _newItem = mNewItems[newPosition]

            // Items may be null. Two null items both give null ids and therefore count as the same
            // item.
            @Suppress("LocalVariableName")
            val _oldItemId: Long? = _oldItem?.uniqueId
            @Suppress("LocalVariableName")
            val _newItemId: Long? = _newItem?.uniqueId
            return _oldItemId == _newItemId
        }

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
            @Suppress("LocalVariableName")
            val _oldItem = mOldItems[oldPosition]
            @Suppress("LocalVariableName")
            val _newItem = mNewItems[newPosition]

            // Relies on ConversationModels equality to decide whether a bound row needs rebinding.
            return _oldItem == _newItem
        }
    }
}
