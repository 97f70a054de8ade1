/*
 * Handles a share-sheet save event by emitting a Dismiss effect through the view model; the
 * event's contents are never read.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent
import unnamed.SpaceEffect

private class CancelSpaceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.SaveEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.SaveEvent) {
        model.emitEffect(SpaceEffect.Dismiss)
    }
}
