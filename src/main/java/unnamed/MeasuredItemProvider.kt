/*
 * Creates measured list items by measuring each index under constraints derived once from the
 * container. It then passes the index, its key and the measurement to a factory.
 */
package unnamed

class MeasuredItemProvider(
    containerConstraints: Long,
    isVertical: Boolean,
    private val dataSource: SelectedIdsProvider,
    private val modifiersProvider: SubcomposeItemCache,
    private val itemFactory: PlaceableItemFactory
) {
    val constraints: Long

    /**
     * The main axis is left unbounded at Integer.MAX_VALUE, while the cross axis keeps the
     * container's maximum. For example, a vertical list gets the container's width and an
     * unbounded height.
     */
    init {
        val width = if (isVertical) LayoutConstraints.getMaxWidth(containerConstraints) else Integer.MAX_VALUE
        val height = if (!isVertical) LayoutConstraints.getMaxHeight(containerConstraints) else Integer.MAX_VALUE
        constraints = Milliseconds.create(0, width, 0, height)
    }

    fun createItem(index: Int): MeasuredItem<*> {
        return this.itemFactory.createItem(
            index,
            this.dataSource.getKey(index),
            this.modifiersProvider.measure(index, constraints)
        )
    }
}
