/*
 * Asks the view model's room event dispatcher to refresh, but only when the given room state is
 * active.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomEvent
import unnamed.RoomState

internal class ActiveRoomRefreshHandler(private val model: RoomAudioSpaceViewModel) : (RoomState) -> Unit {
    override fun invoke(it: RoomState) {
        if (!it.isActive) return
        model.roomEventDispatcher.dispatch(RoomEvent.Action.Refresh)
    }
}
