package unnamed

import com.twitter.rooms.audiospace.users.AudioSpaceUserList
import com.twitter.rooms.model.helpers.ConnectionState
import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * The state of the space the user is in, as the room manager keeps it and the space's screen
 * shows it: which room, how the user is connected and in what role, who takes part, and which of
 * the screen's panels, buttons and settings show. Reducers change it with copy(...); a fresh
 * RoomState() is "in no room".
 */
data class RoomState(
    val roomId: String? = null,
    val broadcastId: String? = null,
    val description: String? = null,
    val tweetId: Long? = null,
    val roomManagerType: RoomManagerType? = null,
    val connectionState: ConnectionState = ConnectionState.DEFAULT,
    val connectionAudioSpaceState: ConnectionState = ConnectionState.DEFAULT,
    val playbackMode: PlaybackMode? = null,
    val isReplayPlaying: Boolean = false,
    val isLoadingRoom: Boolean = false,
    val hasActiveRoom: Boolean = false,
    // Who takes part.
    val admins: Set<RoomUserItem> = emptySet(),
    val speakers: Set<RoomUserItem> = emptySet(),
    val listeners: Set<RoomUserItem> = emptySet(),
    val participants: Set<RoomUserItem> = emptySet(),
    val connectingUsers: Map<String, RoomUserItem> = emptyMap(),
    val requestedUserIds: Map<String, Long> = emptyMap(),
    val userList: AudioSpaceUserList = AudioSpaceUserList(),
    // The current user's role.
    val isHost: Boolean = false,
    val isSpeaker: Boolean = false,
    val isSpeakerInRoom: Boolean = false,
    val listenerJoinTimeMs: Long? = null,
    val hasAdminPrivileges: Boolean = false,
    val isRaisedHand: Boolean = false,
    val isMuted: Boolean = false,
    val micState: GuestMicState = GuestMicState.NOT_REQUESTED,
    val speakerRequestState: SpeakerRequestState? = null,
    val userCohostState: UserCohostState? = null,
    val canSwitchToListening: Boolean = false,
    val cohostCanSwitchToListening: Boolean = false,
    val hostMutedAllSpeakers: Boolean = false,
    val isMicButtonDisabled: Boolean = false,
    // The space itself.
    val narrowCastSpaceType: NarrowCastSpaceType = NarrowCastSpaceType.Default,
    val isEmployeeOnly: Boolean = false,
    val isSpaceRecording: Boolean = false,
    val isInPlaybackError: Boolean = false,
    val spaceEntityReplyCount: Int = 0,
    val timeInSpaceExceedsFollowPromptThreshold: Boolean = false,
    // What the screen shows.
    val currentPanel: SettingsPanel = SettingsPanel.NONE,
    val settingsPageVisible: Boolean = false,
    val isExpanded: Boolean = false,
    val headerCloseTextResId: Int = 0,
    val participantTooltip: SpacesOnboardingTip? = null,
    val teamAdminSheetToOpen: String? = null,
    val isReactionsEnabled: Boolean = false,
    val canEditReactions: Boolean = false,
    val emojiColors: Map<EmojiType, EmojiColor> = emptyMap(),
    val shouldShowHeaderShareButton: Boolean = false,
    val shouldShowBottomShareButton: Boolean = false,
    val shouldShowClipButton: Boolean = false,
    val shouldShowClippingNUX: Boolean = false,
    val isClipActionEnabled: Boolean = false,
    val showClipSettings: Boolean = false,
    val enableReplyActionButton: Boolean = false,
    val showReplyActionButton: Boolean = false,
    val showTweetActionButton: Boolean = false,
    val sharedContentSelection: Int = 0
)
