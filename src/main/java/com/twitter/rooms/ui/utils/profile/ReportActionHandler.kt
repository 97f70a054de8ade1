/*
 * Handles a ReactionSheetEvent.YesConfirmed event by passing the current view state to
 * ReportUserHandler; the event itself is not read.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ReactionSheetEvent

internal class ReportActionHandler(private val viewModel: RoomProfileViewModel) : (ReactionSheetEvent.YesConfirmed) -> Unit {
    override fun invoke(yesConfirmed: ReactionSheetEvent.YesConfirmed) {
        viewModel.withState(ReportUserHandler(viewModel))
    }
}
