/*
 * Reducer that, like ClearStateUpdate, copies a RoomState with isLoadingRoom set to true.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object ResetStateUpdate : ((RoomState) -> RoomState) {
    override fun invoke(p1: RoomState) = p1.copy(isLoadingRoom = true)
}
