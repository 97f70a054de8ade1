/*
 * Holds the immutable survey view state: the screen shown, the options shown and chosen, room
 * details, and whether to launch the end screen.
 */
package unnamed

import com.twitter.rooms.model.AudioSpaceTopicItem

data class RoomPostSurveyViewState(
    val surveyType: RoomRole,
    val shownView: ScreenType,
    val selection: List<SurveyOption>,
    val shownItems: List<SurveyOption>,
    val shouldLaunchEndScreen: Boolean,
    val roomId: String?,
    val title: String?,
    val startedAt: Long?,
    val isHost: Boolean,
    val topics: Set<AudioSpaceTopicItem>,
    val isAvailableForReplay: Boolean,
) : ViewState2
