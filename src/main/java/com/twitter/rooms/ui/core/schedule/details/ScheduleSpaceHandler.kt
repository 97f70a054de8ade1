/*
 * On a confirmed event, asks the scheduler to schedule the view model's stored request, then emits
 * ScheduleConfirmed in that order.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent
import unnamed.SpaceEffect

private class ScheduleSpaceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.ConfirmedEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.ConfirmedEvent) {
        model.spaceScheduler.schedule(
            id = model.scheduledSpaceRequest,
        )
        model.emitEffect(SpaceEffect.ScheduleConfirmed)
    }
}
