/*
 * Reducer that replaces any current state with an Initial state built from the first broadcast
 * response.
 */
package com.twitter.rooms.ui.core.schedule.details

import tv.periscope.android.api.CreateBroadcastResponse
import unnamed.ScheduledSpaceState

internal class InitialScheduledSpaceState(
    private val scheduledSpaces: List<CreateBroadcastResponse>
) : (ScheduledSpaceState) -> ScheduledSpaceState {
    override fun invoke(setState: ScheduledSpaceState): ScheduledSpaceState {
        // An empty list throws IndexOutOfBoundsException here; responses after the first are
        // ignored.
        val scheduledSpace = scheduledSpaces[0].create()
        return ScheduledSpaceState.Initial(
            scheduledSpace = scheduledSpace
        )
    }
}
