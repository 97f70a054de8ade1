/*
 * Holds the room state for an audio space session and moves it forward from user commands, event
 * dispatchers and the per-room object graph. Each room-starting entry point (createRoom,
 * startCreatedBroadcast, startRoomFromBroadcast, joinRoomFirstTime, joinExistingRoom, joinReplay)
 * builds a graph through RoomFactory, registers this object on its session registry, writes the
 * first state and then starts guest-session work whose results return through setState reducers.
 * The init block connects dispatchers, notification actions and app lifecycle to state changes.
 * The stateObservable subscriptions react only when chosen properties change. Connection changes
 * set idleSinceTime, which later decides whether a post-space survey appears, and lock handling
 * follows the connected flag.
 */
package com.twitter.rooms.manager

import android.content.Context
import android.util.Log
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.di.room.RoomObjectGraph
import com.twitter.rooms.model.helpers.CohostInvite
import com.twitter.rooms.model.helpers.PostSurveyAdmin
import com.twitter.rooms.model.helpers.RoomUserItem
import com.twitter.util.user.UserIdentifier
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import tv.periscope.android.api.Invitee
import tv.periscope.android.hydra.exceptions.HydraException
import tv.periscope.model.chat.Message
import unnamed.ApplicationManager
import unnamed.AudioSpace
import unnamed.AudioSpaceAdmin
import unnamed.AudioSpaceDataSource
import unnamed.AudioSpaceParticipants
import unnamed.BatteryMonitor
import unnamed.ChatAccess
import unnamed.ChatEventDispatcher
import unnamed.ComponentPrefixDispatcher
import unnamed.CookieAuthedRepository
import unnamed.CreatedBroadcast
import unnamed.EndScreenEvent
import unnamed.FeatureSwitchesProvider
import unnamed.GuestActionsEventDispatcher
import unnamed.HostEventDispatcher
import unnamed.HostReconnectEventDispatcher
import unnamed.InvitationKind
import unnamed.InviteToSpeakEventDispatcher
import unnamed.InviteType
import unnamed.InviteeItem
import unnamed.LiveVideoStream
import unnamed.NotificationActionsDispatcher
import unnamed.ObservableDefaults
import unnamed.NullableOptional
import unnamed.ParticipantSetConverter
import unnamed.PeriscopeApiManager
import unnamed.PostSurveyEvent
import unnamed.PostSurveyLaunchEventDispatcher
import unnamed.ReceivedInviteEventDispatcher
import unnamed.ReleaseCompletable
import unnamed.RemovedByAdminEventDispatcher
import unnamed.ReplayEventDispatcher
import unnamed.RoomAutoplayEventDispatcher
import unnamed.RoomCallInStarter
import unnamed.RoomConnectionState
import unnamed.RoomEndScreenEventDispatcher
import unnamed.RoomFactory
import unnamed.RoomInviteServiceInteractorDelegate
import unnamed.RoomLogs
import unnamed.RoomManager
import unnamed.RoomMode
import unnamed.RoomNewSpeakersDispatcher
import unnamed.RoomNotificationController
import unnamed.RoomPlaybackManager
import unnamed.RoomReceivedRaisedHandEventDispatcher
import unnamed.RoomReplayPlaybackEventDispatcher
import unnamed.RoomSession
import unnamed.RoomSessionDelegate
import unnamed.RoomSpeakerStateDispatcher
import unnamed.RoomState
import unnamed.RoomStateChecks
import unnamed.RoomTabCardRankDispatcher
import unnamed.RoomTabUuidDispatcher
import unnamed.RoomTranscriptionDelegate
import unnamed.RoomUserItemMapper
import unnamed.RoomUserRole
import unnamed.RoomUserUnauthorizedErrorDispatcher
import unnamed.RoomWatchingTimedOutDispatcher
import unnamed.RoomsFeatureFlags
import unnamed.RoomsScribeReporter
import unnamed.SpaceSettingsFactory
import unnamed.SpaceUser
import unnamed.SpacesWakeLock
import unnamed.SpacesWifiLock
import unnamed.SpeakerTimeouts
import unnamed.SpeakingStatus
import unnamed.StateObservableFilter
import unnamed.SurveyUserType
import unnamed.UptimeClock
import unnamed.UserCache
import unnamed.UserEventDispatcher
import unnamed.UserInfo
import unnamed.UserRoomStatus
import unnamed.UsersRepository
import unnamed.WakeLockManager
import unnamed.WallClock
import unnamed.WifiLockManager
import unnamed.kq6
import unnamed.wfr
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit
import kotlin.reflect.KProperty1

/**
 * View model of RoomState that also acts as session and factory listener and provides the
 * RoomManager calls. Most work goes through withCurrentRoom or withCurrentRoomAndState, so a call
 * made while no room graph exists does nothing. Callers that need a room must first create one
 * through roomFactory, as the entry points do.
 */
class RoomStateManager(
    private val context: Context,
    applicationManager: ApplicationManager,
    private val roomFactory: RoomFactory,
    private val roomInviteServiceInteractorDelegate: RoomInviteServiceInteractorDelegate,
    private val roomNotificationController: RoomNotificationController,
    private val roomPlaybackManager: RoomPlaybackManager,
    roomCallInStarter: RoomCallInStarter,
    releaseCompletable: ReleaseCompletable,
    private val userInfo: UserInfo,
    private val userCache: UserCache,
    notificationActionsDispatcher: NotificationActionsDispatcher,
    private val audioSpaceDataSourceLazy: wfr<AudioSpaceDataSource>,
    private val cookieAuthedRepository: CookieAuthedRepository,
    private val removedByAdminEventDispatcher: RemovedByAdminEventDispatcher,
    private val roomReceivedRaisedHandEventDispatcher: RoomReceivedRaisedHandEventDispatcher,
    private val roomUserUnauthorizedErrorDispatcher: RoomUserUnauthorizedErrorDispatcher,
    private val roomsScribeReporter: RoomsScribeReporter,
    private val roomTranscriptionDelegate: RoomTranscriptionDelegate,
    private val hostEventDispatcher: HostEventDispatcher,
    private val userEventDispatcher: UserEventDispatcher,
    private val guestActionsEventDispatcher: GuestActionsEventDispatcher,
    inviteToSpeakEventDispatcher: InviteToSpeakEventDispatcher,
    private val usersRepository: UsersRepository,
    private val receivedInviteEventDispatcher: ReceivedInviteEventDispatcher,
    private val hostReconnectEventDispatcher: HostReconnectEventDispatcher,
    private val postSurveyLaunchEventDispatcher: PostSurveyLaunchEventDispatcher,
    private val periscopeApiManagerLazy: wfr<PeriscopeApiManager>,
    wakeLockManager: WakeLockManager,
    wifiLockManager: WifiLockManager,
    private val batteryMonitor: BatteryMonitor,
    private val roomReplayPlaybackEventDispatcher: RoomReplayPlaybackEventDispatcher,
    roomAutoplayEventDispatcher: RoomAutoplayEventDispatcher,
    private val replayEventDispatcher: ReplayEventDispatcher,
    private val roomEndScreenEventDispatcher: RoomEndScreenEventDispatcher,
    private val componentPrefixDispatcher: ComponentPrefixDispatcher,
    private val roomTabCardRankDispatcher: RoomTabCardRankDispatcher,
    private val roomSpeakerStateDispatcher: RoomSpeakerStateDispatcher,
    private val roomNewSpeakersDispatcher: RoomNewSpeakersDispatcher,
    roomWatchingTimedOutDispatcher: RoomWatchingTimedOutDispatcher,
    private val roomTabUuidDispatcher: RoomTabUuidDispatcher
) : MviViewModel<RoomState>(
    releaseCompletable,
    RoomState()
),
    RoomSession.Listener,
    RoomFactory.Listener,
    RoomManager {

    companion object {
        /**
         * Prefix that logDebug and logError put in front of every message, ahead of " : ".
         */
        private val TAG = RoomStateManager::class.java.simpleName
    }

    // Returned by leaveCurrentRoom. Because it is a PublishSubject, a subscriber sees only values
    // emitted after it subscribes.
    private val roomStateSubject: PublishSubject<Boolean> = PublishSubject.create<Boolean>()
    // Carries (roomId, isEnded) pairs from onResetRoomManagerState to subscribers of
    // observeRoomResets.
    private val roomTranscriptionSubject: PublishSubject<Pair<String, Boolean>> = PublishSubject.create<Pair<String, Boolean>>()

    // Read by updateLocks. While it stays 0, the inError check there is false.
    private var lastErrorTime: Long = 0
    // A value of -1 means not connected. observeConnectionState stores the uptime-clock time of
    // connecting, and shouldShowPostSurvey reads it once and sets it back to -1.
    private var idleSinceTime = -1L
    // Both locks are enabled in init and disabled once releaseCompletable completes. Whether they
    // are actually held is decided separately by updateLocks.
    private val wakeLock: SpacesWakeLock = wakeLockManager.create("Spaces:WakeLock", "ROOM_LOGS")
    private val wifiLock: SpacesWifiLock = wifiLockManager.create("Spaces:WifiLock", "ROOM_LOGS")

    init {
        // The call-in starter gets the full state stream, plus callbacks that push its state
        // updates and errors back into this manager.
        roomCallInStarter.start(observeState(),
            { state -> applyStateUpdate(state) },
            { error -> onError(error) }
        )

        // The playback manager watches the state and reports changes back through
        // onPlaybackChanged.
        roomPlaybackManager.observe(observeState()) { onPlaybackChanged(it) }

        // A watching timeout calls rejoinRoom, which acts only in consumption mode with a known
        // room id.
        subscribe(roomWatchingTimedOutDispatcher.observe()) { rejoinRoom() }

        // The leave action uses the default leaveRoom arguments, so it counts as a manual exit.
        subscribe(notificationActionsDispatcher.observeLeave()) {
            leaveRoom()
        }

        subscribe(notificationActionsDispatcher.observeStop()) {
            // With background audio enabled, the stop action leaves with manualExit false.
            // Otherwise it counts as a manual exit, like the leave action.
            leaveRoom(manualExit = !RoomsFeatureFlags.isBackgroundAudioEnabled())
        }

        subscribe(notificationActionsDispatcher.observeReconnect()) { refreshConnection() }

        // The toggle action is resolved against the current state, so its effect depends on the
        // room's state at that moment.
        subscribe(notificationActionsDispatcher.observeToggle()) {
            withState { state -> onToggleFromNotification(state) }
        }

        // Only a change in one of these seven properties reaches the notification controller, so
        // unrelated state updates do not rebuild the notification.
        subscribe(
            stateObservable(
                RoomState::roomId,
                RoomState::connectionState,
                RoomState::listeners,
                RoomState::speakers,
                RoomState::participants,
                RoomState::admins,
                RoomState::audioSpace
            )
        ) {
            roomNotificationController.update(it, it.roomId)
        }

        // Removal by an admin leaves the room with default arguments, the same as the notification
        // leave action.
        subscribe(removedByAdminEventDispatcher.observe()) {
            leaveRoom()
        }

        subscribe(
            userEventDispatcher
                .observe()
                .ofType(UserEventDispatcher.Event.UserUpdated::class.java)
        ) { event ->
            val isCurrentUser = event.periscopeUserId() == userCache.currentPeriscopeUserId() ||
                event.twitterUserId() == userCache.currentUser.twitterId
            // A promotion of the current user, matched by either id, refreshes the connection and
            // does not update the lists. Every other user update goes to the onUserChanged
            // reducer.
            if (!isCurrentUser || !event.isPromoted()) {
                setState { onUserChanged(event) }
            } else {
                // The Refresh subscription further down reacts to this same event type with the
                // same refreshConnection(true, false) call.
                hostEventDispatcher.dispatch(HostEventDispatcher.Event.Refresh)
                refreshConnection(true, false)
            }
        }

        // Invite-to-speak events are applied against the current state through withState, never
        // from a stored copy.
        subscribe(inviteToSpeakEventDispatcher.observeInvitedUsers()) { invited ->
            withState { state -> onInvitedSet(state, invited) }
        }

        subscribe(inviteToSpeakEventDispatcher.observeInviteAccepted()) { userId ->
            withState { state -> onInviteAccepted(state, userId) }
        }

        subscribe(inviteToSpeakEventDispatcher.observeInviteDeclined()) { userId ->
            withState { state -> onInviteDeclined(state, userId) }
        }

        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.Refresh::class.java)
        ) {
            refreshConnection(true, false)
        }

        // UserJoined is the only host event that goes straight into a reducer. The other host
        // events here read state first.
        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.UserJoined::class.java)
        ) { event ->
            setState { onHostEvent(event) }
        }

        // Raised-hand events about other users are ignored here.
        subscribe(roomReceivedRaisedHandEventDispatcher.observe()) { raisedHandReceived ->
            if (isCurrentUser(raisedHandReceived.periscopeUserId(), raisedHandReceived.twitterUserId())) {
                setState { onRaisedHand(raisedHandReceived) }
            }
        }

        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.SpeakerRequest::class.java)
        ) { event ->
            withState { state -> onHostCommand(event, state) }
        }

        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.Promote::class.java)
        ) { event ->
            withState { state -> onHostAction(state, event) }
        }

        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.Reset::class.java)
        ) {
            withState { state -> onHostIdle(state) }
        }

        subscribe(
            hostEventDispatcher
                .observe()
                .ofType(HostEventDispatcher.Event.Demote::class.java)
        ) { event ->
            withState { state -> onHostDone(event, state) }
        }

        // Entering the foreground passes the call-in starter along so onEnterForeground can use it
        // with the current state.
        subscribe(applicationManager.lifecycle.observeEnterForeground()) {
            withState { state -> onEnterForeground(state, roomCallInStarter) }
        }

        // A completed replay playback is routed to onReplayStarted.
        subscribe(
            roomReplayPlaybackEventDispatcher.observe()
                .ofType(RoomReplayPlaybackEventDispatcher.Event.Completed::class.java)
        ) {
            withState { state -> onReplayStarted(state) }
        }

        subscribe(
            roomAutoplayEventDispatcher.observe()
                .ofType(RoomAutoplayEventDispatcher.Event.Started::class.java)
        ) { event ->
            withState { state -> onAutoplayStarted(event, state) }
        }

        subscribe(
            roomAutoplayEventDispatcher.observe()
                .ofType(RoomAutoplayEventDispatcher.Event.Finished::class.java)
        ) { event ->
            withState { state -> onAutoplayFinished(event, state) }
        }

        // Enabling makes the locks usable. Whether they are held is set later by updateLocks from
        // the connection status and feature switches.
        wakeLock.setEnabled(true)
        wifiLock.setEnabled(true)

        // Releasing the view model turns both locks off through disableWakeAndWifiLocks.
        releaseCompletable.subscribe { disableWakeAndWifiLocks(this) }

        // Runs the weaver callbacks each time the room object graph in state changes.
        intoWeaver(stateObservable(RoomState::roomObjectGraph)) {
            onSuccess { onStateChangedForWeaver() }
            onError { onStateErrorForWeaver() }
        }

        // These two helpers add more subscriptions and are called last in init, after the locks
        // are enabled. Connection tracking and guest events are therefore active before any room
        // starts.
        observeConnectionState()

        observeGuestEvents()
    }

    private fun connectChatWhenReady() {
        // Waits for the first state, among changes to these four properties, that passes
        // isReadyForChatConnection, and hands it to connectChat. firstOrError yields an error if
        // the stream ends without one. The work is registered through subscribeCompletable.
        val completable = stateObservable(
            RoomState::speakers,
            RoomState::roomId,
            RoomState::chatAccess,
            RoomState::roomMode
        ).filter {
            isReadyForChatConnection(it)
        }.firstOrError().B {
            connectChat(it)
        }
        subscribeCompletable(completable)
    }

    private fun isReadyForChatConnection(it: RoomState): Boolean {
        // Ready means there is a chat token or the room is a replay, the mode is consumption, and
        // a room graph exists. Example: a replay in consumption mode with a graph but no chat
        // access is ready, while a room in creation mode never is.
        return ((it.chatAccess?.chatToken() != null) || RoomStateChecks.isReplay(it)) &&
            it.roomMode == RoomMode.CONSUMPTION && it.roomObjectGraph != null
    }

    @Throws(HydraException::class)
    private fun connectChat(it: RoomState): kq6 {
        // With no room graph or guest session controller, this returns Completable.error with an
        // IllegalStateException instead of connecting.
        return it.roomObjectGraph?.guestSessionController?.connectChat(it.chatAccess) ?: Completable.error(IllegalStateException())
    }

    // Rebuilds the participant set from a list of ids. Example: state participants A and B, input
    // [A, C, D], C a listener. This gives known [A], unknown [C, D], roomUserIds [C] and fetchIds
    // [D]. The new set holds A's existing item plus InviteeItem(C), and D is loaded before
    // onUsersLoaded receives both.
    private fun updateParticipants(state: RoomState, participatingTwitterIds: List<String>) {
        // An empty list clears the participants in state and in the guest session, and the method
        // stops here.
        if (participatingTwitterIds.isEmpty()) {
            setState { clearAudioSpaceParticipants() }
            roomFactory.currentRoom()?.guestSessionController?.setParticipants(emptySet())
            return
        }

        // Participants missing from the input list drop out, because only items whose id is in the
        // known partition are kept.
        val currentRoomUserIds = state.participants.map { it.twitterUserId() }
        val (knownTwitterIds, unknownTwitterIds) = participatingTwitterIds
            .partition { it in currentRoomUserIds }
        val currentParticipants = state.participants
            .filter { it.twitterUserId() in knownTwitterIds }

        // Unknown ids that already belong to room users need no lookup; the rest are fetched.
        val (roomUserIds, fetchIds) = unknownTwitterIds.partition { isKnownRoomUser(it, state) }
        val extraParticipants = roomUserIds.map { InviteeItem(it) }
        val newParticipatingUsers = (currentParticipants + extraParticipants).toSet()

        if (fetchIds.isNotEmpty()) {
            // Ids are converted with toLong, so a non-numeric id throws NumberFormatException. The
            // request is wrapped by ObservableDefaults.firstOrDefault with an empty list as the
            // default.
            val userCalls = usersRepository.getUsers(fetchIds.map { it.toLong() })
            subscribeSingle(ObservableDefaults.firstOrDefault(userCalls, emptyList())) { users ->
                onUsersLoaded(newParticipatingUsers, users)
            }
        } else {
            // With nothing to fetch, the guest session and the state are both updated at once from
            // the merged set.
            roomFactory.currentRoom()?.guestSessionController
                ?.setParticipants(ParticipantSetConverter.toParticipants(newParticipatingUsers))
            setState { onSpeakersSynced(newParticipatingUsers) }
        }
    }

    // Pushes a room id, a channel pair and a speaking flag to the scribe reporter, in that order.
    // isSpeaking defaults to false, so a caller that omits it marks the user as not speaking.
    private fun setScribeContext(
        userToken: String,
        chatChannelId: String,
        roomToken: String,
        isSpeaking: Boolean = false
    ) {
        roomsScribeReporter.setRoomId(userToken)
        roomsScribeReporter.setChannel(chatChannelId, roomToken)
        roomsScribeReporter.setSpeaking(isSpeaking)
    }

    // Receives the manager explicitly and routes every state call through it. Creator mode is read
    // from state and used to start the chat with the dispatcher's component and element. The
    // returned source comes from roomChatRepository.connect, with its ChatAccess wrapped by
    // toOptional.
    private fun onLiveVideoStreamCreated(
        manager: RoomStateManager,
        withCurrentRoom: RoomObjectGraph,
        roomId: String,
        liveVideoStream: LiveVideoStream
    ): SingleSource<NullableOptional<ChatAccess>> {
        // The lifecycle token is written into state before the null check below. A null token is
        // therefore stored first, and then an IllegalStateException is thrown.
        manager.setState {
            copy(lifecycleToken = liveVideoStream.lifecycleToken())
        }
        val lifecycleToken = liveVideoStream.lifecycleToken()
            ?: throw IllegalStateException("lifecycleToken can't be null")

        manager.withState {
            val isCreator = it.roomMode == RoomMode.CREATION

            withCurrentRoom.chatClient
                .startChat(
                    lifecycleToken,
                    roomId,
                    isCreator,
                    manager.componentPrefixDispatcher.component(),
                    manager.componentPrefixDispatcher.element()
                )
            // The component prefix is cleared right after starting the chat, so a later start does
            // not reuse it.
            manager.componentPrefixDispatcher.clear()
        }
        return withCurrentRoom.roomChatRepository.connect(liveVideoStream)
            .K { toOptional(it) }
    }

    // Wraps a ChatAccess with NullableOptional.of, so both branches in fetchAudioSpace yield the
    // same type.
    private fun toOptional(it: ChatAccess): NullableOptional<ChatAccess> {
        return NullableOptional.of(it)
    }

    // Only FROM_MANAGE_SPEAKERS counts; every other InviteType returns false.
    private fun isFromManageSpeakers(inviteType: InviteType): Boolean {
        return inviteType == InviteType.FROM_MANAGE_SPEAKERS
    }

    // The end screen needs a room id, a host per RoomStateChecks.isHost, the mode-dependent flag,
    // and the end-screen feature for the user's role. In creation mode the flag is
    // shouldEndSpaceIfAdmin, otherwise hasSpaceEnded. Example: a speaking host in creation mode
    // with shouldEndSpaceIfAdmin true and the host end-screen flag on gets true. The same user
    // with shouldEndSpaceIfAdmin false gets false.
    private fun shouldShowEndScreen(
        state: RoomState,
        hasSpaceEnded: Boolean,
        shouldEndSpaceIfAdmin: Boolean
    ): Boolean {
        val isAdmin = if (state.roomMode == RoomMode.CREATION) {
            shouldEndSpaceIfAdmin
        } else {
            hasSpaceEnded
        }
        // Listening-only users depend on the listener flag and everyone else on the host flag, so
        // exactly one of the two flags is consulted.
        val isListener = state.isListeningOnly && RoomsFeatureFlags.isListenerEndScreenEnabled()
        val isSpeaker = !state.isListeningOnly && RoomsFeatureFlags.isHostEndScreenEnabled()
        return state.roomId != null && RoomStateChecks.isHost(state)
            && isAdmin && (isSpeaker || isListener)
    }

    // Uses up the connection timestamp. Once the feature is on and a time is recorded,
    // idleSinceTime goes back to -1 whatever the outcome, so a second call returns false until the
    // next connection. Example: speaker threshold 10, connected 11 minutes ago, gives 11 > 10 and
    // true.
    private fun shouldShowPostSurvey(type: SurveyUserType): Boolean {
        if (RoomsFeatureFlags.isPostSurveyEnabled() && idleSinceTime > 0) {
            val connectedSince = idleSinceTime
            idleSinceTime = -1
            val idleLimit = if (type == SurveyUserType.LISTENER) {
                RoomsFeatureFlags.listenerSurveyThreshold()
            } else {
                RoomsFeatureFlags.speakerSurveyThreshold()
            }
            // A negative threshold turns the survey off for that user type, after the timestamp
            // has already been reset.
            if (idleLimit < 0) return false

            // UptimeClock.now() is also the clock that sets idleSinceTime, so the difference is
            // converted from milliseconds to minutes before comparing it with the threshold. A gap
            // exactly equal to the threshold does not show the survey.
            val timeSinceIdleInMinutes = TimeUnit.MILLISECONDS.toMinutes(UptimeClock.now() - connectedSince)
            if (timeSinceIdleInMinutes > idleLimit) {
                return true
            }
        }
        return false
    }

    // Used only when participants are not part of the audio space response. The result goes to
    // onParticipantsFetched under the same room id.
    private fun fetchAudioSpaceParticipants(roomId: String) {
        logDebug("getAudioSpaceParticipants request started")
        subscribeSingle(cookieAuthedRepository.getAudioSpaceParticipants(roomId)) { participants ->
            onParticipantsFetched(roomId, participants)
        }
    }

    // Leaves one participant out and never goes below zero. Example: 5 gives 4, 1 gives 0, and 0
    // gives -1 clamped to 0.
    private fun getOtherParticipantCount(audioSpace: AudioSpace): Int {
        return (audioSpace.participantCount() - 1).coerceAtLeast(0)
    }

    // Passes the base stream through unchanged. stateObservable reads super.observeState()
    // directly and does not go through this override.
    override fun observeState(): Observable<RoomState> {
        return super.observeState()
    }

    private fun currentUserIdentifier(): UserIdentifier {
        return userInfo.userIdentifier
    }

    // Only MessageReceived is handled; any other chat event is ignored.
    private fun onChatEvent(event: ChatEventDispatcher.Event) {
        when (event) {
            is ChatEventDispatcher.Event.MessageReceived -> onChatMessage(event.message())
        }
    }

    private fun observeConnectionState() {
        // Fires only when isConnected changes. Connecting stores the current uptime for the survey
        // timer. Disconnecting sets it back to -1, so a later survey check returns false.
        subscribe(stateObservable(RoomState::isConnected)) {
            idleSinceTime = if (it.isConnected) UptimeClock.now() else -1L
            withCurrentRoom { graph -> onConnectedChanged(graph) }
        }
    }

    private fun observeGuestEvents() {
        subscribe(
            guestActionsEventDispatcher.observe()
                .ofType(GuestActionsEventDispatcher.Event.StatusChanged::class.java)
        ) { ev ->
            setState { onGuestEvent(ev) }
        }

        subscribe(
            guestActionsEventDispatcher.observe()
                .ofType(GuestActionsEventDispatcher.Event.Reset::class.java)
        ) {
            withState { state -> onGuestAction(state) }
        }

        subscribe(
            guestActionsEventDispatcher.observe()
                .ofType(GuestActionsEventDispatcher.Event.Request::class.java)
        ) { event ->
            withCurrentRoomAndState { graph, state -> onGuestGroup(graph, state, event) }
        }

        // A missing admin name is passed to removeAdmin as an empty string.
        subscribe(
            userEventDispatcher.observe()
                .ofType(UserEventDispatcher.Event.AdminRemoved::class.java)
        ) { event ->
            removeAdmin(
                event.twitterUserId(),
                event.name() ?: "",
                event.isSelfRemoval(),
                event.imageUrl()
            )
        }

        // Only cohost invitations change state here; other invitation kinds are ignored.
        subscribe(receivedInviteEventDispatcher.observe()) { invite ->
            if (invite.kind() == InvitationKind.TO_COHOST) {
                setState { onCohostInvite() }
            }
        }
    }

    // Matches on either id. These are plain == comparisons, so a null argument counts as a match
    // when the cached current id is also null.
    private fun isCurrentUser(periscopeId: String?, twitterId: String?): Boolean {
        return periscopeId == userCache.currentPeriscopeUserId() || twitterId == userCache.currentUser.twitterId
    }

    // True when the id belongs to a listener or a speaker. Admins are not checked.
    private fun isKnownRoomUser(twitterId: String, state: RoomState): Boolean {
        val currentSpeaker = state.listeners.find { it.twitterUserId == twitterId }
        val lastSpeaker = state.speakers.find { it.twitterUserId == twitterId }
        return currentSpeaker != null || lastSpeaker != null
    }

    // The start reducer runs first, so the pending state appears even when no room graph exists.
    // The request itself needs a graph.
    private fun switchToAdmin(speakingStatus: SpeakingStatus, roomId: String) {
        logDebug("switchToAdmin request started")
        setState { onSwitchToAdminStart() }
        withCurrentRoomAndState { rowGraph, state ->
            switchToAdminFor(rowGraph, state, speakingStatus, roomId)
        }
    }

    // Replaces any current room: leaveRoom(true) runs first, and the new graph is built inside its
    // callback.
    private fun joinExistingRoom(
        roomId: String,
        broadcastId: String,
        mediaKey: String,
        admins: Set<AudioSpaceAdmin>
    ) {
        leaveRoom(true) {
            val graph = roomFactory.create(this)
            graph.roomSessionRegistry.register(this)
            setState { onAdminsJoined(admins, graph, roomId, broadcastId, mediaKey) }
            // first() throws NoSuchElementException when admins is empty.
            val firstAdmin = admins.first()
            setScribeContext(
                roomId,
                firstAdmin.twitterUserId(),
                firstAdmin.periscopeUserId()
            )
            fetchAudioSpace(graph, roomId)
            // When participants come inside the audio space response, fetchAudioSpace handles
            // them. The separate request is made only with that flag off.
            if (!RoomsFeatureFlags.isParticipantsInAudioSpaceEnabled()) {
                fetchAudioSpaceParticipants(roomId)
            }
            observeAudioLevels(graph)
            graph.roomAudioController.start()
            // Each heartbeat emission calls onAdminsDone.
            subscribe(graph.roomHeartbeat.observe()) { onAdminsDone() }
        }
    }

    // Applies the same invite flag to matching speakers and listeners, and stores both sets in one
    // reducer call.
    private fun updateInvitedToCohost(state: RoomState, invitedToCohost: Boolean, twitterIds: List<String>) {
        val updatedSpeakers = markInvitedToCohost(state.speakers, invitedToCohost, twitterIds)
        val updatedListeners = markInvitedToCohost(state.listeners, invitedToCohost, twitterIds)
        setState { onSpeakersUpdated(updatedListeners, updatedSpeakers) }
    }

    // The survey takes priority over the end screen. When shouldShowPostSurvey is true, the
    // end-screen decision travels inside the PostSurveyEvent and is not dispatched on its own.
    // Because that check resets the timestamp, the survey can fire at most once per recorded
    // connection time.
    private fun launchPostSurveyOrEndScreen(
        state: RoomState,
        type: SurveyUserType,
        recordId: String,
        admin: RoomUserItem,
        hasSpaceEnded: Boolean,
        shouldEndSpaceIfAdmin: Boolean
    ) {
        if (shouldShowPostSurvey(type)) {
            val masterAdmin = PostSurveyAdmin.from(admin)
            postSurveyLaunchEventDispatcher.dispatch(
                PostSurveyEvent(
                    type,
                    recordId,
                    masterAdmin,
                    shouldShowEndScreen(state, hasSpaceEnded, shouldEndSpaceIfAdmin),
                    state.description,
                    state.audioSpace?.startedAt(),
                    state.roomMode == RoomMode.CREATION,
                    state.audioSpace?.topics()?.toSet() ?: emptySet(),
                    state.isListeningOnly
                )
            )
        } else if (shouldShowEndScreen(state, hasSpaceEnded, shouldEndSpaceIfAdmin) && state.roomId != null) {
            // Reached only when no survey is due. The room id check in the condition keeps the !!
            // from throwing.
            roomEndScreenEventDispatcher.dispatch(
                EndScreenEvent(
                    state.roomId!!,
                    state.description,
                    state.audioSpace?.startedAt(),
                    state.roomMode == RoomMode.CREATION,
                    state.audioSpace?.topics()?.toSet() ?: emptySet(),
                    state.isListeningOnly
                )
            )
        }
    }

    // Sets isInvitedToCohost to the given value for users whose id is in the list and leaves the
    // others as they are. The result is a new set.
    private fun markInvitedToCohost(
        users: Set<RoomUserItem>,
        invitedToCohost: Boolean,
        twitterIds: List<String>
    ): Set<RoomUserItem> {
        return users.map { user ->
            if (twitterIds.contains(user.twitterUserId)) {
                user.copy(isInvitedToCohost = invitedToCohost)
            } else {
                user
            }
        }.toSet()
    }

    // Writes the message to both RoomLogs and the Android log under the ROOM_LOGS tag, as logDebug
    // does for debug messages.
    private fun logError(message: String) {
        RoomLogs.error("ROOM_LOGS", TAG + " : " + message)
        Log.e("ROOM_LOGS", TAG + " : " + message)
    }

    // Only the current user's entry, matched by either id, gets the new cohost flag.
    private fun markCohost(users: Set<RoomUserItem>, isCohost: Boolean): Set<RoomUserItem> {
        return users.map { user ->
            if (isCurrentUser(user.periscopeUserId, user.twitterUserId)) {
                user.copy(isCohost = isCohost)
            } else {
                user
            }
        }.toSet()
    }

    private fun logDebug(message: String) {
        RoomLogs.debug("ROOM_LOGS", TAG + " : " + message)
        Log.d("ROOM_LOGS", TAG + " : " + message)
    }

    // The string id is converted with toLong, so a non-numeric value throws NumberFormatException.
    private fun markMuted(
        users: Set<RoomUserItem>,
        isMuted: Boolean,
        periscopeId: String?,
        twitterId: String?
    ): Set<RoomUserItem> {
        return users.map { user ->
            if (matchesUser(user, periscopeId, twitterId?.toLong())) {
                user.copy(isMuted = isMuted)
            } else {
                user
            }
        }.toSet()
    }

    // Either id may match, and a null id is never compared. Example: an item with id 42 matches
    // (null, 42) but not (null, null).
    private fun matchesUser(roomUserItem: RoomUserItem, periscopeUserId: String?, twitterUserId: Long?): Boolean {
        return (twitterUserId != null && roomUserItem.twitterUserIdLong == twitterUserId) ||
            (periscopeUserId != null && roomUserItem.periscopeUserId == periscopeUserId)
    }

    // Recomputes lock and monitor state from a state snapshot. Each feature switch defaults to
    // false, so with no switches set nothing is held and the battery monitor is stopped. Example:
    // connected, with only the wifi switch on, holds the wifi lock, does not hold the wake lock,
    // and stops the monitor.
    private fun updateLocks() {
        withState {
            // An error older than five minutes keeps the locks released.
            val inError = lastErrorTime > 0L &&
                WallClock.currentTimeMillis() - lastErrorTime >= 300000L
            val connected = it.isConnected && !inError
            val shouldAcquireWifi = connected &&
                FeatureSwitchesProvider.get()
                    .getBoolean("android_audio_wifi_lock_enabled", false)
            wifiLock.setHeld(shouldAcquireWifi)

            val shouldAcquireWake = connected && FeatureSwitchesProvider.get()
                .getBoolean("android_audio_wake_lock_enabled", false)
            wakeLock.setHeld(shouldAcquireWake)

            val spaceThermalEnabled = connected && FeatureSwitchesProvider.get()
                .getBoolean("android_audio_thermal_monitor_enabled", false)
            if (spaceThermalEnabled) {
                batteryMonitor.start { onThermalMonitor() }
            } else {
                batteryMonitor.stop()
            }
            logDebug("Wake/Wifi locks updated " +
                "(inError: ${inError}, " +
                "connected: ${it.isConnected}, " +
                "wifilock: $shouldAcquireWifi " +
                "wakelock: $shouldAcquireWake)")
        }
    }

    // Runs the callback only when roomFactory has a current room; otherwise nothing happens.
    private fun withCurrentRoom(callback: (RoomObjectGraph) -> Unit) {
        roomFactory.currentRoom()?.let { graph ->
            callback(graph)
        }
    }

    // The room is looked up first, and the state is read only if a room exists.
    private fun withCurrentRoomAndState(callback: (RoomObjectGraph, RoomState) -> Unit) {
        withCurrentRoom { graph ->
            withState { state -> callback(graph, state) }
        }
    }

    // Turns both locks off entirely. It is called when releaseCompletable completes.
    private fun disableWakeAndWifiLocks(manager: RoomStateManager) {
        manager.logDebug("disabling wake and wifi locks to stay alive")
        manager.wakeLock.setEnabled(false)
        manager.wifiLock.setEnabled(false)
    }

    // The user id is converted with toLong, so it must be numeric.
    private fun dispatchGuestAction(isAccepted: Boolean, twitterUserId: String, periscopeUserId: String, broadcastId: String) {
        guestActionsEventDispatcher.dispatch(
            GuestActionsEventDispatcher.Event.Action(isAccepted, twitterUserId.toLong(), periscopeUserId, broadcastId)
        )
    }

    // Audio level changes and errors go to their handlers through the weaver.
    private fun observeAudioLevels(graph: RoomObjectGraph) {
        logDebug("Start observing audio level change")
        intoWeaver(graph.audioLevelMonitor.observeAudioLevels()) {
            onSuccess { onAudioLevelChanged() }
            onError { onAudioLevelError() }
        }
    }

    // When requested, the room is notified before the state update. In both cases the reducer
    // receives the resulting status, REQUESTED or NO_REQUEST.
    private fun onRequestToSpeakUpdated(userId: String, isHandRaised: Boolean, requested: Boolean, emoji: String) {
        val speakingStatus = if (requested) {
            withCurrentRoom { rowGraph -> onRequestToSpeakStarted(rowGraph) }
            SpeakingStatus.REQUESTED
        } else {
            SpeakingStatus.NO_REQUEST
        }

        setState {
            onRequestState(isHandRaised, userId, speakingStatus, emoji)
        }
    }

    // Reads the state and passes it, with the audio space, to onListeningStoppedState.
    private fun onListeningStopped(audioSpace: AudioSpace) {
        logDebug("Listening stopped")
        withState { state -> onListeningStoppedState(audioSpace, state) }
    }

    // Transcribes only messages from known users. A missing or non-numeric sender id returns at
    // once. The sender is searched among admins, then speakers, then listeners; the first match
    // wins, and an unknown sender is dropped.
    private fun onChatMessage(message: Message) {
        val twitterId = message.senderTwitterId()?.toLongOrNull() ?: return
        withState { state ->
            val participants = state.admins + state.speakers + state.listeners
            val speaker = participants.find { it.twitterUserIdLong == twitterId } ?: return@withState

            // Transcription is taken from the audio space when present, else from broadcastInfo,
            // else false.
            roomTranscriptionDelegate.onMessage(
                message,
                speaker.name,
                state.audioSpace?.isTranscriptionEnabled() ?: state.broadcastInfo?.isTranscriptionEnabled() ?: false
            )
        }
    }

    // Pauses playback and sends the Paused event before stopping timers and the two pollers that
    // startPolling starts, then marks polling stopped. Without a room graph, only the pause and
    // the event happen.
    private fun pauseReplay(roomId: String) {
        roomPlaybackManager.pause()
        roomReplayPlaybackEventDispatcher.dispatch(RoomReplayPlaybackEventDispatcher.Event.Paused(roomId))
        withCurrentRoomAndState { rowGraph, _ ->
            resetRoomTimers()
            rowGraph.roomPoller.stop("POLLING_SCRIBE_HEART_BEAT")
            rowGraph.roomPoller.stop("POLLING_AUDIO_SPACE")
            setState { onPollingStopped() }
        }
    }

    // Rejoins only in consumption mode with a known room id, as a non-speaker, reusing the stored
    // chat token.
    private fun rejoinRoom() {
        withCurrentRoomAndState { rowGraph, state ->
            if (state.roomMode != RoomMode.CONSUMPTION) {
                return@withCurrentRoomAndState
            }
            state.roomId?.let { rid ->
                setState { onConsumptionStart() }

                intoWeaver(
                    rowGraph.guestSessionController.join(false, rid, false, state.chatAccess?.chatToken())
                ) { onConsumptionResult(rowGraph, rid) }
            }
        }
    }

    // Reads the current state and passes it to onSpeakerAdded with the user's details.
    private fun addAdmin(twitterUserId: String, name: String, imageUrl: String) {
        withState { state -> onSpeakerAdded(twitterUserId, state, name, imageUrl) }
    }

    // Primary admins do not use a slot. Example: capacity 2, admins {primary, one cohost} and one
    // invite give 2 - (1 + 1) = 0. With two invites the result is -1, clamped to 0.
    private fun getRemainingCohostSlots(maxCapacity: Int, admins: Set<RoomUserItem>, invited: Set<CohostInvite>): Int {
        val currentAdmins = admins.filterNotTo(LinkedHashSet()) { it.isPrimaryAdmin }
        return (maxCapacity - (currentAdmins.size + invited.size)).coerceAtLeast(0)
    }

    // The removal time is taken before reading state, so the reducer gets the moment of the call.
    private fun removeAdmin(twitterUserId: String, name: String, isSelfRemoval: Boolean, imageUrl: String) {
        val currentTime = WallClock.currentTimeMillis()
        withState { state -> onSpeakerRemoved(twitterUserId, state, isSelfRemoval, name, imageUrl, currentTime) }
    }

    // Stops speaking without ending the space, resets listener roles, marks the room left, then
    // stops publishing. Nothing happens without a room graph.
    private fun becomeListener(broadcastId: String) {
        withCurrentRoomAndState { rowGraph, _ ->
            stopSpeaking(broadcastId, false)
            resetListenerRoles()
            setState { onRoomLeft() }
            rowGraph.guestSessionController.stopPublishing()
        }
    }

    // Polling starts before playback resumes. The state update and the Resumed event follow.
    private fun resumeReplay(roomId: String) {
        startPolling(roomId)
        roomPlaybackManager.resume()
        setState { onStartPlayback() }
        roomReplayPlaybackEventDispatcher.dispatch(RoomReplayPlaybackEventDispatcher.Event.Resumed(roomId))
    }

    // With shouldEndSpace, the space is ended and the outcome goes to the weaver callbacks.
    // Otherwise the user only leaves it. The heartbeat is stopped in both cases.
    private fun endBroadcastAsAdmin(graph: RoomObjectGraph, roomId: String, shouldEndSpace: Boolean) {
        logDebug("endBroadcastAsAdmin request started")
        if (shouldEndSpace) {
            intoWeaver(
                graph.guestSessionController.endSpace(roomId)
            ) {
                onSuccess { onEndBroadcastSuccess() }
                onError { onEndBroadcastError() }
            }
        } else {
            graph.guestSessionController.leaveSpace(roomId, shouldEndSpace)
        }
        graph.roomHeartbeat.stop()
    }

    // An empty set sends nothing. Each invitee is keyed by its user id, and the room link is built
    // from roomId.
    fun sendInvites(roomId: String, inviteeList: Set<InviteeItem>) {
        if (inviteeList.isNotEmpty()) {
            val url = "https://spaces.example/i/spaces/$roomId"
            val invitees = inviteeList.map { Invitee(it.twitterUserId()) }
            launch(
                roomInviteServiceInteractorDelegate.sendInvites(url, invitees)
            )
        }
    }

    // Edits are ignored when RoomStateChecks.canEditDescription rejects the current state.
    fun updateDescription(description: String) {
        withState {
            if (RoomStateChecks.canEditDescription(it)) {
                setState { onDescriptionUpdated(description) }
            }
        }
    }

    // The API manager is taken from its lazy holder on each call.
    fun endBroadcast(roomId: String) {
        periscopeApiManagerLazy.get().endBroadcast(roomId)
    }

    // Creates a live video stream for the room and media key, then passes it to
    // onLiveVideoStreamCreated, which stores its token, starts chat and connects.
    fun fetchChatAccess(
        withCurrentRoom: RoomObjectGraph,
        roomId: String,
        mediaKey: String
    ): Single<NullableOptional<ChatAccess>> {
        return withCurrentRoom.roomChatRepository.createLiveVideoStream(roomId, mediaKey)
            .A {
                onLiveVideoStreamCreated(
                    manager = this,
                    withCurrentRoom = withCurrentRoom,
                    roomId = roomId,
                    liveVideoStream = it
                )
            }
    }

    // The state is read once, at call time. That snapshot decides creator mode and also which chat
    // access source is used.
    fun fetchAudioSpace(
        withCurrentRoom: RoomObjectGraph,
        roomId: String
    ) {
        logDebug("getAudioSpace request started")
        withState { state ->
            val isCreator = state.roomMode == RoomMode.CREATION

            val audioSpaceRequest = audioSpaceDataSourceLazy.get().load(
                AudioSpaceDataSource.Request(roomId)
            )

            val audioSpaceWithChat = audioSpaceRequest.A { audioSpace ->
                if (RoomsFeatureFlags.isParticipantsInAudioSpaceEnabled()) {
                    // With the flag on, participants come from the audio space itself. The !!
                    // throws when that response has none.
                    onParticipantsFetched(roomId, audioSpace.participants()!!)
                }
                val chatAccess = state.chatAccess
                val lifecycleToken = state.lifecycleToken
                // Existing chat access is reused only when both it and the lifecycle token are
                // present. Otherwise a new stream is created from the space's media key. Example:
                // chatAccess set but lifecycleToken null still creates a stream.
                val chatAccessRequest = if (chatAccess != null && lifecycleToken != null) {
                    Single.just(NullableOptional.of(chatAccess))
                } else {
                    fetchChatAccess(withCurrentRoom, roomId, audioSpace.metadata().mediaKey())
                }
                chatAccessRequest.K { optionalChatAccess ->
                    logDebug("getAudioSpace $audioSpace")
                    // Pairs the loaded space with the chat access for the weaver callback.
                    Pair(audioSpace, optionalChatAccess)
                }
            }
            intoWeaver(audioSpaceWithChat) { onAudioSpaceLoaded(state, isCreator, roomId, withCurrentRoom) }
        }
    }

    // Both pollers take creator mode from state and use the keys that pauseReplay stops.
    // Participants are refreshed once at the start; that call returns early when participants
    // arrive with the audio space.
    fun startPolling(roomId: String) {
        logDebug("Polling started for getAudioSpace")
        withCurrentRoomAndState { rowGraph, state ->
            val isCreator = state.roomMode == RoomMode.CREATION
            rowGraph.roomPoller.start("POLLING_SCRIBE_HEART_BEAT", isCreator) {
                onHeartBeat()
            }
            rowGraph.roomPoller.start("POLLING_AUDIO_SPACE", isCreator) {
                onAudioSpacePoll(rowGraph, roomId)
            }
            refreshParticipants(roomId)
        }
    }

    // Creates a graph and writes creation-mode state with the broadcast title, then registers for
    // session events and forces a connected refresh. A null title is sent as an empty string. The
    // result goes to onBroadcastReady with default arguments.
    fun startCreatedBroadcast(createdBroadcast: CreatedBroadcast) {
        val graph = roomFactory.create(this)
        val title = createdBroadcast.broadcast().title()
        val broadcastId = createdBroadcast.broadcast().id()
        setState {
            copy(
                roomObjectGraph = graph,
                connectionState = RoomConnectionState.CONNECTING,
                roomMode = RoomMode.CREATION,
                speakingStatus = SpeakingStatus.SPEAKING,
                description = title,
                userPeriscopeId = userCache.currentPeriscopeUserId()
            )
        }

        graph.roomSessionRegistry.register(this)
        refreshConnection(true)
        observeAudioLevels(graph)

        roomsScribeReporter.reportScheduledSpaceStarted()

        val guestSessionController = graph.guestSessionController
        subscribeSingle(guestSessionController.startScheduledBroadcast(broadcastId, title ?: "")) {
            onBroadcastReady(it)
        }
    }

    // Returns the subject directly, so only resets after subscription are seen.
    fun observeRoomResets(): Observable<Pair<String, Boolean>> {
        return roomTranscriptionSubject
    }

    // Emits a state only when a listed property differs, using
    // StateObservableFilter.distinctByProperties. The first property is a separate parameter, so
    // at least one must be given.
    fun stateObservable(
        property1: KProperty1<RoomState, *>,
        vararg properties: KProperty1<RoomState, *>
    ): Observable<RoomState> {
        return StateObservableFilter.distinctByProperties(super.observeState(), property1, *properties)
    }

    // Reads the container's current value directly, so it works outside withState; isInRoom relies
    // on it.
    fun currentState(): RoomState {
        return stateContainer().currentValue()
    }

    // The time is taken before the state read and passed to applyParticipants together with the
    // target room id.
    fun onParticipantsFetched(targetRoomId: String, audioSpaceParticipants: AudioSpaceParticipants) {
        val currentTime = WallClock.currentTimeMillis()
        withState { state ->
            applyParticipants(targetRoomId, audioSpaceParticipants, state, currentTime)
        }
    }

    // Cancels timers only when a room graph exists.
    fun resetRoomTimers() {
        withCurrentRoomAndState { rowGraph, state -> cancelRoomTimers(rowGraph, state) }
    }

    // Gives every listener the LISTENER role, replacing any other role, then stores the set
    // through onListenersDemoted.
    fun resetListenerRoles() {
        withState { state ->
            val updatedListeners = state.listeners
                .toMutableSet()
                .map { user -> user.copy(role = RoomUserRole.LISTENER) }.toSet()

            setState { onListenersDemoted(updatedListeners) }
        }
    }

    // Guest type 1 means a request to speak; any other value joins as a listener. The request is
    // reported before the capacity check. Example: with maxSpeakers 10 and 10 speakers, a type-1
    // call is reported but joins with false.
    fun switchGuestType(guestType: Int, roomId: String) {
        logDebug("switchGuestType request started")
        val isRequestingToSpeak = guestType == 1
        if (isRequestingToSpeak) {
            roomsScribeReporter.reportRequestToSpeak()
        }
        setState { onSwitchGuestType() }

        withCurrentRoomAndState { rowGraph, state ->
            val hasSpeakerCapacity = state.speakers.size < RoomsFeatureFlags.maxSpeakers()
            intoWeaver(rowGraph.guestSessionController.join(
                isRequestingToSpeak && hasSpeakerCapacity, roomId, false, state.chatAccess?.chatToken())) {
                onSwitchGuestTypeResult(guestType, isRequestingToSpeak, roomId)
            }
        }
    }

    // Binding needs a room graph; without one the delegate is not attached.
    fun attachDelegate(delegate: RoomSessionDelegate) {
        withCurrentRoomAndState { rowGraph, state ->
            bindDelegate(delegate, rowGraph, state)
        }
    }

    // Replaces any current room, like the other join paths. The admin whose id equals
    // periscopeUserId is flagged in its item. State is written with the new graph, and the join
    // goes out as a non-speaker with no chat token.
    fun joinReplay(
        roomId: String,
        periscopeUserId: String?,
        admins: Set<AudioSpaceAdmin>,
        isAutoplay: Boolean,
        startPlayback: Boolean
    ) {
        leaveRoom(true) {
            val graph = roomFactory.create(this)
            graph.roomSessionRegistry.register(this)

            roomsScribeReporter.reportReplayJoined()

            val adminItems = admins.map {
                RoomUserItemMapper.fromAudioSpaceAdmin(
                    it,
                    RoomUserRole.ADMIN,
                    emptySet(),
                    roomId,
                    it.periscopeUserId() == periscopeUserId
                )
            }.toSet()

            setState {
                onReplayJoined(graph, adminItems, periscopeUserId, isAutoplay)
            }

            logDebug("joinReplay request started")
            intoWeaver(
                graph.guestSessionController.join(false, roomId, false, null)) {
                onReplayJoinResult(admins, roomId, graph, startPlayback)
            }
        }
    }

    // Leaves the old room first and builds the new graph in the callback. State is written in two
    // steps, the full join data and then the pending marker, before the join request goes out.
    fun joinRoomFirstTime(
        admins: Set<RoomUserItem>,
        speakers: Set<RoomUserItem>,
        listeners: Set<RoomUserItem>,
        participantCount: Int,
        isRequestingToSpeak: Boolean,
        roomId: String,
        invitedBy: String?,
        maxAdminCapacity: Int,
        isMuted: Boolean
    ) {
        leaveRoom(true) {
            val graph = roomFactory.create(this)
            graph.roomSessionRegistry.register(this)

            // Example: a grace period of 30 seconds becomes 30000 ms, added to the current
            // wall-clock time for each speaker.
            val speakerAddedLinger = TimeUnit.SECONDS.toMillis(SpeakerTimeouts.gracePeriodSeconds(false))

            // Each current speaker is kept until the grace period has passed.
            val nonIdleSpeakers = mapOf(*speakers.map {
                // If two speakers share an id, the later entry wins in mapOf.
                it.twitterUserIdLong to WallClock.currentTimeMillis() + speakerAddedLinger
            }.toTypedArray())

            setState {
                onFirstTimeJoin(
                    maxAdminCapacity,
                    admins,
                    graph,
                    listeners,
                    speakers,
                    nonIdleSpeakers,
                    participantCount,
                    invitedBy,
                    isMuted
                )
            }

            logDebug("joinRoomFirstTime request started")
            setState { onFirstTimeJoinPending() }

            // The request to speak is reported before the join call, whatever its result.
            if (isRequestingToSpeak) {
                roomsScribeReporter.reportRequestToSpeak()
            }
            intoWeaver(graph.guestSessionController.join(isRequestingToSpeak, roomId, false, null)) {
                onFirstTimeJoinResult(isRequestingToSpeak, admins, roomId, graph)
            }
        }
    }

    // All work happens in onLeaveRoom with the current state. The join paths pass their setup as
    // the callback, so it runs as part of leaving.
    fun leaveRoom(
        dismiss: Boolean = false,
        autoDismiss: Boolean = false,
        manualExit: Boolean = true,
        callback: () -> Unit = {}
    ) {
        logDebug("leaveRoom")
        withState { state ->
            onLeaveRoom(
                state,
                callback,
                dismiss,
                manualExit,
                autoDismiss
            )
        }
    }

    // Compares by the id sets, not by items. Example: old ids {A, B} and new ids {B, C} remove A
    // and add C, and leave B untouched.
    fun updateAdmins(
        oldAdminRoomUserItems: Set<RoomUserItem>,
        oldAdminTwitterIds: Set<String>,
        newAdminRoomUserItems: Set<RoomUserItem>,
        newAdminTwitterIds: Set<String>
    ) {
        oldAdminRoomUserItems.filter {
            newAdminTwitterIds.contains(it.twitterUserId).not()
        }.forEach {
            removeAdmin(it.twitterUserId, it.name, false, it.imageUrl)
        }

        newAdminRoomUserItems.filter {
            oldAdminTwitterIds.contains(it.twitterUserId).not()
        }.forEach {
            addAdmin(it.twitterUserId, it.name, it.imageUrl)
        }
    }

    // Returns early when participants arrive with the audio space. A null roomId is passed on
    // unchanged.
    fun refreshParticipants(roomId: String? = null) {
        if (RoomsFeatureFlags.isParticipantsInAudioSpaceEnabled()) {
            return
        }
        withCurrentRoomAndState { rowGraph, state -> onRefreshParticipants(roomId, rowGraph, state) }
    }

    // The local reducer is issued before the state is read for the async step, and the guest
    // session restarts last.
    override fun onSessionReconnected() {
        withCurrentRoom { rowGraph ->
            setState { onBroadcastEndedLocal() }
            withState { state ->
                onBroadcastEndedAsync(state, rowGraph)
            }
            rowGraph.guestSessionController.restart()
        }
    }

    // Passes forceConnected and notify through. Room creation calls it with true, and host
    // refreshes call it with (true, false).
    fun refreshConnection(forceConnected: Boolean? = null, notify: Boolean = true) {
        withCurrentRoom { rowGraph ->
            withState { state ->
                onSpaceStateChanged(state, forceConnected, notify, rowGraph)
            }
        }
    }

    // Stops polling using the current room and state; nothing happens without a room.
    override fun onSessionStopped() {
        withCurrentRoomAndState { rowGraph, state ->
            onStopPolling(rowGraph, state)
        }
    }

    // The room id, scheduled flag and super room flag default to null and false, so callers pass
    // only what differs.
    fun onBroadcastReady(
        createdBroadcast: CreatedBroadcast,
        roomId: String? = null,
        isScheduled: Boolean = false,
        isSuperRoom: Boolean = false
    ) {
        withCurrentRoomAndState { rowGraph, state ->
            onCreatedBroadcast(createdBroadcast, roomId, rowGraph, state, isSuperRoom, isScheduled)
        }
    }

    // The room id is emitted before the reset reducer runs, so subscribers get the id of the room
    // being reset. The locks are then recomputed from the new state.
    override fun onResetRoomManagerState(isEnded: Boolean) {
        logDebug("onResetRoomManagerState")
        withState { state ->
            state.roomId?.let {
                roomTranscriptionSubject.onNext(Pair(it, isEnded))
            }
        }
        setState { onResetState() }
        updateLocks()
    }

    // Starts leaving with default arguments and returns the room state subject.
    override fun leaveCurrentRoom(): Observable<Boolean> {
        leaveRoom()
        return roomStateSubject
    }

    fun handleSpeakerRemoved(periscopeUserId: String) {
        withState { state -> onSpeakerRemovedById(periscopeUserId, state) }
    }

    // The time is taken before the state read, so the reducer gets the moment of the call.
    fun handleSpeakerAdded(periscopeUserId: String) {
        val currentTime = WallClock.currentTimeMillis()
        withState { state ->
            onSpeakerAddedById(periscopeUserId, currentTime, state)
        }
    }

    // Reads isActive from the synchronous snapshot.
    override fun isInRoom(): Boolean {
        return currentState().isActive
    }

    fun onBroadcastUpdated(broadcastId: String) {
        withCurrentRoomAndState { rowGraph, state -> onBroadcastUpdate(broadcastId, rowGraph, state) }
    }

    // An ended space leaves the room with autoDismiss. Otherwise the room is told first when
    // notifyRoom is set, and then the state reducer runs with the broadcast id.
    fun stopSpeaking(
        broadcastId: String,
        hasSpaceEnded: Boolean,
        notifyRoom: Boolean = false
    ) {
        logDebug("Speaking stopped, space ended: $hasSpaceEnded")
        if (hasSpaceEnded) {
            leaveRoom(autoDismiss = hasSpaceEnded)
        } else {
            if (notifyRoom) {
                withCurrentRoom { graph ->
                    onStopSpeakingGraph(graph)
                }
            }
            withState { state -> onSpeakingStopped(broadcastId, state) }
        }
    }

    // Toggling needs a chat token and throws IllegalStateException without one; raising also needs
    // an emoji. The dispatched flag is the new hand state, the opposite of the one read from
    // state. A missing emoji is sent as an empty string.
    fun toggleRaiseHand(emoji: String?) {
        withCurrentRoomAndState { rowGraph, state ->
            val chatToken = state.chatAccess?.chatToken()
                ?: throw IllegalStateException("Expected a not null chatToken")
            when {
                state.isHandRaised -> {
                    rowGraph.guestSessionController.lowerHand(userCache.currentUser.id, chatToken)
                }
                else -> {
                    when (val raisedEmoji = emoji) {
                        null -> throw IllegalStateException("Emoji should not be null to raise hand")
                        else -> rowGraph.guestSessionController.raiseHand(userCache.currentUser.id, chatToken, raisedEmoji)
                    }
                }
            }
            roomReceivedRaisedHandEventDispatcher.dispatch(
                userCache.currentUser.id,
                userCache.currentUser.twitterId,
                !state.isHandRaised,
                emoji ?: ""
            )
        }
    }

    // Unlike the join paths, this does not leave a current room first. The graph and full creation
    // state, including the remaining cohost slots from getRemainingCohostSlots, are set before
    // registering and forcing a connected refresh.
    fun startRoomFromBroadcast(
        broadcastId: String,
        admins: Set<RoomUserItem>,
        speakers: Set<RoomUserItem>,
        listeners: Set<RoomUserItem>,
        participantCount: Int,
        invitedCohosts: Set<CohostInvite>,
        maxAdminCapacity: Int
    ) {
        val graph = roomFactory.create(this)
        setState {
            copy(
                roomObjectGraph = graph,
                connectionState = RoomConnectionState.CONNECTING,
                listeners = listeners,
                speakers = speakers,
                admins = admins,
                invitedCohosts = invitedCohosts,
                participantCount = participantCount,
                roomMode = RoomMode.CREATION,
                speakingStatus = SpeakingStatus.SPEAKING,
                maxAdminCapacity = maxAdminCapacity,
                remainingAdminSlots = getRemainingCohostSlots(maxAdminCapacity, admins, invitedCohosts),
                userPeriscopeId = userCache.currentPeriscopeUserId()
            )
        }

        // Reported after the state write and before the session registration and broadcast start.
        roomsScribeReporter.reportSpaceCreated()

        graph.roomSessionRegistry.register(this)
        refreshConnection(true)
        observeAudioLevels(graph)

        intoWeaver(graph.guestSessionController.startBroadcast(broadcastId)) {
            onSuccess { onStartCreatedRoomResult() }
            onError { onStartCreatedRoomError() }
        }
    }

    fun addExternalSpeaker(user: SpaceUser, periscopeUserId: String) {
        logDebug("Speaker added by external component")
        // Reads state and passes it to onExternalSpeakerAdded with the user and id.
        withState { state -> onExternalSpeakerAdded(periscopeUserId, user, state) }
    }

    fun clearPendingState() {
        setState { onClearPendingState() }
    }

    fun removeExternalSpeaker(periscopeUserId: String) {
        // The time is taken before logging and before the state read.
        val currentTime = WallClock.currentTimeMillis()
        logDebug("Speaker removed by external component")
        withState { state ->
            onExternalSpeakerRemoved(periscopeUserId, state, currentTime)
        }
    }

    // Empty invites return at once. An event is sent only when the user is in DEFAULT status and
    // an invite targets the current user by either id. It carries the primary admin's name, or an
    // empty string when none is found.
    fun handleCohostInvites(state: RoomState, invites: Set<CohostInvite>) {
        if (invites.isEmpty()) return

        val selfInvite = invites.find {
            it.twitterId == currentUserIdentifier().stringId || it.periscopeId == userCache.currentPeriscopeUserId()
        }
        if (state.userStatus == UserRoomStatus.DEFAULT &&
            selfInvite != null
        ) {
            val item = RoomUserItemMapper.findPrimaryAdmin(state.admins)
            receivedInviteEventDispatcher.dispatch(
                ReceivedInviteEventDispatcher.Event.Received(
                    InvitationKind.TO_COHOST,
                    item?.name ?: ""
                )
            )
        }
    }

    // Direct messages are on only when the feature flag and isSuperRoom are both true. The graph
    // and state are set before registering, refreshing and creating the broadcast. The result goes
    // to onBroadcastReady with the same isSuperRoom.
    fun createRoom(
        spaceType: Int,
        invitedList: Set<InviteeItem> = emptySet(),
        description: String = "",
        topicIds: Set<String> = emptySet(),
        isSuperRoom: Boolean = false
    ) {
        logDebug("createRoom")

        val graph = roomFactory.create(this)

        val isDms = RoomsFeatureFlags.isSuperRoomDmsEnabled() && isSuperRoom
        setState {
            copy(
                roomObjectGraph = graph,
                connectionState = RoomConnectionState.CONNECTING,
                invitedUsers = invitedList,
                roomMode = RoomMode.CREATION,
                speakingStatus = SpeakingStatus.SPEAKING,
                description = description,
                spaceSettings = SpaceSettingsFactory.create(isDms, isSuperRoom),
                userPeriscopeId = userCache.currentPeriscopeUserId()
            )
        }

        roomsScribeReporter.reportSpaceCreated()

        graph.roomSessionRegistry.register(this)
        refreshConnection(true)
        observeAudioLevels(graph)

        subscribeSingle(graph.guestSessionController.createBroadcast(description, spaceType, topicIds, isSuperRoom, isDms)) {
            onBroadcastReady(it, isSuperRoom = isSuperRoom)
        }
    }

    // Needs a room graph. The room id is optional and is passed through to onInviteSent with the
    // invite type.
    fun inviteUsers(inviteeList: Set<InviteeItem>, inviteType: InviteType, roomId: String? = null) {
        withCurrentRoomAndState { rowGraph, state -> onInviteSent(inviteeList, rowGraph, state, inviteType, roomId) }
    }
}
