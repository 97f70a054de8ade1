/*
 * Posts a notice naming the profile's user into the room, but only when the viewer is host or
 * cohost; for anyone else it does nothing.
 */
package com.twitter.rooms.ui.utils.profile

import unnamed.RoomProfileViewState
import unnamed.RoomStrings

internal class AudioSpaceNoticeUpdater(private val model: RoomProfileViewModel) :
    (RoomProfileViewState) -> Unit {

    override fun invoke(state: RoomProfileViewState) {
        if (state.isHost || state.isCohost) {
            // For a host or cohost, a missing user throws here, so no notice is posted without a
            // name.
            val user = state.audioSpaceUser ?: throw IllegalStateException("twitterUserId missing")
            val message =
                model.context.resources.getString(RoomStrings.audioSpaceNotice, user.username)
            model.postRoomMessage(state, message)
        }
    }
}
