/*
 * Marks a scheduled space as no longer subscribed: the handler casts the current state to Details
 * and submits a reducer to the view model.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ScheduledSpaceState
import unnamed.safeCastTo

internal class ScheduledSpaceEndedStateHandler(
    private val model: RoomScheduledSpaceDetailsViewModel
) : (ScheduledSpaceState) -> Unit {
    override fun invoke(state: ScheduledSpaceState) {
        val details = state.safeCastTo(ScheduledSpaceState.Details::class.java)
        model.setState(MarkSpaceEndedUpdate(details))
    }

    private class MarkSpaceEndedUpdate(private val details: ScheduledSpaceState.Details) : (
        ScheduledSpaceState) -> ScheduledSpaceState {
        /**
         * Returns the captured details, not the incoming state, with isSubscribed set to false.
         */
        override fun invoke(setState: ScheduledSpaceState): ScheduledSpaceState {
            return details.copy(
                isSubscribed = false
            )
        }
    }
}
