package unnamed

import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.twitter.tweetview.core.TweetView

/**
 * Handles intercepting touch for the given [TweetView].
 * @param tweetView the [TweetView] that touches are intercepted for.
 * @param ignoredViews the ids of the views on the [TweetView] that we shouldn't intercept touch for.
 */
class TweetViewTouchInterceptor(
    private val tweetView: TweetView,
    private val ignoredViews: Set<Int>
) : TouchInterceptorBase() {
    private val gestureHandler = ViewGestureDetector(tweetView) { events.onNext(it) }
    private val lazyPeekView by lazy { PeekViewController(tweetView.context, gestureHandler) }
    private var touchAllowed = true

    init {
        // Reset the gesture handler once the event stream is disposed.
        events.doOnDispose { gestureHandler.clearLastDownEvent() }
    }

    /**
     * Touch handling is skipped entirely when double-tap-to-like is off, memory is low, or the
     * event stream is disabled.
     */
    private fun shouldIgnoreTouch(): Boolean {
        return !DoubleTapToLikeSettings.getInstance().isDoubleTapToLikeEnabled ||
                TextUtils2.isLowMemory(tweetView.context) ||
                !events.isEnabled()
    }

    override fun onInterceptTouchEvent(
        viewGroup: ViewGroup,
        event: MotionEvent
    ): Boolean {
        when {
            shouldIgnoreTouch() -> {
                return false
            }
            !gestureHandler.isEnabled() -> {
                return false
            }
            // touchAllowed is cleared by a down event that arrived while the gesture handler was
            // disabled, so that gesture is not intercepted until a later accepted down sets it
            // again.
            !touchAllowed -> {
                return false
            }
            else -> {
                if (gestureHandler.interceptTouch(event)) {
                    lazyPeekView.handleTouch(event)
                }
                // If the gesture handler was disabled after processing the event, then lets not
                // handle the event - give other handlers a chance to handle it.
                if (!gestureHandler.isEnabled()) {
                    return false
                }

                return true
            }
        }
    }

    override fun onTouchEvent(
        viewGroup: ViewGroup,
        event: MotionEvent
    ): Boolean {
        return when {
            shouldIgnoreTouch() -> {
                false
            }
            // Only a down event can claim the gesture; returning true here keeps the rest of it
            // coming to this interceptor.
            event.action != MotionEvent.ACTION_DOWN -> {
                false
            }
            !gestureHandler.isEnabled() -> {
                // The handler is re-enabled for the next gesture, but this one is refused.
                gestureHandler.setEnabled(true)
                touchAllowed = false
                false
            }
            else -> {
                // A touch that starts on a visible ignored view is left to that view.
                val touchedIgnoredView = tweetView
                    .asSequence()
                    .any {
                        // Bounds use strict comparisons on truncated coordinates, so a touch
                        // exactly on an edge is not counted as inside.
                        it.left < event.x.toInt() && it.right > event.x.toInt() &&
                                it.top < event.y.toInt() && it.bottom > event.y.toInt() &&
                                ignoredViews.contains(it.id) &&
                                it.isVisible
                    }
                if (touchedIgnoredView) {
                    false
                } else {
                    touchAllowed = true
                    true
                }
            }
        }
    }
}
