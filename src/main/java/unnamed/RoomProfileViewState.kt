/*
 * Immutable view state for a room user's profile: the room user and matching Twitter user, display
 * names, emoji colors, connection state, relationship flags, host permissions and cohost limits.
 */
package unnamed

import com.twitter.rooms.model.helpers.ConnectionState
import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * Every field has a default, so RoomProfileViewState() is a valid starting state. canSendDM,
 * canFollow and isBelowCohostInviteLimit default to true, and every other Boolean defaults to
 * false. Updated states come from the data class copy().
 */
data class RoomProfileViewState(
    val audioSpaceUser: RoomUserItem? = null,
    val twitterUser: TwitterUser? = null,
    val userName: String = "",
    val name: String = "",
    val emojiColors: Map<EmojiType, EmojiColor> = emptyMap(),
    val isEmojiColorPickerShown: Boolean = false,
    val connectionState: ConnectionState = ConnectionState.DEFAULT,
    val isConnected: Boolean = false,
    val isFollowing: Boolean = false,
    val isBlocked: Boolean = false,
    val isFollowRequestSent: Boolean = false,
    val isProtectedAccount: Boolean = false,
    val canSendDM: Boolean = true,
    val canFollow: Boolean = true,
    val isHost: Boolean = false,
    val roomId: String? = null,
    val startedAt: Long? = null,
    val canAddUser: Boolean = false,
    val canInviteUser: Boolean = false,
    val canRemoveUserAsSpeaker: Boolean = false,
    val canMuteUser: Boolean = false,
    val userCohostState: CohostState = CohostState.DEFAULT,
    val maxNumberOfCohosts: Int = 0,
    val remainingCohostSpots: Int = 0,
    val isBelowCohostInviteLimit: Boolean = true,
    val isCohost: Boolean = false,
    val isReplay: Boolean = false
) : EmptyMarker18
