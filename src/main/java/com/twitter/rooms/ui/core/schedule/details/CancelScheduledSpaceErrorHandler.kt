/*
 * Turns any failure into an Error action on the view model; the throwable itself is not passed on.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsAction

internal class CancelScheduledSpaceErrorHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.Error)
    }
}
