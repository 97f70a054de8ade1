/*
 * Sealed event type whose only case, SpaceDetails, carries a space's details; roomId, title and
 * startedAt may be null.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

sealed class SpaceEvent3 {

    class SpaceDetails(
        val showToast: Boolean,
        val shouldLaunchRecordingPreview: Boolean,
        val roomId: String?,
        val title: String?,
        val startedAt: Long?,
        val isHost: Boolean,
        val topics: Set<AudioSpaceTopicItem>,
        val isAvailableForReplay: Boolean
    ) : SpaceEvent3()
}
