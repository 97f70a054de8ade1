package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem
import com.twitter.rooms.model.helpers.PostSurveyAdmin

/**
 * The data needed to launch the Audio Space PostSurvey screen.
 */
data class PostSurveyLaunchEvent(
    val type: RoomRole,
    val roomId: String?,
    val admin: PostSurveyAdmin,
    val shouldLaunchEndScreen: Boolean,
    val title: String?,
    val startedAt: Long?,
    val isHost: Boolean,
    val topics: Set<AudioSpaceTopicItem>,
    val isAvailableForReplay: Boolean
)
