/*
 * Reducer that ignores its input and returns Idle; ErrorHandler applies it when no error message
 * maps.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Idle

internal object ClearErrorStateUpdate : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Idle
    }
}
