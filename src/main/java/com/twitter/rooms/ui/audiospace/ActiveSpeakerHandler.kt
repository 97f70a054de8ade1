/*
 * Handles a clip click by reading room state through ActiveSpeakerUpdater, which builds the clip
 * preview.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ActiveSpeakerHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ClipClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.ClipClicked) {
        model.readState(ActiveSpeakerUpdater(model))
    }

}
