/*
 * Handles a participants click by asking the model's filter holder to show participants, without
 * reading room state.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class CancelJobHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ParticipantsClicked) -> Unit {
    override fun invoke(intent: ChatDetailAction.ParticipantsClicked) {
        model.filterHolder.showParticipants()
    }
}
