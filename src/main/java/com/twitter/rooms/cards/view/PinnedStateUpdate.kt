package com.twitter.rooms.cards.view

import unnamed.PlaybackState
import unnamed.SpaceState
import unnamed.SpaceState.Replay

internal class PinnedStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        // Builds on the captured Replay and ignores the state passed in.
        return (this.state as Replay).copy(replayState = PlaybackState.DEFAULT)
    }
}
