/*
 * Shows the connecting view, then follows the state's audio space user by display name and both
 * ids.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal class ConnectStateHandler(private val model: RoomProfileViewModel) : (RoomProfileViewState) -> Unit {
    override fun invoke(it: RoomProfileViewState) = handleConnectState(it)

    private fun handleConnectState(state: RoomProfileViewState) {
        model.roomView.showConnecting()
        // Without a user, the connecting view stays shown and no follow is made.
        val user = state.audioSpaceUser ?: return
        model.followUser(state.displayName, user.twitterUserId, user.periscopeUserId)
    }
}
