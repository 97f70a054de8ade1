/*
 * Builds a new host state from the broadcast and mode fixed at construction, so nothing from the
 * previous state carries over.
 */
package com.twitter.rooms.ui.core.schedule.details

import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceMode
import unnamed.RoomScheduledSpaceDetailsState
import unnamed.ScheduledBroadcast

/**
 * Reducer that replaces the current state with a host state for the scheduled broadcast
 */
internal class SetScheduledBroadcastState(
    private val scheduledBroadcast: ScheduledBroadcast,
    private val mode: RoomScheduledSpaceMode
) : (RoomScheduledSpaceDetailsState) -> RoomScheduledSpaceDetailsState {

    /**
     * The `as` cast means the mode must be the Scheduling variant; any other mode throws
     * ClassCastException. That variant's showQuickActionsButton flag is copied into the new state.
     */
    override fun invoke(state: RoomScheduledSpaceDetailsState): RoomScheduledSpaceDetailsState = RoomScheduledSpaceDetailsState.HostState(
        scheduledBroadcast = scheduledBroadcast,
        showQuickActionsButton = (mode as RoomScheduledSpaceMode.Scheduling).showQuickActionsButton
    )
}
