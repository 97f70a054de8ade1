/*
 * Reacts to a CloseSheet event by giving model.withState a MuteStateHandler; the event's contents
 * are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class MuteHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.CloseSheet) -> Unit {
    override fun invoke(it: ReactionSheetEvent.CloseSheet) = handleMute(it)

    private fun handleMute(it: ReactionSheetEvent.CloseSheet) = model.withState(MuteStateHandler(model))
}
