/*
 * Reducer that stores the given MediaAttachment as mediaAttachment unchanged, while every other
 * field carries over through copy.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.FleetComposeViewState
import unnamed.MediaAttachment

internal class SetImageSourceState(
    private val imageSource: MediaAttachment
) : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) =
        viewState.copy(mediaAttachment = imageSource)
}
