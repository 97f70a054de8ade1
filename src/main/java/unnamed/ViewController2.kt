/*
 * Drives the end screen of a recorded audio room: it binds view state to text views and buttons,
 * turns taps and popup choices into RoomViewEvent values, and carries out AudioSpaceSheetEvent
 * effects. State comes in through render, which passes each state to stateRenderer, and user
 * intent goes out through getUiEvents, which merges click streams, popup reaction selections and
 * three subjects into one Observable. handleEffect answers effects by launching screens, showing
 * popups and dialogs, or dispatching scribe events. Confirm dialogs close the loop by pushing
 * their chosen event into buttonClickSubject, which getUiEvents also exposes. Subscriptions made
 * at construction live in disposables until releaseCompletable completes.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Point
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.twitter.rooms.utils.settings.RoomRecordingEndScreenSettingsView
import com.twitter.rooms.utils.settings.ShareSettingsView
import com.twitter.ui.components.text.legacy.TypefacesTextView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Construction requires fragment to be a RoomEndScreenFragment, because init casts it to reach its
 * view model's lifecycle events.
 */
class ViewController2(
    private val rootView: View,
    private val fragmentManager: FragmentManager,
    private val spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>,
    private val fragment: Fragment?,
    private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler,
    private val socialActionDelegate: SocialActionDelegate,
    private val roomsScribeReporter: RoomsScribeReporter,
    private val roomRecordingEndScreenSpaceDispatcher: RoomRecordingEndDispatcher,
    private val speakerListAdapter: ItemAdapter<SpeakerState>,
    private val speakerItemProvider: SpeakerItemProvider,
    private val buttonClickSubject: PublishSubject<RoomViewEvent>,
    private val navigator: Navigator<*>,
    releaseCompletable: CompletableAction) : ViewDelegate<RoomEndScreenViewState,
        RoomViewEvent, AudioSpaceSheetEvent> {

    private val dateTextView: TypefacesTextView = rootView.findViewById(R.id.date_text)
    private val titleTextView: TypefacesTextView = rootView.findViewById(R.id.title_text)
    private val topicsTextView: TypefacesTextView = rootView.findViewById(R.id.topics_text)
    private val listenerTextView: TypefacesTextView = rootView.findViewById(R.id.listener_text)
    private val playButton: TypefacesTextView = rootView.findViewById(R.id.play_button)
    private val analyticsButton: View = rootView.findViewById(R.id.analytics_button)
    private val buttonContainer: ConstraintLayout = rootView.findViewById(R.id.button_container)
    private val shareButton: ImageView = rootView.findViewById(R.id.share_button)
    private val moreSettingsButton: ImageView = rootView.findViewById(R.id.more_settings_button)
    /**
     * Both popups share this relay, and getUiEvents maps each emission to
     * RoomViewEvent.SpeakerList, so dismissing either popup produces the same event.
     */
    private val popupDismissSubject: Relay<Unit> = Relay.create()
    private val sharePopup: RoomSettingsPopup<ShareSettingsView> =
        RoomSettingsPopup.createShareSettings(rootView.context, popupDismissSubject,
            ShareSettingsView.Mode.ENABLED)
    private val moreSettingsPopup: RoomSettingsPopup<RoomRecordingEndScreenSettingsView> =
        RoomSettingsPopup.createRecordingEndSettings(rootView.context, popupDismissSubject)
    private val speakerListRecyclerView: RecyclerView = rootView.findViewById(R.id.speaker_list_recycler_view)
    /**
     * The replay request dialog shown for a Cancel effect emits here, and getUiEvents turns each
     * emission into RoomViewEvent.RoomAction.
     */
    private val roomActionSubject = PublishSubject.create<Unit>()

    /**
     * Holds the lifecycle subscription made in init; it is disposed once releaseCompletable
     * completes, so no callback outlives the controller.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    init {
        // The viewed report is sent once per controller, at construction, before any state is
        // rendered.
        roomsScribeReporter.reportViewed()

        // sharePopup is declared above this block, and Kotlin runs initializers in declaration
        // order, so the popup already exists here; moving this block above that declaration would
        // reach an uninitialized field.
        sharePopup.view.setup()
        // Each lifecycle event from the view model, typed as OnFragmentStopped, leads to one
        // recording-end dispatch.
        disposables.add((fragment as RoomEndScreenFragment).viewModel
            .lifecycleEvents.subscribe {
                dispatchSpaceRecordingEnd(it)
            })
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
        // With the flag off, the recycler gets no layout manager or adapter, yet the speakerList
        // block still passes items to speakerItemProvider.
        if (FeatureFlags.isSpeakerListEnabled()) {
            speakerListRecyclerView.layoutManager = LinearLayoutManager(rootView.context)
            speakerListRecyclerView.adapter = speakerListAdapter
        }
    }

    /**
     * Each block reads properties of the current state as its receiver, and the state arrives
     * through render via update. The block is initialized after init because it is declared later.
     */
    private val stateRenderer = watch<RoomEndScreenViewState> {
        distinct(RoomEndScreenViewState::topicsString) {
            // A null topic string and an empty one both hide the view, so no blank row takes
            // space.
            if (topicsString.isNullOrEmpty()) {
                topicsTextView.visibility = View.GONE
            } else {
                topicsTextView.text = topicsString
                topicsTextView.visibility = View.VISIBLE
            }
        }

        distinct(RoomEndScreenViewState::dateText) {
            dateTextView.text = dateText
        }

        distinct(RoomEndScreenViewState::listenerText) {
            listenerTextView.text = listenerText
        }

        distinct(RoomEndScreenViewState::title) {
            titleTextView.text = title
        }

        distinct(RoomEndScreenViewState::showMoreSettings) {
            moreSettingsButton.visibility = if (showMoreSettings) View.VISIBLE else View.GONE
        }

        // Both flags are read in one block because the container's visibility depends on the pair.
        // For example, play false and analytics true keeps the container visible with only the
        // analytics button shown.
        distinct(RoomEndScreenViewState::showPlayButton, RoomEndScreenViewState::showAnalyticsButton) {
            playButton.visibility = if (showPlayButton) View.VISIBLE else View.GONE
            analyticsButton.visibility = if (showAnalyticsButton) View.VISIBLE else View.GONE
            // The container is shown as long as at least one of its buttons is
            buttonContainer.visibility = if (showPlayButton || showAnalyticsButton) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // The list is wrapped in an Event before it is handed to the provider, not given to the
        // adapter directly.
        distinct(RoomEndScreenViewState::speakerList) {
            speakerItemProvider.setItems(
                Event(speakerList))
        }
    }

    /**
     * Pairs with hideFromAccessibility in showSettingsPopup: the anchor button is hidden from
     * accessibility while its popup is open and is exposed again here.
     */
    private fun dismissPopup(popup: RoomSettingsPopup<out PopupView>, view: View) {
        popup.dismiss()
        AccessibilityUtils.showToAccessibility(view)
    }

    /**
     * Both popups are dismissed together, whichever one is open. This runs before a popup is shown
     * and on a Back effect.
     */
    private fun dismissPopups() {
        dismissPopup(sharePopup, shareButton)
        dismissPopup(moreSettingsPopup, moreSettingsButton)
    }

    /**
     * The dialog fragment is built without any arguments, and the room id, name and topic ids go
     * only into the dispatched event.
     */
    private fun showEditNameDialog(roomId: String, name: String, topicIds: Set<String>) {
        val dialog: SoftInputDialogFragment =
            SoftInputDialogBuilder().createDialog() as SoftInputDialogFragment

        // The event is dispatched before the dialog is shown.
        roomUtilsFragmentViewEventDispatcher.dispatch(
            ReplayScribeEvents.EditRoomName(roomId, name, topicIds))

        dialog.show(fragmentManager, "TAG_ROOM_RECORDING_EDIT_NAME_FRAGMENT")
    }

    /**
     * The same pattern as showEditNameDialog, with the DM invites event tagged as coming from
     * replay and its own fragment tag.
     */
    private fun showDmInvitesSheet(roomId: String) {
        val dialog = SoftInputDialogBuilder().createDialog() as SoftInputDialogFragment
        roomUtilsFragmentViewEventDispatcher.dispatch(ReplayScribeEvents.DmInvites(
            roomId,
            EntryPoint.FROM_REPLAY))
        dialog.show(fragmentManager, "TAG_ROOM_DM_INVITES_SHEET_FRAGMENT")
    }

    private fun showSettingsPopup(settingsType: SettingsMenuOption) {
        // Closing both popups first ensures at most one is open after this call.
        dismissPopups()
        when (settingsType) {
            SettingsMenuOption.SHARE_SETTINGS -> {
                AccessibilityUtils.hideFromAccessibility(shareButton)
                // Outside RTL, the popup's right edge lines up with the button's right edge, and
                // it sits above the button with a 16dp gap. For example, a button at x=500 and
                // y=1000 that is 48 wide, with a 300×200 popup, gives x=500+48-300=248; if
                // dpToPx(16) gives 32, y=1000-200-32=768. In RTL, x stays at the button's left
                // edge.
                sharePopup.showAtAnchor(shareButton) { shareButtonPosition: Point,
                                                       popupSize: RoomSettingsPopup.ContentSize
                    ->
                    Point(
                        if (AccessibilityUtils.isRtl(rootView)) shareButtonPosition.x else
                            shareButtonPosition.x + shareButton.width -
                                popupSize.widthPixels,
                        shareButtonPosition.y - popupSize.heightPixels -
                            AccessibilityUtils.dpToPx(16))
                }
            }
            // The more-settings branch alone reports a scribe event when shown; it positions its
            // popup the same way as the share branch, against moreSettingsButton.
            SettingsMenuOption.MORE_SETTINGS -> {
                roomsScribeReporter.reportMoreSettingsShown()
                AccessibilityUtils.hideFromAccessibility(moreSettingsButton)
                moreSettingsPopup.showAtAnchor(moreSettingsButton) { buttonPosition: Point,
                                                                     popupSize: RoomSettingsPopup.ContentSize
                    ->
                    Point(
                        if (AccessibilityUtils.isRtl(rootView)) buttonPosition.x else
                            buttonPosition.x + moreSettingsButton.width -
                                popupSize.widthPixels,
                        buttonPosition.y - popupSize.heightPixels -
                            AccessibilityUtils.dpToPx(16))
                }
            }
            else -> {}
        }
    }

    /**
     * Shows a two-button dialog whose positive choice emits emitIntent; Cancel is always the
     * negative label.
     */
    private fun showConfirmDialog(
        title: String,
        message: String,
        positiveButtonString: String,
        emitIntent: RoomViewEvent) {
        val confirmDialog = ListDialogBuilder(6)
            .title(title)
            .message(message)
            .positiveButton(positiveButtonString)
            .negativeButton(CommonStrings.cancel)
            .createDialog() as ListDialog

        // The listener captures emitIntent, so each dialog carries its own pending event into
        // onConfirmClick.
        confirmDialog.setOnClickListener { dialog, dialogId, which ->
            onConfirmClick(emitIntent, dialog, dialogId, which)
        }
        confirmDialog.show(fragmentManager)
    }

    private fun onConfirmClick(emitIntent: RoomViewEvent, dialog: Dialog, dialogId: Int, which: Int) {
        // Only the positive button emits; the negative button or any other dismissal leaves the
        // stream untouched.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            buttonClickSubject.onNext(emitIntent)
        }
    }

    /**
     * These mappers ignore their input and return a fixed event, apart from the two settings
     * mappers, which wrap the selected ReactionOption in SettingsChanged.
     */
    private fun toPlayEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.PLAY
    }

    private fun toAnalyticsEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.ANALYTICS
    }

    private fun toShareEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.SHARE
    }

    private fun toShareSettingsEvent(it: ReactionOption): RoomViewEvent {
        return RoomViewEvent.SettingsChanged(it)
    }

    private fun toMoreSettingsEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.MORE_SETTINGS
    }

    private fun toMoreSettingsChangeEvent(it: ReactionOption): RoomViewEvent {
        return RoomViewEvent.SettingsChanged(it)
    }

    private fun toSpeakerListEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.SpeakerList
    }

    private fun toRoomActionEvent(it: Unit): RoomViewEvent {
        return RoomViewEvent.RoomAction
    }

    /**
     * Every stop event triggers the same dispatch, whatever the event holds.
     */
    private fun dispatchSpaceRecordingEnd(event: OnFragmentStopped) {
        roomRecordingEndScreenSpaceDispatcher.dispatch(OnceValue(""))
    }

    /**
     * Each call builds new merged streams over the same views and subjects. buttonClickSubject is
     * merged as is, since confirm dialogs already push finished RoomViewEvent values into it.
     */
    override fun getUiEvents(): Observable<RoomViewEvent> {
        return Observable.mergeArray(clicks(playButton).map(::toPlayEvent),
            clicks(analyticsButton).map(::toAnalyticsEvent),
            clicks(shareButton).map(::toShareEvent),
            sharePopup.view.reactionSelections().map(::toShareSettingsEvent),
            clicks(moreSettingsButton).map(::toMoreSettingsEvent),
            moreSettingsPopup.view.reactionSelections().map(::toMoreSettingsChangeEvent),
            popupDismissSubject.map(::toSpeakerListEvent),
            roomActionSubject.map(::toRoomActionEvent),
            buttonClickSubject)
    }

    /**
     * Every branch acts on an effect produced downstream of the events from getUiEvents; none of
     * them emits back into the stream except through dialogs.
     */
    override fun handleEffect(effect: AudioSpaceSheetEvent) {
        when (effect) {
            is AudioSpaceSheetEvent.OpenReplay -> {
                // The replay is opened first and the room is then ended through the same lazily
                // obtained launcher.
                spacesLauncherLazy.get().openReplay(effect.roomId, effect.participants,
                    isEditingStartTime = effect.isEditingStartTime,
                    fromSpacesTab = effect.fromSpacesTab)
                spacesLauncherLazy.get().endRoom(effect.roomId)
            }
            is AudioSpaceSheetEvent.LaunchAnalytics -> spacesLauncherLazy.get().launchAnalytics(effect.roomId)
            is AudioSpaceSheetEvent.Dismiss -> {
                roomUtilsFragmentViewEventDispatcher.dispatch(ReplayScribeEvents.Dismiss())
            }
            is AudioSpaceSheetEvent.ShowSettings -> {
                showSettingsPopup(effect.settingsType)
            }
            is AudioSpaceSheetEvent.CopyLink -> {
                socialActionDelegate.copyLink(effect.roomId)
            }
            is AudioSpaceSheetEvent.ShareTweet -> {
                socialActionDelegate.shareTweet(effect.roomId)
            }
            is AudioSpaceSheetEvent.Back -> {
                dismissPopups()
            }
            is AudioSpaceSheetEvent.Cancel -> {
                // The dialog reports through roomActionSubject, which getUiEvents exposes as
                // RoomAction.
                RoomDialogs.showReplayRequestDialog(
                    fragmentManager,
                    roomActionSubject, roomsScribeReporter)
            }
            is AudioSpaceSheetEvent.SendViaDm -> {
                showDmInvitesSheet(effect.roomId)
            }
            is AudioSpaceSheetEvent.OpenEditSpaceNameView -> {
                showEditNameDialog(effect.roomId, effect.title, effect.topicIds)
            }
            is AudioSpaceSheetEvent.ConfirmUnfollow -> {
                // Strings are resolved from the root view's context; the username fills the title
                // here, and in the pending case below it fills the message.
                val title: String = rootView.context.getString(
                    ReplayStrings.destroy_friendship_title, effect.username)
                val message: String = rootView.context.getString(ReplayStrings.destroy_friendship_message)
                val positiveButtonString: String = rootView.context.getString(
                    ReplayStrings.users_destroy_friendship)

                showConfirmDialog(title, message, positiveButtonString,
                    RoomViewEvent.ConfirmUnfollow(effect.userId, effect.username))
            }
            is AudioSpaceSheetEvent.ConfirmUnfollowPending -> {
                val title: String = rootView.context.getString(ReplayStrings.cancel_follow_request_dialog_title)
                val message: String = rootView.context.getString(ReplayStrings.cancel_follow_request_dialog_message,
                    effect.username)
                val positiveButtonString: String = rootView.context.getString(
                    ReplayStrings.users_cancel_follow_request)

                showConfirmDialog(title, message, positiveButtonString,
                    RoomViewEvent.ConfirmUnfollowPending(effect.userId, effect.username))
            }
            is AudioSpaceSheetEvent.OpenProfile -> {
                // The profile is identified by both user id and username before navigation.
                val args: ProfileArgs = ProfileArgs.Builder()
                    .setUserId(effect.userId)
                    .setUsername(effect.username)
                    .build()

                navigator.navigateTo(args)
            }
        }
    }

    /**
     * Every state goes through stateRenderer, which applies the watch blocks above.
     */
    override fun render(state: RoomEndScreenViewState) {
        stateRenderer.update(state)
    }

    /**
     * Builds one controller for a given root view; the other dependencies come from the
     * implementation.
     */
    interface Factory {
        fun create(rootView: View): ViewController2
    }
}
