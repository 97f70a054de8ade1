/*
 * Reports the profile's user, then shows a confirmation. It first dispatches a Report room event
 * carrying both the periscope id and the Twitter id. It then shows an on-screen message naming the
 * user.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.OpenViewEvent
import unnamed.RoomEvent
import unnamed.RoomProfileViewState
import unnamed.RoomStrings

internal class ReportUserStateUpdater(
    private val model: RoomProfileViewModel
) : (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        // Throws before any report is dispatched if the state has no user.
        val user = state.audioSpaceUser ?: throw IllegalStateException("RoomUserItem is missing")
        model.roomEventDispatcher.dispatch(
            RoomEvent.UserAction.Report(
                user.periscopeUserId,
                user.twitterUserIdLong
            )
        )
        val message =
            model.context.resources.getString(RoomStrings.reportedUser, user.username)
        model.viewEventDispatcher.dispatch(OpenViewEvent.ShowMessage(message, 56))
    }
}
