/*
 * Reducer that copies a RoomState, replacing participantTooltip with the SpacesOnboardingTip given
 * at construction.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState
import unnamed.SpacesOnboardingTip

internal class ParticipantUpdate constructor(private val tooltip: SpacesOnboardingTip) : ((RoomState) -> RoomState) {
    override fun invoke(p1: RoomState): RoomState {
        return p1.copy(participantTooltip = tooltip)
    }
}
