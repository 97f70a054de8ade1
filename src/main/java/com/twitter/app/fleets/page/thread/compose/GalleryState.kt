/*
 * Reducer that sets contentType to ContentType.GALLERY and backgroundColor to SelectedState in a
 * single copy, so the two fields always change together.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.ContentType
import unnamed.FleetComposeViewState
import unnamed.ToggleState.SelectedState

internal object GalleryState : (FleetComposeViewState) -> FleetComposeViewState {
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(
        contentType = ContentType.GALLERY,
        backgroundColor = SelectedState
    )
}
