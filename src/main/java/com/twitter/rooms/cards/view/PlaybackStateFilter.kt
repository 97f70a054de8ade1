/*
 * Maps a player action onto the card state: for a Replay whose space id matches the action's,
 * Paused and Playing queue reducers setting the playback state, and Idle replaces the state with
 * Idle.
 */
package com.twitter.rooms.cards.view

import unnamed.ReplayPlayer.PlayerAction
import unnamed.SpaceState
import unnamed.SpaceState.Replay

internal class PlaybackStateFilter(private val action: PlayerAction, private val model: SpacesCardViewModel) :
    (SpaceState) -> Unit {
    override fun invoke(state: SpaceState) {
        // Non-Replay states return here, before the action is inspected.
        if (state !is Replay) return
        // Actions of any other type reach the empty branch and change nothing.
        when (action) {
            is PlayerAction.Paused -> if (state.spaceId == action.spaceId) {
                model.setState(PausedStateUpdate(state))
            }
            is PlayerAction.Playing -> if (state.spaceId == action.spaceId) {
                model.setState(PlayingStateUpdate(state))
            }
            is PlayerAction.Idle -> if (state.spaceId == action.spaceId) {
                model.setState(IdleStateUpdate)
            }
            else -> {}
        }
    }
}
