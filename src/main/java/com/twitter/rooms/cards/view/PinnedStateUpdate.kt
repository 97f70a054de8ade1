/*
 * Reducer returning the captured Replay with replayState reset to DEFAULT; the cast relies on
 * PinnedStateFilter passing only Replay.
 */
package com.twitter.rooms.cards.view

import unnamed.PlaybackState2 as PlaybackState
import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Replay

internal class PinnedStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return (this.state as Replay).copy(replayState = PlaybackState.DEFAULT)
    }
}
