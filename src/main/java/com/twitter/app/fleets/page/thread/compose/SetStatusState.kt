/*
 * Reducer that sets backgroundColor to any given ToggleState and clears selection to null in the
 * same copy.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.ToggleState

internal class SetStatusState(val status: ToggleState) : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(selection = null, backgroundColor = status)
}
