/*
 * Turns each raw pointer input event into a change event by pairing every pointer's current input
 * with what was recorded for it on the previous call. State is kept only while a pointer is down.
 * A down input stores its uptime, screen position and pressed flag, an up input removes the entry,
 * and clear forgets every pointer.
 */
package unnamed

import java.util.LinkedHashMap

internal class PointerInputTracker {
    private val pointerStates = mutableMapOf<PointerId, PointerState>()

    fun clear() {
        pointerStates.clear()
    }

    fun process(
        pointerInputEvent: PointerInputEvent,
        positionCalculator: PositionCalculator
    ): PointerChangeEvent {
        // The linked map keeps the changes in input order and is sized to the pointer count.
        val changes = LinkedHashMap<PointerId, PointerInputChange>(
            pointerInputEvent.pointers.size
        )

        for (pointerInput in pointerInputEvent.pointers) {
            val lastPointerState = pointerStates[PointerId.of(pointerInput.pointerId)]

            var startTime: Long
            var position: Offset
            var wasPressed: Boolean

            // A pointer with no stored state starts at its current uptime and position and counts
            // as previously unpressed.
            if (lastPointerState == null) {
                startTime = pointerInput.uptime
                position = pointerInput.position
                wasPressed = false
            } else {
                // startTime and wasPressed describe this pointer's previous event, because the
                // state is rewritten on every down input.
                startTime = lastPointerState.startTime
                wasPressed = lastPointerState.isPressed

                // The stored offset is a screen position, which the calculator converts into the
                // previous position.
                position = positionCalculator.calculatePosition(lastPointerState.offset)
            }

            val change = PointerInputChange(
                pointerInput.pointerId,
                pointerInput.uptime,
                pointerInput.position,
                pointerInput.isDown,
                startTime,
                position,
                wasPressed,
                ChangeFlags(),
                pointerInput.type,
                pointerInput.historical
            )
            changes[PointerId.of(pointerInput.pointerId)] = change

            if (pointerInput.isDown) {
                pointerStates[PointerId.of(pointerInput.pointerId)] = PointerState(
                    pointerInput.uptime,
                    pointerInput.positionOnScreen,
                    pointerInput.isDown
                )
            } else {
                pointerStates.remove(PointerId.of(pointerInput.pointerId))
            }
        }
        return PointerChangeEvent(changes, pointerInputEvent)
    }

    private class PointerState(
        val startTime: Long,
        val offset: Offset,
        val isPressed: Boolean
    )
}
