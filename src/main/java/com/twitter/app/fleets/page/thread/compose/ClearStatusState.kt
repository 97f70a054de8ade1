/*
 * Reducer that sets backgroundColor to SelectedState through copy; no other field is touched, so
 * applying it twice gives the same state as applying it once.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.ToggleState.SelectedState

internal object ClearStatusState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(backgroundColor = SelectedState)
}
