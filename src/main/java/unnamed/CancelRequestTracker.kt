/*
 * Records, for one cancel-request screen, how it was opened, whether it was audio-only, any
 * failure message and the user's final choice. Each impression call starts a fresh TrackerState,
 * so later result, cancel and confirm calls write into that impression's record; subclasses read
 * it through getState().
 */
package unnamed

abstract class CancelRequestTracker {
    open fun trackImpressionFromActionsMenu(isAudioOnly: Boolean) {
        "trackCancelRequestScreenImpressionFromActionsMenu isAudioOnly:$isAudioOnly"

        // Replacing the whole object clears any error or action left over from an earlier
        // impression.
        state = TrackerState()
        state.audioOnly = isAudioOnly
        state.entryPoint = TrackerState.ImpressionEntryPoint.InBroadcastActionsMenu
    }

    open fun trackImpressionFromBottomBar(isAudioOnly: Boolean) {
        "trackCancelRequestScreenImpressionFromBottomBar isAudioOnly:$isAudioOnly"

        state = TrackerState()
        state.audioOnly = isAudioOnly
        state.entryPoint = TrackerState.ImpressionEntryPoint.ChatBottomBar
    }

    open fun trackResultFailure(error: String) {
        "trackCancelRequestScreenResultFailure error:$error"

        state.error = error
    }

    open fun trackCancel() {
        // Cancel and Confirm overwrite the same field, so only the last one called is kept.
        state.action = TrackerState.CancelAction.Cancel
    }

    open fun trackConfirm() {
        state.action = TrackerState.CancelAction.Confirm
    }

    open fun onReset() {
    }

    /**
     * Starts empty, so result or action calls made before any impression land in a state with no
     * entry point.
     */
    private var state: TrackerState = TrackerState()

    protected fun getState() = state

    protected class TrackerState {
        var entryPoint: ImpressionEntryPoint? = null
        var audioOnly: Boolean? = null
        var error: String? = null
        var action: CancelAction? = null
        enum class CancelAction {
            Cancel,
            Confirm;

            override fun toString(): String {
                return name
            }
        }

        enum class ImpressionEntryPoint {
            ChatBottomBar,
            InBroadcastChatPrompt,
            InBroadcastActionsMenu;

            override fun toString(): String {
                return name
            }
        }
    }

    companion object {
        private val TAG = CancelRequestTracker::class.java.simpleName
    }
}
