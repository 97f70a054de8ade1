/*
 * Handles a ReactionSheetEvent.UndoReaction event by passing the current view state to
 * FollowToggleHandler; the event's own data is not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class FollowActionHandler(private val viewModel: RoomProfileViewModel) : (ReactionSheetEvent.UndoReaction) -> Unit {
    override fun invoke(undoReaction: ReactionSheetEvent.UndoReaction) {
        viewModel.withState(FollowToggleHandler(viewModel))
    }
}
