/*
 * Reducer that replaces any current state with Banned, holding the message mapped by ErrorHandler.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Banned

internal class ErrorStateUpdate(private val message: String) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return Banned(message)
    }
}
