/*
 * Reducer that replaces only mediaAttachment with FleetComposeViewState.defaultMediaAttachment;
 * every other field of the incoming state carries over through copy.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState

internal object ClearErrorState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(mediaAttachment = FleetComposeViewState.defaultMediaAttachment)
}
