package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * Forwards touch events received by [source] to [target] while enabled.
 */
class ForwardingListener(val source: View, val target: View) {
    /**
     * Shared buffer for getLocationOnScreen, reused by both offset helpers so no array is
     * allocated per event.
     */
    private val location = IntArray(2)

    /** Whether events are currently being forwarded to [target]. */
    private var active = false

    /** Whether forwarding is enabled. */
    private var enabled = false

    /** Whether the touch listener has been removed from [source]. */
    private var detached = false

    private val touchListener = View.OnTouchListener { _, event ->
        val wasForwarding = active
        // If a forward was in progress and this is not a fresh down, a synthetic down is sent to
        // source so it can take over the rest of the gesture. Returning false lets source handle
        // the event itself.
        if (!enabled) {
            // Forwarding is disabled; stop forwarding events.
            if (wasForwarding && event.actionMasked != MotionEvent.ACTION_DOWN) {
                sendDownEvent(source, event)
            }
            active = false
            return@OnTouchListener false
        }
        // First forwarded event: stop the parent from intercepting the gesture. If it starts
        // mid-gesture, cancel source's own gesture and give target a synthetic down, so target
        // sees a full sequence.
        if (!wasForwarding) {
            source.parent.requestDisallowInterceptTouchEvent(true)
            if (event.actionMasked != MotionEvent.ACTION_DOWN) {
                cancelTouch(source)
                sendDownEvent(target, event)
            }
            active = true
        }

        // Always forward events after we decide to forward.
        forwardTouch(event)

        // This point is reached only while enabled, so the event is always consumed here.
        enabled
    }
    private val attachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        // Leaving the window disables and detaches for good; a later enable() throws.
        override fun onViewDetachedFromWindow(v: View) {
            disable(/* detach */ true)
        }
    }

    init {
        // setOnTouchListener replaces any touch listener already set on source.
        source.addOnAttachStateChangeListener(attachListener)
        source.setOnTouchListener(touchListener)
    }

    /**
     * Sends a cancel event to the given view.
     */
    private fun cancelTouch(v: View) {
        val now = SystemClock.uptimeMillis()
        // Only the cancel action matters, so position (0,0) and the current time are enough.
        val cancel = MotionEvent.obtain(
            /* downTime  = */ now,
            /* eventTime = */ now,
            /* action    = */ MotionEvent.ACTION_CANCEL,
            /* x         = */ 0f,
            /* y         = */ 0f,
            /* metaState = */ 0
        )
        // onTouchEvent is called directly, so OnTouchListeners, including this class's own, are
        // not re-entered.
        v.onTouchEvent(cancel)
        cancel.recycle()
    }

    /**
     * Forwards an event from the source view to the target view.
     *
     * @return true if the event was handled by the target and the gesture continues, false otherwise
     */
    private fun forwardTouch(srcEvent: MotionEvent): Boolean {
        val tgt = target
        val tgtIsShown = tgt.isShown
        if (!tgtIsShown) {
            return false
        }

        // The copy is offset, not srcEvent, and carries no history points.
        val event = MotionEvent.obtainNoHistory(srcEvent)
        val src = source
        // Convert the event locations from the source's to the target's coordinates.
        offsetToView(src, event)
        offsetFromView(tgt, event)
        val wasForwarded = tgt.dispatchTouchEvent(event)
        event.recycle()
        val action = srcEvent.actionMasked
        // The gesture continues only if target handled it and it is not an up or cancel.
        return wasForwarded && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL
    }

    private fun sendDownEvent(to: View, from: MotionEvent) {
        val down = MotionEvent.obtain(from)
        // Setting action also clears any pointer-index bits copied from the source event.
        down.action = MotionEvent.ACTION_DOWN
        val src = source
        offsetToView(src, down)
        offsetFromView(to, down)
        to.dispatchTouchEvent(down)
        down.recycle()
    }

    /**
     * Offsets the event by the view's location on screen.
     */
    private fun offsetToView(view: View, event: MotionEvent): Boolean {
        view.getLocationOnScreen(location)
        event.offsetLocation(location[0].toFloat(), location[1].toFloat())
        return true
    }

    /**
     * Offsets the event by the negated location of the view on screen.
     */
    private fun offsetFromView(view: View, event: MotionEvent): Boolean {
        view.getLocationOnScreen(location)
        event.offsetLocation(-location[0].toFloat(), -location[1].toFloat())
        return true
    }

    fun enable() {
        enabled = true
        // Once disable(true) has run, the listener cannot be enabled again.
        if (detached) {
            throw RuntimeException("ForwardingListener already detached")
        }
    }

    /**
     * Stops forwarding and cancels any gesture in progress on the target.
     *
     * @param detach whether to also remove the touch listener from the source view
     */
    fun disable(detach: Boolean) {
        enabled = false
        // Target gets a cancel only when a gesture was being forwarded to it.
        if (active) {
            val now = SystemClock.uptimeMillis()
            val cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
            target.dispatchTouchEvent(cancel)
            cancel.recycle()
            active = false
        }
        if (detach) {
            detached = true
            // Clears whatever touch listener source has; the attach-state listener stays
            // registered.
            source.setOnTouchListener(null)
        }
    }
}
