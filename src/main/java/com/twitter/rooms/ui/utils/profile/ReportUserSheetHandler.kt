/*
 * Reacts to a HideSheet event by running ReportUserStateUpdater against the model's current view
 * state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ReportUserSheetHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.HideSheet) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.HideSheet) {
        model.withState(ReportUserStateUpdater(model))
    }
}
