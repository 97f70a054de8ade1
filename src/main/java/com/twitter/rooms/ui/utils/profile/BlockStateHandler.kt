/*
 * Acts on a view state by sending a Block tracking event, showing a user_blocked message with the
 * username, then clearing canInviteUser through BlockResetState.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.ProfileTrackingEvent
import unnamed.R
import unnamed.ReplayScribeEvents
import unnamed.RoomProfileViewState

internal class BlockStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleBlockState(it)

    private fun handleBlockState(state: RoomProfileViewState) {
        // Throws IllegalStateException when no audioSpaceUser is set, so nothing is tracked, shown
        // or updated.
        val user = state.audioSpaceUser ?: error("twitterUserId missing")
        model.trackingSender.send(ProfileTrackingEvent.Action.Block(user.periscopeUserId, user.twitterUserId))

        val msg = model.context.resources.getString(R.string.user_blocked, user.username)
        model.eventSender.send(ReplayScribeEvents.ShowMessage(msg))

        model.updateState(BlockResetState)
    }
}
