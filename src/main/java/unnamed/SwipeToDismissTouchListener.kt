/*
 * Lets a user drag a message view to the left to dismiss it, fading in a background view as the
 * message moves. While swipes are enabled, onTouch routes each touch action to a handler. Down
 * records the start point, move enters swipe mode once the finger passes the touch slop, and up or
 * cancel either counts as a click or settles the view. Settling slides the view off and reports
 * onSwiped once it has moved past 40% of its width; otherwise the view springs back.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import tv.periscope.model.chat.Message

/**
 * Facilitates swipe to dismiss for messages. Communicates to a parent [SwipeCallbacks]
 * when the user swipes a message.
 */
class SwipeToDismissTouchListener(
        private val swipeableView: View,
        private val backgroundView: View,
        private val touchDelegate: SwipeCallbacks,
        private val messageItem: Message,
        private val visibilityDelegate: SwipeToDismissTouchListener.VisibilityDelegate) : View.OnTouchListener {

    private val touchSlop: Int
    private var downX = 0f
    private var downY = 0f
    /**
     * The translation at touch-down, so a drag adds to any offset the view already has.
     */
    private var startTranslationX: Float = 0.toFloat()
    private var startTranslationY: Float = 0.toFloat()
    private var isSwiping: Boolean = false

    init {
        // Stops any animation already running on the view before touches are tracked.
        swipeableView.animate().cancel()
        this.touchSlop = ViewConfiguration.get(swipeableView.context).scaledTouchSlop
    }

    private fun animateDismiss() {
        val layoutParams = swipeableView.layoutParams as? ViewGroup.MarginLayoutParams
        val marginStart = layoutParams?.marginStart ?: 0
        // Moves the view its own width plus its start margin to the left. For example, a width of
        // 300 and a margin of 16 end at -316.
        swipeableView.animate()
            .translationX((-swipeableView.width).toFloat() - marginStart)
            .withEndAction {
                touchDelegate.onSwiped(messageItem)
                swipeableView.setVisibility(View.GONE)
            }
    }

    private fun animateBack() {
        swipeableView.animate().translationX(0f).setInterpolator(AccelerateInterpolator()).setUpdateListener { animation -> updateBackgroundAlpha() }.withEndAction { backgroundView.setVisibility(View.GONE) }
    }

    private fun onDown(event: MotionEvent) {
        touchDelegate.onSwipeCancel()
        downX = event.rawX
        downY = event.rawY
        startTranslationX = swipeableView.translationX
        startTranslationY = swipeableView.translationY
        backgroundView.visibility = View.VISIBLE
        backgroundView.alpha = 0f
        swipeableView.animate().cancel()
        isSwiping = false
    }

    private fun onUp(event: MotionEvent) {
        touchDelegate.onSwipeStart()
        // not actively swiping, so this was a click
        if (!isSwiping) {
            // A cancel is not a tap, so only a real release performs the click.
            if (event.action != MotionEvent.ACTION_CANCEL) {
                swipeableView.performClick()
            }
            backgroundView.visibility = View.GONE
        }

        settle()
    }

    private fun onMove(event: MotionEvent) {
        // detect if entering swipe mode
        if (!isSwiping) {
            // Measures straight-line distance from the down point, so motion in any direction
            // counts toward the slop. Once true, the flag stays true until the next down.
            isSwiping = Math.sqrt(Math.pow(
                (downX - event.rawX).toDouble(), 2.0) + Math.pow((downY - event.rawY).toDouble(), 2.0)).toFloat() > touchSlop
        }

        // if trying to swipe, move the chat
        if (isSwiping) {
            // don't allow swiping chats to the right
            val translation = startTranslationX + (event.rawX - downX)
            // Clamped at 0, so the view never moves right of its resting place. For example, a
            // start of 0 and a drag of +50 give 0.
            swipeableView.setTranslationX(Math.min(0f, translation))
            updateBackgroundAlpha()
        }
    }

    /**
     * On a 300 px view, -130 gives 0.43, which dismisses, and -100 gives 0.33, which springs back.
     */
    private fun settle() {
        // if the chat is past our threshold, animate it out
        // else, animate it back to default
        if (Math.abs(swipeableView.translationX) / swipeableView.width > 0.4) {
            animateDismiss()
        } else {
            animateBack()
        }
    }

    private fun updateBackgroundAlpha() {
        // Alpha reaches 1 at the same 40% point where a release would dismiss. For example, a
        // width of 300 and a translation of -60 give 0.5.
        backgroundView.alpha = Math.min(1f, Math.abs(
            swipeableView.translationX / (swipeableView.width * 0.4)).toFloat())
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // don't allow swipes unless they are enabled
        if (!visibilityDelegate.isSwipeEnabled()) {
            // Returning false leaves the event to other handlers while swipes are off.
            return false
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN -> onDown(event)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> onUp(event)
            MotionEvent.ACTION_MOVE -> onMove(event)
        }

        return true
    }

    companion object

    interface SwipeCallbacks {

        fun onSwiped(messageItem: Message)

        fun onSwipeStart()

        fun onSwipeCancel()
    }

    interface VisibilityDelegate {

        fun isSwipeEnabled(): Boolean
    }
}
