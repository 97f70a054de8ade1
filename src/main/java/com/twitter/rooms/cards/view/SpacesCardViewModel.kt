/*
 * Drives the card view for one audio space, identified by audioSpaceId, starting from
 * SpaceState.Created. At construction it fetches the space once and fetches it again on every
 * emission of the repository's observation of that space. It also subscribes to replay and
 * playback dispatchers, and each result is handed to a handler object that receives this view
 * model. applyAudioSpace turns a fetched space and its participants into a single card state. For
 * expanded, scheduled and running cards it calls startPolling, which the isPlayingRequested flag
 * lets subscribe only once. Card events map to handler objects in the intents registry, while
 * private helpers open or launch the space through the lazily provided launcher and report click,
 * impression and reminder events.
 */
package com.twitter.rooms.cards.view

import android.content.Context
import com.twitter.app.arch.mvi.MviViewModel
import com.twitter.rooms.model.AudioSpaceTopicItem
import com.twitter.util.user.UserIdentifier
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AudioSpace
import unnamed.AudioSpaceParticipant
import unnamed.AudioSpacesRepository
import unnamed.BroadcastState
import unnamed.CardLogger
import unnamed.ClientEventLog
import unnamed.DisplayMode
import unnamed.EventName
import unnamed.EventNamespace
import unnamed.FeatureFlags
import unnamed.HashtagExtractor
import unnamed.IntentProcessorRegistry
import unnamed.LazyLoadingProvider
import unnamed.Optional
import unnamed.Participants
import unnamed.PlaybackState
import unnamed.ReleaseCompletable
import unnamed.RoomFriendshipRepository
import unnamed.RoomNotificationSettingsChecker
import unnamed.RoomReplayEventDispatcher
import unnamed.RoomReplayPlaybackEventDispatcher
import unnamed.RoomToaster
import unnamed.ScheduledSpaceSubscriptionRepository
import unnamed.SpaceCardEvent
import unnamed.SpaceCardLogDetails
import unnamed.SpaceIntent
import unnamed.SpaceState
import unnamed.SpacesCardUtils
import unnamed.SpacesLauncher
import unnamed.UserEventReporter
import unnamed.UserScopedCache
import unnamed.ViewLifecycle
import unnamed.createStore

/**
 * releaseCompletable and roomReplayEventDispatcher are plain constructor parameters, not fields.
 * The first goes only to the superclass and the second is used only inside init, so neither is
 * reachable afterwards.
 */
class SpacesCardViewModel(
    private val context: Context,
    private val audioSpacesRepository: AudioSpacesRepository,
    releaseCompletable: ReleaseCompletable,
    private val audioSpaceId: String,
    private val isEntitySpace: Boolean,
    private val displayMode: DisplayMode,
    private val cardLogger: CardLogger,
    private val spacesLauncherLazy: LazyLoadingProvider<SpacesLauncher>,
    private val scheduledSpaceSubscriptionRepository: ScheduledSpaceSubscriptionRepository,
    private val roomToaster: RoomToaster,
    private val userEventReporter: UserEventReporter,
    private val roomNotificationSettingsChecker: RoomNotificationSettingsChecker,
    private val roomReplayPlaybackEventDispatcher: RoomReplayPlaybackEventDispatcher,
    roomReplayEventDispatcher: RoomReplayEventDispatcher,
    private val spacesCardUtils: SpacesCardUtils,
    private val roomFriendshipRepository: RoomFriendshipRepository,
    private val userRepository: UserScopedCache,
    private val viewLifecycle: ViewLifecycle
) : MviViewModel<SpaceState, SpaceCardEvent, SpaceIntent>(
    releaseCompletable,
    SpaceState.Created
) {

    /**
     * Starts false and is set to true only by startPolling. Being private, nothing outside this
     * class can clear it, so it records that polling has been requested at least once for this
     * instance.
     */
    private val isPlayingRequested = AtomicBoolean(false)

    /**
     * The registry maps twelve card event types to handler objects, and each handler is
     * constructed around this view model. An event type not registered here has no processor in
     * this registry.
     */
    override val intents: IntentProcessorRegistry<SpaceCardEvent> by createStore {
        registerProcessor(SpaceCardEvent.JoinClicked::class, JoinClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.ShareClicked::class, ShareClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.FollowHostClicked::class, CardViewModelSpaceUpdateHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.ReplyClicked::class, ReplyClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.LeaveClicked::class, LeaveClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.MuteClicked::class, MuteClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.DismissClicked::class, DismissClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.ReportClicked::class, ReportClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.RectificationClicked::class, RectificationClickedHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.EndedCardSeeDetailsClicked::class, ParticipantEventHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.ViewProfileClicked::class, ClickHandler(this@SpacesCardViewModel))
        registerProcessor(SpaceCardEvent.ReplayCardClicked::class, ImpressionHandler(this@SpacesCardViewModel))
    }

    /**
     * Two streams feed the same state handler style. One is a single fetch of the space. The other
     * uses flatMapSingle to run a fresh fetchAudioSpaceResponse for every emission of
     * observeAudioSpace, so each change triggers a full re-fetch. The two streams route errors to
     * different handlers.
     */
    init {
        weaveSingle(audioSpacesRepository.fetchAudioSpaceResponse(audioSpaceId)) {
            onState(PinnedStateFilter(this@SpacesCardViewModel))
            onError(ErrorHandler(this@SpacesCardViewModel))
        }
        weave(
            audioSpacesRepository.observeAudioSpace(audioSpaceId)
                .flatMapSingle {
                    audioSpacesRepository.fetchAudioSpaceResponse(audioSpaceId)
                }
        ) {
            onState(RoomStateObserver(this@SpacesCardViewModel))
            onError(UnauthorizedErrorHandler(this@SpacesCardViewModel))
        }

        // The replay-started, replay-ended and replay-progress events each run their handler with
        // the current state through withState. These do not replace it as setState would.
        observe(roomReplayEventDispatcher.observeReplayStarted()) {
            withState(CardViewModelAssignState(it, this@SpacesCardViewModel))
        }

        observe(roomReplayEventDispatcher.observeReplayEnded()) {
            withState(MuteStateFilter(it, this@SpacesCardViewModel))
        }

        observe(roomReplayEventDispatcher.observeReplayProgress()) {
            withState(AvatarFilter(it, this@SpacesCardViewModel))
        }

        // Playback events come from a separate dispatcher from the three replay streams above, and
        // are also evaluated against the current state.
        observe(roomReplayPlaybackEventDispatcher.observePlaybackEvents()) {
            withState(PlaybackStateFilter(it, this@SpacesCardViewModel))
        }
    }

    /**
     * The card reports PLAYING or PAUSED only when the launcher is busy with this exact space. If
     * the launcher is idle, or is playing a different space id, the result is DEFAULT. The lazy
     * provider's get() is called up to three times.
     */
    private fun currentPlaybackState(): PlaybackState {
        if (!spacesLauncherLazy.get().isIdle() &&
            spacesLauncherLazy.get().currentSpaceId() == audioSpaceId
        ) {
            return if (spacesLauncherLazy.get().isPlaying()) PlaybackState.PLAYING else PlaybackState.PAUSED
        }
        return PlaybackState.DEFAULT
    }

    /**
     * With no ticket group the result is Unavailable, and a purchased space is Paid before any
     * counts are checked. Sold out needs a positive total: 100 total with 100 sold gives SoldOut,
     * but 0 total with 5 sold does not. An unsold-out space is Pending when the ticket-sale flag
     * accepts scheduledEndAt, and Free otherwise.
     */
    private fun ticketStateFor(audioSpaceResponse: AudioSpace): SpaceState.TicketState =
        when {
            audioSpaceResponse.ticketGroupId() != null -> {
                if (audioSpaceResponse.isPurchased()) SpaceState.TicketState.Paid else {
                    val isSoldOut =
                        audioSpaceResponse.ticketsTotal() > 0 &&
                            audioSpaceResponse.ticketsSold() >= audioSpaceResponse.ticketsTotal()
                    when {
                        !isSoldOut -> {
                            if (FeatureFlags.isTicketSaleOpen(audioSpaceResponse.scheduledEndAt())) SpaceState.TicketState.Pending
                            else SpaceState.TicketState.Free
                        }
                        else -> SpaceState.TicketState.SoldOut
                    }
                }
            }
            else -> SpaceState.TicketState.Unavailable
        }

    /**
     * Each call adds a new observation of the host user. Every user the composed stream emits is
     * passed, together with spaceId, to FollowHostUpdate against the current state.
     */
    private fun fetchHost(userId: Long, spaceId: String) {
        observe(
            userRepository.getUser(UserIdentifier.fromId(userId))
                .compose(Optional.unwrapIfPresent())
        ) {
            withState(FollowHostUpdate(spaceId, it, this@SpacesCardViewModel))
        }
    }

    /**
     * Only the first matching branch of the when runs, so branch order decides the card state. The
     * host is the first admin, and a missing host always gives the idle state. Because && binds
     * tighter than ||, the first condition reads as "not started with no start time, or no host".
     * Expanded mode is checked before any recording or broadcast state, so expanded cards never
     * reach the recording, scheduled, replay or ended branches.
     */
    private fun applyAudioSpace(audioSpaceResponse: AudioSpace, participants: Participants) {
        val host = participants.admins().firstOrNull()
        val topic = audioSpaceResponse.title()
        val broadcastState = BroadcastState.safeValueOf(audioSpaceResponse.state())
        val startedAt: Long? = audioSpaceResponse.startedAt()
        val isSubscribed = audioSpaceResponse.isSubscribed()
        val recordingURL = audioSpaceResponse.recordingUrl()
        // Replay requires both the space's own availability and the replay feature flag. For
        // example, an ended space that is available for replay still goes to the Ended branch
        // while the flag is off.
        val isReplayAvailable = audioSpaceResponse.isAvailableForReplay() &&
            FeatureFlags.isReplayEnabled()
        val scheduledEndAt = audioSpaceResponse.scheduledEndAt()
        val scheduledStartAt = audioSpaceResponse.scheduledStartAt()
        // The hashtags are computed for every call but are passed on only in the scheduled branch.
        val hashTags = HashtagExtractor.extractHashtagsWithCodePointIndices(audioSpaceResponse.title()).toList()
        when {
            broadcastState == BroadcastState.NOT_STARTED && startedAt == null ||
                host == null -> setState(CardViewModelIdleState)
            displayMode == DisplayMode.EXPANDED -> {
                setState(CardViewModelPlayingStateUpdate(participants, host, topic, startedAt, this@SpacesCardViewModel, broadcastState, isReplayAvailable, scheduledEndAt, scheduledStartAt))
                // Polling is started through withState after setState, so startPolling runs
                // against the state produced by the update above.
                withState { startPolling() }
            }
            recordingURL != null -> setState(CardViewModelSetRoomState(host, topic))
            // This branch is reached only without a recording URL. For example, a compact card for
            // a NOT_STARTED space with startedAt set becomes scheduled and starts polling.
            broadcastState == BroadcastState.NOT_STARTED && startedAt != null -> {
                setState(ScheduledStateUpdate(host, topic, startedAt, this@SpacesCardViewModel, isSubscribed, audioSpaceResponse, hashTags))
                withState { startPolling() }
            }
            // This branch is reached for any broadcast state other than RUNNING that the earlier
            // branches did not take, such as an ended space without a recording.
            broadcastState != BroadcastState.RUNNING -> {
                when {
                    isReplayAvailable -> setState {
                        SpaceState.Replayable(
                            audioSpaceId,
                            participants,
                            host,
                            topic,
                            audioSpaceResponse.scheduledEndAt(),
                            audioSpaceResponse.scheduledStartAt(),
                            displayMode,
                            facepileParticipants(participants),
                            currentPlaybackState(),
                            audioSpaceResponse.participantCount(),
                            audioSpaceResponse.listenerCount(),
                            audioSpaceResponse.replayCount(),
                            audioSpaceResponse.topics().toSet()
                        )
                    }
                    else -> {
                        // The ended state carries only the listeners list, not the full
                        // participants that the replayable state keeps.
                        val endedState = SpaceState.Ended(
                            audioSpaceId,
                            participants.listeners(),
                            host,
                            topic,
                            displayMode,
                            audioSpaceResponse.participantCount(),
                            audioSpaceResponse.scheduledEndAt(),
                            audioSpaceResponse.topics().toSet()
                        )
                        setState(
                            EndedStateUpdate(endedState)
                        )
                        // The host lookup runs only when the follow-host flag is on and the host
                        // has a user. With the flag off, the ended card gets no host update.
                        if (FeatureFlags.isFollowHostEnabled()) {
                            host.user()?.let {
                                fetchHost(it.id, audioSpaceId)
                            }
                        }
                    }
                }
            }
            else -> {
                setState(
                    CardViewModelRunningStateUpdate(participants, this@SpacesCardViewModel, host, topic)
                )
                withState { startPolling() }
            }
        }
    }

    /**
     * The click is logged before the launch. The event namespace is rebuilt from the page,
     * section, component and element of the "audiospace_card" namespace. Being internal, this
     * method is callable from the handler classes in this module. isRecording defaults to false.
     */
    internal fun launchSpace(isRecording: Boolean = false) {
        logClick()
        val extras = cardLogger.createEventNamespace(null, "audiospace_card")
        spacesLauncherLazy.get().launch(
            audioSpaceId,
            true,
            EventNamespace.create(extras.page(), extras.section(), extras.component(), extras.element()),
            isRecording
        )
    }

    /**
     * The click is logged first, then the space details are opened with the given values rather
     * than this card's stored id.
     */
    private fun openSpace(spaceId: String, title: String, startedAt: Long?, isHost: Boolean, topics: Set<AudioSpaceTopicItem>, isAvailableForReplay: Boolean) {
        logClick()
        spacesLauncherLazy.get().openSpaceDetails(
            spaceId,
            title,
            startedAt,
            isHost,
            topics,
            isAvailableForReplay = isAvailableForReplay
        )
    }

    private fun openLauncher() {
        logClick()
        spacesLauncherLazy.get().open()
    }

    /**
     * A replay play event is logged with spaceId and hostId. The launcher is then asked to play
     * the replay of this card's audioSpaceId with the given participants, under the
     * "audiospace_card" namespace.
     */
    private fun joinHostedSpace(
        participants: Participants,
        spaceId: String,
        hostId: String
    ) {
        logClick()
        val extras = cardLogger.createEventNamespace(null, "audiospace_card")
        logPlayReplay(spaceId, hostId)
        spacesLauncherLazy.get().playReplay(
            audioSpaceId,
            participants,
            EventNamespace.create(extras.page(), extras.section(), extras.component(), extras.element())
        )
    }

    /**
     * Stops playback of this card's space only, identified by audioSpaceId.
     */
    private fun stopSpace() {
        spacesLauncherLazy.get().stop(audioSpaceId)
    }

    private fun logClick() {
        cardLogger.logWithDetails("click", "audiospace_card", SpaceCardLogDetails.clickDetails(audioSpaceId, isEntitySpace))
    }

    /**
     * The type is chosen in order. ENDED by a host with the replay flag on gives "replay". RUNNING
     * gives "live_not_recording" for a host and "live_recording" otherwise. Anything else gives
     * "neither", including null or ENDED by a non-host. With all defaults the type is "neither".
     */
    internal fun logImpression(tappedAction: BroadcastState? = null, isHost: Boolean = false, isRectified: Boolean = false) {
        val type =
            when {
                tappedAction == BroadcastState.ENDED && isHost && FeatureFlags.isReplayEnabled() -> "replay"
                tappedAction == BroadcastState.RUNNING ->
                    if (isHost) "live_not_recording" else "live_recording"
                else -> "neither"
            }
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "", "", "audiospace_card", "impression"))
                .withDetails(SpaceCardLogDetails.impressionDetails(audioSpaceId, type, isRectified))
        )
    }

    /**
     * Setting a reminder is logged twice: once through the card logger and once as a client event.
     */
    private fun logSetReminder() {
        cardLogger.logEvent("set_reminder", "audiospace_card")
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "", "", "set_reminder", "click"))
        )
    }

    /**
     * Mirrors logSetReminder with the "unset_reminder" element on both loggers.
     */
    private fun logUnsetReminder() {
        cardLogger.logEvent("unset_reminder", "audiospace_card")
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "", "", "unset_reminder", "click"))
        )
    }

    /**
     * Only a client event is reported here; the card logger is not used.
     */
    private fun logFollowHostButton() {
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "audiospace_card", "follow_host", "button", "click"))
        )
    }

    /**
     * toastElement becomes the last part of the event name, so each toast outcome is reported as a
     * distinct event.
     */
    private fun logFollowHostToast(toastElement: String) {
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "", "follow_host", "toast", toastElement))
        )
    }

    /**
     * Called by joinHostedSpace before the replay starts, so the event is reported even if
     * playback later fails.
     */
    private fun logPlayReplay(spaceId: String, hostId: String) {
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "replay", "recording", "play", "click"))
                .withDetails(SpaceCardLogDetails.replayDetails(spaceId, hostId))
        )
    }

    private fun logSpeakerList(): Unit =
        userEventReporter.report(
            ClientEventLog(EventName.of("audiospace", "audiospace_card", "speaker_list", "button", "click"))
        )

    /**
     * Subscription results go to ReminderSetWeaver, while errors go to IgnoreErrorHandler.
     */
    private fun setReminder() {
        weaveRequest(
            scheduledSpaceSubscriptionRepository.subscribe(audioSpaceId)
        ) {
            onState(ReminderSetWeaver(this@SpacesCardViewModel))
            onError(IgnoreErrorHandler)
        }
    }

    /**
     * Unsubscribe results go to RemovalHandler and errors go to ReminderUnsetWeaver.
     */
    private fun removeReminder() {
        weaveRequest(
            scheduledSpaceSubscriptionRepository.unsubscribe(audioSpaceId)
        ) {
            onState(RemovalHandler(this@SpacesCardViewModel))
            onError(ReminderUnsetWeaver)
        }
    }

    /**
     * Up to 3 distinct speakers and listeners shown on the space card,
     * excluding the current user.
     */
    fun facepileParticipants(participants: Participants): List<AudioSpaceParticipant> {
        // Outside facepile variant 1 the list is always empty. Speakers come before listeners, and
        // distinct removes anyone listed in both. The current user is filtered out before take(3),
        // so they never use up a slot. For example, 2 speakers plus 3 listeners, one of whom is
        // the current user, leaves 4, and the comparator order decides which 3 are kept.
        return if (FeatureFlags.facepileVariant() == 1
        ) {
            participants.speakers().plus(participants.listeners())
                .distinct()
                .filterNot { participant ->
                    UserIdentifier.getCurrent().stringId == participant.userId()
                }
                .sortedWith(
                    ParticipantOrderComparator()
                ).take(3)
        } else {
            emptyList()
        }
    }

    /**
     * Starts polling the space only once per view model, guarded by [isPlayingRequested];
     * polling stops when the view loses focus.
     */
    fun startPolling() {
        // getAndSet is atomic, so when two calls race only one sees false and subscribes. The flag
        // is not cleared when the stream ends at unfocus, so later calls on this instance do
        // nothing. After the stream ends, RefreshAfterEndWeaver runs through onFinally, whether
        // the stream stopped at unfocus or ended after an error.
        if (!isPlayingRequested.getAndSet(true)) {
            val source = audioSpacesRepository.pollAudioSpace(audioSpaceId)
                .takeUntil(viewLifecycle.observeUnfocus())
            weave(source) {
                onState(PlayingStateUpdater(this@SpacesCardViewModel))
                onError(RoomUpdateCallback(this@SpacesCardViewModel))
                onFinally(RefreshAfterEndWeaver(this@SpacesCardViewModel))
            }
        }
    }

    companion object
}
