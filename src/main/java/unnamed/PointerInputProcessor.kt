/*
 * Turns a raw pointer event into tracked changes and hit-tests the tree to assign input nodes to
 * pointers. It then dispatches the changes and returns combined flags. The tracker and router keep
 * state between calls until reset clears both.
 */
package unnamed

internal class PointerInputProcessor(val root: RootNode) {

    private val pointerTracker = PointerInputRouter(root.coordinates)
    private val pointerStateStore = PointerInputTracker()
    private val pendingEvents = HitResultList<PointerInputNode>()

    fun dispatchPointerEvent(
        pointerEvent: PointerMovementFlags,
        positionCalculator: PositionCalculator,
        isInBounds: Boolean
    ): Int {
        val pointerStates = pointerStateStore.process(pointerEvent, positionCalculator)
        // When no pointer is or was pressed (for example, hover), every change is hit-tested.
        // Otherwise only changes that just started a press are hit-tested, so a held pointer keeps
        // its targets.
        val shouldFireNewEvent = pointerStates.changes.values.none { it.pressed || it.previousPressed }
        val changes = pointerStates.changes
            .filter { shouldFireNewEvent || it.value.startedPress() }
        changes.forEach { entry ->
            val isTouchEvent = entry.value.type == PointerType.touch
            root.hitTest(entry.value.position, pendingEvents, isTouchEvent)
            if (!pendingEvents.isEmpty()) {
                pointerTracker.updatePointerInputFilters(entry.value.id, pendingEvents)
                // The shared list is emptied after each pointer so that one pointer's hits don't
                // carry over to the next.
                pendingEvents.clear()
            }
        }
        // Nodes that have left the tree are dropped before dispatch, so no event reaches them.
        pointerTracker.removeDetachedNodes()
        val result = pointerTracker.dispatchInternalEvent(pointerStates, isInBounds)
        val pointerInputChangeEventProducesChange = pointerStates.changes.values.any { it.producesChange() }
        return combineFlags(result, pointerInputChangeEventProducesChange)
    }

    fun reset() {
        pointerStateStore.clear()
        pointerTracker.cancel()
    }
}
