/*
 * Turns gestures on a tweet view into view states pushed to subject: double tap gives EmptyState,
 * long press ErrorState, confirmed single tap LoadingState. Every intercepted event feeds a lazily
 * built detector, created on the first touch.
 */
package unnamed

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.GestureDetectorCompat
import com.twitter.tweetview.core.TweetView

class TweetGestureHandler(tweetView: TweetView) : TouchInterceptorBase() {
    private val gestureDetectorLazy: Lazy<GestureDetectorCompat> = lazy {
        GestureDetectorCompat(
            tweetView.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDoubleTap(e: MotionEvent): Boolean {
                    subject.onNext(ViewState.EmptyState)
                    return true
                }

                override fun onLongPress(event: MotionEvent) {
                    subject.onNext(ViewState.ErrorState)
                }

                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    subject.onNext(ViewState.LoadingState)
                    return true
                }
            }
        )
    }
    private val gestureDetector: GestureDetectorCompat
        get() = gestureDetectorLazy.value

    init {
        // Clickable views consume ACTION_DOWN, so the rest of each gesture keeps reaching this
        // interceptor.
        tweetView.isClickable = true
    }

    override fun onInterceptTouchEvent(viewGroup: ViewGroup, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Always false: events are read only during interception, never consumed here.
     */
    override fun onTouchEvent(viewGroup: ViewGroup, event: MotionEvent): Boolean {
        return false
    }
}
