package unnamed

/**
 * Store of items organised into groups.
 *
 * @param Group The type of the groups
 * @param InAppPurchaseItem The type of the stored items
 */
interface GroupedItemStore<Group : Any, InAppPurchaseItem> {
    fun setItems(items: List<InAppPurchaseItem>)

    fun clearGroup(group: Group)

    /**
     * Only findItem and getItems accept a null group; the other members need a group.
     */
    fun findItem(group: Group?, id: String): InAppPurchaseItem?

    fun removeGroup(group: Group)

    fun hasGroup(group: Group): Boolean

    fun getItems(group: Group?): List<InAppPurchaseItem>

    fun getDefaultItem(group: Group): InAppPurchaseItem?
}
