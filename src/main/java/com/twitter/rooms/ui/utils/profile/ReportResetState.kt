/*
 * Maps a view state to a copy with canRemoveUserAsSpeaker set to false.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState

internal object ReportResetState : (RoomProfileViewState) -> RoomProfileViewState {
    override fun invoke(it: RoomProfileViewState) = it.copy(canRemoveUserAsSpeaker = false)
}
