package unnamed

import java.util.concurrent.ConcurrentHashMap
import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message

// If we see a COMPLETE_COUNTDOWN event, drop it if we sent that already
// If we see an HANG_UP event, drop it if we've seen either GUEST HANG UP or BC HANG UP
class GuestEventDeduper {

    /**
     * Holds the last accepted event type per message topic; an entry is never removed.
     */
    private val eventsByMessageId: ConcurrentHashMap<String, BroadcastEventType> = ConcurrentHashMap()

    private fun putEvent(messageId: String, eventType: BroadcastEventType) {
        eventsByMessageId[messageId] = eventType
    }

    private fun findEventType(guestBroadcastingEvent: Int): BroadcastEventType {
        // Event ids with no matching type map to UNKNOWN instead of failing.
        return BroadcastEventType.values().firstOrNull { it.eventId == guestBroadcastingEvent } ?: BroadcastEventType.UNKNOWN
    }

    fun shouldAccept(message: Message): Boolean {
        // Messages lacking a topic or hydra code are always rejected.
        val s = message.topic ?: return false
        val hydraCode = message.hydraCode?.toInt() ?: return false
        val eventType = findEventType(hydraCode)

        when (eventType) {
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> if (eventsByMessageId[s] == BroadcastEventType.GUEST_COMPLETE_COUNTDOWN) return false
            BroadcastEventType.GUEST_HANGUP,
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> {
                // Either kind of hang-up blocks a later hang-up of either kind on the same topic.
                if (eventsByMessageId[s] == BroadcastEventType.GUEST_HANGUP
                    || eventsByMessageId[s] == BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST
                ) {
                    return false
                }
            }
            else -> {}
        }

        // Each accepted event overwrites the stored one. For example, hang-up, then another event,
        // then hang-up again lets the second hang-up through.
        putEvent(s, eventType)
        return true
    }
}
