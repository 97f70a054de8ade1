/*
 * Runs a four-state machine (hidden, shown, hiding, showing) for one view: hiding fades it out and
 * slides it down by its height, showing reverses that. animateIn and animateOut cancel any running
 * animation, enter the transitional state and start a 200 ms property animation with this object
 * as listener. The start callback makes a showing view visible, and the end callback settles the
 * final state, marking a hiding view gone.
 */
package unnamed

import android.animation.Animator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

/**
 * An animator class that helps reveal and hide a view on the screen.
 * Responsible for view visibility related animations.
 */
class ViewVisibilityAnimator(private val view: View) : Animator.AnimatorListener {

    /**
     * Starts shown, so animateIn does nothing until animateOut or reset has run.
     */
    private var state: Int = STATE_SHOWN

    /* Animator Listener*/

    override fun onAnimationStart(animation: Animator) {
        if (currentState() == STATE_SHOWING) {
            view.visibility = View.VISIBLE
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        // Cancelled animations never reach here, because cancelAnimation clears the listener
        // before cancelling.
        when (currentState()) {
            STATE_SHOWING -> setState(STATE_SHOWN)
            STATE_HIDING -> {
                view.visibility = View.GONE
                setState(STATE_HIDDEN)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /* Internal Utilities */

    private fun cancelAnimation() = view.animate().setListener(null).cancel()

    private fun currentState(): Int = state

    private fun setState(newState: Int) {
        // Same-state calls return early; only the hidden and shown states snap alpha, translation
        // and visibility, while transitional states leave the view to the animator.
        if (state == newState) return
        state = newState

        when (state) {
            STATE_HIDDEN -> {
                view.alpha = 0f
                // Uses the current height, so an unmeasured view of height 0 gets no offset.
                view.translationY = view.height.toFloat()
                view.visibility = View.GONE
            }
            STATE_SHOWN -> {
                view.alpha = 1f
                view.translationY = 0f
                view.visibility = View.VISIBLE
            }
        }
    }

    /* Public Utilities */

    fun animateOut() {
        // Views already hidden or hiding are skipped.
        if (!isShown()) return
        cancelAnimation()
        setState(STATE_HIDING)
        view.animate()
                .alpha(0f)
                .translationY(view.height.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION.toLong())
                .setListener(this)
                .start()
    }

    fun animateIn() {
        // Views already shown or showing are skipped.
        if (isShown()) return
        cancelAnimation()
        setState(STATE_SHOWING)
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(ANIMATION_DURATION.toLong())
                .setListener(this)
                .start()
    }

    fun isShown(): Boolean =
            currentState() == STATE_SHOWN ||
                    currentState() == STATE_SHOWING

    fun reset() {
        // Jumps to hidden without animating; properties are snapped only if the state actually
        // changes.
        cancelAnimation()
        setState(STATE_HIDDEN)
    }

    companion object {
        private const val ANIMATION_DURATION = 200
        private const val STATE_HIDDEN = 0
        private const val STATE_SHOWN = 1
        private const val STATE_HIDING = 2
        private const val STATE_SHOWING = 3
    }
}
