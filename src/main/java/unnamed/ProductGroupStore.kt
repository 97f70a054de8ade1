/*
 * Stores Labeled2 items in per-group maps keyed by label. clearGroup does not empty anything; it
 * only selects the group that later setItems calls write into, so setItems does nothing until
 * clearGroup has run. An item whose label is already present replaces the old one and keeps its
 * insertion position.
 */
package unnamed

class ProductGroupStore : GroupedItemStore<GroupKey, Labeled2> {
    private var currentGroup: GroupKey? = null

    private val productsByGroup = mutableMapOf<GroupKey, MutableMap<String, Labeled2>>()

    override fun setItems(products: List<Labeled2>) {
        currentGroup?.let {
            val groupProducts = productsByGroup.getOrPut(it) { mutableMapOf() }
            products.forEach { product ->
                groupProducts[product.label] = product
            }
        }
    }

    /**
     * A null argument falls back to the selected group. With neither, nothing is removed.
     */
    override fun removeGroup(groupToRemove: GroupKey?) {
        (groupToRemove ?: currentGroup)?.let{
            productsByGroup[it]?.clear()
            productsByGroup.remove(it)
        }
    }

    /**
     * Returns the first item in label insertion order, or null for an empty or unknown group.
     */
    override fun getDefaultItem(group: GroupKey): Labeled2? = getItems(group).firstOrNull()

    override fun findItem(
        group: GroupKey,
        id: String
    ): Labeled2? = productsByGroup[group]?.get(id)

    override fun getItems(group: GroupKey): List<Labeled2> =
        productsByGroup[group]?.values?.toList() ?: emptyList()

    override fun hasGroup(group: GroupKey): Boolean = productsByGroup.containsKey(group)

    override fun clearGroup(group: GroupKey) {
        currentGroup = group
    }
}
