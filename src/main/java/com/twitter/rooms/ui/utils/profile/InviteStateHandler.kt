/*
 * Opens a direct message conversation with the audio space user's twitterUserId, then tells the
 * room view an invite was sent.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class InviteStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleInviteState(it)

    private fun handleInviteState(state: RoomProfileViewState) {
        // Throws on a null user or id, before anything is sent.
        val userId = state.audioSpaceUser?.twitterUserId ?: error("twitterUserId missing")
        model.sendProfileAction(ProfileAction.OpenDmConversation(userId))
        model.roomView.onInviteSent()
    }
}
