/*
 * Handles a reaction toggle click by reading room state through ReactionToggleUpdater, which
 * decides whether the flag flips.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ReactionSettingsHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ReactionToggleClicked) -> Unit {
    override fun invoke(intent: ChatDetailAction.ReactionToggleClicked) = model.readState(ReactionToggleUpdater(model))

}
