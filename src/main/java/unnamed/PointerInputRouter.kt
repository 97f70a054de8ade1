package unnamed

/**
 * Keeps a tree of [PointerHandler]s built from the [PointerInputNode]s that were hit by each pointer.
 *
 * @param rootCoordinates The [LayoutCoordinates] passed along when dispatching events through the tree.
 */
class PointerInputRouter(private val rootCoordinates: LayoutCoordinates) {

    private val pointerTracker: PointerHandlerGroup = PointerHandlerGroup()

    /**
     * Updates and creates [PointerHandler]s for the [PointerInputNode]s that were hit by [pointerId], reusing
     * existing handlers for as long as the path through the tree matches.
     *
     * @param pointerId The pointer id to add to the [PointerHandler]s.
     * @param pointerInputFilters The [PointerInputNode]s hit by the pointer, outermost first.
     */
    fun updatePointerInputFilters(pointerId: Long, pointerInputFilters: List<PointerInputNode>) {
        // The walk starts at the root group; each matched or newly created handler becomes the
        // parent searched for the next filter.
        var parentHandler: PointerHandlerGroup = pointerTracker
        var canReuse = true

        pointerInputFilters.forEachIndexed { _, pointerInputFilter ->
            val pointerHandler = if (canReuse) {
                // Matching is by node equality among this level's children only, so the same node
                // under a different parent is a different handler.
                parentHandler.children.firstOrNull { it.node == pointerInputFilter }?.apply {
                    prepareForEvent()

                    // A pointer id is added to a reused handler only if absent, so repeated
                    // updates for one pointer never duplicate it.
                    if (!pointerIds.contains(PointerIds.of(pointerId))) {
                        pointerIds.add(PointerIds.of(pointerId))
                    }
                }
            } else {
                null
            } ?: run {
                // cant reuse following pointerinputfilters since the structure has changed
                canReuse = false
                PointerHandler(pointerInputFilter).apply {
                    pointerIds.add(PointerIds.of(pointerId))
                    parentHandler.children.add(this)
                }
            }

            parentHandler = pointerHandler
        }
    }

    /**
     * Dispatches a [PointerChangeEvent] through the tree.
     *
     * @param internalPointerEvent the event being dispatched.
     * @param isInBounds passed along to the tree while handling the event.
     * @return true if either handling the event or dispatching to the children reported true.
     */
    fun dispatchInternalEvent(internalPointerEvent: PointerChangeEvent, isInBounds: Boolean): Boolean {
        val eventProcessed = pointerTracker.handlePointerEvent(
            internalPointerEvent.changes,
            rootCoordinates,
            internalPointerEvent,
            isInBounds,
        )
        // dispatchChildren stays on the left so short-circuiting never skips child dispatch when
        // the root already reported true.
        return pointerTracker.dispatchChildren() || eventProcessed
    }

    fun cancel() {
        // Cancellation is delivered before the children are dropped, so the removed handlers still
        // see it.
        pointerTracker.cancelAll()
        pointerTracker.clearChildren()
    }

    /**
     * Refreshes the children of the root handler.
     */
    fun reset() {
        pointerTracker.refreshChildren()
    }
}
