/*
 * Opens the room user's profile in four ordered steps: it calls roomActions.onUserAction(),
 * publishes a user event keyed by periscopeUserId on actionRelay, publishes a ShowMessage view
 * event with the formatted username, and then sets isActionPending to false.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState
import unnamed.ReplayScribeEvents
import unnamed.RoomStrings
import unnamed.RoomUserEvent

internal class ShowUserProfileHandler(private val viewModel: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(state: RoomProfileViewState) {
        // Throws IllegalStateException before any of these steps when no room user is present, so
        // isActionPending is not reset in that case.
        val roomUserItem = state.audioSpaceUser ?: error("twitterUserId missing")
        viewModel.roomActions.onUserAction()
        viewModel.actionRelay.publish(RoomUserEvent.PeriscopeUser.ById(roomUserItem.periscopeUserId))
        viewModel.viewEventRelay.publish(ReplayScribeEvents.ShowMessage(viewModel.context.resources.getString(RoomStrings.userActionMessage, roomUserItem.username)))
        viewModel.setState(ResetLoadingReducer)
    }
}
