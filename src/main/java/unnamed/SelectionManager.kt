/*
 * Contract for coordinating text selection across selectables keyed by Long id. It tracks the last
 * position and starts, updates, anchors and clears the selection from layout coordinates and an
 * adjuster.
 */
package unnamed

interface SelectionManager {
    val selectables: Map<Long, Selection2>
    val lastPosition: Long

    fun startSelection(layoutCoordinates: LayoutCoordinates, startPosition: Long, adjustment: TextSelectionAdjuster)

    fun updateSelection(
        layoutCoordinates: LayoutCoordinates,
        newPosition: Long,
        previousPosition: Long,
        isStartHandle: Boolean,
        adjustment: TextSelectionAdjuster
    ): Boolean

    fun setCurrentPosition(position: Long)

    fun setSelectionAnchor(position: Long)

    fun clearSelection()

    fun addSelectable(selectable: Selectable)

    fun removeSelectable(selectableId: Long)

    fun resolveSelectable(selectable: Selectable): Selectable

    companion object
}
