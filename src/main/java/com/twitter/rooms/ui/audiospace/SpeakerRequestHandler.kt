/*
 * Handles a speaker request click by passing an OnSpaceCreated bound to the model into readState.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class SpeakerRequestHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.SpeakerRequestClicked) -> Unit {
    override fun invoke(intent: ChatDetailAction.SpeakerRequestClicked) {
        model.readState(OnSpaceCreated(model))
    }
}
