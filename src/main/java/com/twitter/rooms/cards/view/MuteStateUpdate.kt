package com.twitter.rooms.cards.view

import unnamed.SpaceState
import unnamed.SpaceState.Ended
import unnamed.SpaceState.Replay

internal class MuteStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        // The cast holds because MuteStateFilter passes only a Replay; the state passed in is
        // ignored.
        val replayState = this.state as Replay
        // replayState is not carried over into Ended.
        return Ended(
            spaceId = replayState.spaceId,
            participants = replayState.socialProofParticipants,
            creator = replayState.creator,
            title = replayState.title,
            displayMode = replayState.displayMode,
            totalParticipated = replayState.totalParticipated,
            startTime = replayState.startTime,
            topics = replayState.topics
        )
    }
}
