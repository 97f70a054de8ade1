/*
 * Reacts to a GoToSettings event by giving model.withState an InviteStateHandler; the event's
 * contents are not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class InviteHandler(private val model: RoomProfileViewModel) : (ReactionSheetEvent.GoToSettings) -> Unit {
    override fun invoke(it: ReactionSheetEvent.GoToSettings) = handleInvite(it)

    private fun handleInvite(it: ReactionSheetEvent.GoToSettings) = model.withState(InviteStateHandler(model))
}
