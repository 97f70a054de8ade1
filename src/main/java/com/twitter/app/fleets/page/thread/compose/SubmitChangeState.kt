/*
 * Given the current view state, passes stickerScribeReporter(viewState), the event's view and its
 * overlayTransformEvent to cameraPermissionRetriever.retrieve. SubmitEventHandler builds one for
 * each OverlayTransformEventChanged event.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeEvent
import unnamed.FleetComposeViewState

internal class SubmitChangeState(
    private val viewModel: FleetComposeViewModel,
    private val event: FleetComposeEvent.OverlayTransformEventChanged
) : (FleetComposeViewState) -> Unit {
    override fun invoke(viewState: FleetComposeViewState) {
        viewModel.cameraPermissionRetriever.retrieve(
            viewModel.stickerScribeReporter(viewState),
            event.view,
            event.overlayTransformEvent
        )
    }
}
