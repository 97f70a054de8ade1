/*
 * Handles a show-requests click by emitting the Requests participant filter through the model's
 * filter holder, without reading room state.
 */
package com.twitter.rooms.ui.audiospace

import unnamed.ChatDetailAction
import unnamed.ParticipantFilter

internal class ShowRequestsHandler(
    private val model: RoomAudioSpaceViewModel
) : (ChatDetailAction.ShowRequestsClicked) -> Unit {

    override fun invoke(intent: ChatDetailAction.ShowRequestsClicked) {
        model.filterHolder.emitFilter(ParticipantFilter.Requests)
    }

}
