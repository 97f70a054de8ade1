/*
 * State reducer that returns a copy with isExpanded set to true.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object ClearEmojiReducer : (RoomState) -> RoomState {
    override fun invoke(setState: RoomState) = setState.copy(
        isExpanded = true
    )
}
