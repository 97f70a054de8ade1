/*
 * Reacts to a ViewShown event by running UnfollowStateUpdater against the model's current view
 * state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class UnfollowTapHandler(private val model: RoomProfileViewModel) :
    (ReactionSheetEvent.ViewShown) -> Unit {

    override fun invoke(intent: ReactionSheetEvent.ViewShown) {
        model.withState(UnfollowStateUpdater(model))
    }
}
