package unnamed

import android.util.Log

/**
 * A tracker for countdown logging.
 */
abstract class CountdownTracker {
    /**
     * Replaced whole on each screen impression. Subclasses can read it but not reassign it.
     */
    protected var state: CountdownState = CountdownState()
        private set

    /**
     * Starts a new tracking state for a countdown screen impression.
     */
    open fun onScreenImpression(isAudioOnlyModeCountdown: Boolean) {
        Log.d(LOG_TAG, "trackCountdownScreenImpression isAudioOnly:$isAudioOnlyModeCountdown")
        // A fresh state keeps the action, error and cancel flag of an earlier countdown from
        // carrying into this impression.
        state = CountdownState()
        state.audioOnly = isAudioOnlyModeCountdown
    }

    /**
     * Does nothing by default.
     */
    open fun onDismiss() {
    }

    /**
     * @param durationMs the time duration of the countdown in milliseconds
     */
    open fun onCountdownBegin(durationMs: Long) {
        // The duration is only logged and is not stored in state.
        Log.d(LOG_TAG, "trackCountdownBeginCheck durationMs:$durationMs")
    }

    /**
     * Records a failed countdown result.
     *
     * @param error a String describing the reason for the failure
     */
    open fun onResultFailure(error: String) {
        Log.d(LOG_TAG, "trackCountdownResultFailure error:$error")
        state.error = error
    }

    /**
     * Records that the countdown was canceled.
     *
     * @param canceledByBroadcaster true if the countdown was canceled by the broadcaster
     */
    open fun cancelCountdown(canceledByBroadcaster: Boolean) {
        Log.d(LOG_TAG, "trackCountdownActionCancel canceledByBroadcaster:$canceledByBroadcaster")
        state.action = CountdownState.CountdownAction.Cancel
        state.broadcasterCanceled = canceledByBroadcaster
    }

    /**
     * Records that the countdown was confirmed.
     */
    open fun confirmCountdown() {
        state.action = CountdownState.CountdownAction.Confirm
    }

    /**
     * Each field stays null until its callback sets it, so null means the value was never
     * reported.
     */
    protected class CountdownState {
        var action: CountdownAction? = null
        var audioOnly: Boolean? = null
        var broadcasterCanceled: Boolean? = null
        var error: String? = null

        enum class CountdownAction {
            Confirm, Cancel
        }
    }

    companion object {
        private val LOG_TAG = CountdownTracker::class.java.simpleName
    }
}
