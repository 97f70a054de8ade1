/*
 * Handles a successful cancel response for a scheduled broadcast by sending Back, navigating home,
 * then telling the repository the broadcast was cancelled. The current clock time is passed to the
 * repository as a string, and the response body is not read.
 */
package com.twitter.rooms.ui.core.schedule.details

import tv.periscope.android.api.PsCancelScheduledAudioBroadcastResponse
import unnamed.Clock
import unnamed.RoomScheduledSpaceDetailsAction

internal class CancelScheduledSpaceResponseHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel,
    private val broadcastId: String
) : (PsCancelScheduledAudioBroadcastResponse) -> Unit {

    override fun invoke(it: PsCancelScheduledAudioBroadcastResponse) {
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.Back)
        viewModel.navigator.launchHome()
        viewModel.audioSpacesRepository.cancelBroadcast(broadcastId, Clock.now().toString())
    }
}
