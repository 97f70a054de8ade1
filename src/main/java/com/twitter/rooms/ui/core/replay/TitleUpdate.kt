package com.twitter.rooms.ui.core.replay

import unnamed.RoomState as AudioSpaceState
import unnamed.RoomReplayConsumptionViewState

/**
 * Takes the audio state's own title (RoomState.description) directly, not the metadata title used elsewhere.
 */
internal class TitleUpdate(
    private val audioState: AudioSpaceState
) : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        title = audioState.description
    )
}
