/*
 * Handles a public-audience share-sheet event by setting the view model's reaction option to
 * PresetB; the event itself is not read.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ReactionOption
import unnamed.ShareSheetEvent

private class PublicAudienceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.PublicAudienceEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.PublicAudienceEvent) {
        model.reactionOption = ReactionOption.PresetB
    }
}
