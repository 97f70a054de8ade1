/*
 * Holds one guest session as parsed by Gson, with each property bound to a snake_case JSON key
 * through @SerializedName. Every property is nullable and defaults to null, and because all
 * parameters have defaults Kotlin also generates a no-argument constructor, so absent keys leave
 * their property null. The start, update, ping and end times and the host broadcast id are
 * private, while the countdown end is held as a BigInteger NTP timestamp.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class GuestSession(
    @SerializedName("session_uuid") val sessionUuid: String? = null,
    @SerializedName("session_state") val sessionState: Int? = null,
    @SerializedName("started_at") private val startedAt: String? = null,
    @SerializedName("last_updated_at") private val lastUpdatedAt: String? = null,
    @SerializedName("countdown_ended_at_ntp_timestamp") val countdownEndedAtNtp: BigInteger? = null,
    @SerializedName("last_pinged_at") private val lastPingedAt: String? = null,
    @SerializedName("ended_at") private val endedAt: String? = null,
    @SerializedName("guest_user_id") val guestUserId: String? = null,
    @SerializedName("guest_username") val guestUserName: String? = null,
    @SerializedName("guest_avatar_url") val guestAvatarUrl: String? = null,
    @SerializedName("guest_participant_id") val guestParticipantId: String? = null,
    @SerializedName("guest_participant_index") val guestParticipantIndex: Long? = null,
    @SerializedName("guest_is_audio_only") val guestIsAudioOnly: Boolean? = null,
    @SerializedName("host_broadcast_id") private val hostBroadcastId: String? = null
) {
    companion object
}
