/*
 * Asks for confirmation to unblock or block the audio space user by username, choosing by
 * state.isBlocked.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileAction
import unnamed.RoomProfileViewState

internal class MuteStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleMuteState(it)

    private fun handleMuteState(state: RoomProfileViewState) {
        val user = state.audioSpaceUser ?: error("twitterUserId missing")
        // When isBlocked is true the unblock confirmation is sent; otherwise the block
        // confirmation is sent.
        if (state.isBlocked) {
            model.sendProfileAction(ProfileAction.ConfirmUnblock(user.username))
        } else {
            model.sendProfileAction(ProfileAction.ConfirmBlock(user.username))
        }
    }
}
