/*
 * Marks a scheduled space as subscribed and announces it: the handler casts the current state to
 * Details, submits a reducer to the view model, then emits a Subscribed action.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.FeatureFlags
import unnamed.RoomAction
import unnamed.ScheduledSpaceState
import unnamed.safeCastTo

internal class ScheduledSpaceLiveStateHandler(
    private val model: RoomScheduledSpaceDetailsViewModel
) : (ScheduledSpaceState) -> Unit {
    override fun invoke(state: ScheduledSpaceState) {
        val details = state.safeCastTo(ScheduledSpaceState.Details::class.java)
        model.setState(MarkSpaceLiveUpdate(details))
        // Built from the same details snapshot as the reducer; a null subtitle falls back to an
        // empty string.
        model.emitAction(
            RoomAction.Subscribed(
                FeatureFlags.isEnabled(details.replayEnabled),
                details.subtitle ?: "",
                details.totalParticipants
            )
        )
    }

    private class MarkSpaceLiveUpdate(private val details: ScheduledSpaceState.Details) : (
    ScheduledSpaceState) -> ScheduledSpaceState {
        override fun invoke(setState: ScheduledSpaceState): ScheduledSpaceState {
            return details.copy(
                isSubscribed = true
            )
        }
    }
}
