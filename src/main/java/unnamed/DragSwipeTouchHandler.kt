/*
 * Turns raw touch events into vertical drag and upward-swipe callbacks on the listener, using
 * separate intercept and touch entry points. Every event first goes to a gesture detector. The
 * detector consumes an upward fling that is faster than the system minimum and reports it as
 * onSwipe. Any other move is measured as the raw Y offset from the last down point and sent to
 * onDrag. Up and cancel send that same offset to onDragDelta. The down point is recorded only in
 * onInterceptTouchEvent, so both entry points measure from it.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.core.view.GestureDetectorCompat
import kotlin.math.abs

/**
 * Turns touch events into drag and swipe callbacks for a [DragSwipeListener].
 */
class DragSwipeTouchHandler(
    context: Context,
    private val dragSwipeListener: DragSwipeListener
) {

    private val viewConfiguration = ViewConfiguration.get(context)
    private val minFlingVelocity = viewConfiguration.scaledMinimumFlingVelocity
    private val touchSlop = viewConfiguration.scaledTouchSlop
    /**
     * Holds the raw screen Y of the last ACTION_DOWN seen by onInterceptTouchEvent, and stays 0
     * before any down. onTouchEvent never updates it.
     */
    private var touchDownY = 0f

    private val gestureDetector: GestureDetectorCompat by lazy {
        GestureDetectorCompat(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onFling(
                    downEvent: MotionEvent,
                    upEvent: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    // rawY shrinks as the finger moves up, so a larger down rawY means an upward
                    // fling. Only the size of velocityY is checked. For example, down 800, up 300,
                    // velocityY -2000 and a minimum of 150 give onSwipe and consume the event.
                    return if (downEvent.isSwipeUp(upEvent) && velocityY.isFastEnough) {
                        dragSwipeListener.onSwipe()
                        true
                    } else {
                        false
                    }
                }

                private fun MotionEvent.isSwipeUp(otherEvent: MotionEvent) =
                    rawY > otherEvent.rawY

                private val Float.isFastEnough: Boolean
                    get() = abs(this) > minFlingVelocity
            }
        )
    }

    fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // When a fling consumes the event, no drag or drag-end callback follows for that event.
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onTouchDown(event)
                false
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dispatchDragEnd(event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = computeDeltaY(event)
                dispatchDrag(dy)
                // The gesture is claimed only once the finger is past the touch slop. For example,
                // slop 24 and dy -30 intercept, while dy 10 does not. dy reaches onDrag either
                // way.
                abs(dy) > touchSlop
            }
            else -> false
        }
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector.onTouchEvent(event)) {
            return true
        }

        return when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // touchDownY is not reset here; the listener is sent a zero delta instead.
                dragSwipeListener.onDragDelta(0f)
                false
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                dispatchDragEnd(event)
                false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = computeDeltaY(event)
                dispatchDrag(dy)
                false
            }
            else -> false
        }
    }

    private fun onTouchDown(event: MotionEvent) {
        dragSwipeListener.onTouchDown()
        touchDownY = event.rawY
    }

    private fun dispatchDrag(deltaY: Float) {
        dragSwipeListener.onDrag(deltaY)
    }

    /**
     * The result is negative when the finger is above its down point.
     */
    private fun computeDeltaY(event: MotionEvent) = event.rawY - touchDownY

    private fun dispatchDragEnd(event: MotionEvent) {
        dragSwipeListener.onDragDelta(computeDeltaY(event))
    }
}
