/*
 * Records analytics state for a request screen, from impression through display, user choice and
 * outcome. Call order matters: each impression call replaces the whole TrackingState, so anything
 * recorded earlier is lost. The other calls fill in that current record, and subclasses read state
 * through their open hooks.
 */
package unnamed

abstract class RequestScreenTracker {
    companion object {
        private val TAG = RequestScreenTracker::class.java.simpleName
    }
    /**
     * Only this class can swap the instance, but subclasses can read it and change its fields.
     */
    protected var state = TrackingState()
        private set
    open fun reset() {
    }

    /**
     * Not open, and it leaves notifyFollowersChanged alone, so it stores the starting value
     * without counting as a toggle. Call it after the impression call, or the value is discarded.
     */
    fun trackNotifyFollowersInitialValue(notifyFollowersEnabled: Boolean) {
        "notifyFollowersInitialValue notifyFollowersEnabled:$notifyFollowersEnabled"
        state.notifyFollowersEnabled = notifyFollowersEnabled
    }

    open fun trackRequestScreenImpressionFromBottomBar(needPermissions: Boolean) {
        "trackRequestScreenImpressionFromBottomBar needPermissions:$needPermissions"
        // Starts a fresh record, dropping every field set before, including the initial
        // notify-followers value.
        state = TrackingState()
        state.needPermissions = needPermissions
        state.source = TrackingState.ImpressionSource.ChatBottomBar
    }

    open fun trackRequestScreenImpressionFromBroadcastChatPrompt(needPermissions: Boolean) {
        "trackRequestScreenImpressionFromBroadcastChatPrompt needPermissions:$needPermissions"
        state = TrackingState()
        state.needPermissions = needPermissions
        state.source = TrackingState.ImpressionSource.InBroadcastChatPrompt
    }

    open fun trackRequestScreenImpressionFromActionsMenu(needPermissions: Boolean) {
        "trackRequestScreenImpressionFromActionsMenu needPermissions:$needPermissions"
        state = TrackingState()
        state.needPermissions = needPermissions
        state.source = TrackingState.ImpressionSource.InBroadcastActionsMenu
    }

    open fun trackRequestScreenShown() {
        state.shown = true
    }

    /**
     * Marks the screen as shown and writes the same Cancel outcome as the cancel call.
     */
    open fun trackRequestScreenDismissed() {
        state.shown = true
        state.confirmAction = TrackingState.ConfirmAction.Cancel
    }

    open fun trackRequestScreenCancel() {
        state.confirmAction = TrackingState.ConfirmAction.Cancel
    }

    open fun trackRequestScreenActionConfirm(isAudioOnly: Boolean) {
        "trackRequestScreenActionConfirm isAudioOnly:$isAudioOnly"
        state.audioOnly = isAudioOnly
        state.confirmAction = TrackingState.ConfirmAction.Confirm
    }

    /**
     * Only the latest error is kept, because a second failure overwrites the first.
     */
    open fun trackRequestScreenResultFailure(error: String) {
        "trackRequestScreenResultFailure error:$error"
        state.error = error
    }

    open fun trackRequestScreenNotifyFollowersToggled(notifyFollowersEnabled: Boolean) {
        "trackRequestScreenNotifyFollowersToggled notifyFollowersEnabled:$notifyFollowersEnabled"
        state.notifyFollowersEnabled = notifyFollowersEnabled
        state.notifyFollowersChanged = true
    }

    /**
     * Each field stays null until its tracking call runs, so null means not recorded rather than
     * false.
     */
    protected class TrackingState {
        var shown: Boolean? = null
        var needPermissions: Boolean? = null
        var notifyFollowersEnabled: Boolean? = null
        var audioOnly: Boolean? = null
        var confirmAction: ConfirmAction? = null
        var error: String? = null
        var source: ImpressionSource? = null
        var notifyFollowersChanged: Boolean? = null

        enum class ConfirmAction {
            Cancel,
            Confirm;

            override fun toString(): String = name
        }

        enum class ImpressionSource {
            ChatBottomBar,
            InBroadcastChatPrompt,
            InBroadcastActionsMenu;

            override fun toString(): String = name
        }
    }
}
