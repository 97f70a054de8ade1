/*
 * Reducer returning the captured Replay with replayState PAUSED; PlaybackStateFilter builds it
 * only from a Replay, so the cast holds.
 */
package com.twitter.rooms.cards.view

import unnamed.PlaybackState2 as PlaybackState
import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Replay

internal class PausedStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return (this.state as Replay).copy(replayState = PlaybackState.PAUSED)
    }
}
