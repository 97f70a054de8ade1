/*
 * Wires a SpaceRoomPresenter to RoomState changes. The class is itself a function of
 * StateWatcher<RoomState>, so passing it where that callback is expected makes invoke run every
 * registration on the given watcher. Each register helper calls onChange with one or more
 * RoomState property references followed by a handler built around the same presenter, which is
 * the only state the handlers share. Nearly all handlers are separate classes; the reaction emoji
 * picker is handled inline, placing its popup from the anchor position and popup size.
 */
package unnamed

import android.graphics.Point
import com.twitter.rooms.utils.settings.EmojiColorPickerView
import com.twitter.rooms.utils.settings.ReactionSettingsView
import unnamed.StateWatching.StateWatcher

/**
 * Holds only the presenter; every handler created below receives this same instance, so they all
 * act on one presenter.
 */
internal class RoomStateWatcher(private val spaceRoomPresenter: SpaceRoomPresenter) : (StateWatcher<RoomState>) -> Unit {

    /**
     * The watcher passed in becomes the receiver of every register helper, so each onChange call
     * goes to that watcher.
     */
    override fun invoke(roomStateWatcher: StateWatcher<RoomState>) {
        roomStateWatcher.registerWatchers()
    }

    /**
     * Thirty-four registrations run in this order on each invoke; adding a watched handler means
     * adding a helper below and a call here.
     */
    private fun StateWatcher<RoomState>.registerWatchers() {
        registerClearTitleUpdater()
        registerReactionSettingsStateUpdater()
        registerReactionSettingsVisibilityUpdater()
        registerSpeakerStateUpdater()
        registerHeaderTitleUpdater()
        registerParticipantUpdateHandler()
        registerSpeakerListBinder()
        registerSpeakerSettingsBinder()
        registerMicStateBinder()
        registerMoreSettingsConsumptionUpdater()
        registerMoreSettingsCanSwitchUpdater()
        registerMoreSettingsCohostUpdater()
        registerMicButtonUpdater()
        registerInvitedStateHandler()
        registerShareModeBinder()
        registerShareButtonVisibilityBinder()
        registerBottomShareButtonBinder()
        registerHeaderShareButtonBinder()
        registerClipButtonBinder()
        registerReactionSettingsUpdater()
        registerSpaceLayoutUpdater()
        registerReactionSettingsEmojiColorsUpdater()
        registerReplyButtonAnimator()
        registerHeaderBinder()
        registerSharedContentSubmitter()
        registerRequesterCountBinder()
        registerTopicsBinder()
        registerShareIconVisibilityUpdater()
        registerConsumptionDialogPresenter()
        registerInviteViaDmUpdater()
        registerSpaceControlsBinder()
        registerRecordingStateBinder()
        registerPlaybackErrorBinder()
        registerTweetActionButtonBinder()
    }

    private fun StateWatcher<RoomState>.registerClearTitleUpdater() {
        // Pattern for every helper: the property references listed first name the RoomState fields
        // given to onChange for this handler, and the handler comes last; to make a handler depend
        // on another field, add its reference to the list.
        onChange(ConnectionAudioSpaceStateThirdProperty, AdminListProperty, ClearTitleUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerReactionSettingsStateUpdater() {
        onChange(IsRaisedHandProperty, ReactionSettingsStateUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerReactionSettingsVisibilityUpdater() {
        // RoomManagerTypeProperty2 here and RoomManagerTypeProperty22 in
        // registerMoreSettingsConsumptionUpdater read the same roomManagerType field through
        // distinct objects, so replacing one leaves the other registration unchanged.
        onChange(
            HasAdminPrivilegesProperty2,
            RoomManagerTypeProperty2,
            CanSwitchToListeningAltProperty,
            ConnectionStateProperty,
            ReactionSettingsVisibilityUpdater(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerSpeakerStateUpdater() {
        onChange(
            ConnectionAudioSpaceStateAltProperty,
            HasAdminPrivilegesProperty,
            ShareHeaderButtonAltProperty,
            SpeakerStateUpdater(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerHeaderTitleUpdater() {
        onChange(HeaderCloseTextResIdProperty, HeaderTitleUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerParticipantUpdateHandler() {
        onChange(
            BroadcastIdProperty,
            EmployeeOnlyAltProperty,
            AdminsProperty,
            TimeInSpaceFollowPromptProperty,
            ParticipantUpdateHandler(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerSpeakerListBinder() {
        onChange(
            BroadcastIdProperty2,
            UserListProperty,
            SharedContentSnapshotProperty,
            SharedContentSelectionProperty,
            SpeakerListBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerSpeakerSettingsBinder() {
        // Same shape as the others despite the wrapped formatting: three properties, then the
        // handler.
        onChange(HostMutedAllSpeakersProperty, SpeakersProperty, AdminPrivilegeFlagProperty,
            SpeakerSettingsBinder(
                spaceRoomPresenter
        ))
    }

    private fun StateWatcher<RoomState>.registerMicStateBinder() {
        onChange(MicStateProperty, MicStateBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerMoreSettingsConsumptionUpdater() {
        // Uses RoomManagerTypeProperty22, not RoomManagerTypeProperty2, for the roomManagerType
        // field.
        onChange(
            RoomManagerTypeProperty22,
            ConnectionAudioSpaceStateProperty,
            MoreSettingsConsumptionUpdater(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerMoreSettingsCanSwitchUpdater() {
        onChange(CanSwitchToListeningProperty, MoreSettingsCanSwitchUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerMoreSettingsCohostUpdater() {
        onChange(CohostCanSwitchToListeningProperty, MoreSettingsCohostUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerMicButtonUpdater() {
        onChange(MicButtonDisabledProperty, MicButtonUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerInvitedStateHandler() {
        onChange(UserCohostStateProperty, InvitedStateHandler(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerShareModeBinder() {
        onChange(
            CurrentlyShownActionViewProperty,
            ShouldShowBottomShareButtonProperty,
            ShareModeBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerShareButtonVisibilityBinder() {
        onChange(ShouldShowClipButtonProperty, ShareButtonVisibilityBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerBottomShareButtonBinder() {
        onChange(BottomShareButtonVisibleProperty, BottomShareButtonBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerHeaderShareButtonBinder() {
        onChange(HeaderShareButtonProperty, HeaderShareButtonBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerClipButtonBinder() {
        onChange(
            ClipActionEnabledProperty,
            ShowClipSettingsProperty,
            ClipButtonBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerReactionSettingsUpdater() {
        // The only inline handler; its receiver supplies reaction, and the two popups are read
        // from the presenter each time it runs.
        onChange(CurrentSettingViewProperty) {
            // Precondition: emojiPickerPopup's value must be an EmojiColorPickerView, or this
            // throws ClassCastException; reactionSettingsPopup's value must likewise be a
            // ReactionSettingsView.
            val picker = spaceRoomPresenter.emojiPickerPopup.value as EmojiColorPickerView
            // The picker receives the reaction even when it is null, before the branch chooses
            // between showing and dismissing.
            picker.setReaction(reaction)
            if (reaction != null) {
                val reactionSettings = spaceRoomPresenter.reactionSettingsPopup.value as ReactionSettingsView
                // The popup is anchored to the reaction settings view within rootView; the lambda
                // turns the anchor position and popup size into the Point used for placement.
                spaceRoomPresenter.emojiPickerPopup.showPopup(reactionSettings, spaceRoomPresenter.rootView) { anchorPosition, popupSize ->
                    Point(
                        when (LayoutUtils.isLayoutRtl(spaceRoomPresenter.rootView)) {
                            true -> anchorPosition.x + LayoutUtils.dpToPx(16)
                            false -> anchorPosition.x - LayoutUtils.dpToPx(16)
                        },
                        anchorPosition.y - popupSize.heightPixels - LayoutUtils.dpToPx(8)
                    )
                }
            } else {
                // A null reaction closes the picker, so clearing the current setting hides it.
                spaceRoomPresenter.emojiPickerPopup.dismiss()
            }
        }
    }

    private fun StateWatcher<RoomState>.registerSpaceLayoutUpdater() {
        onChange(
            SettingsPageVisibleProperty,
            ShareHeaderButtonProperty,
            BottomShareButtonProperty,
            SpaceLayoutUpdater(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerReactionSettingsEmojiColorsUpdater() {
        onChange(EmojiColorsProperty, ReactionSettingsEmojiColorsUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerReplyButtonAnimator() {
        onChange(HasAdminPrivilegesAltProperty, ReplyButtonAnimator(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerHeaderBinder() {
        onChange(
            DescriptionProperty,
            HasAdminPrivilegesThirdProperty,
            AdminsProperty2,
            HeaderBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerSharedContentSubmitter() {
        onChange(SharedContentListProperty, SharedContentSubmitter(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerRequesterCountBinder() {
        onChange(
            ListenersProperty,
            AdminPrivilegesProperty,
            RequesterCountBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerTopicsBinder() {
        onChange(TaggedTopicsProperty, EmployeeOnlyProperty2, TopicsBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerShareIconVisibilityUpdater() {
        // Five property references, the most of any registration here, all feeding one handler.
        onChange(
            SpaceRecordingProperty,
            RoomManagerTypeProperty,
            ConnectionAudioSpaceStateProperty2,
            SettingsPageVisibleAltProperty,
            ClippingNuxProperty,
            ShareIconVisibilityUpdater(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerConsumptionDialogPresenter() {
        onChange(
            ClippingNuxAltProperty,
            IsHostProperty,
            ConsumptionDialogPresenter(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerInviteViaDmUpdater() {
        onChange(EmployeeOnlyProperty, InviteViaDmUpdater(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerSpaceControlsBinder() {
        onChange(
            ShowReplyActionButtonProperty,
            EnableReplyActionButtonProperty,
            SpaceControlsBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerRecordingStateBinder() {
        onChange(
            IsSpaceRecordingProperty,
            NarrowCastSpaceTypeProperty,
            RecordingStateBinder(spaceRoomPresenter)
        )
    }

    private fun StateWatcher<RoomState>.registerPlaybackErrorBinder() {
        onChange(IsInPlaybackErrorProperty, PlaybackErrorBinder(spaceRoomPresenter))
    }

    private fun StateWatcher<RoomState>.registerTweetActionButtonBinder() {
        onChange(ShowTweetActionProperty, TweetActionButtonBinder(spaceRoomPresenter))
    }
}
