/*
 * Subcomposes and measures lazy-layout items on demand, and keeps each item's measured placeables
 * by index so repeat requests skip composition and measurement.
 */
package unnamed

internal class SubcomposeItemCache(
    private val itemsProvider: LazyItemProvider,
    private val itemContentFactory: ItemContentFactory,
    private val subcomposeMeasureScope: SubcomposeScope
) {
    private val measuredCache =
        HashMap<Int, Array<MeasuredPlaceable>>()

    /**
     * The constraints matter only on the first call for an index; later calls return the cached
     * array even if the constraints differ.
     */
    fun measure(
        itemIndex: Int,
        constraints: Long
    ): Array<MeasuredPlaceable> = measuredCache.getOrPut(itemIndex) {
        val itemKey = itemsProvider.getKey(itemIndex)
        val slotId = itemKey
        val composable = itemContentFactory.getContent(itemIndex, slotId)

        val measurables = subcomposeMeasureScope.subcompose(slotId, composable)
        Array(measurables.size) { i ->
            val measurable = measurables[i]
            MeasuredPlaceable(measurable.measure(constraints), measurable.parentData)
        }
    }
}
