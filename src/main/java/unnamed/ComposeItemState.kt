/*
 * Read-only view over a ComposeItemManager that answers position, count and focus questions about
 * a SelfThreadComposeItem. It queries the manager on every call, so each answer reflects the
 * manager's current contents.
 */
package unnamed

internal class ComposeItemState(private val itemManager: ComposeItemManager) {

    fun getSession(): Session {
        return itemManager.ownerInfo
    }

    fun getIndex(selfThreadComposeItem: SelfThreadComposeItem): Int {
        return itemManager.indexOf(selfThreadComposeItem)
    }

    fun hasNext(selfThreadComposeItem: SelfThreadComposeItem): Boolean {
        // With 3 items, index 1 gives 1 < 2 and so true, while the last index, 2, gives false.
        return getIndex(selfThreadComposeItem) < (getCount() - 1)
    }

    fun getCount(): Int {
        return itemManager.itemCount
    }

    fun hasMultipleItems(): Boolean {
        return itemManager.itemCount > 1
    }

    fun isSingle(): Boolean {
        return itemManager.itemCount == 1
    }

    fun isFirst(selfThreadComposeItem: SelfThreadComposeItem): Boolean {
        return getIndex(selfThreadComposeItem) == 0
    }

    fun getFocusState(selfThreadComposeItem: SelfThreadComposeItem): ItemFocus.State {
        val focusedItem = itemManager.focusedItem
        if (focusedItem == null) {
            return ItemFocus.State.NONE
        }
        // Focus is matched by id rather than by instance, so a different object with the same id
        // counts as focused.
        return if (selfThreadComposeItem.id == focusedItem.id) {
            ItemFocus.State.FOCUSED
        } else {
            ItemFocus.State.UNFOCUSED
        }
    }
}
