package com.twitter.rooms.cards.view

import unnamed.AudioSpaceParticipant
import unnamed.SpaceState2 as SpaceState

/**
 * **************** S E T _ R O O M _ S T A T E ****************
 */
internal class CardViewModelSetRoomState(val creator: AudioSpaceParticipant,
                                         val title: String) : (SpaceState) -> SpaceState {
    /**
     * Replaces any state with Cancelled, keeping only the creator and title captured here.
     */
    override fun invoke(currentState: SpaceState) = SpaceState.Cancelled(creator, title)
}
