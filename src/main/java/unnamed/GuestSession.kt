package unnamed

import java.math.BigInteger

/**
 * Every field is nullable with a null default, so any of them may be absent.
 */
data class GuestSession(
    @f8z("session_uuid") val sessionUuid: String? = null,
    @f8z("session_state") val sessionState: Int? = null,
    @f8z("started_at") private val startedAt: String? = null,
    @f8z("last_updated_at") private val lastUpdatedAt: String? = null,
    @f8z("countdown_ended_at_ntp_timestamp") val countdownEndedAtNtp: BigInteger? = null,
    @f8z("last_pinged_at") private val lastPingedAt: String? = null,
    @f8z("ended_at") private val endedAt: String? = null,
    @f8z("guest_user_id") val guestUserId: String? = null,
    @f8z("guest_username") val guestUserName: String? = null,
    @f8z("guest_avatar_url") val guestAvatarUrl: String? = null,
    @f8z("guest_participant_id") val guestParticipantId: String? = null,
    @f8z("guest_participant_index") val guestParticipantIndex: Long? = null,
    @f8z("guest_is_audio_only") val guestIsAudioOnly: Boolean? = null,
    @f8z("host_broadcast_id") private val hostBroadcastId: String? = null
) {
    companion object
}
