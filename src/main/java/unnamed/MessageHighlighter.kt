package unnamed

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View

/**
 * Tracks one highlighted message at a time by request ID and message ID, together with the
 * animator that is highlighting it.
 */
class MessageHighlighter {
    // The request ID of the message that we are currently highlighting
    private var requestId: String? = null

    // The message ID of the message that we are currently highlighting
    private var messageId: Long? = null

    /**
     * The animator that actually does the highlighting
     */
    private var animator: ValueAnimator? = null

    /**
     * Starts animating the background color of a message view
     *
     * @param messageContainer The view whose background is animated.
     */
    fun startHighlight(messageContainer: View) {
        val context: Context = messageContainer.getContext()
        val sendMessageAnimationStartColor: Int =
            ColorResolver.resolveColor(context, ColorRes.highlightStart)
        val sendMessageAnimationEndColor = ColorResolver.resolveColor(
            messageContainer.getContext(), ColorRes.highlightEnd
        )
        // ArgbEvaluator blends each color channel separately; interpolating the packed ints
        // directly would pass through unrelated colors.
        val highlightAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(), sendMessageAnimationStartColor,
            sendMessageAnimationEndColor
        )
        // The fade from the start color to the end color lasts 3000 ms.
        highlightAnimator.setDuration(3000)
        highlightAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // ArgbEvaluator yields a boxed Integer, so the cast always succeeds.
                messageContainer.setBackgroundColor(animator.getAnimatedValue() as Int)
            }
        })
        highlightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                // no-op
            }

            override fun onAnimationEnd(animator: Animator) {
                // Clearing both IDs when the animation ends means neither match method returns
                // true after the highlight finishes.
                if (this@MessageHighlighter.animator === animator) {
                    reset()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
                // no-op
            }

            override fun onAnimationRepeat(animator: Animator) {
                // no-op
            }
        })
        // Only the latest animator is kept, so cancel() affects only this one.
        animator = highlightAnimator
        highlightAnimator.start()
    }

    /**
     * Ends the animation, or no-op if no animator is set
     */
    fun cancel() {
        // end() jumps to the end color and fires onAnimationEnd, which calls reset().
        animator?.end()
    }

    /**
     * Determines if a message has the same ID as the message we are currently highlighting
     *
     * @param testId The message ID to be checked
     *
     * @return `true` if the provided message ID is the one we are currently highlighting
     */
    fun matchesMessageId(testId: Long?): Boolean {
        // A null ID never matches, even when no message ID is stored.
        return testId != null && testId == messageId
    }

    /**
     * Determines if the message has the same request ID as the message that we are currently highlighting
     *
     * @param requestId The request ID to be checked
     *
     * @return `true` if the provided request ID matches the one we currently have saved
     */
    fun matchesRequestId(requestId: String?): Boolean {
        return requestId != null && requestId == this.requestId
    }

    /**
     * Resets this object's state
     */
    fun reset() {
        // The IDs must be set again before the next highlight can be matched.
        requestId = null
        messageId = null
        animator = null
    }

    /**
     * Sets the message ID to compare within [matchesMessageId].
     *
     * @param id The message ID to set
     */
    fun setMessageId(id: Long) {
        messageId = id
    }

    /**
     * Sets the request ID that we will compare to message request ID's in, see [matchesRequestId].
     *
     * @param requestId The request ID to set.
     */
    fun setRequestId(requestId: String) {
        this.requestId = requestId
    }
}
