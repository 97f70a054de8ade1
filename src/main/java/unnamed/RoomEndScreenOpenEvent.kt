/*
 * Value-compared record of a room's id, optional title and start time, host flag, topics and
 * replay availability.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

data class RoomEndScreenOpenEvent(
    val roomId: String,
    val title: String?,
    val startedAt: Long?,
    val isHost: Boolean,
    val topics: Set<AudioSpaceTopicItem>,
    val isAvailableForReplay: Boolean,
)
