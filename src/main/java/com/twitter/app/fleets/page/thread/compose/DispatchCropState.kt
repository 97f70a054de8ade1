/*
 * Reads media from composerModeSubject(viewState).getMedia(3) and sends
 * FleetAction.StartAltTextActivity with mediaForwardConfig and that media; CropEventHandler runs
 * it through withState, and the state is only read.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetAction
import unnamed.FleetComposeViewState

internal class DispatchCropState(private val viewModel: FleetComposeViewModel) :
    (FleetComposeViewState) -> Unit {
    override fun invoke(viewState: FleetComposeViewState) {
        with(viewModel) {

            val mediaAttachment = composerModeSubject(viewState).getMedia(3)

            sendAction(
                FleetAction.StartAltTextActivity(
                    mediaForwardConfig,
                    mediaAttachment
                )
            )
        }
    }
}
