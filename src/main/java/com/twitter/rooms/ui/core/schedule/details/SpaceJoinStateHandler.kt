/*
 * Acts only on a host state whose broadcast has a non-blank subtitle. In that case it loads the
 * space from the repository and passes a successful result to SpaceTopicsUpdateHandler, then logs
 * a screen view.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.RoomScheduledSpaceDetailsState

internal class SpaceJoinStateHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel
) : (RoomScheduledSpaceDetailsState) -> Unit {

    override fun invoke(state: RoomScheduledSpaceDetailsState) {
        if (state is RoomScheduledSpaceDetailsState.HostState) {
            val broadcast = state.scheduledBroadcast.broadcast()
            // A null, empty or whitespace-only subtitle skips both the load and the screen-view
            // log, as does any non-host state.
            if (!broadcast.subtitleText().isNullOrBlank()) {
                with(viewModel) {
                    viewModel.audioSpacesRepository.loadSpace(broadcast.id()).execute(
                        onSuccess = SpaceTopicsUpdateHandler(viewModel, broadcast)
                    )
                }

                viewModel.eventLogger.logScreenView()
            }
        }
    }
}
