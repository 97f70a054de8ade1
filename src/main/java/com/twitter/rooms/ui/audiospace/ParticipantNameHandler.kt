/*
 * Handles an info click by reading room state through ParticipantNameUpdater, which opens the
 * access info sheet.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction

internal class ParticipantNameHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.InfoClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.InfoClicked) = model.readState(ParticipantNameUpdater(model))

}
