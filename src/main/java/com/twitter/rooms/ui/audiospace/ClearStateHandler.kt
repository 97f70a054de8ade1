/*
 * Handles a reset click by calling the model's resetState directly, with no state read first.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ClearStateHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ResetClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.ResetClicked) = model.resetState()

}
