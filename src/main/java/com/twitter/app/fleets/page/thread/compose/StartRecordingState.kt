/*
 * Reducer that flags a reset, restores the default media attachment and sets backgroundColor to
 * SelectedState; StartRecordingResetState makes the identical three changes.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.FleetComposeViewState.ResetType
import unnamed.ToggleState.SelectedState

internal object StartRecordingState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(
        reset = ResetType.RESET,
        mediaAttachment = FleetComposeViewState.defaultMediaAttachment,
        backgroundColor = SelectedState
    )
}
