/*
 * State reducer that returns a copy with isExpanded set to false.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object ResetTransientStateReducer : (RoomState) -> RoomState {
    override fun invoke(setState: RoomState) = setState.copy(
        isExpanded = false
    )
}
