/*
 * Reducer returning the captured Ended state with showFollowHostButton false; the cast relies on
 * HandRaiseStateFilter passing only Ended.
 */
package com.twitter.rooms.cards.view

import unnamed.SpaceState2 as SpaceState
import unnamed.SpaceState2.Ended

internal class HandRaiseStateUpdate(private val state: SpaceState) : (SpaceState) -> SpaceState {
    override fun invoke(state: SpaceState): SpaceState {
        return (this.state as Ended).copy(showFollowHostButton = false)
    }
}
