/*
 * Filters chat from sessions whose guest has requested audio or video. For a list of items, it
 * marks only the message that is that user's first chat since their latest call-in request.
 */
package unnamed

import tv.periscope.model.chat.Message
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.MessageType

class GuestRequestMessageFilter(
    private val guestStatusCache: GuestStatusTracker
) : MessageFilter {

    override fun shouldFilter(message: Message): Boolean {
        // A message without a session id is never filtered.
        val sessionId = message.sessionId ?: return false
        return guestStatusCache.getStatus(sessionId) == GuestStatusTracker.GuestStatus.REQUESTED_AUDIO
                || guestStatusCache.getStatus(sessionId) == GuestStatusTracker.GuestStatus.REQUESTED_VIDEO
    }

    override fun shouldFilterItems(message: Message, items: List<GuestItem>): Boolean {
        if (!shouldFilter(message)) return false

        // Items are deduplicated and scanned up to the user's first call-in request. For example,
        // [chatA, chatB, request] gives chatA, so the result is true only when message equals
        // chatA. A missing userId returns false.
        val userId = message.userId ?: return false
        // The first chat message of this user since the latest call-in request decides.
        return items
            .map { it.message }
            .distinct()
            .takeWhile {
                if (isGuestCallInRequest(it, userId)) {
                    return@takeWhile false
                } else {
                    return@takeWhile true
                }
            }
            .firstOrNull { it.eventType == MessageType.Chat && it.userId == userId } == message
    }

    /**
     * Matches a control message from the same user whose hydraCode, converted to an int (or -1
     * when missing), maps to the guest call-in request event.
     */
    private fun isGuestCallInRequest(
        message: Message,
        username: String
    ) = message.eventType == MessageType.HydraControlMessage
            && message.userId == username
            && BroadcastEventType.fromEventId(
        message.hydraCode?.toInt()
            ?: -1
    ) == BroadcastEventType.GUEST_REQUEST_TO_CALL_IN
}
