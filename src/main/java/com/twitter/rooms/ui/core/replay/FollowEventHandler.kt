/*
 * Reacts to a follow tap by giving a FollowRequestHandler to the view model's
 * updateStateFromIntent; the tap's own contents are never read.
 */
package com.twitter.rooms.ui.core.replay

import unnamed.ReplayIntent
import unnamed.RoomsScribeReporter

internal class FollowEventHandler(
    private val model: RoomReplayConsumptionViewModel,
    private val reporter: RoomsScribeReporter
) : (ReplayIntent.FollowTap) -> Unit {
    override fun invoke(tap: ReplayIntent.FollowTap) = onFollowTap(tap)

    fun onFollowTap(tap: ReplayIntent.FollowTap) =
        model.updateStateFromIntent(FollowRequestHandler(model, reporter))
}
