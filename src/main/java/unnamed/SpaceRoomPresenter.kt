package unnamed

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.twitter.rooms.model.helpers.ConnectionState
import com.twitter.rooms.model.helpers.RoomUserItem

/**
 * The space room screen's views, found in its root view by id, and the changes that the room
 * state's handlers (the binders that RoomStateWatcher registers) make to them. The handlers reach
 * the views through the companion's accessors or, inside `with(presenter)`, directly.
 */
class SpaceRoomPresenter(val rootView: View, private val activity: Activity) {

    /** The header row: title, close text and the collapse/expand button. */
    class RootViews(root: View) {
        val headerContainer: View = root.findViewById(R.id.space_room_header)
        val titleText: TextView = root.findViewById(R.id.space_room_title)
        val closeText: TextView = root.findViewById(R.id.space_room_close)
        val collapseExpandButton: View = root.findViewById(R.id.space_room_collapse_expand)
    }

    /** The row of actions behind the settings page; it hides itself once none of its actions shows. */
    class ActionGroup(private val container: ViewGroup) {
        var visibility: Int
            get() = container.visibility
            set(value) {
                container.visibility = value
            }

        fun onViewHidden(view: View) {
            view.visibility = View.GONE
            val anyShown = (0 until container.childCount).any { container.getChildAt(it).visibility == View.VISIBLE }
            if (!anyShown) container.visibility = View.GONE
        }
    }

    val rootViews = RootViews(rootView)
    val muteContainer: View = rootView.findViewById(R.id.space_room_mute_container)
    val roomDescriptionView: TextView = rootView.findViewById(R.id.space_room_description)
    val roomDescriptionEditText: View = rootView.findViewById(R.id.space_room_description_edit)
    val shareAction: View = rootView.findViewById(R.id.space_room_share_action)
    val clipAction: View = rootView.findViewById(R.id.space_room_clip_action)
    val shareButtonIcon: View = rootView.findViewById(R.id.space_room_share_icon)
    val errorMask: View = rootView.findViewById(R.id.space_room_error_mask)
    val replyActionButtonView: View = rootView.findViewById(R.id.space_room_reply_action)
    val tweetAboutSpaceAction: View = rootView.findViewById(R.id.space_room_tweet_action)
    val settingsBehindGroup = ActionGroup(rootView.findViewById(R.id.space_room_actions))
    private val recordIcon: View = rootView.findViewById(R.id.space_room_record_icon)
    private val roleText: TextView = rootView.findViewById(R.id.space_room_role_text)
    private val cohostInviteBanner: TextView = rootView.findViewById(R.id.space_room_cohost_invite_banner)
    private val requestsBanner: TextView = rootView.findViewById(R.id.space_room_requests_banner)
    private val mutedEveryoneBanner: TextView = rootView.findViewById(R.id.space_room_muted_everyone_banner)
    private val panels: Map<SettingsPanel, View> = mapOf(
        SettingsPanel.SHARE_SETTINGS to rootView.findViewById(R.id.space_room_share_settings),
        SettingsPanel.MORE_SETTINGS to rootView.findViewById(R.id.space_room_more_settings),
        SettingsPanel.REACTION_SETTINGS to rootView.findViewById(R.id.space_room_reaction_settings)
    )

    /** Header for the connection: the share icon only when connected and the state asks for it. */
    private fun showConnectionState(hasAdminPrivileges: Boolean, state: ConnectionState, showShareButton: Boolean) {
        val connected = state == ConnectionState.CONNECTED
        rootViews.headerContainer.visibility = View.VISIBLE
        shareButtonIcon.visibility = if (connected && showShareButton) View.VISIBLE else View.GONE
        roomDescriptionEditText.visibility = if (connected && hasAdminPrivileges) View.VISIBLE else View.GONE
    }

    private fun showCohostInviteBanner() {
        cohostInviteBanner.setText(R.string.space_room_cohost_invite)
        cohostInviteBanner.visibility = View.VISIBLE
    }

    /** Recording shows its icon; a space for a narrow audience names it under the title. */
    fun forwardRoleState(narrowCastSpaceType: NarrowCastSpaceType, isSpaceRecording: Boolean, resources: Resources) {
        recordIcon.visibility = if (isSpaceRecording) View.VISIBLE else View.GONE
        val audience = when (narrowCastSpaceType) {
            NarrowCastSpaceType.SuperFollowersOnly -> resources.getString(R.string.space_room_super_followers_only)
            NarrowCastSpaceType.Narrow, NarrowCastSpaceType.Narrowcast -> resources.getString(R.string.space_room_narrowcast)
            else -> null
        }
        roleText.text = audience
        roleText.visibility = if (audience == null) View.GONE else View.VISIBLE
    }

    /** How many listeners ask to speak, shown to admins; none hides the banner. */
    fun forwardRequestedSpeakersBanner(requesterCount: Int) {
        requestsBanner.text = rootView.resources.getQuantityString(R.plurals.space_room_speaker_requests, requesterCount, requesterCount)
        requestsBanner.visibility = if (requesterCount > 0) View.VISIBLE else View.GONE
    }

    /** Tells a muted speaker that the host muted everyone; admins and an empty stage see nothing. */
    fun forwardMutedEveryoneBanner(hasAdminPrivileges: Boolean, speakers: Set<RoomUserItem>, hostMutedAllSpeakers: Boolean, isMuted: Boolean) {
        val show = hostMutedAllSpeakers && isMuted && !hasAdminPrivileges && speakers.isNotEmpty()
        mutedEveryoneBanner.setText(R.string.space_room_host_muted_everyone)
        mutedEveryoneBanner.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The mic button: shown once the user may speak, selected while unmuted. */
    fun forwardMuteState(micState: GuestMicState) {
        muteContainer.visibility = if (micState == GuestMicState.NOT_REQUESTED) View.GONE else View.VISIBLE
        muteContainer.isActivated = micState == GuestMicState.REQUESTED
        muteContainer.isSelected = micState == GuestMicState.UNMUTED
    }

    /** Shows the given settings panel alone (NONE hides them all), and the bottom share action as asked. */
    fun forwardPopupFor(panel: SettingsPanel, showBottomShareButton: Boolean) {
        panels.forEach { (key, view) -> view.visibility = if (key == panel) View.VISIBLE else View.GONE }
        shareAction.visibility = if (showBottomShareButton) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic fun getRootViews(presenter: SpaceRoomPresenter): RootViews = presenter.rootViews
        @JvmStatic fun getMuteContainer(presenter: SpaceRoomPresenter): View = presenter.muteContainer
        @JvmStatic fun getActivity(presenter: SpaceRoomPresenter): Activity = presenter.activity
        @JvmStatic fun getRoomDescriptionView(presenter: SpaceRoomPresenter): View = presenter.roomDescriptionView
        @JvmStatic fun getRoomDescriptionEditText(presenter: SpaceRoomPresenter): View = presenter.roomDescriptionEditText
        @JvmStatic fun forwardCohostInviteBanner(presenter: SpaceRoomPresenter) = presenter.showCohostInviteBanner()

        @JvmStatic
        fun forwardConnectionState(presenter: SpaceRoomPresenter, hasAdminPrivileges: Boolean, state: ConnectionState, showShareButton: Boolean) =
            presenter.showConnectionState(hasAdminPrivileges, state, showShareButton)
    }
}
