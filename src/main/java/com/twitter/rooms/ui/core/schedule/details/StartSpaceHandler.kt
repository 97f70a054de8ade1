/*
 * On a cancelled share-sheet event, resets the space controller and then builds a ShareSpace
 * effect from the current scheduled state. The reset runs before the state is read.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.Clock3
import unnamed.FeatureFlags
import unnamed.R
import unnamed.ShareSheetEvent
import unnamed.SpaceDetailsState
import unnamed.SpaceEffect
import unnamed.castOrThrow

private class StartSpaceHandler(
    private val model: RoomScheduledSpaceDetailsViewModel,
) : (ShareSheetEvent.CancelledEvent) -> Unit {

    override fun invoke(event: ShareSheetEvent.CancelledEvent) {
        model.spaceController.reset()
        model.withState {
            val state = it.castOrThrow<SpaceDetailsState.Scheduled>()
            // A null or empty title falls back to the start string formatted with the host name.
            // For example, an empty title and host name H give the start string filled with H.
            val title = state.title
                .takeUnless(String?::isNullOrEmpty)
                ?: model.context.getString(R.string.start, state.hostName)
            // The message puts the space URL into the start_space string, and a null startedAt
            // falls back to Clock3.now().
            val message = FeatureFlags.buildSpaceUrl(
                spaceId = state.spaceId,
            ).let { model.context.getString(R.string.start_space, it) }
            model.emitEffect(
                SpaceEffect.ShareSpace(
                    title = title,
                    message = message,
                    startedAt = state.startedAt ?: Clock3.now(),
                )
            )
        }
    }
}
