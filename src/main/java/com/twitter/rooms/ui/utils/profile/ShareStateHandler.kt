/*
 * Shows the share sheet, then sends a ReportUser profile action built from the user's
 * periscopeUserId and room details from the view state.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class ShareStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleShareState(it)

    private fun handleShareState(state: RoomProfileViewState) {
        val spaceId = state.audioSpaceUser?.periscopeUserId ?: error("periscope id missing")
        model.roomView.showShareSheet()
        // A null startedAt is sent as 0L, and the negated isHost fills both trailing flags.
        model.sendProfileAction(
            ProfileAction.ReportUser(
                spaceId,
                state.userName,
                state.roomId,
                state.startedAt ?: 0L,
                !state.isHost,
                !state.isHost
            )
        )
    }
}
