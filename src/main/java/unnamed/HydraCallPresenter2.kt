/*
 * Runs the viewer side of a call-in on a live broadcast. A viewer asks to join as an audio or
 * video guest, goes through an options sheet, a disclaimer and permission prompts, joins the
 * video-chat room, and can later hang up or be muted. The constructor builds the stream views, EGL
 * setup, session resolver and room client in initModules, where later modules depend on earlier
 * ones. Coordinators that need those modules are built lazily on first use, and most register
 * themselves for destroy. The host pushes the broadcast, summary, chat access, chat presenter and
 * play mode through the on… methods. These are stored and republished on subjects, and
 * onBroadcastUpdated must run before any sheet or disclaimer is first shown.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import org.webrtc.EglBase
import tv.periscope.android.api.ApiManager
import tv.periscope.android.graphics.GlContext
import tv.periscope.android.hydra.actions.GuestActionsProvider
import tv.periscope.android.hydra.exceptions.HydraException
import tv.periscope.android.ui.broadcast.ChatRoomView
import tv.periscope.android.ui.chat.ChatPresenterImpl
import tv.periscope.android.view.RootDragLayout
import tv.periscope.model.chat.Message

/**
 * Implements the presenter and every coordinator's Delegate, so each coordinator it builds
 * receives this same object and calls back into it.
 */
class HydraCallPresenter2(
    private val activityRef: WeakReference<Activity>,
    private val hydraGuestLayout: ConstraintLayout,
    private val hydraAudioIndicatorView: ViewStub,
    var isHydraCallingInEnabled: Boolean,
    override val isHydraChatDisabled: Boolean,
    private val appContext: Context,
    private val hydraMetricsManager: BroadcastControls,
    private val chatRoomView: ChatRoomView,
    private val userCache: ParticipantManager,
    private val glContext: GlContext,
    private val hydraFirstTimeDialogDelegate: ActionCallback3,
    private val hydraDisclaimerPreferencesWrapper: HydraDisclaimerPreferencesWrapper,
    private val callInParams: CallRequestState,
    private val hydraNotificationServiceInteractor: CallInChatPresenter2,
    private val broadcastLogger: Logger3?,
    private val callerGuestServiceManager: CallerGuestServiceManager,
    pagedMenuPresenter: RootDragController,
    private val viewerActionSheetPresenter: ViewerActionSheetPresenter,
    private val profileSheetDelegate: HostProvider,
    private val rootDragLayout: RootDragLayout,
    private val hydraUserInfoRepository: UserInfoCache,
    private val delegate: CallViewDelegate,
    private val callInRequestController: DynamicDeliveryController,
    hydraViewerAnalyticsHelperRegistry: CallAnalyticsHelpers,
    private val hydraInviteNotifyHelper: HydraVideoTarget,
    private val apiManager: ApiManager,
    private val sessionCache: SessionCache,
    private val chatImageLoader: ImageUrlLoader,
    private val avatarImageLoader: ImageUrlLoader,
    private val allowsNotifyingGuestFollowers: Boolean,
    private val audioFocusManager: AudioFocusController,
    private val permissionResultObservable: EventSource<PermissionResult>
) : HydraPresenter,
    HydraCallController.Delegate,
    GuestSessionCoordinator.Delegate,
    CallFlowCoordinator.Delegate,
    CallInJoinCoordinator.Delegate,
    GuestActionsCoordinator.Delegate,
    GuestSessionCallbacks.Delegate,
    CallInSessionCoordinator.Delegate,
    GuestRequestCoordinator.Delegate,
    GuestStateCoordinator.Delegate,
    GuestNotificationCoordinator.Delegate,
    MuteStateCoordinator.Delegate,
    HydraVideoTarget.Listener {

    companion object {
        /**
         * Log tag used when EGL setup fails in initModules.
         */
        private val TAG = HydraCallPresenter2::class.java.simpleName
    }

    // These lateinit modules are assigned only inside initModules, in dependency order. Reading
    // one before its assignment throws UninitializedPropertyAccessException.
    private lateinit var hydraGuestContainerCoordinator: ProfileStreamController
    private lateinit var janusVideoChatClientCoordinator: JanusVideoChatClientCoordinator
    private lateinit var janusRoomSessionManagerDelegate: CallSessionListener
    private lateinit var callStatusDelegate: HydraCallController
    override lateinit var callStatusCoordinator: HydraCallInController
    private lateinit var hydraStreamContainerViewModule: HydraGuestController2
    private lateinit var hydraStreamPresenter: UserProfileActions
    // Null until getOrCreateCallInFlowPresenter first runs. Until then startCallIn, permission
    // results and the join options of the options sheet have no effect.
    private var callInFlowPresenter: CallInFlowPresenter? = null
    override var broadcast: Broadcast? = null
    override var chatAccess: CallerSession? = null
    override var chatPresenter: ChatPresenter? = null
    // Inflated once by getCallInView and reused. The overlay checks for the call-in view compare
    // against this exact instance.
    private var cachedCallInView: View? = null
    // Set only when disclaimerPresenter is first built. Until then isDisclaimerShowing returns
    // false.
    private var disclaimerView: View? = null
    private var callerGuestSessionStateResolver: CallerGuestSessionStateResolver? = null
    private var guestInviteView: View? = null
    private var broadcastSummary: BroadcastSummary? = null
    private var callInStatusPresenter: CallInStatusPresenter? = null

    // Building the sheet also builds guestInviteSheet, so its first access needs a non-null
    // broadcast.
    private val callInOptionsSheet: CallInOptionsSheet by lazy { createCallInOptionsSheet() }

    override val disclaimerPresenter: DisclaimerPresenter by lazy { createDisclaimerPresenter() }

    // Kotlin's lazy does not cache a thrown exception, so if broadcast is still null the next
    // access runs the factory again.
    private val disclaimer: HydraDisclaimer by lazy { createDisclaimer() }

    override val guestInviteSheet: GuestInviteSheet by lazy { createGuestInviteSheet() }

    // First read indirectly from initModules, through guestRequestCoordinator when
    // HydraCallController is built. By then the resolver, janusVideoChatClientCoordinator and
    // hydraGuestContainerCoordinator are all set. Reading it earlier fails on a null resolver or
    // an uninitialized lateinit.
    private val guestSessionCoordinator: GuestSessionCoordinator by lazy {
        val resolver = callerGuestSessionStateResolver
            ?: throw Exception("Caller guest session state resolver cannot be null")
        val callbacks = GuestSessionCallbacks(
            broadcastLogger, userCache, resolver, callerGuestServiceManager,
            janusVideoChatClientCoordinator, hydraGuestContainerCoordinator, delegate, this
        )
        val coordinator = GuestSessionCoordinator(
            hydraViewerAnalyticsHelperRegistry.getCallInAnalyticsHelper(),
            hydraViewerAnalyticsHelperRegistry.getConnectionAnalyticsHelper(),
            hydraViewerAnalyticsHelperRegistry.getCountdownAnalyticsHelper(),
            janusVideoChatClientCoordinator, delegate, callerGuestServiceManager, userCache, resolver,
            guestStateTracker, hydraUserInfoRepository, broadcastLogger, this, callbacks
        )
        // Registered on creation, so destroy() reaches only coordinators that were actually built.
        destroyables.add(coordinator)
        coordinator
    }

    // Captures callStatusCoordinator at first access, so it must not be read before initModules
    // assigns that field.
    private val callFlowCoordinator: CallFlowCoordinator by lazy {
        CallFlowCoordinator(
            hydraViewerAnalyticsHelperRegistry.getCallInAnalyticsHelper(),
            callStatusCoordinator,
            hydraViewerAnalyticsHelperRegistry.getCallInViewAnalyticsHelper(),
            hydraViewerAnalyticsHelperRegistry.getGuestAnalyticsHelper(),
            permissionRequester,
            janusVideoChatClientCoordinator,
            hydraViewerAnalyticsHelperRegistry.getCountdownAnalyticsHelper(),
            this
        )
    }

    // Forced by start() at the end of initModules. Building it also builds callFlowCoordinator and
    // muteStateProvider if they do not exist yet.
    private val callInJoinCoordinator: CallInJoinCoordinator by lazy {
        val coordinator = CallInJoinCoordinator(
            callFlowCoordinator, callInAnalyticsHelper, callStatusCoordinator, overlayPresenter,
            callInRequestController, this, chatRoomView, muteStateProvider
        )
        destroyables.add(coordinator)
        coordinator
    }

    private val guestActionsCoordinator: GuestActionsCoordinator by lazy {
        val coordinator = GuestActionsCoordinator(
            overlayPresenter, callStatusCoordinator, permissionRequester, callInAnalyticsHelper, delegate,
            viewerActionSheetPresenter, this
        )
        destroyables.add(coordinator)
        coordinator
    }

    // Receives the broadcastSummary held at the moment this lazy is first read. Until
    // onBroadcastSummary has run, that value is null.
    private val callInSessionCoordinator: CallInSessionCoordinator by lazy {
        val requestCoordinator = guestRequestCoordinator
        val resolver = callerGuestSessionStateResolver
            ?: throw Exception("Caller guest session state resolver cannot be null")
        CallInSessionCoordinator(
            overlayPresenter, requestCoordinator, this, callerGuestServiceManager, connectionAnalyticsHelper,
            countdownAnalyticsHelper, callInViewAnalyticsHelper, guestAnalyticsHelper, userCache, guestStateTracker,
            callInRequestController, resolver, broadcastSummary, janusVideoChatClientCoordinator
        )
    }

    // Gets the main-thread handler and builds guestSessionCoordinator on first access.
    private val guestRequestCoordinator: GuestRequestCoordinator by lazy {
        GuestRequestCoordinator(guestSessionCoordinator, handler, overlayPresenter, this, callerGuestServiceManager)
    }

    private val guestStateCoordinator: GuestStateCoordinator by lazy {
        val coordinator = GuestStateCoordinator(guestStateTracker, callStatusCoordinator, callerGuestServiceManager, this)
        destroyables.add(coordinator)
        coordinator
    }

    private val guestNotificationCoordinator: GuestNotificationCoordinator by lazy {
        GuestNotificationCoordinator(
            appContext, userCache, this, allowsNotifyingGuestFollowers, hydraNotificationServiceInteractor
        )
    }

    // Building it builds guestActionsCoordinator, whose mute requests become the source of the
    // muted stream.
    private val muteStateProvider: MuteStateProvider by lazy {
        MuteStateCoordinator(this, guestActionsCoordinator.observeMuteRequests())
    }

    override val hydraAudioManager: HydraAudioManager by lazy {
        HydraAudioManager.create(appContext, audioFocusManager)
    }

    // Holds every subscription this presenter makes. Disposed last in destroy().
    private val disposables = CompositeDisposable()
    // Updated by onPlayModeChanged and read by hangUp and isLocalUserStream to tell whether the
    // viewer is live.
    private var callState: CallRequestStatus = CallRequestStatus.Unknown
    private val guestStateTracker = HydraGuestStateTracker(HydraGuestStateTracker.Role.VIEWER)
    // Posts onto the main looper and is handed to GuestRequestCoordinator.
    private var handler: Handler = Handler(Looper.getMainLooper())
    private val permissionRequester = PermissionRequester(activityRef)
    private val callInAnalyticsHelper: CallInAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getCallInAnalyticsHelper()
    private val callInViewAnalyticsHelper: CallInViewAnalyticsHelper =
        hydraViewerAnalyticsHelperRegistry.getCallInViewAnalyticsHelper()
    private val connectionAnalyticsHelper: ConnectionAnalyticsHelper =
        hydraViewerAnalyticsHelperRegistry.getConnectionAnalyticsHelper()
    private val countdownAnalyticsHelper: CountdownAnalyticsHelper =
        hydraViewerAnalyticsHelperRegistry.getCountdownAnalyticsHelper()
    private val guestAnalyticsHelper: GuestAnalyticsHelper = hydraViewerAnalyticsHelperRegistry.getGuestAnalyticsHelper()
    // A LinkedHashSet keeps insertion order, so coordinators are destroyed in the order they were
    // created, and a coordinator added twice is stored once.
    private val destroyables = LinkedHashSet<Destroyable>()
    // These BehaviorSubjects replay their latest value to each new subscriber. mutedSubject, a
    // PublishSubject, only delivers values emitted after subscription.
    private val broadcastSubject = BehaviorSubject.create<Broadcast>()
    private val callStateSubject = BehaviorSubject.create<CallRequestStatus>()
    private val chatAccessSubject = BehaviorSubject.create<CallerSession>()
    private val mutedSubject = PublishSubject.create<Boolean>()
    private val overlayPresenter = CallTypeViewModel(activityRef, pagedMenuPresenter)

    // Kotlin runs initializers and init blocks in declaration order. This block must stay below
    // the fields above, because initModules uses overlayPresenter, destroyables, guestStateTracker
    // and the analytics helpers.
    init {
        initModules()
        subscribeToMuteState()
        // The logger is optional, and the service manager only receives one when it is given.
        if (broadcastLogger != null) {
            callerGuestServiceManager.setLogger(broadcastLogger)
        }
        // Registers this presenter as the invite listener, then resets the helper's invite state.
        hydraInviteNotifyHelper.attachListener(this)
        hydraInviteNotifyHelper.reset()
        // 3311 and 3312 are the request codes of the call-in permission requests
        PermissionResults.observe(permissionResultObservable, intArrayOf(3311, 3312)) { _: PermissionResult ->
            callInFlowPresenter?.onPermissionsResult()
        }
    }

    // Called after the EGL step of initModules, so it sees the final flag. If calling-in was
    // turned off there, the indicator is built without the local user's info.
    private fun createAudioIndicatorConfig(): AudioIndicatorConfig {
        return if (isHydraCallingInEnabled) {
            AudioIndicatorConfig(delegate.getLocalUserInfo(), delegate.getBroadcasterInfo(), false)
        } else {
            AudioIndicatorConfig(null, delegate.getBroadcasterInfo(), false)
        }
    }

    // Handles the outcome of a join request. Approved joins the room as a guest, as audio when the
    // call type is AUDIO and otherwise as video. Failed marks the current user's request canceled,
    // closes the call-in UI, shows a toast and records the error.
    private fun onCallInRequestEvent(event: DynamicDeliveryController.Event) {
        if (event is DynamicDeliveryController.Event.Approved) {
            // Without chat access there is no token to join with, so an approval that arrives
            // before onChatAccessReceived is dropped.
            val token = chatAccess?.getToken() ?: return
            val isAudio = event.getCallType() == DynamicDeliveryController.CallType.AUDIO
            guestSessionCoordinator.joinAsGuest(isAudio, token)
        } else if (event is DynamicDeliveryController.Event.Failed) {
            // The status change is skipped when either the resolver or the current user id is
            // missing, but the UI is still dismissed.
            val resolver = callerGuestSessionStateResolver
            if (resolver != null) {
                val userId = userCache.getCurrentUserId()
                if (userId != null) resolver.onStatusChanged(userId, HydraGuestStatus.Reason.REQUEST_CANCELED)
            }
            dismissCallIn()
            val message = CallInErrorMessages.getMessage(event.getError())
            Toast.makeText(appContext, message.getTextRes(), Toast.LENGTH_LONG).show()
            callInAnalyticsHelper.onRequestFailed(event.getError().toString())
        }
    }

    // Each room join sets the status view to CONNECTING and hides the call-in view.
    private fun subscribeToRoomJoins() {
        disposables.add(janusVideoChatClientCoordinator.observeRoomJoins().subscribe {
            callInStatusPresenter?.updateState(CallInStatus.CONNECTING)
            callInStatusPresenter?.hideCallIn()
        })
    }

    private fun subscribeToCallInRequests() {
        disposables.add(
            callInRequestController.observeEvents().subscribe(
                { event -> onCallInRequestEvent(event) },
                { error -> ErrorReporter.logError(error) }
            )
        )
    }

    // Also stores the disclaimer's view so isDisclaimerShowing can match it against the overlay.
    private fun createDisclaimerPresenter(): DisclaimerPresenter {
        val presenter = DisclaimerPresenterFactory.getInstance().create(disclaimer, hydraDisclaimerPreferencesWrapper)
        disclaimerView = disclaimer.getView()
        disposables.add(presenter.observeActions().subscribe { action -> onDisclaimerAction(action) })
        return presenter
    }

    // All three actions record the disclaimer as closed. JOIN then resumes the join with the
    // option that was pending. HIDE_MODAL ends the flow and closes the modal. HIDE_DISCLAIMER only
    // closes the overlay and leaves the flow running.
    private fun onDisclaimerAction(action: DisclaimerPresenter.Action) {
        when (action) {
            DisclaimerPresenter.Action.JOIN -> {
                callInAnalyticsHelper.onDisclaimerClosed()
                callInJoinCoordinator.onOptionSelected(disclaimerPresenter.getPendingOption())
            }
            DisclaimerPresenter.Action.HIDE_MODAL -> {
                callInAnalyticsHelper.onDisclaimerClosed()
                callFlowCoordinator.onFlowFinished()
                overlayPresenter.dismissModal()
            }
            DisclaimerPresenter.Action.HIDE_DISCLAIMER -> {
                callInAnalyticsHelper.onDisclaimerClosed()
                overlayPresenter.dismiss()
            }
        }
    }

    // The disclaimer shows the broadcaster's display name, so it cannot be built before
    // onBroadcastUpdated.
    private fun createDisclaimer(): HydraDisclaimer {
        val currentBroadcast = broadcast ?: throw Exception("Broadcast cannot be null")
        return HydraDisclaimerFactory.getInstance()
            .create(appContext, rootDragLayout, currentBroadcast.userDisplayName())
    }

    // Builds the modules in an order where each constructor's inputs already exist: stream views,
    // then EGL, stream presenter, resolver, call-in status, guest container, session handler, room
    // client, call controller and finally the call-in controller.
    private fun initModules() {
        val guestChecker = object : GuestActionsProvider.GuestChecker {
            override fun isGuest(userId: String): Boolean = delegate.isGuest(userId)
        }
        val actionsProvider = GuestActionsProvider(userCache, guestChecker, sessionCache)
        val streamContainerConfig = object : StreamContainerConfig {
            override fun isBroadcaster(): Boolean = false

            override fun getActionsProvider(): HydraActionsProvider = actionsProvider

            // A stream counts as the local user's only while the viewer is Live and connected to
            // the room. Otherwise every stream, even the user's own, is treated as remote.
            override fun isLocalUserStream(userId: String): Boolean {
                if (callState == CallRequestStatus.Live && isConnectedToRoom()) {
                    return userId == userCache.getCurrentUserId()
                }
                return false
            }
        }
        hydraStreamContainerViewModule = HydraGuestController2(streamContainerConfig, avatarImageLoader)
        hydraStreamContainerViewModule.attach(hydraGuestLayout)

        // Both values stay null when calling-in is off or setup fails. The null values are then
        // passed on to the guest views, the session handler and the room client.
        var eglBase: EglBase? = null
        var eglBaseContext: EglBase.Context? = null
        // Calling-in needs a shared EGL context. Without one, or when building the EGL base
        // throws, the flag is cleared and stays false for this presenter.
        if (isHydraCallingInEnabled && glContext.hasEglContext()) {
            try {
                val eglContext = glContext.getEglContext() ?: throw RuntimeException("EGL context unavailable")
                val base = EglBaseFactory.create(eglContext)
                eglBase = base
                val context = base.eglBaseContext ?: throw RuntimeException("EGL base context unavailable")
                eglBaseContext = context
                hydraStreamContainerViewModule.setEglContext(context)
            } catch (e: RuntimeException) {
                Toast.makeText(appContext, R.string.hydra_egl_error, Toast.LENGTH_LONG).show()
                broadcastLogger?.log("Failed to get EGL base", e)
                HydraLog.error(TAG, "Failed to get EGL base")
                isHydraCallingInEnabled = false
            }
        } else {
            isHydraCallingInEnabled = false
        }

        val streamPresenterConfig = object : HydraStreamPresenterImpl.Config {
            override fun isCallInAllowed(): Boolean = delegate.isCallInAllowed()
        }
        // The audio indicator inflates into the given ViewStub and gets the config built from the
        // flag as it stands after the EGL step.
        val audioIndicatorViewModule = AudioIndicatorViewModule(
            createAudioIndicatorConfig(), hydraAudioIndicatorView, chatImageLoader, avatarImageLoader
        )
        hydraStreamPresenter = HydraStreamPresenterImpl(
            hydraStreamContainerViewModule, audioIndicatorViewModule, hydraUserInfoRepository, broadcastLogger,
            streamPresenterConfig
        )
        callerGuestSessionStateResolver =
            CallerGuestSessionStateResolver(guestStateTracker, callInParams, userCache, broadcastLogger)

        // This call inflates and caches the call-in view. HydraCallController below reads
        // cachedCallInView directly, so this line must run first.
        val callInViewModule = CallInViewModuleFactory.getInstance().create(getCallInView(), avatarImageLoader)
        callInViewModule.setCurrentUser(userCache.getCurrentUser())
        val statusPresenter = CallInStatusPresenterFactory.getInstance().create(appContext, callInViewModule)
        callInStatusPresenter = statusPresenter
        // When the factory gives no status presenter, setup stops here, and none of the modules
        // below this point are built.
        if (statusPresenter == null) {
            return
        }

        val guestViewDependencies = HydraGuestViewDependencies(
            CallStatusCoordinatorProvider { callStatusCoordinator },
            profileSheetDelegate, delegate, apiManager, rootDragLayout, hydraUserInfoRepository,
            callerGuestServiceManager, eglBaseContext, glContext, eglBase
        )
        // The resolver was assigned just above. This check only turns the nullable field into a
        // non-null value.
        val resolver = callerGuestSessionStateResolver ?: return
        hydraGuestContainerCoordinator = ProfileStreamController(
            appContext, userCache, guestViewDependencies, hydraStreamPresenter, statusPresenter,
            hydraUserInfoRepository, hydraMetricsManager, resolver, allowsNotifyingGuestFollowers
        )
        janusRoomSessionManagerDelegate = CallSessionHandler(
            guestViewDependencies, userCache, hydraMetricsManager, hydraStreamPresenter, isHydraChatDisabled,
            callInParams, eglBaseContext,
            object : CallSessionHandler.Callbacks {
                override fun currentBroadcast(): Broadcast? = broadcast

                override fun onRoleChanged(status: CallRole) {
                    callStatusCoordinator.setRole(status)
                }
            }
        )
        janusVideoChatClientCoordinator = JanusVideoChatClientCoordinator(
            appContext, userCache, eglBaseContext, hydraMetricsManager, isHydraCallingInEnabled, callInParams,
            connectionAnalyticsHelper, janusRoomSessionManagerDelegate, statusPresenter, guestViewDependencies,
            callerGuestServiceManager.getGuestServiceClient()
        )
        // Subscribes only after the room client exists, because it observes that client's room
        // joins.
        subscribeToRoomJoins()

        // Passing guestRequestCoordinator here forces it and guestSessionCoordinator into
        // existence.
        val callController = HydraCallController(
            hydraGuestContainerCoordinator, janusVideoChatClientCoordinator, hydraAudioManager, delegate,
            overlayPresenter, cachedCallInView, broadcastSummary, guestRequestCoordinator, callerGuestServiceManager,
            this
        )
        callStatusDelegate = callController
        val currentResolver = callerGuestSessionStateResolver ?: return
        callStatusCoordinator = HydraCallInController(
            statusPresenter, userCache, currentResolver, callInViewAnalyticsHelper, connectionAnalyticsHelper,
            countdownAnalyticsHelper, guestAnalyticsHelper, callController, isHydraCallingInEnabled,
            hydraMetricsManager, hydraUserInfoRepository, guestNotificationCoordinator
        )
        // Call actions such as cancel and hang-up are only handled when calling-in survived EGL
        // setup.
        if (isHydraCallingInEnabled) {
            subscribeToCallActions()
        }
        disposables.add(callStatusCoordinator.observeRole().subscribe { role -> onRoleChanged(role) })
        guestStateCoordinator.start()
        subscribeToCallInRequests()
        // These last calls force the callInJoinCoordinator, guestStateCoordinator and
        // guestActionsCoordinator lazies. They read callStatusCoordinator, so they must stay after
        // its assignment.
        callInJoinCoordinator.start()
    }

    // Role changes are ignored until a chat presenter is set. GUEST switches the chat tray to its
    // guest state, and VIEWER is handed to the delegate.
    private fun onRoleChanged(role: CallRole) {
        if (chatPresenter == null) {
            return
        }
        when (role) {
            CallRole.GUEST -> chatRoomView.setBottomTrayState(ChatRoomView.BottomTrayState.HYDRA_GUEST)
            CallRole.VIEWER -> delegate.onBecameViewer()
        }
    }

    private fun subscribeToCallActions() {
        disposables.add(callStatusCoordinator.observeActions().subscribe { action -> onCallAction(action) })
    }

    // Each cancel path records analytics before it cancels. CANCEL_CONNECTING reports whether the
    // room had not yet been joined and cancels with false. CANCEL_COUNTDOWN cancels with true. A
    // hang-up by the broadcaster only closes the overlay.
    @Throws(HydraException::class)
    private fun onCallAction(action: HydraCallInController.Action) {
        when (action) {
            HydraCallInController.Action.CANCEL_CALL_IN -> callInSessionCoordinator.cancelCallIn()
            HydraCallInController.Action.CANCEL_CONNECTING -> {
                connectionAnalyticsHelper.onConnectionCanceled(!janusVideoChatClientCoordinator.isRoomJoined())
                callInSessionCoordinator.cancel(false)
            }
            HydraCallInController.Action.CANCEL_COUNTDOWN -> {
                countdownAnalyticsHelper.onCountdownCanceled(false)
                callInSessionCoordinator.cancel(true)
            }
            HydraCallInController.Action.HANG_UP -> {
                overlayPresenter.dismiss()
                callInSessionCoordinator.hangUp()
            }
            HydraCallInController.Action.BROADCASTER_HANG_UP -> overlayPresenter.dismiss()
        }
    }

    // Uses the same request codes 3311 and 3312 that the init block listens to, so the permission
    // results come back to the flow presenter.
    private fun createCallInOptionsSheet(): CallInOptionsSheet {
        val sheet = CallInOptionsSheetFactory.getInstance().create(
            guestInviteSheet, permissionRequester, 3311, 3312, userCache, CallInPermissions(),
            hydraUserInfoRepository, callStatusCoordinator, callInAnalyticsHelper
        )
        disposables.add(sheet.observeOptions().subscribe { option -> onCallInOptionSelected(option) })
        return sheet
    }

    // DONE ends the flow before closing the overlay. CANCEL only closes it. LEARN_MORE opens the
    // disclaimer.
    private fun onCallInOptionSelected(option: CallInOptionsSheet.Option) {
        when (option) {
            CallInOptionsSheet.Option.AUDIO_JOIN, CallInOptionsSheet.Option.VIDEO_JOIN -> {
                val flowPresenter = callInFlowPresenter
                if (flowPresenter != null) {
                    // Without permissions the disclaimer is shown instead. Its JOIN action later
                    // resumes with the option it holds as pending.
                    if (flowPresenter.hasPermissions()) {
                        callInJoinCoordinator.onOptionSelected(option)
                    } else {
                        overlayPresenter.show(disclaimer.getView())
                    }
                }
            }
            CallInOptionsSheet.Option.DONE -> {
                callFlowCoordinator.onFlowFinished()
                overlayPresenter.dismiss()
            }
            CallInOptionsSheet.Option.CANCEL -> overlayPresenter.dismiss()
            CallInOptionsSheet.Option.LEARN_MORE -> overlayPresenter.show(disclaimer.getView())
        }
    }

    private fun createGuestInviteSheet(): GuestInviteSheet {
        val currentBroadcast = broadcast ?: throw Exception("Broadcast cannot be null")
        val sheet = GuestInviteSheetFactory.getInstance().create(
            appContext, rootDragLayout, currentBroadcast, avatarImageLoader, allowsNotifyingGuestFollowers,
            hydraInviteNotifyHelper.getInviteState()
        )
        guestInviteView = sheet.getView()
        return sheet
    }

    private fun subscribeToMuteState() {
        disposables.add(muteStateProvider.observeMuted().subscribe { muted -> onMuteChanged(muted) })
    }

    // Applies the mute to chat and the delegate first, then emits it to observeMuted subscribers.
    private fun onMuteChanged(muted: Boolean) {
        applyMuteState(muted)
        delegate.setMuted(muted)
        mutedSubject.onNext(muted)
    }

    private fun isAnySheetShowing(): Boolean {
        return isCallInViewShowing() || isGuestInviteSheetShowing() || isDisclaimerShowing()
    }

    // Muting cancels any pending join request and closes the first-time dialog. Unmuting only
    // updates the chat presenter.
    private fun applyMuteState(isMuted: Boolean) {
        chatPresenter?.setHydraMuted(isMuted)
        if (isMuted) {
            callInRequestController.cancelPendingRequest()
            hydraFirstTimeDialogDelegate.dismiss()
        }
    }

    override fun startCallIn() {
        callInFlowPresenter?.start()
    }

    // While live and connected, the local stream is stopped, the room is left, the local guest is
    // removed and the delegate is told. In any other state only the guest container is reset.
    override fun hangUp() {
        if (callState == CallRequestStatus.Live && janusVideoChatClientCoordinator.isConnected()) {
            if (janusVideoChatClientCoordinator.isConnected()) {
                hydraGuestContainerCoordinator.stopLocalStream()
                janusVideoChatClientCoordinator.disconnect()
                hydraGuestContainerCoordinator.removeLocalGuest()
            }
            delegate.onHangUp()
            return
        }
        hydraGuestContainerCoordinator.reset()
    }

    // Inflated without attaching to rootDragLayout, which only supplies the layout params. The
    // overlay presenter is the one that shows the view.
    override fun getCallInView(): View {
        return cachedCallInView ?: run {
            val inflatedView = LayoutInflater.from(appContext).inflate(R.layout.hydra_call_in_view, rootDragLayout, false)
            cachedCallInView = inflatedView
            inflatedView
        }
    }

    override fun isDisclaimerShowing(): Boolean {
        val view = disclaimerView ?: return false
        return overlayPresenter.isShowing(view)
    }

    override fun onBroadcastSummary(summary: BroadcastSummary) {
        broadcastSummary = summary
        hydraStreamContainerViewModule.setBroadcastSummary(summary)
        callStatusCoordinator.setBroadcastSummary(summary)
        callStatusDelegate.setBroadcastSummary(summary)
        hydraStreamPresenter.setOnStreamTapListener(object : UserProfileActions.OnStreamTapListener {
            override fun onStreamTapped(userId: String) {
                if (userId != userCache.getCurrentUserId()) {
                    summary.onGuestStreamTapped()
                }
            }
        })
    }

    // The presenter passed in must be a ChatPresenterImpl. Otherwise the cast throws
    // ClassCastException.
    override fun onChatPresenterChanged(newChatPresenter: ChatPresenter) {
        chatPresenter = newChatPresenter
        guestActionsCoordinator.onChatPresenterChanged()
        callerGuestSessionStateResolver?.setChatPresenter(chatPresenter as ChatPresenterImpl)
    }

    @Throws(HydraException::class)
    override fun leaveAsGuest() {
        guestSessionCoordinator.leave()
    }

    override fun isGuestInviteSheetShowing(): Boolean {
        val view = guestInviteView ?: return false
        return overlayPresenter.isShowing(view)
    }

    override fun observeGuestStatus(): BehaviorSubject<HydraGuestStatus.Status> {
        return guestStateTracker.observeStatus()
    }

    override fun observeBroadcast(): BehaviorSubject<Broadcast> {
        return broadcastSubject
    }

    override fun resetGuestContainer() {
        hydraGuestContainerCoordinator.reset()
    }

    // Builds the flow presenter once and returns the same instance afterward. The first call
    // builds the options sheet and disclaimer presenter, so a broadcast must already be set. It
    // throws if initModules produced no status presenter.
    override fun getOrCreateCallInFlowPresenter(): CallInFlowPresenter {
        callInFlowPresenter?.let { return it }
        val statusPresenter = callInStatusPresenter
            ?: throw Exception("CallInStatusPresenter should not be null")
        val presenter = CallInFlowPresenter(
            callInOptionsSheet,
            disclaimerPresenter,
            CallInStatusAdapter(statusPresenter, janusVideoChatClientCoordinator)
        )
        presenter.init()
        callInFlowPresenter = presenter
        return presenter
    }

    override fun isCallInEnabled(): Boolean {
        return isHydraCallingInEnabled
    }

    override fun refreshGuestContainer() {
        hydraGuestContainerCoordinator.refresh()
    }

    // Stores the new state for hangUp and isLocalUserStream, then republishes it to
    // observePlayMode subscribers.
    override fun onPlayModeChanged(newPlayMode: CallRequestStatus) {
        callState = newPlayMode
        callStateSubject.onNext(newPlayMode)
    }

    // Returns true when a call-in sheet or the disclaimer was showing and this press closed it by
    // cancelling the flow.
    override fun onBackPressed(): Boolean {
        val isShowing = isAnySheetShowing()
        if (isShowing) {
            callFlowCoordinator.onFlowCancelled()
            overlayPresenter.dismiss()
        }
        return isShowing
    }

    // The lazily created coordinators are destroyed first, then the fixed modules, then the flow
    // presenter, the audio manager and the resolver. All subscriptions are disposed last.
    override fun destroy() {
        for (destroyable in destroyables) {
            destroyable.destroy()
        }
        callInRequestController.destroy()
        callStatusCoordinator.destroy()
        janusVideoChatClientCoordinator.destroy()
        janusRoomSessionManagerDelegate.destroy()
        hydraGuestContainerCoordinator.destroy()
        callInFlowPresenter?.destroy()
        HydraAudioManagers.release(hydraAudioManager)
        callerGuestSessionStateResolver?.destroy()
        DisposableUtils.dispose(disposables)
    }

    override fun requestJoin() {
        callInJoinCoordinator.requestJoin()
    }

    override fun onCallInClosed() {
        if (isCallInViewShowing()) {
            callInViewAnalyticsHelper.onDismissed()
            callInViewAnalyticsHelper.flush()
        }
        chatRoomView.restoreBottomTray()
    }

    override fun provideBroadcast(): Broadcast? {
        return broadcast
    }

    override fun showCallInView() {
        val view = getCallInView()
        if (!overlayPresenter.isShowing(view)) {
            overlayPresenter.show(view)
        }
    }

    override fun observePlayMode(): BehaviorSubject<CallRequestStatus> {
        return callStateSubject
    }

    override fun observeChatStateUpdates(): BehaviorSubject<ChatState> {
        return chatRoomView.observeChatStateUpdates()
    }

    override fun dismissCallIn() {
        overlayPresenter.dismiss()
        onCallInClosed()
    }

    override fun onJoinCancelled() {
        callInJoinCoordinator.cancelJoin()
    }

    // Stores the broadcast before pushing it to the room client, guest container and user-info
    // repository. Subscribers then get it through the replaying subject.
    override fun onBroadcastUpdated(updatedBroadcast: Broadcast) {
        broadcast = updatedBroadcast
        janusVideoChatClientCoordinator.updateBroadcast(updatedBroadcast)
        hydraGuestContainerCoordinator.onBroadcastUpdated(updatedBroadcast)
        hydraUserInfoRepository.setBroadcast(updatedBroadcast)
        broadcastSubject.onNext(updatedBroadcast)
    }

    override fun refreshStreams() {
        hydraStreamContainerViewModule.refresh()
    }

    override fun observeMuted(): io.reactivex.Observable<Boolean> {
        return mutedSubject
    }

    // Hangs up the guest session, ends the call in the status controller, and then releases the
    // audio manager.
    @Throws(HydraException::class)
    override fun hangUpAsGuest() {
        callInSessionCoordinator.hangUp()
        callStatusCoordinator.endCall()
        HydraAudioManagers.release(hydraAudioManager)
    }

    override fun isConnectedToRoom(): Boolean {
        return janusVideoChatClientCoordinator.isConnected()
    }

    // Stores the access, so a later approved join request can read its token, then republishes it.
    override fun onChatAccessReceived(chatAccess: CallerSession) {
        this.chatAccess = chatAccess
        hydraUserInfoRepository.updateChatAccess(userCache, chatAccess)
        chatAccessSubject.onNext(chatAccess)
    }

    override fun isCallInViewShowing(): Boolean {
        val view = cachedCallInView ?: return false
        return overlayPresenter.isShowing(view)
    }

    override fun observeChatAccess(): BehaviorSubject<CallerSession> {
        return chatAccessSubject
    }

    override fun onMessageReceived(message: Message) {
        guestActionsCoordinator.onMessage(message)
    }
}
