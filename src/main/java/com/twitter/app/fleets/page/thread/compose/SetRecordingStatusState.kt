/*
 * Reducer that flags the state for reset with ResetType.RESET and sets backgroundColor to the
 * given status, which must be an EnabledState rather than any ToggleState.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.FleetComposeViewState.ResetType
import unnamed.ToggleState.EnabledState

internal class SetRecordingStatusState(private val status: EnabledState) :
    (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(
        reset = ResetType.RESET,
        backgroundColor = status
    )
}
