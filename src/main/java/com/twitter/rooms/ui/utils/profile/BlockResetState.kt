/*
 * Maps a view state to a copy with canInviteUser set to false.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object BlockResetState : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(it: RoomProfileViewState) = it.copy(canInviteUser = false)
}
