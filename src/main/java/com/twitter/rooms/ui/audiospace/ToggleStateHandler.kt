/*
 * Handles an action button click by reading room state through ToggleStateUpdater, passing the
 * intent along with the model.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ToggleStateHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ActionButtonClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.ActionButtonClicked) = model.readState(ToggleStateUpdater(model, intent))

}
