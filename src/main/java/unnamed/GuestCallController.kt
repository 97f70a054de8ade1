/*
 * Runs one listener's side of a guest audio call in a room, from the call-in request through the
 * media connection to hang-up and release. The constructor first builds the core controllers in a
 * fixed order in setUpCoordinators, because most later objects take earlier ones as arguments. The
 * init block then starts an audio request, and it resumes an existing guest session when
 * sessionUuid is non-empty. Events from the call-in request controller, the media client, the call
 * status controller and room user events come in through Rx subscriptions held in one
 * CompositeDisposable. release tears everything down and disposes those subscriptions last.
 */
package unnamed

import android.content.Context
import com.twitter.rooms.manager.RoomStateManager
import tv.periscope.android.api.ApiManager
import javax.inject.Provider

class GuestCallController(
    private val appContext: Context,
    private val hydraMetricsManager: HydraMetricsManager,
    private val userCache: UserCache,
    private val callInParams: Logger3,
    private val broadcastLogger: BroadcastControls?,
    private val callerGuestServiceManager: CallerGuestServiceManager,
    private val hydraUserInfoRepository: UserInfoCache,
    private val callInRequestController: CallInRequestController,
    hydraViewerAnalyticsHelperRegistry: CallAnalyticsHelpers,
    private val apiManager: ApiManager,
    private val roomStreamPresenter: SpaceParticipantManager,
    chatMessageObservable: io.reactivex.Observable<ChatEventData>,
    private val roomStateManager: RoomStateManager,
    private val toaster: Toaster,
    private val audioFocusManager: AudioFocusController,
    private val roomUserEventDispatcher: RoomUserEventDispatcher,
    private val roomsScribeReporter: RoomsScribeReporter,
    chatAccess: CallerSession,
    private val broadcast: Broadcast,
    private val sessionUuid: String?
) : CallHost,
    HydraCallController.CallStatusDelegate,
    HydraGuestCoordinator.Delegate,
    GuestCallSubmitter.CallDelegate,
    CallerGuestStreamController.SheetDelegate,
    GuestStatusController.ActiveCallProvider {

    /**
     * Kept as a property so getCallerSession can return it after construction.
     */
    private val chatAccess = chatAccess
    /**
     * The lateinit fields below are all assigned in setUpCoordinators, which runs from init.
     * Reading one before that throws UninitializedPropertyAccessException.
     */
    private lateinit var guestContainerCoordinator: ProfileStreamController
    private lateinit var callerGuestSessionStateResolver: HydraStatusTracker
    private lateinit var janusClientCoordinator: VideoChatController
    private lateinit var callStatusDelegate: HydraCallController
    private lateinit var callStatusCoordinator: HydraCallInController
    private lateinit var janusSessionManager: CallSessionListener
    /**
     * Non-null only while a media session with a stats reporter is running. It is stopped and
     * replaced in startRoomSession, and stopped on disconnect, media change, call status events
     * and release.
     */
    private var streamMetricsReporter: JanusStreamMetricsReporter? = null

    /**
     * Built on first use, so it must not be read before setUpCoordinators has set the resolver,
     * the media client and the container coordinator it captures.
     */
    private val guestSessionLazy: Lazy<GuestCallSubmitter> = lazy {
        GuestCallSubmitter(
            broadcastLogger,
            userCache,
            callerGuestSessionStateResolver,
            callerGuestServiceManager,
            janusClientCoordinator,
            guestContainerCoordinator,
            null,
            this@GuestCallController)
    }

    /**
     * Creating this coordinator also forces guestSessionLazy through guestCoordinator. It
     * registers itself in listeners so release can cancel it.
     */
    private val viewerCallLazy: Lazy<HydraGuestCoordinator> = lazy {
        val coordinator = HydraGuestCoordinator(
            hydraViewerAnalyticsHelperRegistry.getRequestScreenAnalyticsHelper(),
            hydraViewerAnalyticsHelperRegistry.getConfigureAnalyticsHelper(),
            hydraViewerAnalyticsHelperRegistry.getCountdownScreenAnalyticsHelper(),
            janusClientCoordinator,
            null,
            callerGuestServiceManager,
            userCache,
            callerGuestSessionStateResolver,
            viewerRole,
            hydraUserInfoRepository,
            broadcastLogger,
            this@GuestCallController,
            guestCoordinator,
            roomsScribeReporter
        )
        // Only added once created, so release cancels it only if it was ever used.
        listeners.add(coordinator)
        coordinator
    }

    /**
     * Built only when a call status event first reaches onCallStatusChanged.
     */
    private val hostCallLazy: Lazy<CallerGuestStreamController> = lazy {
        CallerGuestStreamController(
            null,
            null,
            this@GuestCallController,
            callerGuestServiceManager,
            hydraAudioSetting,
            hydraVideoSetting,
            callStatusTracker,
            hydraRoomStatus,
            userCache,
            viewerRole,
            callInRequestController,
            callerGuestSessionStateResolver,
            null,
            janusClientCoordinator,
            false)
    }

    /**
     * Needs callStatusCoordinator, so it is first read in setUpCoordinators only after that field
     * is assigned.
     */
    private val participantLazy: Lazy<GuestStatusController> = lazy {
        val controller = GuestStatusController(viewerRole, callStatusCoordinator, callerGuestServiceManager, this@GuestCallController)
        listeners.add(controller)
        controller
    }

    /**
     * The first read happens in setUpCoordinators, when the call controller is built, so its
     * enabled-state subscription is already in disposables before any event arrives.
     */
    private val audioManagerLazy: Lazy<ScoListener> = lazy {
        val audioManager = ScoListener.create(appContext, audioFocusManager)
        disposables.add(audioManager.enabledStates().subscribe { roomStreamPresenter.setEnabled(it) })
        audioManager
    }

    private val guestCoordinator: GuestCallSubmitter
        get() = this.guestSessionLazy.getValue()

    /**
     * Declared before init, so it already exists when setUpCoordinators adds subscriptions to it.
     */
    private val disposables = CompositeDisposable()

    private val guestStatusController: GuestStatusController
        get() = this.participantLazy.getValue()

    private val hostCoordinator: CallerGuestStreamController
        get() = this.hostCallLazy.getValue()

    private val viewerCoordinator: HydraGuestCoordinator
        get() = this.viewerCallLazy.getValue()
    /**
     * These fields are declared above the init block, so Kotlin sets them before setUpCoordinators
     * reads them.
     */
    private val viewerRole: HydraGuestStatusCache = HydraGuestStatusCache(HydraGuestStatusCache.GuestRole.VIEWER)
    private val viewerAnalytics: RequestScreenAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getRequestScreenAnalyticsHelper()
    private val callStatusTracker: CancelRequestAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getCancelRequestAnalyticsHelper()
    private val hydraAudioSetting: ConfigureAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getConfigureAnalyticsHelper()
    private val hydraVideoSetting: CountdownScreenAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getCountdownScreenAnalyticsHelper()
    private val hydraRoomStatus: HangUpAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getHangUpAnalyticsHelper()
    /**
     * A LinkedHashSet, so release cancels listeners in the order they were created.
     */
    private val listeners: MutableSet<Cancellable> = LinkedHashSet()

    /**
     * Runs after all property initialisers above, and setUpCoordinators must come first because
     * every later step uses the fields it assigns.
     */
    init {
        setUpCoordinators()
        if (broadcastLogger != null) {
            callerGuestServiceManager.setLogger(broadcastLogger)
        }
        callerGuestSessionStateResolver.subscribeHydraMessages(chatMessageObservable)
        hydraUserInfoRepository.onUserCache(userCache, getCallerSession())
        // A non-empty sessionUuid means an existing guest session is resumed. Fetching and
        // subscribing here forces the viewer and guest coordinators into existence, and the
        // session is then marked as successfully submitted.
        if (!sessionUuid.isNullOrEmpty()) {
            this.viewerCoordinator.fetchGuestSessions()
            this.viewerCoordinator.subscribeGuestSessionUpdates()
            this.guestCoordinator.onSubmitCallInSuccess(sessionUuid, true)
        }
        // Every call starts as an audio request. The media client's request state is set to match.
        this.callInRequestController.request(CallInRequestController.RequestType.AUDIO)
        this.janusClientCoordinator.updateRequestState(RequestState.AUDIO)
        this.janusClientCoordinator.setBroadcast(getBroadcast())
        this.guestContainerCoordinator.setBroadcast(getBroadcast())
        this.hydraUserInfoRepository.onBroadcast(getBroadcast())
        // Only BecomeCoHost events get through the filter. onBecomeCoHost throws if no media
        // session handle exists yet.
        this.disposables.addAll(roomUserEventDispatcher.observeEvents()
            .filter { isBecomeCoHostEvent(it) }
            .subscribe { onBecomeCoHost(it) }
        )
    }

    override fun stopAudioManager() {
        // The stop is posted to the main thread instead of being run on the caller's thread.
        MainThreadScheduler.scheduleOnMainThread { getAudioManager().stop() }
    }

    override fun getAudioManager(): ScoListener {
        return this.audioManagerLazy.getValue()
    }

    override fun getCallerSession(): CallerSession {
        return chatAccess
    }

    override fun mute() {
        this.janusClientCoordinator.setMuted2(true)
    }

    override fun unmute() {
        this.janusClientCoordinator.setMuted2(false)
    }

    override fun onHide() {
    }

    override fun onStop() {
    }

    /**
     * The call is hung up before listeners are cancelled and components released. Disposing the
     * subscriptions comes last, so events raised during teardown still reach their handlers.
     */
    override fun release() {
        this.callStatusCoordinator.hangUp(true)

        for (cancel in this.listeners) {
            cancel.cancel()
        }

        this.callInRequestController.stop()
        this.callStatusCoordinator.release()
        this.janusClientCoordinator.release()
        this.janusSessionManager.close()
        this.guestContainerCoordinator.release()
        // The audio manager already exists from setUpCoordinators, so this call does not build a
        // new one.
        ScoListenerUtils.release(getAudioManager())
        this.callerGuestSessionStateResolver.clear()
        this.streamMetricsReporter?.stop()
        DisposableUtils.disposeIfNotNull(this.disposables)
    }

    override fun checkSession() {
        // Only a null sessionUuid starts negotiation here, whereas onCallInRequest treats an empty
        // string the same as null.
        if (this.sessionUuid == null) {
            viewerCoordinator.requestStreamNegotiation()
        }
    }

    /**
     * ShouldMakeRequest asks to join, with isAudio true only for an AUDIO request type. It is
     * dropped silently if the caller session has no user id.
     */
    private fun handleCallInEvent(event: CallInRequestController.Event) {
        if (event is CallInRequestController.Event.ShouldMakeRequest) {
            val userId = getCallerSession().getUserId() ?: return
            val isAudio = event.requestType == CallInRequestController.RequestType.AUDIO
            viewerCoordinator.requestJoin(isAudio, userId, roomsScribeReporter)
        } else if (event is CallInRequestController.Event.ModuleError) {
            val userId = userCache.getCurrentUserId() ?: return
            callerGuestSessionStateResolver.updateStatus(userId, GuestStatusEvent.GuestStatusEventType.REQUEST_CANCELED)
            onCancel()
            val errorKind = DynamicDeliveryErrorMapper.getErrorKind(event.error)
            toaster.show(errorKind.viewerMessageResId, 1)
            viewerAnalytics.trackError(event.error.toString())
        }
    }

    /**
     * Tells the room manager this broadcast stopped speaking and why. Disconnect passes (false,
     * true), a media change passes (true, false) and call status events pass (false, false). It
     * also stops any running metrics reporter.
     */
    private fun refreshRoomState(mediaChanged: Boolean, disconnected: Boolean) {
        val broadcastId: String = getBroadcast().id()
        this.roomStateManager.stopSpeaking(broadcastId, mediaChanged, disconnected)
        this.streamMetricsReporter?.stop()
    }

    /**
     * Errors on the event stream are reported rather than left unhandled, and the subscription
     * stays in disposables until release.
     */
    private fun observeCallInRequests() {
        this.disposables.add(this.callInRequestController.events
            .subscribe(
                { event: CallInRequestController.Event -> this.onCallInRequest(event) },
                { error -> ErrorReporter3.report(error) }
            )
        )
    }

    /**
     * With a resumed session, every request event triggers stream negotiation again instead of a
     * new join request.
     */
    private fun onCallInRequest(event: CallInRequestController.Event) {
        if (!sessionUuid.isNullOrEmpty()) {
            this.viewerCoordinator.requestStreamNegotiation()
        } else {
            handleCallInEvent(event)
        }
    }

    /**
     * Order matters here. The status tracker comes first because the container coordinator and
     * call-in controller take it. callStatusCoordinator is assigned near the end, so the presenter
     * receives it through a Provider that reads the field only when asked.
     */
    private fun setUpCoordinators() {
        this.callerGuestSessionStateResolver = HydraStatusTracker(this.viewerRole, this.callInParams, this.userCache, this.broadcastLogger)

        val callScreenPresenter: CallScreenPresenter = CallScreenPresenter(
            Provider { provideCallStatusCoordinator() },
            null,
            null,
            this.apiManager,
            null,
            this.hydraUserInfoRepository,
            this.callerGuestServiceManager,
            null,
            null,
            null)

        this.guestContainerCoordinator = ProfileStreamController(this.appContext, this.userCache, callScreenPresenter, this.roomStreamPresenter, null, this.hydraUserInfoRepository, this.hydraMetricsManager, this.callerGuestSessionStateResolver, false)

        // Lets the WebRTC controller read the broadcast and push role changes into
        // callStatusCoordinator, which is set later in this method, before any callback can run.
        val webRtcDelegate = object : GuestWebRtcController.Delegate {
            override fun getBroadcast(): Broadcast {
                return this@GuestCallController.getBroadcast()
            }

            override fun setRole(status: UserRole) {
                this@GuestCallController.callStatusCoordinator.setViewerStatus(status)
            }
        }

        val webRtcController: GuestWebRtcController = GuestWebRtcController(callScreenPresenter, this.userCache, this.hydraMetricsManager, this.roomStreamPresenter, false, this.callInParams, null, webRtcDelegate)
        // The same WebRTC controller serves as the session listener that release closes.
        this.janusSessionManager = webRtcController
        this.janusClientCoordinator = VideoChatController(this.appContext, this.userCache, null, this.hydraMetricsManager, true, this.callInParams, this.hydraAudioSetting, webRtcController, null, callScreenPresenter, this.callerGuestServiceManager.getGuestServiceConfig(), roomsScribeReporter = this.roomsScribeReporter, broadcastLogger = this.broadcastLogger)
        // Publish, stop and resume events map to connect, disconnect and media-change handling.
        this.disposables.addAll(
            this.janusClientCoordinator.publishEvents.subscribe(this::onJanusConnected),
            this.janusClientCoordinator.stopEvents.subscribe(this::onJanusDisconnected),
            this.janusClientCoordinator.resumeEvents.subscribe(this::onJanusMediaChanged)
        )
        this.callStatusDelegate = HydraCallController(this.guestContainerCoordinator, this.janusClientCoordinator, getAudioManager(), null, null, null, null, null, this.callerGuestServiceManager, this)
        this.callStatusCoordinator = HydraCallInController(null, this.userCache, this.callerGuestSessionStateResolver, this.callStatusTracker, this.hydraAudioSetting, this.hydraVideoSetting, this.hydraRoomStatus, this.callStatusDelegate, true, this.hydraMetricsManager, this.hydraUserInfoRepository, null)
        // observeGuestStatus runs through guestStatusController, which builds participantLazy and
        // so needs callStatusCoordinator, assigned just above.
        observeCallStatus()
        this.guestStatusController.observeGuestStatus()
        observeCallInRequests()
    }

    private fun provideCallStatusCoordinator(): HydraCallInController {
        return this.callStatusCoordinator
    }

    /**
     * If the broadcast has no id, nothing happens. Otherwise the room manager is updated,
     * publishing starts, the service manager is told of the connection and metrics reporting
     * begins.
     */
    private fun onJanusConnected(ignored: NoValue) {
        val broadcastId: String = getBroadcast().id() ?: return
        this.roomStateManager.updateBroadcast(broadcastId)
        viewerCoordinator.startPublishing()

        val currentBroadcastId: String = getBroadcast().id() ?: return
        callerGuestServiceManager.onConnected(currentBroadcastId)

        startRoomSession()
    }

    private fun onJanusDisconnected(ignored: NoValue) {
        refreshRoomState(false, true)
    }

    private fun onJanusMediaChanged(ignored: NoValue) {
        refreshRoomState(true, false)
    }

    private fun observeCallStatus() {
        disposables.add(this.callStatusCoordinator.controllerEvents.subscribe {  onCallStatusChanged(it)  })
    }

    /**
     * Every handled event refreshes room state without the media-changed or disconnected flags.
     * Most events also update the host stream controller first. A null or unlisted event does
     * nothing.
     */
    private fun onCallStatusChanged(event: HydraCallInController.ControllerEvent?) {
        when (event) {
            HydraCallInController.ControllerEvent.CANCEL_CALL_IN -> {
                this.hostCoordinator.cancelCall()
                refreshRoomState(false, false)
            }
            HydraCallInController.ControllerEvent.CANCEL_CONNECTING -> {
                // Records whether the cancel happened before a room session became active.
                this.hydraAudioSetting.trackCancelConnecting(!this.janusClientCoordinator.isRoomSessionActive)
                this.hostCoordinator.cancelStream(false)
                refreshRoomState(false, false)
            }
            HydraCallInController.ControllerEvent.CANCEL_COUNTDOWN -> {
                this.hostCoordinator.cancelStream(true)
                refreshRoomState(false, false)
            }
            HydraCallInController.ControllerEvent.HANG_UP -> {
                this.hostCoordinator.updateGuestState()
                refreshRoomState(false, false)
            }
            HydraCallInController.ControllerEvent.BROADCASTER_HANG_UP -> {
                refreshRoomState(false, false)
            }
            else -> return
        }
    }

    /**
     * Metrics reporting starts only when the media client has both a session handle and a stats
     * reporter. Any earlier reporter is stopped first, so at most one runs.
     */
    private fun startRoomSession() {
        if (this.janusClientCoordinator.getSessionHandle() != null && this.janusClientCoordinator.getStatsReporter() != null) {
            this.streamMetricsReporter?.stop()
            this.streamMetricsReporter = JanusStreamMetricsReporter(this.callerGuestServiceManager, this.janusClientCoordinator.getSessionHandle()!!, this.janusClientCoordinator.getStatsReporter()!!, this.broadcastLogger).apply { start() }
        }
    }

    private fun isBecomeCoHostEvent(event: RoomUserEventDispatcher.Event): Boolean = event is RoomUserEventDispatcher.Event.BecomeCoHost

    /**
     * Hands the active media session to the room manager when the user becomes a co-host. Without
     * a session handle it throws IllegalStateException.
     */
    private fun onBecomeCoHost(event: RoomUserEventDispatcher.Event) {
        val sessionHandle: VideoChatDelegate = this.janusClientCoordinator.getSessionHandle() ?: throw IllegalStateException("Expected a not null JanusVideoChatClientInfoDelegate in BecomeCoHost".toString())
        this.roomStateManager.attachDelegate(sessionHandle)
    }

    override fun getBroadcast(): Broadcast {
        return broadcast
    }

    interface Listener : CallHost.Listener

    /**
     * Empty here, so calling it from handleCallInEvent has no extra effect.
     */
    override fun onCancel() {}

    override fun getBroadcastInfo(): Broadcast {
        return getBroadcast()
    }
}
