/*
 * Success callback for a space load. It unpacks the metadata and participants pair and hands both,
 * along with the broadcast id fixed at construction, to the view model.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.AudioSpaceMetadata
import unnamed.Participants

internal class LoadSpaceResultHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel,
    private val broadcastId: String
) : (Pair<AudioSpaceMetadata, Participants>) -> Unit {

    override fun invoke(it: Pair<AudioSpaceMetadata, Participants>) {
        viewModel.applyLoadedSpace(
            broadcastId = broadcastId,
            hydrated = it.second.participants,
            metadata = it.first
        )
    }
}
