/*
 * Opens the audio space user's profile, closes the menu, shows a message built with no arguments
 * and dismisses the follow controller, in that order.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.ReplayScribeEvents
import unnamed.RoomProfileViewState

internal class FollowStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleFollowState(it)

    private fun handleFollowState(state: RoomProfileViewState) {
        // A missing user throws here, before any action is sent or the menu closes.
        val user = state.audioSpaceUser ?: error("RoomUserItem is missing")
        model.sendProfileAction(ProfileAction.OpenUserProfile(user.username, user.twitterUserId.toLong()))
        model.roomView.closeMenu()
        model.eventSender.send(ReplayScribeEvents.ShowMessage())
        model.followController.dismiss()
    }
}
