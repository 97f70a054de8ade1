/*
 * Records a viewer's path through hanging up in one mutable HangUpState that subclasses read
 * through state. An impression method starts a fresh state holding the audio-only flag and where
 * the prompt appeared. Confirm or cancel then marks the action on that same state, and a failure
 * stores the error text.
 */
package unnamed

/**
 * Tracks the viewer's actions in the hang up process, collecting them in an internal state.
 */
abstract class HangUpAnalytics {
    protected class HangUpState {
        var audioOnly: Boolean? = null
        var action: HangUpAction? = null
        var hungUpByBroadcaster: Boolean? = null
        var error: String? = null
        var impressionLocation: ImpressionLocation? = null

        enum class HangUpAction {
            Confirm,
            Cancel;

            override fun toString() = name
        }

        enum class ImpressionLocation {
            ChatBottomBar,
            InBroadcastChatPrompt,
            InBroadcastActionsMenu;

            override fun toString() = name
        }
    }

    /**
     * Only this class can replace the state, but subclasses can still change its fields. Confirm,
     * cancel and failure change whatever state is current, so calling them before any impression
     * fills in the initial empty state.
     */
    protected var state: HangUpState = HangUpState()
        private set

    open fun trackHangUpCancel() {
        state.action = HangUpState.HangUpAction.Cancel
    }

    open fun trackHangUpConfirm(
        hungUpByBroadcaster: Boolean,
        audioOnly: Boolean
    ) {
        "trackHangUpActionConfirm isAudioOnly:$audioOnly hungUpByBroadcaster:$hungUpByBroadcaster".let {
            state.audioOnly = audioOnly
            state.hungUpByBroadcaster = hungUpByBroadcaster
            state.action = HangUpState.HangUpAction.Confirm
        }
    }

    open fun trackHangUpImpressionFromActionsMenu(audioOnly: Boolean) {
        "trackHangUpImpressionFromActionsMenu isAudioOnly:$audioOnly".let {
            // Replacing the state rather than changing it drops any action or error left over from
            // an earlier hang-up.
            state = HangUpState().also {
                it.audioOnly = audioOnly
                it.impressionLocation = HangUpState.ImpressionLocation.InBroadcastActionsMenu
            }
        }
    }

    open fun trackHangUpImpressionFromBottomBar(audioOnly: Boolean) {
        "trackHangUpImpressionFromBottomBar isAudioOnly:$audioOnly".let {
            state = HangUpState().also {
                it.audioOnly = audioOnly
                it.impressionLocation = HangUpState.ImpressionLocation.ChatBottomBar
            }
        }
    }

    /**
     * Does nothing here; the state is not cleared.
     */
    open fun reset() {}

    open fun trackHangUpResultFailure(error: String) {
        "trackHangUpResultFailure error:$error".let {
            state.error = error
        }
    }

    companion object {
        private val TAG = HangUpAnalytics::class.java.simpleName
    }
}
