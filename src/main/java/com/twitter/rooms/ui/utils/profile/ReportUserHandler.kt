/*
 * Posts a ReportUser action with the room user's username and sends no request itself; it throws
 * IllegalStateException when the state has no room user.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class ReportUserHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
        viewModel.postAction(ProfileAction.ReportUser(user.username))
    }
}
