/*
 * Turns guest status changes into calls on the broadcaster chat controller and the chat adapter.
 * Each StatusEvent carries a user ID plus a previous and a current status. onStatusEvent branches
 * on the current status and uses the previous one to decide whether to cancel a pending request,
 * add or remove a guest, or send a notice. The handler keeps one piece of state across calls:
 * whether a guest has yet gone from countdown to added.
 */
package unnamed

import tv.periscope.android.hydra.exceptions.HydraException
import unnamed.GuestStatusTracker.CountdownStarted
import unnamed.GuestStatusTracker.GuestStatus
import unnamed.GuestStatusTracker.ParticipantRemoved
import unnamed.GuestStatusTracker.StatusEvent

class BroadcasterChatStatusHandler(
    private val broadcasterChatController: BroadcasterChatController,
    private val chatMessageAdapter: ChatAdapter
) {
    /**
     * Stays true until the first guest goes from countdown to ADDED, so later adds skip the
     * tutorial message.
     */
    private var isFirstAdd: Boolean = true

    fun onStatusEvent(statusEvent: StatusEvent) {
        val userId = statusEvent.getUserId()
        val previousStatus = statusEvent.getPreviousStatus()
        val status = statusEvent.getCurrentStatus()

        when (status) {
            GuestStatus.REQUESTED_AUDIO, GuestStatus.REQUESTED_VIDEO -> {
                broadcasterChatController.addGuest(userId)

                // If a new request arrives while a countdown or connection is still running, the
                // adapter's earlier request is canceled first.
                if (previousStatus.isCountingDown() || previousStatus.isConnecting()) {
                    chatMessageAdapter.cancelRequest(userId)
                }
            }
            GuestStatus.REQUEST_CANCELED -> {
                broadcasterChatController.removeGuest(userId)
                chatMessageAdapter.cancelRequest(userId)
            }
            GuestStatus.CONNECTING_AUDIO, GuestStatus.CONNECTING_VIDEO -> chatMessageAdapter.acceptRequest(userId)
            GuestStatus.ADDED -> {
                broadcasterChatController.removeGuest(userId)
                // The adapter adds the guest only when the guest reaches ADDED straight from a
                // countdown. From any other status, ADDED only removes the guest from the
                // controller.
                if (previousStatus.isCountingDown()) {
                    chatMessageAdapter.addGuest(userId)
                    // Only send the tutorial message on the first add
                    if (isFirstAdd) {
                        chatMessageAdapter.addTutorialMessage()
                    }
                    chatMessageAdapter.resendMessage(userId)
                    isFirstAdd = false
                }
            }
            // A countdown needs an end time, and only CountdownStarted events carry one. Any other
            // event type is logged as an error and then ignored.
            GuestStatus.COUNTDOWN_AUDIO, GuestStatus.COUNTDOWN_VIDEO -> if (statusEvent is CountdownStarted) {
                chatMessageAdapter.startGuestCountdown(userId, statusEvent.getCountdownEndTimeMs())
            } else {
                ErrorLogger.log("BroadcasterHydraChatController",
                    "State is countdown but event is not CountdownStatusEvent",
                    HydraException("State is countdown but event is not CountdownStatusEvent")
                )
            }
            GuestStatus.COUNTDOWN_CANCELED -> {
                broadcasterChatController.removeGuest(userId)
                chatMessageAdapter.cancelRequest(userId)
            }
            GuestStatus.REMOVED -> {
                broadcasterChatController.removeGuest(userId)
                // A repeated REMOVED event only removes the guest from the controller again.
                if (previousStatus == GuestStatus.REMOVED) {
                    return
                }
                // A guest removed before connecting had only a pending request, so that request is
                // canceled and no notice is sent.
                if (previousStatus.isCountingDown() || previousStatus.isConnecting()) {
                    chatMessageAdapter.cancelRequest(userId)
                    return
                }
                if (!previousStatus.isCountdownCanceled()) {
                    chatMessageAdapter.removeGuest(userId)
                }
                // The type of event decides which of the two controller messages is sent.
                if (statusEvent is ParticipantRemoved) {
                    broadcasterChatController.sendGuestJoined(userId)
                } else {
                    broadcasterChatController.sendGuestLeftNotice(userId)
                }
            }
            else -> { }
        }
    }

    companion object
}
