/*
 * Reducer that sets backgroundColor to UnselectedState through copy and leaves every other
 * view-state field as it was; ResetStatusState makes the same change.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.ToggleState.UnselectedState

internal object ClearStatusAction : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(backgroundColor = UnselectedState)
}
