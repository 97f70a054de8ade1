/*
 * Reducer that sets reset back to ResetType.NONE, clearing the RESET flag that the recording-start
 * reducers set; no other field changes.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.FleetComposeViewState.ResetType

internal object StopRecordingState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(reset = ResetType.NONE)
}
