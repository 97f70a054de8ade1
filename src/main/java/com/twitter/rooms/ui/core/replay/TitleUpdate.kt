package com.twitter.rooms.ui.core.replay

import unnamed.AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

/**
 * Takes AudioSpaceState.title directly, not the metadata title used elsewhere.
 */
internal class TitleUpdate(
    private val audioState: AudioSpaceState
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        title = audioState.title
    )
}
