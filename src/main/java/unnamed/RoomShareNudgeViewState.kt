package unnamed

import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * Represents the view state of the Rooms Share Nudge
 */
data class RoomShareNudgeViewState(
    val nudgeType: NudgeType = NudgeType.SHARE_TWEET,
    val action: PanelTransition = PanelTransition.SLIDE_UP,
    val spaceId: String = "",
    val host: RoomUserItem? = null,
    val cohosts: Set<RoomUserItem> = emptySet(),
    val speakers: Set<RoomUserItem> = emptySet()
): ViewState
