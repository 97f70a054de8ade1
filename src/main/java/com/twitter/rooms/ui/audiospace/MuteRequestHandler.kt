/*
 * Handles a mic click by reading room state through MuteStateUpdater, which picks the mic
 * transition.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class MuteRequestHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.MicClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.MicClicked) = model.readState(MuteStateUpdater(model))

}
