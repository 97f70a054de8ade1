/*
 * Shows a status message built from the userStatusMessage string and the room user's username, but
 * only when the state's isHost or isCohost flag is set.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState
import unnamed.RoomStrings

internal class ShowStatusMessageHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        if (state.isHost || state.isCohost) {
            // The null check sits inside the branch, so a missing room user throws only when one
            // of those flags is set.
            val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
            viewModel.showStatus(state, viewModel.context.resources.getString(RoomStrings.userStatusMessage, user.username))
        }
    }
}
