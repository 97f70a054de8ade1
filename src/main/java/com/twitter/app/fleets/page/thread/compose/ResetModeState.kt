/*
 * Reducer that applies the given contentType, clears reset to ResetType.NONE and takes
 * backgroundColor from holder.
 */
package com.twitter.app.fleets.page.thread.compose

import unnamed.ContentType
import unnamed.FleetComposeViewState
import unnamed.FleetComposeViewState.ResetType
import unnamed.ToggleState
import unnamed.ValueHolder

internal class ResetModeState(
    private val holder: ValueHolder<ToggleState>,
    private val contentType: ContentType
) : (FleetComposeViewState) -> FleetComposeViewState {
    /**
     * holder.value is read each time the reducer runs, not when it is built, so a later change to
     * the holder is picked up.
     */
    override fun invoke(viewState: FleetComposeViewState) = viewState.copy(
        contentType = contentType,
        reset = ResetType.NONE,
        backgroundColor = holder.value
    )
}
