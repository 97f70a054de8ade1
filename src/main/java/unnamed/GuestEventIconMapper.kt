/*
 * Maps a chat message's hydra event code to an icon resource and a status text resource, and maps
 * a broadcast event code to a numeric notification code. Two tables are used, chosen by whether
 * the holder is the broadcaster. getIconForMessage and getTextForMessage both turn hydraCode into
 * a BroadcastEventType with fromInt and then dispatch to the broadcaster or the viewer resolver. A
 * message without a hydra code yields null. The broadcaster flag is fixed at construction, so one
 * mapper serves one role.
 */
package unnamed

import tv.periscope.model.chat.BroadcastEventType
import tv.periscope.model.chat.Message

/**
 * @param broadcaster true if manager of the broadcast
 */

class GuestEventIconMapper(private val broadcaster: Boolean) {

    /**
     * In the broadcaster table, invites and call-in toggles get no icon, and both kinds of hang-up
     * share one icon.
     */
    private fun resolveBroadcasterIcon(eventType: BroadcastEventType): Int? =
        when (eventType) {
            BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> null
            BroadcastEventType.BROADCASTER_TOGGLE_CALL_INS -> null
            BroadcastEventType.BROADCASTER_GUEST_BROADCASTING_ENABLED -> GuestIconRes.guestBroadcastingIcon
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> GuestIconRes.hangUpIcon
            BroadcastEventType.GUEST_HANGUP -> GuestIconRes.hangUpIcon
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> GuestIconRes.countdownCompleteIcon
            else -> null
        }

    /**
     * Returns string resource ids, not icons, for the broadcaster's status line; for the toggle
     * event the text depends on the message itself.
     */
    private fun resolveBroadcasterIconWithMessage(eventType: BroadcastEventType, message: Message): Int? =
        when (eventType) {
            BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> GuestStatusStrings.broadcasterInviteText
            // A null isModerated yields null, so the toggle has no text when its mode is absent;
            // true picks the moderated text and false the unmoderated text.
            BroadcastEventType.BROADCASTER_TOGGLE_CALL_INS -> message.isModerated?.let {
                if (it) {
                    GuestStatusStrings.moderatedCallInsText
                } else {
                    GuestStatusStrings.unmoderatedCallInsText
                }
            }
            BroadcastEventType.BROADCASTER_GUEST_BROADCASTING_ENABLED -> GuestStatusStrings.broadcastingEnabledText
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> GuestStatusStrings.broadcasterHangUpText
            BroadcastEventType.GUEST_HANGUP -> GuestStatusStrings.guestHangUpText
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> GuestStatusStrings.countdownCompleteText
            else -> null
        }

    /**
     * The viewer table differs from the broadcaster one: an invite gets the guest-broadcasting
     * icon, and BROADCASTER_GUEST_BROADCASTING_ENABLED falls through to null.
     */
    private fun resolveViewerIcon(eventType: BroadcastEventType): Int? =
        when (eventType) {
            BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> GuestIconRes.guestBroadcastingIcon
            BroadcastEventType.BROADCASTER_TOGGLE_CALL_INS -> null
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> GuestIconRes.hangUpIcon
            BroadcastEventType.GUEST_HANGUP -> GuestIconRes.hangUpIcon
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> GuestIconRes.countdownCompleteIcon
            else -> null
        }

    /**
     * Viewer texts also cover GUEST_REQUEST_TO_CALL_IN and use the viewer-side invite text.
     * BROADCASTER_GUEST_BROADCASTING_ENABLED has no text here.
     */
    private fun resolveViewerIconWithMessage(eventType: BroadcastEventType, message: Message): Int? =
        when (eventType) {
            BroadcastEventType.GUEST_REQUEST_TO_CALL_IN -> GuestStatusStrings.requestToCallInText
            BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN -> GuestStatusStrings.viewerInviteText
            BroadcastEventType.BROADCASTER_TOGGLE_CALL_INS -> message.isModerated?.let {
                if (it) {
                    GuestStatusStrings.moderatedCallInsText
                } else {
                    GuestStatusStrings.unmoderatedCallInsText
                }
            }
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> GuestStatusStrings.broadcasterHangUpText
            BroadcastEventType.GUEST_HANGUP -> GuestStatusStrings.guestHangUpText
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> GuestStatusStrings.countdownCompleteText
            else -> null
        }

    /**
     * Any event type without a branch in the chosen table gives null, as does a missing hydraCode.
     */
    fun getIconForMessage(message: Message): Int? =
        message.hydraCode?.let { code ->
            val eventType = BroadcastEventType.fromInt(code.toInt())
            if (broadcaster) resolveBroadcasterIcon(eventType) else resolveViewerIcon(eventType)
        }

    fun getTextForMessage(message: Message): Int? =
        message.hydraCode?.let { code ->
            val eventType = BroadcastEventType.fromInt(code.toInt())
            if (broadcaster) resolveBroadcasterIconWithMessage(eventType, message) else resolveViewerIconWithMessage(eventType, message)
        }

    /**
     * Role and ban flag pick the code. For example, GUEST_HANGUP gives 15 for the broadcaster and
     * 13 for a viewer, and any unlisted event gives 12.
     */
    fun getNotificationCode(guestBroadcastingEvent: Int, wasGuestBanned: Boolean) =
        BroadcastEventType.fromInt(guestBroadcastingEvent).let { bet ->
            when (bet) {
                BroadcastEventType.GUEST_HANGUP ->
                    if (broadcaster) {
                        15
                    } else {
                        13
                    }
                BroadcastEventType.GUEST_COMPLETE_COUNTDOWN -> 14
                // Here the ban flag decides, not the role: 20 when the guest was banned, otherwise
                // 13, the same value a viewer gets for GUEST_HANGUP.
                BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST -> if (wasGuestBanned) 20 else 13
                BroadcastEventType.GUEST_REQUEST_TO_CALL_IN ->
                    if (broadcaster) {
                        16
                    } else {
                        17
                    }
                BroadcastEventType.BROADCASTER_INVITE_VIEWERS_TO_CALL_IN ->
                    if (broadcaster) {
                        18
                    } else {
                        19
                    }
                BroadcastEventType.BROADCASTER_GUEST_BROADCASTING_ENABLED -> 21
                else -> 12
            }
        }
}
