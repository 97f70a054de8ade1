/*
 * Reacts to OverlayTransformEventChanged by wrapping the event in a new SubmitChangeState and
 * running it through viewModel.withState.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeEvent

internal class SubmitEventHandler(
    private val viewModel: FleetComposeViewModel
) : (FleetComposeEvent.OverlayTransformEventChanged) -> Unit {
    override fun invoke(event: FleetComposeEvent.OverlayTransformEventChanged) {
        viewModel.withState(SubmitChangeState(viewModel, event))
    }
}
