/*
 * Holds the pointer changes keyed by PointerId together with their MotionEvent, given directly or
 * taken from a PointerInputEvent.
 */
package unnamed

import android.view.MotionEvent

class PointerChangeEvent(val changes: Map<PointerId, PointerInputChange>, val motionEvent: MotionEvent) {
    constructor(changes: Map<PointerId, PointerInputChange>, pointerInputEvent: PointerInputEvent) :
            this(changes, pointerInputEvent.motionEvent)
}
