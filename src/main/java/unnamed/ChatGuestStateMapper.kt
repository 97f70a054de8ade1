/*
 * Translates guest call information between three forms: raw integer codes and guest status values
 * become ParticipantState, broadcast events plus an audio-only flag become GuestStatus, and
 * ParticipantState becomes a display label. toTrackingState and toCallState can be chained, so an
 * event goes to a tracked status and then to a participant state; for example
 * GUEST_COMPLETE_COUNTDOWN with isAudioOnly true gives STREAMING_AUDIO, which maps to ADDED. The
 * object holds no state, so every function is a pure lookup.
 */
package unnamed

import tv.periscope.model.chat.BroadcastEventType
import unnamed.GuestStatusTracker.GuestStatus

/**
 * Maps Periscope guest call states and events to participant and tracking states,
 * and describes participant states as text.
 */
object ChatGuestStateMapper {
    enum class ParticipantState {
        UNKNOWN,
        PENDING,
        CONNECTING,
        COUNTDOWN,
        ADDED,
        REMOVED
    }

    /**
     * Maps a raw code to a participant state; for example 9 gives CONNECTING and 15 gives
     * COUNTDOWN, while codes outside the listed sets, such as 3, fall to UNKNOWN.
     */
    fun fromRawState(state: Int): ParticipantState {
        // Raw call state codes; any code not listed is unknown
        return when (state) {
            1 ->
                ParticipantState.PENDING
            4, 9 ->
                ParticipantState.CONNECTING
            10, 16, 17 ->
                ParticipantState.ADDED
            15 ->
                ParticipantState.COUNTDOWN
            0, 2, 11, 12, 13, 14 ->
                ParticipantState.UNKNOWN
            else -> ParticipantState.UNKNOWN
        }
    }

    /**
     * Only the request, connecting, countdown start and countdown completion events depend on
     * isAudioOnly; any event type not named here becomes NOT_TRACKED.
     */
    fun toTrackingState(status: BroadcastEventType, isAudioOnly: Boolean): GuestStatus {
        return when (status) {
            BroadcastEventType.UNKNOWN ->
                GuestStatus.NOT_TRACKED
            BroadcastEventType.GUEST_REQUEST_TO_CALL_IN ->
                if (isAudioOnly) GuestStatus.REQUESTED_AUDIO else GuestStatus.REQUESTED_VIDEO
            BroadcastEventType.GUEST_CANCEL_REQUEST_TO_CALL_IN ->
                GuestStatus.REQUEST_CANCELED
            BroadcastEventType.BROADCASTER_BEGIN_CONNECTING ->
                if (isAudioOnly) GuestStatus.CONNECTING_AUDIO else GuestStatus.CONNECTING_VIDEO
            BroadcastEventType.BROADCASTER_BEGIN_COUNTDOWN ->
                if (isAudioOnly) GuestStatus.COUNTDOWN_AUDIO else GuestStatus.COUNTDOWN_VIDEO
            BroadcastEventType.GUEST_CANCEL_COUNTDOWN,
            BroadcastEventType.BROADCASTER_CANCEL_COUNTDOWN ->
                GuestStatus.COUNTDOWN_CANCELED
            BroadcastEventType.GUEST_COMPLETE_COUNTDOWN ->
                if (isAudioOnly) GuestStatus.STREAMING_AUDIO else GuestStatus.STREAMING_VIDEO
            BroadcastEventType.BROADCASTER_HANG_UP_ON_GUEST,
            BroadcastEventType.GUEST_HANGUP ->
                GuestStatus.REMOVED
            else -> GuestStatus.NOT_TRACKED
        }
    }

    /**
     * Exhaustive over GuestStatus, so adding a status forces a new branch; cancelled, removed and
     * untracked statuses all collapse to UNKNOWN.
     */
    fun toCallState(status: GuestStatus): ParticipantState {
        return when (status) {
            GuestStatus.NOT_TRACKED,
            GuestStatus.REQUEST_CANCELED,
            GuestStatus.COUNTDOWN_CANCELED,
            GuestStatus.REMOVED ->
                ParticipantState.UNKNOWN
            GuestStatus.REQUESTED_VIDEO,
            GuestStatus.REQUESTED_AUDIO ->
                ParticipantState.PENDING
            GuestStatus.CONNECTING_VIDEO,
            GuestStatus.CONNECTING_AUDIO ->
                ParticipantState.CONNECTING
            GuestStatus.COUNTDOWN_VIDEO,
            GuestStatus.COUNTDOWN_AUDIO ->
                ParticipantState.COUNTDOWN
            GuestStatus.ADDED,
            GuestStatus.STREAMING_VIDEO,
            GuestStatus.STREAMING_AUDIO ->
                ParticipantState.ADDED
        }
    }

    /**
     * Labels are fixed English strings, one per enum value.
     */
    fun describeState(status: ParticipantState): String {
        return when (status) {
            ParticipantState.UNKNOWN ->
                "Unknown"
            ParticipantState.PENDING ->
                "Pending"
            ParticipantState.CONNECTING ->
                "Connecting"
            ParticipantState.COUNTDOWN ->
                "Countdown"
            ParticipantState.ADDED ->
                "Added"
            ParticipantState.REMOVED ->
                "Removed"
        }
    }
}
