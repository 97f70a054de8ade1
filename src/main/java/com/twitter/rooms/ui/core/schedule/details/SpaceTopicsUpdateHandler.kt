/*
 * Turns loaded space metadata into a TopicsLoaded action tied to the broadcast given at
 * construction. The participants half of the result is not used.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.AudioSpaceMetadata
import unnamed.Broadcast
import unnamed.Clock
import unnamed.Participants
import unnamed.RoomScheduledSpaceDetailsAction

internal class SpaceTopicsUpdateHandler(
    private val viewModel: RoomScheduledSpaceDetailsViewModel,
    private val broadcast: Broadcast
) : (Pair<AudioSpaceMetadata, Participants>) -> Unit {

    override fun invoke(it: Pair<AudioSpaceMetadata, Participants>) {
        // When the metadata has no scheduled start, the start date falls back to the current clock
        // time.
        viewModel.sendAction(RoomScheduledSpaceDetailsAction.TopicsLoaded(
            broadcastId = broadcast.id(),
            broadcastTitle = it.first.title,
            startDate = it.first.scheduledStart ?: Clock.now(),
            topics = it.first.topics,
            endableForReplay = it.first.isSpaceAvailableForReplay
        ))
    }
}
