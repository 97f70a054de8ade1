/*
 * Item provider with no items: the count is 0 and every lookup of content, key or key map throws
 * IllegalStateException, so callers must check the count before looking anything up.
 */
package unnamed

/** Implementation for when there are no items. */
private object EmptyItemSource : LazyItemProvider {
    private val EMPTY_COUNT = 0

    override fun getContent(i: Int): Producer<UnitValue> =
        throw IllegalStateException("No items".toString())

    override fun getKey(index: Int): Any =
        throw IllegalStateException("No items".toString())

    override fun getKeyToIndexMap(): Map<Any, Int> =
        throw IllegalStateException("No items".toString())

    override fun getItemCount(): Int = EMPTY_COUNT
}
