/*
 * Reducer that sets backgroundColor to UnselectedState and keeps all other fields;
 * ClearStatusAction applies the same change.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.ToggleState.UnselectedState

internal object ResetStatusState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(backgroundColor = UnselectedState)
}
