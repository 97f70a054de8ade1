/*
 * Handles a ReactionSheetEvent.OpenSheet event by passing the current view state to
 * ShowUserProfileHandler; the event itself is not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class OpenProfileAction(private val viewModel: RoomProfileViewModel) : (ReactionSheetEvent.OpenSheet) -> Unit {
    override fun invoke(openSheet: ReactionSheetEvent.OpenSheet) {
        viewModel.withState(ShowUserProfileHandler(viewModel))
    }
}
