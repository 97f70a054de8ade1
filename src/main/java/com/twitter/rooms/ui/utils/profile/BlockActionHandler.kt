/*
 * Handles a ReactionSheetEvent.WaitComplete event by passing the current view state to
 * BlockToggleHandler; the event's own data is not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class BlockActionHandler(private val viewModel: RoomProfileViewModel) : (ReactionSheetEvent.WaitComplete) -> Unit {
    override fun invoke(waitComplete: ReactionSheetEvent.WaitComplete) {
        viewModel.withState(BlockToggleHandler(viewModel))
    }
}
