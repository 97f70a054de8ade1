/*
 * Reducer that converts the captured Replay into an Ended state, carrying over space id, creator,
 * title, display mode, participation count, start time and topics.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Ended
import unnamed.SpaceState2.Replay

internal class MuteStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        val replayState = this.state as Replay
        // Social proof participants become the Ended guests, and Ended fields not named here take
        // their defaults; the incoming state argument is not consulted.
        return Ended(
            spaceId = replayState.spaceId,
            guests = replayState.socialProofParticipants,
            creator = replayState.creator,
            title = replayState.title,
            displayMode = replayState.displayMode,
            totalParticipated = replayState.totalParticipated,
            startTime = replayState.startTime,
            topics = replayState.topics
        )
    }
}
