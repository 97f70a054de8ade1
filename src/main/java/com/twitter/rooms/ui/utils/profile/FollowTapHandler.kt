/*
 * Reacts to a DismissSheet event by running FollowStateUpdater against the model's current view
 * state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class FollowTapHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.DismissSheet) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.DismissSheet) {
        model.withState(FollowStateUpdater(model))
    }
}
