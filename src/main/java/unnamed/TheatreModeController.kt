package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import tv.periscope.android.view.PsTextView
import tv.periscope.android.view.RootDragLayout

/**
 * Controller class to manage entering and exiting theatre mode for the mediaplayer. This class acts as a state
 * machine for the current [TheatreMode].
 */
class TheatreModeController(
        private val theatreModeEntryText: PsTextView?,
        private val playerChromeVisibilityDelegate: ChatRoomOverlayController,
        rootDragLayout: RootDragLayout,
        private val avPlayerAttachment: ContentItem
) {
    /**
     * Represents the theatre mode enter/exit state
     */
    private enum class TheatreMode {
        /**
         * The initial state of the view
         */
        NOT_IN_THEATRE_MODE,

        /**
         * The fullscreen video can be put into theatre mode by rotating the screen.
         */
        ENTERED_THEATRE_MODE_BY_ROTATION,

        /**
         * The fullscreen video can be put into theatre mode by using action sheet.
         */
        ENTERED_THEATRE_MODE_BY_ACTION_SHEET,

        /**
         * The fullscreen video can be put into theatre mode by rotating the screen.
         * However chrome is not visible so it delay until chrome will be visible.
         */
        PENDING_THEATRE_MODE_ENTRY_BY_ROTATION
    }

    private var mode: TheatreMode = TheatreMode.NOT_IN_THEATRE_MODE

    private var chromeVisible = false

    init {
        theatreModeEntryText?.setText(TextFormatter.format(
                rootDragLayout.resources.getString(R.string.ps__watch_in_theatre_mode)))
        // The entry text starts hidden and only fades in on entry.
        theatreModeEntryText?.setAlpha(0f)
    }

    /**
     * Set the state machine to state [nextMode], and reveal onscreen elements indicating that we
     * have entered theatre mode.
     */
    private fun transitionTo(nextMode: TheatreMode) {
        // Entry is only allowed from NOT_IN_THEATRE_MODE or
        // PENDING_THEATRE_MODE_ENTRY_BY_ROTATION. A repeated entry while already entered posts no
        // second event and starts no second animation.
        if (mode != TheatreMode.NOT_IN_THEATRE_MODE && mode != TheatreMode.PENDING_THEATRE_MODE_ENTRY_BY_ROTATION)
            return
        avPlayerAttachment.eventBus.post(TheatreModeEntered())
        mode = nextMode
        playerChromeVisibilityDelegate.setMuted(true)
        // Alpha is reset to 0 before a 700 ms fade-in that starts after 500 ms. The listener then
        // schedules a fade-out 5000 ms after that.
        theatreModeEntryText?.setAlpha(0f)
        createAlphaAnimator(
                alpha = 1f,
                duration = 700,
                startDelay = 500)?.apply {
            setListener(AlphaAnimatorListener())
        }?.start()
    }

    /**
     * Wrapper method around ViewPropertyAnimator to set transition elements needed for the transition into and out
     * of theatre mode. Be sure to call [ViewPropertyAnimator.start] after calling this.
     * @param alpha target alpha of the animation
     * @param duration duration of the animation
     * @param startDelay delay for the animation to start after being created.
     */
    private fun createAlphaAnimator(alpha: Float, duration: Long, startDelay: Long): ViewPropertyAnimator? {
        return theatreModeEntryText?.animate()?.alpha(alpha)?.setDuration(duration)?.setStartDelay(startDelay)
    }

    private inner class AlphaAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)

            // never update if we are no longer in theater mode
            if (mode == TheatreMode.ENTERED_THEATRE_MODE_BY_ROTATION || mode == TheatreMode.ENTERED_THEATRE_MODE_BY_ACTION_SHEET) {
                // Clearing the listener stops the end of the fade-out from starting another fade
                // cycle on the same animator.
                createAlphaAnimator(0f, duration = 700, startDelay = 5000)?.setListener(null)?.start()
            }
        }
    }

    /**
     * TheatreModeExited is posted and the player unmuted even when the mode is already
     * NOT_IN_THEATRE_MODE.
     */
    private fun resetToNotInTheatre() {
        mode = TheatreMode.NOT_IN_THEATRE_MODE
        avPlayerAttachment.eventBus.post(TheatreModeExited())
        playerChromeVisibilityDelegate.setMuted(false)
        // Cancelling stops a pending fade-in or fade-out from showing the text after exit.
        theatreModeEntryText?.animate()?.cancel()
        theatreModeEntryText?.setAlpha(0f)
    }

    fun enterByActionSheet() = transitionTo(TheatreMode.ENTERED_THEATRE_MODE_BY_ACTION_SHEET)

    /**
     * While chrome is hidden, entry is deferred. setChromeVisible(true) then completes it through
     * this method.
     */
    fun enterByRotation() {
        if (chromeVisible) {
            transitionTo(TheatreMode.ENTERED_THEATRE_MODE_BY_ROTATION)
        } else {
            mode = TheatreMode.PENDING_THEATRE_MODE_ENTRY_BY_ROTATION
        }
    }

    fun forceExit() = resetToNotInTheatre()

    /**
     * Only rotation-based states are undone. An action-sheet entry stays in place.
     */
    fun cancelPendingEntry() {
        if (mode == TheatreMode.ENTERED_THEATRE_MODE_BY_ROTATION) {
            resetToNotInTheatre()
        } else if (mode == TheatreMode.PENDING_THEATRE_MODE_ENTRY_BY_ROTATION) {
            mode = TheatreMode.NOT_IN_THEATRE_MODE
        }
    }

    fun exit() = resetToNotInTheatre()

    fun isInTheatreMode() =
            mode == TheatreMode.ENTERED_THEATRE_MODE_BY_ACTION_SHEET || mode == TheatreMode.ENTERED_THEATRE_MODE_BY_ROTATION

    fun setChromeVisible(visible: Boolean) {
        chromeVisible = visible
        // While the mode is pending, visible false just keeps it pending, and visible true
        // completes the entry.
        if (mode == TheatreMode.PENDING_THEATRE_MODE_ENTRY_BY_ROTATION) {
            enterByRotation()
        }
    }

    companion object
}
