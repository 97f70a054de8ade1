/*
 * Stateless reducer that returns a copy of the room state with the reactions-enabled flag
 * inverted.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.RoomState

internal object ReactionFlagUpdater : (RoomState) -> RoomState {
    override fun invoke(state: RoomState): RoomState = state.copy(
        isReactionsEnabled = !state.isReactionsEnabled
    )
}
