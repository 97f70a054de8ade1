/*
 * Handles a share-sheet mute event by setting the view model's reaction option to PresetF; the
 * event itself is not read.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ReactionOption
import unnamed.ShareSheetEvent

private class FriendsAudienceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.MuteEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.MuteEvent) {
        model.reactionOption = ReactionOption.PresetF
    }
}
