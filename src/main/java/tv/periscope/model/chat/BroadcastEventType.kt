/*
 * Maps numeric broadcast event ids for guest call-in, countdown, mute, admin and hand-raise events
 * to enum constants, with UNKNOWN as the fallback.
 */
package tv.periscope.model.chat

enum class BroadcastEventType(val eventId: Int) {
    UNKNOWN(0),
    GUEST_REQUEST_TO_CALL_IN(1),
    GUEST_CANCEL_REQUEST_TO_CALL_IN(2),
    GUEST_CANCEL_COUNTDOWN(3),
    GUEST_HANGUP(4),
    BROADCASTER_INVITE_VIEWERS_TO_CALL_IN(5),
    BROADCASTER_TOGGLE_CALL_INS(6),
    BROADCASTER_BEGIN_COUNTDOWN(7),
    BROADCASTER_CANCEL_COUNTDOWN(8),
    GUEST_COMPLETE_COUNTDOWN(9),
    BROADCASTER_HANG_UP_ON_GUEST(10),
    GUEST_PUPPET_MOTION(11),
    BROADCASTER_BEGIN_CONNECTING(12),
    BROADCASTER_GUEST_BROADCASTING_ENABLED(13),
    BROADCASTER_USER_INVITED(14),
    BROADCASTER_REMOVE_PARTICIPANT(15),
    BROADCASTER_GUEST_MUTE_PARTICIPANT(16),
    BROADCASTER_GUEST_UNMUTE_PARTICIPANT(17),
    BROADCASTER_GUEST_MUTE_SPACE(18),
    BROADCASTER_GUEST_UNMUTE_SPACE(19),
    BROADCASTER_ADD_ADMIN(20),
    BROADCASTER_REMOVE_ADMIN(21),
    BROADCASTER_GUEST_ADMIN_STREAM_PUBLISH(22),
    SPEAKER_RAISED_HAND(23),
    SPEAKER_LOWER_HAND(24);

    companion object {
        /**
         * Scans the constants in order for a matching eventId, so an unmatched id such as 99
         * resolves to UNKNOWN, exactly as id 0 does; values() builds a new array on each call.
         */
        fun fromEventId(guestBroadcastingEvent: Int): BroadcastEventType {
            return values().firstOrNull {
                it.eventId == guestBroadcastingEvent
            } ?: UNKNOWN
        }
    }
}
