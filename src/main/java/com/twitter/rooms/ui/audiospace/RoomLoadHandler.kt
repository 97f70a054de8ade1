/*
 * Loads the state's room through the room state manager; a null room id skips loading.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal class RoomLoadHandler(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(state: RoomState) {
        state.roomId?.let { model.roomStateManager.loadRoom(it, false) }
    }
}
