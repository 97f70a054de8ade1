/*
 * Reacts to a BackPressed event by handing a new DispatchCropState to viewModel.withState; the
 * event object itself is never read.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeEvent

internal class CropEventHandler(
    private val viewModel: FleetComposeViewModel
) : (FleetComposeEvent.BackPressed) -> Unit {
    override fun invoke(event: FleetComposeEvent.BackPressed) {
        viewModel.withState(DispatchCropState(viewModel))
    }
}
