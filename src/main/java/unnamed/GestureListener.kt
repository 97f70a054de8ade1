package unnamed

import android.view.MotionEvent

/**
 * Told of the touch gestures on a view: a press, a long press, a scroll, a tap (single, then
 * confirmed as no double tap) and a cancelled touch. onScroll and onSingleTapUp return whether the
 * gesture was consumed.
 */
interface GestureListener {
    fun onDown(e: MotionEvent)

    fun onLongPress(event: MotionEvent?)

    fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean

    fun onSingleTapUp(event: MotionEvent?): Boolean

    fun onSingleTapConfirmed()

    fun onTouchCancel()
}
