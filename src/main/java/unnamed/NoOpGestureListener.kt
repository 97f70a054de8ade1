/*
 * Gesture listener that ignores every callback: the void methods do nothing, while onScroll and
 * onSingleTapUp return false, reporting those events as unhandled.
 */
package unnamed

import android.view.MotionEvent

class NoOpGestureListener: GestureListener {
    override fun onDown(
        e: MotionEvent
    ) {

    }

    override fun onLongPress(
        event: MotionEvent?
    ) {

    }

    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onSingleTapUp(
        event: MotionEvent?
    ): Boolean {
        return false
    }

    override fun onSingleTapConfirmed() {

    }

    override fun onTouchCancel() {

    }
}
