/*
 * Chat list that takes every touch itself, both scrolling the list and forwarding gestures to the
 * child under the finger. onTouchEvent records the down position and target child, then classifies
 * the move as a horizontal or vertical swipe once it passes touch slop. It feeds the list's own
 * scrolling unless the swipe is horizontal. When bindGestureControls is true, routeTouchEvent
 * translates the event into the target's coordinates and publishes it on touchEvents. Gesture
 * fields live from ACTION_DOWN until up or cancel, and beginGesture must run before the other
 * steps read them.
 */
package tv.periscope.android.ui.chat

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import io.reactivex.subjects.PublishSubject
import tv.periscope.android.view.PsRecyclerView
import unnamed.MotionEventTranslator

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ChatMessageRecyclerView(context: Context, attrs: AttributeSet?) : PsRecyclerView(context, attrs) {

    /**
     * Updated from the scroll state on each routed move. While true, an up on a vertical swipe or
     * hidden target is not published.
     */
    private var isScrolling: Boolean = false

    private var gestureTargetView: View? = null
    private var downRawX: Float = 0.toFloat()
    private var downRawY: Float = 0.toFloat()
    private var isHorizontalSwipe: Boolean = false
    private var isVerticalSwipe: Boolean = false
    private var isGestureTracking = false

    private val touchEvents = PublishSubject.create<MotionEvent>()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * False when there is no target child, and otherwise true only if the target's alpha is above
     * 0.2.
     */
    private val isTargetViewVisible: Boolean
        get() = gestureTargetView?.let { isViewVisible(it) } ?: false

    override fun getBottomFadingEdgeStrength(): Float {
        return 0.0f
    }

    /**
     * Intercepts all touch events so that ChatMessageRecyclerView handles them.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // Because every gesture lands in onTouchEvent here, children receive events only through
        // dispatchToTarget.
        return true
    }

    private fun findChildAt(e: MotionEvent): View? {
        var child: View
        for (i in 0 until childCount) {
            child = getChildAt(i)
            // Bounds are in this view's coordinates and inclusive on all edges, so where two
            // children share an edge, the one with the lower index wins.
            if (child.left <= e.x &&
                    child.right >= e.x &&
                    child.top <= e.y &&
                    child.bottom >= e.y) {
                return child
            }
        }
        return null
    }

    private fun beginGesture(event: MotionEvent) {
        // This guard keeps a second down, arriving before an up or cancel, from resetting the
        // start point and target.
        if (isGestureTracking) {
            return
        }
        downRawX = event.rawX
        downRawY = event.rawY
        isHorizontalSwipe = false
        isVerticalSwipe = false
        gestureTargetView = findChildAt(event)
        isGestureTracking = true
    }

    private fun endGesture() {
        isGestureTracking = false
    }

    private fun detectSwipeDirection(event: MotionEvent) {
        if (isHorizontalSwipe || isVerticalSwipe) {
            // direction already decided for this gesture
            return
        }
        val dx = Math.abs(event.rawX - downRawX)
        val dy = Math.abs(event.rawY - downRawY)
        // Example with a slop of 8: dx 20 and dy 5 marks horizontal, and dx 5 and dy 20 marks
        // vertical. dx 6 and dy 7 marks neither, so the check runs again on the next move. A tie
        // above slop counts as horizontal.
        isHorizontalSwipe = dx > touchSlop && dx >= dy
        isVerticalSwipe = dy > touchSlop && dy > dx
    }

    /**
     * @param child to be validated for visibility
     * @return true if the child's alpha is above 0.2
     */
    private fun isViewVisible(child: View): Boolean {
        val actualVisibility = child.alpha > 0.2f
        return actualVisibility
    }

    /**
     * @return stream of the touch events routed by this view.
     */
    fun getTouchEvents(): io.reactivex.Observable<MotionEvent> {
        return touchEvents
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> beginGesture(e)

            MotionEvent.ACTION_MOVE -> detectSwipeDirection(e)

            MotionEvent.ACTION_UP -> endGesture()

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> endGesture()
        }

        // Only pass events on to the list for non-horizontal swipes
        if (!isHorizontalSwipe) {
            super.onTouchEvent(e)
        }

        // Both branches return bindGestureControls, and only the routing depends on it. Returning
        // false on a down stops this view from receiving the rest of that gesture.
        return if (bindGestureControls) {
            routeTouchEvent(e)
            bindGestureControls
        } else {
            bindGestureControls
        }
    }

    /**
     * When false, events still drive the list's scrolling but are neither forwarded to the child
     * nor published.
     */
    var bindGestureControls = true

    private fun routeTouchEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dispatchToTarget(event)
                touchEvents.onNext(event)
            }

            MotionEvent.ACTION_MOVE -> {
                isScrolling = scrollState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING && F1()
                if (isVerticalSwipe && !isHorizontalSwipe) {
                    // Vertical-only swipes are not forwarded
                    return
                }
                dispatchToTarget(event)
                touchEvents.onNext(event)
            }

            MotionEvent.ACTION_CANCEL -> {
                touchEvents.onNext(event)
                dispatchToTarget(event)
                // Clearing the target turns dispatchToTarget into a no-op until the next down.
                gestureTargetView = null
            }

            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                // An up on a visible target, when the swipe is not vertical, goes to the child.
                // Otherwise it is published only if the list was not being dragged, so subscribers
                // do not see the lift that ends a drag.
                if ((isVerticalSwipe && !isHorizontalSwipe) || !isTargetViewVisible) {
                    if (!isScrolling) {
                        touchEvents.onNext(event)
                    }
                } else {
                    dispatchToTarget(event)
                }
                isScrolling = false
                gestureTargetView = null
            }
        }
    }

    private fun dispatchToTarget(event: MotionEvent) {
        val view = gestureTargetView ?: return

        // The translated copy is recycled right after dispatch, so the child must not hold on to
        // it.
        val translatedMotionEvent = MotionEventTranslator.translate(this, view, event)
        view.dispatchTouchEvent(translatedMotionEvent)
        translatedMotionEvent.recycle()
    }

    override fun setAllowScroll(allowScroll: Boolean) {
        super.setAllowScroll(allowScroll)
        // Overscroll effects are turned on or off along with scrolling.
        overScrollMode = if (allowScroll) {
            View.OVER_SCROLL_ALWAYS
        } else {
            View.OVER_SCROLL_NEVER
        }
    }
}
