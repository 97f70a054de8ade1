/*
 * Reducer that ignores its input and returns Idle; PlaybackStateFilter applies it when the player
 * reports Idle for this space.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Idle

internal object IdleStateUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
