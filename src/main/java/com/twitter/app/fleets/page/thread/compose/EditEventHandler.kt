/*
 * Reacts to a MediaRemoved event by running a new ShareEditedImage through viewModel.withState;
 * the event's fields are never read.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeEvent

internal class EditEventHandler(private val viewModel: FleetComposeViewModel) :
    (FleetComposeEvent.MediaRemoved) -> Unit {
    override fun invoke(event: FleetComposeEvent.MediaRemoved) {
        viewModel.withState(ShareEditedImage(viewModel))
    }
}
