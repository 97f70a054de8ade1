/*
 * Immutable state for editing a scheduled space, with defaults of empty text, the current calendar
 * instance, a disabled save button and no topics.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem
import java.util.Calendar

data class RoomScheduledSpaceEditViewState(
    val broadcastId: String = "",
    val spaceName: String = "",
    val scheduledStartAt: Calendar = RelativeTimeFormatter.getCalendarInstance(),
    val saveButtonEnabled: Boolean = false,
    val topics: Set<AudioSpaceTopicItem> = setOf(),
    val recordingButtonToggled: Boolean = false
) : EmptyMarker18
