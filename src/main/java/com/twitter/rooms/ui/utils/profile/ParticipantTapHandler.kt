/*
 * Reacts to QuickReply events by passing ShowStatusMessageHandler to model.withState, which
 * supplies the current view state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ParticipantTapHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.QuickReply) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.QuickReply) {
        model.withState(ShowStatusMessageHandler(model))
    }
}
