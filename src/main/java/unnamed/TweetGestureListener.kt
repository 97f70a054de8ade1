package unnamed

import android.view.MotionEvent

/**
 * Receives touch gestures on a tweet, such as scroll, tap, long press, release and cancel. It also
 * exposes Rx streams that report whether scroll and long press are enabled.
 */
interface TweetGestureListener {

    fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean

    fun onSingleTapUp(e: MotionEvent): Boolean

    fun onLongPress(e: MotionEvent)

    fun onTouchEvent(e: MotionEvent)

    fun onRelease()

    fun onCancel()

    fun isScrollEnabled(): io.reactivex.Observable<Boolean>

    fun isLongPressEnabled(): io.reactivex.Observable<Boolean>

    fun tapEvents(): io.reactivex.Observable<ConstantFunction>
}
