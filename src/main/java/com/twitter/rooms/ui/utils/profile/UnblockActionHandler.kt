/*
 * Handles a ReactionSheetEvent.ExpandSheet event by passing the current view state to
 * UnblockToggleHandler; the event's own data is not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class UnblockActionHandler(private val viewModel: RoomProfileViewModel) : (ReactionSheetEvent.ExpandSheet) -> Unit {
    override fun invoke(expandSheet: ReactionSheetEvent.ExpandSheet) {
        viewModel.withState(UnblockToggleHandler(viewModel))
    }
}
