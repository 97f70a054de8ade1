/*
 * On a refresh event, reads the current scheduled state, stores its space id on the view model as
 * the hosted or the listener id, then logs a space-open analytics event.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.ShareSheetEvent
import unnamed.SpaceDetailsState
import unnamed.SpaceKeys
import unnamed.castOrThrow

private class OpenSpaceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.RefreshEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.RefreshEvent) {
        model.withState { spaceState ->
            val state = spaceState.castOrThrow<SpaceDetailsState.Scheduled>()
            // A non-listener counts as the host, which matches the isHost flag logged below.
            if (!state.isListener) {
                model.hostedSpaceId = state.spaceId
            } else {
                model.listenerSpaceId = state.spaceId
            }
            model.spaceAnalytics.logSpaceOpen(
                spaceKeys = SpaceKeys.of(state.spaceId),
                isHost = !state.isListener,
            )
        }
    }
}
