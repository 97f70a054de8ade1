/*
 * Reducer that discards the current state and builds a Details state from space metadata,
 * participants and hashtags; the title, schedule, subscription flag and creator all come from the
 * metadata.
 */
package com.twitter.rooms.ui.core.schedule.details

import unnamed.AudioSpaceMetadata
import unnamed.AudioSpaceParticipant
import unnamed.Hashtag
import unnamed.ScheduledSpaceState

internal class ScheduledSpaceDetailsState(
    private val metadata: AudioSpaceMetadata,
    private val participants: List<AudioSpaceParticipant>,
    private val spaceId: String,
    private val hashtags: List<Hashtag>
) : (ScheduledSpaceState) -> ScheduledSpaceState {
    override fun invoke(setState: ScheduledSpaceState): ScheduledSpaceState {
        // Avatar and subtitle come from the first participant only; with no participants both are
        // null.
        return ScheduledSpaceState.Details(
            spaceId = spaceId,
            title = metadata.title,
            avatarUrl = participants.firstOrNull()?.avatarUrl,
            subtitle = participants.firstOrNull()?.subtitle,
            scheduledStart = metadata.scheduledStart,
            hashtags = hashtags,
            isSubscribed = metadata.isSubscribed,
            creatorTwitterUserId = metadata.creatorTwitterUserId
        )
    }
}
