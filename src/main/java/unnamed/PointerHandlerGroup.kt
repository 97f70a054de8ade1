/*
 * Keeps an ordered list of pointer handlers and fans events and dispatches out to each one.
 * handlePointerEvent and dispatchChildren return true when at least one child did, and
 * dispatchChildren then drops children whose state is finished. refreshChildren cancels and
 * removes handlers whose node is detached and refreshes the rest. cancelAll cancels every child
 * but leaves it in the list.
 */
package unnamed

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.collection.mutableVectorOf

/**
 * A group of pointer handlers that should be dispatched to
 */
internal open class PointerHandlerGroup {
    val children: MutableVector<PointerHandler> = mutableVectorOf()

    open fun handlePointerEvent(
        changes: Map<PointerId, PointerInputChange>,
        parentCoordinates: LayoutCoordinates,
        internalPointerEvent: PointerChangeEvent,
        isInBounds: Boolean,
    ): Boolean {
        var dispatchHit = false
        var i = 0
        val size = children.size
        while (i < size) {
            val handler = children[i]
            // Every child is called even after one returns true, because `or` here does not
            // short-circuit.
            val dispatched =
                handler.handlePointerEvent(changes, parentCoordinates, internalPointerEvent, isInBounds)
            dispatchHit = dispatchHit or dispatched
            i++
        }
        return dispatchHit
    }

    fun refreshChildren() {
        var i = 0
        while (i < children.size) {
            val handler = children[i]
            if (!handler.node.isAttached) {
                children.removeAt(i)
                handler.cancel()
                // Skip adding 1 to `i` as we have to process removing the just-removed index
            } else {
                i++
                handler.refresh()
            }
        }
    }

    open fun cancelAll() {
        var i = 0
        val size = children.size
        while (i < size) {
            children[i].cancel()
            i++
        }
    }

    open fun dispatchChildren(): Boolean {
        var dispatchHit = false
        var i = 0
        val size = children.size
        while (i < size) {
            val handler = children[i]
            val dispatched = handler.dispatch()
            dispatchHit = dispatchHit or dispatched
            i++
        }
        pruneFinished()
        return dispatchHit
    }

    open fun pruneFinished() {
        // Walks backwards so removeAt only shifts entries already checked; for [A, B(finished),
        // C], removing index 1 leaves A at index 0 still to be checked.
        var i = children.size - 1
        while (i >= 0) {
            val state = children[i].state
            if (state.isFinished) {
                children.removeAt(i)
            }
            i--
        }
    }

    fun clearChildren() {
        children.clear()
    }
}
