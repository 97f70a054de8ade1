package com.twitter.rooms.cards.view

import unnamed.PlaybackState
import unnamed.SpaceState
import unnamed.SpaceState.Replay

internal class PausedStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        // Copies the captured Replay with PAUSED; the state passed in is ignored.
        return (this.state as Replay).copy(replayState = PlaybackState.PAUSED)
    }
}
