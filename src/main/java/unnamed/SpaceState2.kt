/*
 * Models the states a Space can be in as a closed set: two stateless singletons, Idle and Created,
 * plus data classes that each carry only the fields their state needs. Because the hierarchy is
 * sealed, a `when` over it can be exhaustive, so a new subclass must be handled wherever such a
 * `when` has no else branch.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

sealed class SpaceState2 : EmptyMarker18 {

    /**
     * TicketState does not extend SpaceState2, so it appears only as a field, here in Scheduled.
     */
    sealed class TicketState {
        object Unavailable : TicketState()
        object Free : TicketState()
        object Paid : TicketState()
        object SoldOut : TicketState()
        object Pending : TicketState()
    }

    object Idle : SpaceState2()
    object Created : SpaceState2()

    /**
     * scheduledStartTime is a non-null Long here, while Detail makes it nullable.
     */
    data class Scheduled(
        val creator: AudioSpaceParticipant,
        val title: String?,
        val scheduledStartTime: Long,
        val displayMode: Behaviour,
        val reminderSent: Boolean,
        val ticketState: SpaceState2.TicketState,
        val hashTags: List<HashTag>
    ) : SpaceState2()

    data class InProgress(
        val speakers: List<AudioSpaceParticipant>,
        val creator: AudioSpaceParticipant,
        val title: String?,
        val displayMode: Behaviour,
        val socialProofParticipants: List<AudioSpaceParticipant>,
        val totalParticipantsNumber: Int,
        val isPlaying: Boolean
    ) : SpaceState2()

    /**
     * showFollowHostButton defaults to false when omitted. Equality compares topics as a Set, so
     * topic order never affects equals.
     */
    data class Ended(
        val spaceId: String,
        val guests: List<AudioSpaceParticipant>,
        val creator: AudioSpaceParticipant,
        val title: String?,
        val displayMode: Behaviour,
        val totalParticipated: Int,
        val startTime: Long?,
        val topics: Set<AudioSpaceTopicItem>,
        val showFollowHostButton: Boolean = false
    ) : SpaceState2()

    data class Detail(
        val guests: List<AudioSpaceParticipant>,
        val creator: AudioSpaceParticipant,
        val title: String?,
        val scheduledStartTime: Long?,
        val displayMode: Behaviour,
        val broadcastState: BroadcastState,
        val isSpaceAvailableForReplay: Boolean,
        val startedAt: Long?,
        val endedAt: Long?
    ) : SpaceState2()

    /**
     * Three separate counters are kept: totalParticipated, totalLiveListeners and
     * totalReplayWatched.
     */
    data class Replay(
        val spaceId: String,
        val participants: Participants,
        val creator: AudioSpaceParticipant,
        val title: String?,
        val startTime: Long?,
        val endedAt: Long?,
        val displayMode: Behaviour,
        val socialProofParticipants: List<AudioSpaceParticipant>,
        val replayState: PlaybackState2,
        val totalParticipated: Int,
        val totalLiveListeners: Int,
        val totalReplayWatched: Int,
        val topics: Set<AudioSpaceTopicItem>
    ) : SpaceState2()

    /**
     * Only creator and title are kept, with title nullable as in every other state.
     */
    data class Cancelled(val creator: AudioSpaceParticipant, val title: String?) : SpaceState2()

    // User is banned
    data class Banned(val rectifyUrl: String) : SpaceState2()

}
