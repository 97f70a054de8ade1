/*
 * Routes an Android host activity to the right audio-space screen: live room sheets, replay and
 * end screens, the creation and scheduled-details sheets, host analytics and action-required
 * pages. RoomNavigator mirrors room state from RoomStateManager into private fields in its init
 * block, and the public setters can overwrite the same fields. Most open paths first run an
 * authentication step through runWhenUserLoaded, then fetch the space's metadata, then branch on
 * its broadcast state to choose a sheet. Every sheet is shown as a dialog under a string tag, and
 * any earlier dialog with that tag is dismissed first. All subscriptions go into one
 * CompositeDisposable, which is disposed when the release completable finishes.
 */
package unnamed

import android.content.Intent
import androidx.fragment.app.DialogFragment
import com.twitter.navigation.periscope.ActionRequiredActivityArgs
import com.twitter.periscope.auth.PeriscopeAuthException
import com.twitter.periscope.auth.PeriscopeException
import com.twitter.periscope.auth.PeriscopeUnauthorizedException
import com.twitter.rooms.manager.RoomStateManager
import com.twitter.rooms.model.AudioSpaceTopicItem
import com.twitter.rooms.subsystem.api.args.RoomHostAnalyticsActivityArgs
import com.twitter.rooms.subsystem.api.args.RoomScheduledSpaceMode
import com.twitter.rooms.subsystem.api.models.RoomViewType
import com.twitter.util.user.UserIdentifier
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements SpacesLauncher over one host activity; the many dispatchers only receive events and
 * never send anything back here.
 */
class RoomNavigator(
    activity: HostActivity,
    private val intentFactory: IntentFactory,
    private val periscopeAuthenticator: PeriscopeAuthenticator,
    private val roomOpenSpaceViewEventDispatcher: OpenSpaceEventDispatcher,
    private val roomReplayViewEventDispatcher: AudioSpaceEvents,
    private val roomOpenConsumptionPreviewViewEventDispatcher: ConsumptionPreviewSubject,
    private val roomUtilsFragmentViewEventDispatcher: SpaceOpenViewHandler,
    private val roomRecordingEndScreenSpaceDispatcher: RecordingEndDispatcher,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val audioSpaceDataSource: AudioSpaceDataSource,
    private val scheduleSpaceRepository: ScheduleSpaceRepository,
    private val roomStateManager: RoomStateManager,
    releaseCompletable: ReleaseCompletable,
    private val audioSpaceComponentPrefixDispatcher: SpaceComponentPrefixDispatcher,
    private val userCache: UserCache,
    private val fleetsRepository: FleetRepository,
    private val roomsScribeReporter: RoomsScribeReporter,
    private val roomOverflowCountItemDelegate: RoomOverflowCountItemDelegate,
    private val userIdentifier: UserIdentifier
) : SpacesLauncher {

    private val activity: HostActivity = activity
    /**
     * Id of the room this navigator treats as current; a room-state update or setCurrentRoomId may
     * set it, whichever runs last.
     */
    private var currentRoomId: String? = null
    private var replaying = false
    /**
     * When true, showRoomSheet never picks SpaceView or HostReconnectView, so an autoplaying room
     * always gets the consumption preview.
     */
    private var autoPlay = false
    private var connected = false
    /**
     * True only while the state's manager type is CREATION; resumeOrOpenRoom needs this and a
     * current room id before it refreshes instead of looking for another space.
     */
    private var creationMode = false

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, so every sheet in this class goes through the activity's support
     * fragment manager.
     */
    private val fragmentManager = activity.supportFragmentManager

    /**
     * Subscribes once for the navigator's lifetime; the fields written here are what the
     * synchronous getters and the sheet-type choice read later.
     */
    init {
        disposables.addAll(
            roomStateManager.stateObservable().watch {
                // Connected means the connection state equals CONNECTED; any other connection
                // state clears the flag.
                distinct(RoomState::connectionAudioSpaceState) {
                    connected = connectionAudioSpaceState == ConnectionState.CONNECTED
                }
                distinct(RoomState::roomId) {
                    currentRoomId = roomId
                }
                distinct(RoomState::roomManagerType) {
                    creationMode = roomManagerType == RoomManagerType.CREATION
                }
                distinct(RoomState::isReplayPlaying) {
                    replaying = isReplayPlaying
                }
                distinct(RoomState::playbackMode) {
                    autoPlay = playbackMode == PlaybackMode.AUTOPLAY
                }
            }
        )

        // Once release completes, disposing the composite cancels the state subscription and every
        // fetch still in flight, and RxJava disposes anything added to it afterwards straight
        // away.
        releaseCompletable.onCompleteRun {
            disposables.dispose()
        }
    }

    /**
     * Shows a plain message dialog whose OK button has no listener, so tapping it only closes the
     * dialog.
     */
    private fun showErrorToast(messageResId: Int) {
        RoundedDialogBuilder(activity)
            .setMessage(activity.resources.getString(messageResId))
            .setPositiveButton(activity.resources.getString(R.string.ok), null)
            .show()
    }

    /**
     * Replaces whatever is shown under the tag with a new RoomDialogFragment of the given view
     * type.
     */
    private fun showSheet(
        tag: String,
        type: RoomViewType
    ) {
        fragmentManager.findFragmentByTag(tag)?.let {
            if (it is DialogFragment) {
                it.dismiss()
            }
            // Applies the dismissal at once, so the old fragment is gone before the new one is
            // added under the same tag.
            fragmentManager.executePendingTransactions()
        }

        RoomFragmentArgsBuilder(type).createDialog()
            .let {
                it as RoomDialogFragment
            }.show(fragmentManager, tag)
    }

    /**
     * An unauthorized error that carries a rectify URL opens the action-required page; an auth
     * exception, or an unauthorized error without a URL, does nothing more.
     */
    private fun handleAuthError(error: PeriscopeException) {
        when (error) {
            is PeriscopeUnauthorizedException ->
                error.error?.rectifyUrl
                    ?.let { openActionRequired(it) }

            is PeriscopeAuthException ->
                Unit
        }
    }

    private fun joinReplayBroadcast(
        metadata: AudioSpaceMetadata,
        participants: Participants,
        allowHostToSendToChat: Boolean,
        displayReplaySheetEnabled: Boolean,
    ) {
        // The replay dock event is emitted before the state manager is asked to join the replay.
        roomReplayViewEventDispatcher.emitDock(
            metadata,
            participants
        )

        // The participant list is turned into a set, so a duplicate participant is passed only
        // once.
        roomStateManager.joinReplay(
            metadata.broadcastId,
            metadata.primaryAdminUserId,
            participants.allParticipants.toSet(),
            allowHostToSendToChat,
            displayReplaySheetEnabled,
        )
    }

    /**
     * Used by resumeOrOpenRoom for the user's own space: a space that is still running is
     * reopened, and any other outcome falls back to the creation sheet.
     */
    private fun fetchAndOpenRoom(roomId: String) {
        runWhenUserLoaded {
            val disposable = audioSpaceDataSource.fetch(
                AudioSpaceDataSource.Request(roomId)
            ).a0(ioScheduler)
                .O(mainScheduler)
                .Y(
                    { response ->
                        if (
                            response.metadata.upperCaseState != BroadcastState.ENDED.name &&
                            response.metadata.upperCaseState.length > 0
                        ) {
                            openRoomWithReplay(roomId, true)
                        } else {
                            showCreationSheet()
                        }
                    },
                    {
                        // The second lambda also falls back to the creation sheet, so the user
                        // always gets some screen.
                        showCreationSheet()
                    }
                )

            disposables.add(disposable)
        }
    }

    private fun showCreationSheet() {
        showSheet("TAG_ROOM_CREATION_SHEET_FRAGMENT", RoomViewType.CreationView)
    }

    /**
     * Only the first scheduled space in the result is checked; an empty list or a missing start
     * time goes straight to the creation sheet.
     */
    private fun loadScheduledSpaces() {
        val disposable = scheduleSpaceRepository
            .getScheduledSpaces()
            .O(mainScheduler)
            .Y(
                { result ->
                    // A space scheduled to start within the next 30 minutes opens its details sheet.
                    if (result.isNotEmpty() &&
                        result[0].broadcast.scheduledStart != null &&
                        DateParser.parseMillis(result[0].broadcast.scheduledStart!!) -
                        SystemTimeProvider.currentTimeMillis() < 1800000L
                    ) {
                        showScheduledDetails(result[0].broadcast.id)
                    } else {
                        showCreationSheet()
                    }
                },
                {
                    showCreationSheet()
                }
            )

        disposables.add(disposable)
    }

    /**
     * Same dismiss-then-show steps as showSheet, but the replay-open event is emitted before the
     * new dialog is shown.
     */
    private fun showReplaySheet() {
        fragmentManager.findFragmentByTag("TAG_ROOM_REPLAY_SHEET_FRAGMENT")?.let {
            if (it is DialogFragment) {
                it.dismiss()
            }
            fragmentManager.executePendingTransactions()
        }

        RoomFragmentArgsBuilder(
            RoomViewType.ReplayView
        ).createDialog().let {
            it as RoomDialogFragment
        }.let {
            roomReplayViewEventDispatcher.emitReplayOpen()
            it.show(activity.supportFragmentManager, "TAG_ROOM_REPLAY_SHEET_FRAGMENT")
        }
    }

    /**
     * Callers here ignore the session passed to the runnable; what matters is that the runnable
     * runs only when the auth result has no error.
     */
    private fun runWhenUserLoaded(
        runnable: (authedUserSession: Session) -> Unit
    ) {
        disposables.add(
            periscopeAuthenticator.authenticate().X { periscopeAuthResult ->
                if (periscopeAuthResult.error.isPresent()) {
                    handleAuthError(periscopeAuthResult.error.get() as PeriscopeException)
                } else {
                    runnable(periscopeAuthResult.userInfo)
                }
            }
        )
    }

    /**
     * Shows the space, host reconnect or consumption preview sheet, depending on the current state.
     *
     * @param roomId The room to show the sheet for.
     * @param isRunning Indicates whether the room is currently live.
     * @param hostId The id of the host for this room
     * @param eventElementPrefix Namespace with the analytics information
     * @param bypassConsumptionPreview Passed on to the consumption preview dispatcher.
     */
    fun showRoomSheet(
        roomId: String,
        isRunning: Boolean,
        hostId: String?,
        eventElementPrefix: EventNamespace?,
        bypassConsumptionPreview: Boolean,
        fromSpacesTab: Boolean,
        isEntity: Boolean,
    ) {
        // A room that is not running gets an error dialog and no sheet.
        if (!isRunning) {
            showErrorToast(R.string.room_not_running)
        } else {
            // The live room sheet shares its tag with the creation sheet, so this lookup finds
            // either one.
            val fragment = fragmentManager.findFragmentByTag("TAG_ROOM_CREATION_SHEET_FRAGMENT")
            val isCurrentRoom = currentRoomId == roomId
            // For example, with currentRoomId "a", asking for "b" while a sheet is shown dismisses
            // it, but asking for "a" again returns at once and leaves the open sheet as it is.
            if (!isCurrentRoom && fragment != null) {
                (fragment as? DialogFragment)?.dismiss()
                fragmentManager.executePendingTransactions()
            } else if (fragment != null) {
                return
            }

            // The order of the checks matters: being connected to this same room beats host
            // reconnect. If autoplay is on, both checks fail and the consumption preview is
            // chosen.
            val type = when {
                connected &&
                    roomId == currentRoomId &&
                    !isAutoPlay() -> RoomViewType.SpaceView

                // Host reconnect needs the caller-given host id to equal the current user's id and
                // the feature flag to be on.
                hostId.equals(
                    userCache.currentUserId()
                ) && FeatureFlags.isHostReconnectEnabled() &&
                    !isAutoPlay() -> RoomViewType.HostReconnectView(roomId)

                else -> RoomViewType.ConsumptionPreviewView
            }

            (
                RoomFragmentArgsBuilder(
                    type
                ).createDialog() as RoomDialogFragment
                ).apply {
                // Each sheet type fires its own open event before the dialog is shown; other view
                // types send nothing.
                when (type) {
                    RoomViewType.SpaceView -> {
                        roomOverflowCountItemDelegate.onSpaceViewOpened()
                        roomOpenSpaceViewEventDispatcher.dispatchOpen()
                    }

                    RoomViewType.ConsumptionPreviewView -> {
                        roomOverflowCountItemDelegate.onConsumptionPreviewOpened()
                        roomOpenConsumptionPreviewViewEventDispatcher.dispatchOpen(
                            roomId,
                            bypassConsumptionPreview,
                            fromSpacesTab,
                            isEntity,
                        )
                    }

                    is RoomViewType.HostReconnectView ->
                        roomsScribeReporter.reportHostReconnect(eventElementPrefix?.prefix)
                    else ->
                        Unit
                }

                // Showing under the creation tag is what lets the next showRoomSheet or
                // showCreationSheet call find and replace this dialog.
                show(fragmentManager, "TAG_ROOM_CREATION_SHEET_FRAGMENT")

                // Runs the show now, so a quick follow-up call already finds this fragment by its
                // tag.
                fragmentManager.executePendingTransactions()
            }
        }
    }

    override fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    override fun onRoomStarted(roomId: String) {
        // Emitting the room id makes openRoomWithOptions treat this room as current, so an ended
        // room gets the replay sheet instead of the end screen.
        roomRecordingEndScreenSpaceDispatcher.emit(Holder(roomId))
        // Passing empty participants lets joinRoom rebuild the list from the fetched host and
        // guests.
        joinRoom(
            roomId = roomId,
            participants = Participants.empty(),
            displayReplaySheetEnabled = false,
        )
        openRoomWithReplay(roomId)
    }

    override fun setCurrentRoomId(currentRoomId: String?) {
        this.currentRoomId = currentRoomId
    }

    override fun openHostAnalytics(roomId: String) {
        // The host-analytics page is started as a normal activity; openActionRequired adds a
        // new-task flag, but this call does not.
        intentFactory.create(
            activity,
            RoomHostAnalyticsActivityArgs(roomId)
        ).let(activity::startActivity)
    }

    override fun setReplaying(replaying: Boolean) {
        this.replaying = replaying
    }

    /**
     * Does nothing when there is no current room id.
     */
    override fun refreshCurrentRoom(autoPlay: Boolean) {
        getCurrentRoomId()?.let {
            openRoomWithReplay(it, autoPlay)
        }
    }

    override fun showEndScreen(
        roomId: String,
        title: String?,
        startedAt: Long?,
        isHost: Boolean,
        topics: Set<AudioSpaceTopicItem>,
        fromSpacesTab: Boolean,
        isAvailableForReplay: Boolean
    ) {
        // Any earlier end screen is dismissed and removed first, so only one is ever under this
        // tag.
        fragmentManager.findFragmentByTag("TAG_ROOM_END_SCREEN_FRAGMENT")?.let {
            if (it is DialogFragment) {
                it.dismiss()
            }
            fragmentManager.executePendingTransactions()
        }

        // Records the room as the end-screen room before the dialog appears, which also marks it
        // as current for later openRoomWithOptions calls.
        roomRecordingEndScreenSpaceDispatcher.emit(Holder(roomId))

        RoomUtilsFragmentArgsBuilder().createDialog().let {
            it as RoomUtilsDialogFragment
        }.let {
            // The end-screen content is dispatched as an event and is not passed in the dialog's
            // arguments, so the dispatch is done before the dialog is shown.
            roomUtilsFragmentViewEventDispatcher.dispatch(
                RoomUtilsEvent.ShowEndScreen(
                    roomId,
                    title,
                    startedAt,
                    isHost,
                    topics,
                    fromSpacesTab,
                    isAvailableForReplay
                )
            )
            it.show(fragmentManager, "TAG_ROOM_END_SCREEN_FRAGMENT")
        }
    }

    override fun isReplaying(): Boolean =
        replaying

    override fun showCreationDialog() {
        SpaceCreationDialog(activity, RoomManagerType.CREATION, this).show()
    }

    override fun showScheduledDetails(roomId: String) {
        showSheet(
            "TAG_ROOM_SCHEDULED_DETAILS_SHEET_FRAGMENT",
            RoomViewType.ScheduleSpaceDetailsView(
                RoomScheduledSpaceMode.Scheduled(roomId)
            )
        )
    }

    /**
     * Joins only spaces whose metadata reads as ended or timed out, that is, as a replay; any
     * other state is reported and nothing is joined.
     */
    override fun joinRoom(
        roomId: String,
        participants: Participants,
        eventNamespace: EventNamespace?,
        allowHostToSendToChat: Boolean,
        displayReplaySheetEnabled: Boolean,
    ) {
        // The analytics prefix is dispatched before the fetch starts, and only when one is given.
        eventNamespace?.let { audioSpaceComponentPrefixDispatcher.dispatch(it) }

        val disposable = audioSpaceDataSource.fetch(
            AudioSpaceDataSource.Request(roomId)
        ).a0(ioScheduler)
            .O(mainScheduler)
            .Y(
                {
                    if (CallStateChecker.isEndedOrTimedOut(it.metadata)) {
                        val replayParticipants =
                            if (participants == Participants.empty() &&
                                it.metadata.host != null
                            ) {
                                Participants(
                                    listOf(it.metadata.host!!),
                                    it.metadata.guests ?: listOf(),
                                    emptyList(),
                                    0
                                )
                            } else {
                                participants
                            }
                        joinReplayBroadcast(
                            it.metadata,
                            replayParticipants,
                            allowHostToSendToChat,
                            displayReplaySheetEnabled
                        )
                    } else {
                        // A space that is still live or not yet started is reported as an error
                        // and does not join the replay.
                        ErrorReporter.report(
                            Throwable(
                                "Replay broadcast state not is not ended or timed out $roomId"
                            )
                        )
                    }
                },
                {
                    // Failure of the fetch path shows the generic room error dialog.
                    showErrorToast(R.string.room_error_message)
                }
            )

        disposables.add(disposable)
    }

    /**
     * The order is: refresh a current room while in creation mode; otherwise reopen the user's own
     * space if host reconnect is on; otherwise check the scheduled spaces.
     */
    override fun resumeOrOpenRoom() {
        runWhenUserLoaded {
            if (getCurrentRoomId() != null && creationMode) {
                refreshCurrentRoom()
            } else {
                val spaceId = fleetsRepository.getOwnSpaceId(userIdentifier.id)
                if (spaceId != null && FeatureFlags.isHostReconnectEnabled()) {
                    fetchAndOpenRoom(spaceId)
                } else {
                    loadScheduledSpaces()
                }
            }
        }
    }

    /**
     * After authentication, fetches the space and picks one screen: a replay or end screen, the
     * scheduled details, or the live room sheet.
     */
    override fun openRoomWithOptions(
        roomId: String,
        showConnectionSheetEnabled: Boolean,
        eventNamespace: EventNamespace?,
        bypassConsumptionPreview: Boolean,
        fromSpacesTab: Boolean,
    ) {
        runWhenUserLoaded {
            eventNamespace?.let { audioSpaceComponentPrefixDispatcher.dispatch(it) }

            val disposable = audioSpaceDataSource.fetch(
                AudioSpaceDataSource.Request(roomId)
            ).a0(ioScheduler)
                .O(mainScheduler)
                .Y(
                    {
                        // An ended or timed-out space is handled as a replay only when the replay
                        // flag is on; with the flag off it falls through to the later branches.
                        if (CallStateChecker.isEndedOrTimedOut(
                                it.metadata
                            ) && FeatureFlags.isReplayEnabled()
                        ) {
                            // The creator check compares the signed-in user's string id with the
                            // metadata's creator id.
                            val isCreator = userIdentifier.stringId == it.metadata.creatorTwitterUserId
                            val currentRoom = roomRecordingEndScreenSpaceDispatcher.current()

                            // A room counts as current when it matches currentRoomId or the room
                            // last emitted to the end-screen dispatcher.
                            val isCurrentRoom = currentRoomId == roomId || currentRoom?.value == roomId

                            if (!isCurrentRoom) {
                                // For a room that is not current, only its creator, with the
                                // creator end-screen flag on, gets the end screen, marked as
                                // available for replay; anyone else gets the error dialog.
                                if (isCreator && FeatureFlags.isCreatorEndScreenEnabled()) {
                                    showEndScreen(
                                        roomId,
                                        it.metadata.title,
                                        it.metadata.startedAt,
                                        true,
                                        it.metadata.topics.toSet(),
                                        isAvailableForReplay = true,
                                    )
                                } else {
                                    showErrorToast(R.string.room_error_message)
                                }
                            } else {
                                showReplaySheet()
                            }
                        } else if (BroadcastState.fromApiName(it.metadata.state) == BroadcastState.NOT_STARTED &&
                            it.metadata.scheduledStart != null
                        ) {
                            showScheduledDetails(it.metadata.broadcastId)
                        } else if (showConnectionSheetEnabled) {
                            // For example, an upper-case state equal to ENDED's name or an empty
                            // state gives isRunning false, so showRoomSheet shows the not-running
                            // error.
                            val isRunning = it.metadata.upperCaseState != BroadcastState.ENDED.name &&
                                it.metadata.upperCaseState.length > 0
                            showRoomSheet(
                                roomId = roomId,
                                isRunning = isRunning,
                                hostId = it.metadata.primaryAdminUserId,
                                eventElementPrefix = eventNamespace,
                                fromSpacesTab = fromSpacesTab,
                                bypassConsumptionPreview = bypassConsumptionPreview,
                                isEntity = (it.metadata.tweetId ?: 0L) > 0
                            )
                        } else {
                            // With the connection sheet disabled, isRunning is forced true, so
                            // even an ended room gets a sheet and not the error.
                            showRoomSheet(
                                roomId = roomId,
                                isRunning = true,
                                hostId = it.metadata.primaryAdminUserId,
                                eventElementPrefix = eventNamespace,
                                bypassConsumptionPreview = bypassConsumptionPreview,
                                fromSpacesTab = fromSpacesTab,
                                isEntity = (it.metadata.tweetId ?: 0L) > 0
                            )
                        }
                    },
                    {
                        showErrorToast(R.string.room_error_message)
                    }
                )

            disposables.add(disposable)
        }
    }

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    /**
     * Opens with the connection sheet on and no analytics prefix; whether the consumption preview
     * is skipped comes from the feature flag.
     */
    override fun openRoomFromStart(roomId: String) {
        openRoomWithOptions(
            roomId = roomId,
            showConnectionSheetEnabled = true,
            eventNamespace = null,
            bypassConsumptionPreview = FeatureFlags.isBypassConsumptionPreviewEnabled(),
        )
    }

    override fun getCurrentRoomId(): String? = currentRoomId

    override fun openActionRequired(url: String) {
        intentFactory.create(
            activity,
            ActionRequiredActivityArgs(url)
        ).apply {
            // Assigning replaces any flags the factory set, so the intent carries only
            // FLAG_ACTIVITY_NEW_TASK.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }.let(activity::startActivity)
    }
}
