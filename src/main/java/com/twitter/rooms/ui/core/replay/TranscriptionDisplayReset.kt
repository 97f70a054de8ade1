/*
 * Reducer that reads the transcription display flag again from the current user's preferences on
 * each call.
 */
package com.twitter.rooms.ui.core.replay

import com.twitter.util.user.UserIdentifier
import unnamed.RoomReplayConsumptionViewState
import unnamed.UserPreferences

internal object TranscriptionDisplayReset : (RoomReplayConsumptionViewState) -> RoomReplayConsumptionViewState {
    /**
     * If the room_transcription_display preference was never stored, the flag becomes false.
     */
    override fun invoke(state: RoomReplayConsumptionViewState) = state.copy(
        areTranscriptionsEnabled = UserPreferences.forUser(UserIdentifier.getCurrent2())
            .getBoolean("room_transcription_display", false)
    )
}
