/*
 * Holds the metadata of one audio space as a data class, with a single derived property,
 * upperCaseState, computed once from state when an instance is built. Three properties are var
 * (isSubscribed, rsvpCount, ticketHasPurchased) and can be updated in place; every other
 * constructor value is fixed.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem
import java.util.Locale

/**
 * Only creatorUser (null) and refundedAt (0L rather than null) have defaults, so callers must pass
 * every other argument.
 */
data class AudioSpaceMetadata(
    val conversationControls: Int,
    val createdAt: Long,
    val isEmployeeOnly: Boolean,
    val isLocked: Boolean,
    val mediaKey: String,
    val creatorTwitterUserId: String,
    val mentionedUsersResults: List<TwitterRequest>,
    val broadcastId: String,
    val state: String,
    val title: String,
    val scheduledStart: Long?,
    val startedAt: Long?,
    val isSpaceMuted: Boolean,
    var isSubscribed: Boolean,
    val canceledAt: String?,
    val totalParticipating: Int,
    var rsvpCount: Int,
    val totalParticipated: Int,
    val totalLiveListeners: Int,
    val totalReplayWatched: Int,
    val enableServerSideTranscription: Boolean,
    val maxAdminCapacity: Int,
    val primaryAdminUserId: String?,
    val pendingAdminUserIds: List<String>?,
    val pendingAdminTwitterUserIds: List<String>?,
    val adminUserIds: List<String>?,
    val adminTwitterUserIds: List<String>?,
    val mentionedTwitterUserIds: List<String>?,
    val ticketTotal: Int,
    val ticketGroupId: String?,
    var ticketHasPurchased: Boolean,
    val ticketSold: Int,
    val topics: List<AudioSpaceTopicItem>,
    val tweetId: Long?,
    val isSpaceAvailableForReplay: Boolean,
    val isSpaceAvailableForClipping: Boolean,
    val expectedTimeout: Long?,
    val creatorUser: TwitterUser? = null,
    val refundedAt: Long? = 0L,
    val host: AudioSpaceParticipant?,
    val guests: List<AudioSpaceParticipant>?,
    val isTrending: Boolean,
    val replayStartTime: Long?,
    val endedAt: Long?,
    val narrowCastSpaceType: NarrowCastSpaceType,
    val disallowJoin: Boolean
) {
    // Locale.ROOT keeps the result the same on every device locale, so a lowercase i never becomes
    // a Turkish dotted İ. The property is outside equals, hashCode and toString, and copy
    // recomputes it.
    val upperCaseState: String = state.uppercase(Locale.ROOT)
}
