/*
 * Reads the current state as a host state, clears pending space actions, then refetches the space
 * using the scheduled broadcast's id.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ObjectUtils
import unnamed.RoomScheduledSpaceDetailsState

internal class SpaceDetailsReloadHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (RoomScheduledSpaceDetailsState) -> Unit {

    override fun invoke(state: RoomScheduledSpaceDetailsState) {
        val hostState = ObjectUtils.cast(state, RoomScheduledSpaceDetailsState.HostState::class.java)
        viewModel.spaceActions.clearPending()
        viewModel.fetchSpace(hostState.scheduledBroadcast.broadcast().id())
    }
}
