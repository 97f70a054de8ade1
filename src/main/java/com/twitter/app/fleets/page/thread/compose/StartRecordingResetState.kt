/*
 * Reducer used when recording starts: sets reset to ResetType.RESET, restores the default media
 * attachment and sets backgroundColor to SelectedState, all in one copy.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.FleetComposeViewState.ResetType
import unnamed.ToggleState.SelectedState

internal object StartRecordingResetState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(
        reset = ResetType.RESET,
        mediaAttachment = FleetComposeViewState.defaultMediaAttachment,
        backgroundColor = SelectedState
    )
}
