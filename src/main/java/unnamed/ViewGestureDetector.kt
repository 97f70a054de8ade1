/*
 * Holds back each down event until the gesture is clear. onDown stores a copy, and a scroll, a
 * fling, a confirmed single tap or a hold past the double-tap timeout replays that copy to the
 * root view, then the current event. On a double tap, onDoubleTap reports ViewState.EmptyState and
 * stops the second down from being stored, while a long press reports ErrorState. As a
 * SimpleOnGestureListener it needs a GestureDetector to call it, and the owner also routes touches
 * through interceptTouch.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

class ViewGestureDetector(private val root: View, private val gestureTypeListener: (ViewState) -> Unit) : GestureDetector.SimpleOnGestureListener() {
    private val doubleTapTimeout: Long
    private var doubleTapped: Boolean = false
    private var enabled: Boolean
    private var lastDownEvent: MotionEvent? = null
    /**
     * True while a stored down has not yet been replayed to the root.
     */
    private var pendingDown: Boolean = false

    init {
        doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
            .toLong()
        enabled = true
    }

    private fun reset() {
        pendingDown = false
        doubleTapped = false
        setLastDownEvent(null)
    }

    /**
     * The previous copy is recycled unless it is the same object being stored again, because
     * copies come from MotionEvent.obtain.
     */
    private fun setLastDownEvent(motionEvent: MotionEvent?) {
        val motionEvent2 = lastDownEvent
        if (motionEvent2 != null && motionEvent2 != motionEvent) {
            motionEvent2.recycle()
        }
        lastDownEvent = motionEvent
    }

    /**
     * Clears enabled before the replay, and only setEnabled turns it back on. The current event
     * goes to view, which is the same root view.
     */
    private fun flushPendingDown(motionEvent: MotionEvent?) {
        if (this.pendingDown) {
            pendingDown = false
            enabled = false
            root.dispatchTouchEvent(lastDownEvent)
            setLastDownEvent(null)
            if (motionEvent != null) {
                view.dispatchTouchEvent(motionEvent)
            }
        }
    }

    fun interceptTouch(motionEvent: MotionEvent): Boolean {
        // For example, with a 300 ms timeout and a pending down, an event 350 ms after its down
        // replays the held down and returns false.
        if (pendingDown && motionEvent.eventTime - motionEvent.downTime > doubleTapTimeout) {
            flushPendingDown(motionEvent)
            return false
        }
        // Action 3 is MotionEvent.ACTION_CANCEL, which drops the pending flag, the double-tap flag
        // and the stored copy.
        if (motionEvent.action == 3) {
            reset()
        }
        return true
    }

    val view: View
        get() = root

    fun isEnabled(): Boolean {
        return enabled
    }

    fun clearLastDownEvent() {
        // setLastDownEvent recycles the previous event
        setLastDownEvent(null)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun onDoubleTap(motionEvent: MotionEvent): Boolean {
        doubleTapped = true
        gestureTypeListener.invoke(ViewState.EmptyState)
        return true
    }

    override fun onDoubleTapEvent(motionEvent: MotionEvent): Boolean {
        return true
    }

    @SuppressLint("Recycle")
    override fun onDown(motionEvent: MotionEvent): Boolean {
        // GestureDetector calls onDoubleTap before onDown for a second tap, so that down is not
        // stored. The flag is cleared either way.
        if (!doubleTapped) {
            setLastDownEvent(MotionEvent.obtain(motionEvent))
            pendingDown = true
        }
        doubleTapped = false
        return true
    }

    override fun onFling(motionEvent: MotionEvent?, motionEvent2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        flushPendingDown(motionEvent2)
        return false
    }

    override fun onLongPress(motionEvent: MotionEvent?) {
        super.onLongPress(motionEvent)
        gestureTypeListener.invoke(ViewState.ErrorState)
    }

    override fun onScroll(motionEvent: MotionEvent, motionEvent2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        flushPendingDown(motionEvent2)
        return false
    }

    override fun onSingleTapConfirmed(motionEvent: MotionEvent): Boolean {
        // A copy with action 1 (ACTION_UP) follows the replayed down to complete a tap on the
        // root, and the copy is recycled once dispatched.
        val motionEventObtain = MotionEvent.obtain(motionEvent)
        motionEventObtain.action = 1
        flushPendingDown(motionEventObtain)
        motionEventObtain.recycle()
        return false
    }

    override fun onSingleTapUp(motionEvent: MotionEvent?): Boolean {
        return true
    }
}
