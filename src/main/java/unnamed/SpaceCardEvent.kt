/*
 * Lists the user actions a space card can send as view intents. Actions with no data are singleton
 * objects. Actions that carry a space, host or user are data classes, so two events with equal
 * fields compare equal.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

sealed class SpaceCardEvent : ViewIntent {
    object LeaveClicked: SpaceCardEvent()

    object MuteClicked: SpaceCardEvent()

    object DismissClicked: SpaceCardEvent()

    object ShareClicked: SpaceCardEvent()

    object JoinClicked: SpaceCardEvent()

    object ReportClicked: SpaceCardEvent()

    data class ViewProfileClicked(val username: String, val userId: Long): SpaceCardEvent()

    /**
     * Carries the participants, host and topics along with the space id, so a handler can act on a
     * replay without another lookup.
     */
    data class ReplayCardClicked(
        val participants: Participants,
        val spaceId: String,
        val hostId: String,
        val isHost: Boolean,
        val title: String?,
        val startedAt: Long?,
        val topics: Set<AudioSpaceTopicItem>
    ): SpaceCardEvent()

    object ReplyClicked: SpaceCardEvent()

    data class EndedCardSeeDetailsClicked(
        val spaceId: String,
        val isHost: Boolean,
        val title: String?,
        val startedAt: Long?,
        val topics: Set<AudioSpaceTopicItem>
    ): SpaceCardEvent()

    data class FollowHostClicked(val username: String, val userId: Long): SpaceCardEvent()

    data class RectificationClicked(
        val rectifyUrl: String
    ): SpaceCardEvent()
}
