/*
 * Drives a viewer's call-in as a guest through callerGuestServiceManager. requestJoin submits the
 * request, and a successful response with a session UUID starts both a call-status snapshot stream
 * and a live stream of guest-session events. Each valid session updates the user info cache, the
 * session-state resolver and the manager's tracked users, and a snapshot removes guests it no
 * longer lists. requestStreamNegotiation and startPublishing then negotiate and publish the guest
 * stream once the Janus session has joined. Every subscription goes into one CompositeDisposable,
 * so cancel stops all of them while leaving the coordinator usable for new subscriptions.
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestSubmitResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamNegotiationResponse
import unnamed.GuestStatusTracker.GuestRemovalType
import unnamed.GuestStatusTracker.GuestStatus
import unnamed.GuestStatusTracker.StatusInfo

/**
 * Sends a viewer's call-in request, negotiates and publishes the guest stream, and keeps the
 * guest status cache in sync with the guest sessions of the call.
 */
class HydraGuestCoordinator(
    requestScreenAnalyticsHelper: RequestScreenTracker,
    configureAnalyticsHelper: ConfigureTracker,
    countdownScreenAnalyticsHelper: CountdownTracker,
    janusVideoChatClientCoordinator: VideoChatController,
    coordinatorDelegate: CallViewDelegate?,
    callerGuestServiceManager: HydraGuestServiceApi2,
    userCache: ParticipantManager,
    guestServiceSessionStateResolver: HydraStatusTracker,
    guestStatusCache: GuestStatusTracker,
    hydraUserInfoRepository: UserInfoCache,
    broadcastLogger: Logger3?,
    delegate: Delegate,
    hydraViewerRequestCallInResponseHandler: GuestCallSubmitter,
    roomsScribeReporter: RoomScriber? = null
) : Cancellable {

    /**
     * The constructor arguments are kept as private fields, and some are renamed; for example,
     * hydraViewerRequestCallInResponseHandler becomes hydraViewerResponseHandler.
     */
    private val requestScreenAnalytics: RequestScreenTracker = requestScreenAnalyticsHelper
    private val configureAnalytics: ConfigureTracker = configureAnalyticsHelper
    private val countdownScreenAnalytics: CountdownTracker = countdownScreenAnalyticsHelper
    private val janusVideoChatCoordinator: VideoChatController = janusVideoChatClientCoordinator
    private val coordinatorDelegate: CallViewDelegate? = coordinatorDelegate
    private val callerGuestServiceManager: HydraGuestServiceApi2 = callerGuestServiceManager
    private val userCache: ParticipantManager = userCache
    private val guestServiceSessionStateResolver: HydraStatusTracker = guestServiceSessionStateResolver
    private val guestStatusCache: GuestStatusTracker = guestStatusCache
    private val hydraUserInfoRepository: UserInfoCache = hydraUserInfoRepository
    private val broadcastLogger: Logger3? = broadcastLogger
    private val delegate: Delegate = delegate
    private val hydraViewerResponseHandler: GuestCallSubmitter = hydraViewerRequestCallInResponseHandler
    private val roomsScribeReporter: RoomScriber? = roomsScribeReporter

    /**
     * The coordinator reads broadcast and callerSession at each use instead of caching them. It
     * calls resetNegotiation before every negotiation request.
     */
    interface Delegate {
        val broadcast: Broadcast?
        val callerSession: CallerSession?
        fun resetNegotiation()
    }

    /**
     * Holds every subscription this class starts, and cancel clears them all together.
     */
    private val disposables = CompositeDisposable()

    /**
     * The broadcast's video URL serves as the broadcast id. With no broadcast or URL, the method
     * returns before anything is reported. Join events go to the roomScriber parameter, not to the
     * constructor's roomsScribeReporter.
     */
    fun requestJoin(
        notifyFollowers: Boolean,
        chatAccessToken: String,
        roomScriber: RoomScriber? = null
    ) {
        val broadcastId = delegate.broadcast?.getVideoUrl() ?: return
        roomScriber?.reportJoinStart()
        disposables.add(
            callerGuestServiceManager.submitRequest(broadcastId, notifyFollowers, chatAccessToken)
                .doOnSuccess { onJoinResponse(roomScriber, notifyFollowers, it) }
                .doOnError { onJoinError(roomScriber, it) }
                .subscribeWith(LoggingObserver())
        )
    }

    /**
     * The response handler receives every response, including unsuccessful ones. Session tracking
     * starts only for a successful response that has a session UUID, and each such join adds
     * another pair of subscriptions.
     */
    private fun onJoinResponse(
        roomScriber: RoomScriber?,
        notifyFollowers: Boolean,
        response: GuestServiceRequestSubmitResponse
    ) {
        roomScriber?.reportJoinSuccess()
        requestScreenAnalytics.reset()

        hydraViewerResponseHandler.handleSubmitResponse(response, notifyFollowers)
        if (response.getSuccess() && response.getSessionUuid() != null) {
            fetchGuestSessions()
            subscribeGuestSessionUpdates()
        }
    }

    /**
     * The exception text goes to the request-screen analytics, and the response handler is told
     * the call-in failed.
     */
    private fun onJoinError(
        roomScriber: RoomScriber?,
        ex: Throwable
    ) {
        roomScriber?.reportJoinError()
        requestScreenAnalytics.trackRequestScreenResultFailure(ex.toString())
        hydraViewerResponseHandler.onSubmitCallInFailure()
    }

    /**
     * Handles single session events one by one. Unlike fetchGuestSessions, this path only adds or
     * updates guests and never removes them.
     */
    fun subscribeGuestSessionUpdates() {
        disposables.add(
            callerGuestServiceManager.observeEvents()
                .doOnNext(::handleGuestSession)
                .subscribeWith(ClickObserver())
        )
    }

    /**
     * Each call-status response is treated as a full snapshot. A null session list becomes an
     * empty list, which removes every tracked guest.
     */
    fun fetchGuestSessions() {
        disposables.add(
            callerGuestServiceManager.observeCallStatus()
                .map(::extractGuestSessions)
                .doOnNext(::handleGuestSessions)
                .subscribeWith(ClickObserver())
        )
    }

    private fun extractGuestSessions(response: GuestServiceCallStatusResponse): List<GuestSession> {
        return response.getGuestSessions() ?: ArrayList()
    }

    override fun cancel() {
        disposables.clear()
    }

    /**
     * Example: if guests A and B are tracked and a snapshot lists only B, then A is removed, the
     * snapshot is logged and B is updated. The removal runs before the updates, so guests in the
     * snapshot are never removed.
     */
    private fun handleGuestSessions(guestSessions: List<GuestSession>) {
        val mapper: HydraStatusTracker? = guestServiceSessionStateResolver
        if (guestSessions.isEmpty()) {
            removeStaleGuests()
        } else {
            removeGuestsNotIn(guestSessions)
            broadcastLogger?.let {
                GuestSessionLogger.logSessions(guestSessions, it)
            }
            for (guestSession in guestSessions) {
                handleGuestSession(guestSession)
            }
        }
    }

    private fun removeGuestsNotIn(sessions: List<GuestSession>) {
        for (guestId in guestStatusCache.participantIds) {
            if (!hasSessionForUser(guestId, sessions)) {
                removeGuest(guestId)
            }
        }
    }

    /**
     * Removes every tracked guest, and runs only when a snapshot has no sessions.
     */
    private fun removeStaleGuests() {
        val iterator = guestStatusCache.participantIds.iterator()
        while (iterator.hasNext()) {
            removeGuest(iterator.next())
        }
    }

    /**
     * The removal reason is BROADCASTER_HANGUP_ON_GUEST when the id equals userCache.roomId by
     * case-sensitive comparison, and OTHER_GUEST_REMOVED otherwise. The REMOVED status is recorded
     * before the guest is untracked from both the status cache and the manager state.
     */
    private fun removeGuest(guestId: String) {
        val type = when {
            userCache.roomId.equals(guestId, ignoreCase = false) ->
                GuestRemovalType.BROADCASTER_HANGUP_ON_GUEST
            else -> GuestRemovalType.OTHER_GUEST_REMOVED
        }
        guestStatusCache.updateStatus(guestId, StatusInfo(GuestStatus.REMOVED, removalType = type))
        guestStatusCache.untrackUser(guestId)
        callerGuestServiceManager.state.untrackUser(guestId)
    }

    /**
     * Matches on guestUserId by exact string equality.
     */
    private fun hasSessionForUser(userId: String, sessions: List<GuestSession>): Boolean {
        return sessions.any { userId == it.guestUserId }
    }

    /**
     * The elvis returns narrow the fields to non-null types, so a session with a null state, user
     * id or UUID never reaches updateSessionStatus. The user info repository sees the session even
     * when userCache.roomId is null, but the status update and trackUser need it. The local named
     * status holds the guest user id that trackUser pairs with the session UUID.
     */
    private fun handleGuestSession(guestSession: GuestSession) {
        if (Preconditions2.allNonNull(
                guestSession.sessionState,
                guestSession.guestUserId,
                guestSession.sessionUuid
            )
        ) {
            hydraUserInfoRepository.onGuestSession(guestSession)

            val broadcastId = userCache.roomId ?: return
            val guestServiceState = ChatGuestStateMapper.fromRawState(guestSession.sessionState ?: return)
            val status = guestSession.guestUserId ?: return
            val sessionUuid = guestSession.sessionUuid ?: return
            guestServiceSessionStateResolver.updateSessionStatus(
                broadcastId,
                guestSession,
                guestServiceState
            )
            callerGuestServiceManager.state.trackUser(status, sessionUuid)
        }
    }

    /**
     * Negotiation state is reset before the request goes out. Each response first ends the current
     * call and shows the preview on the view delegate, then goes to the response handler. An error
     * only reaches the scriber and the configure analytics, and nothing is retried.
     */
    fun requestStreamNegotiation() {
        delegate.resetNegotiation()
        roomsScribeReporter?.reportNegotiationStart()

        disposables.add(callerGuestServiceManager.requestStreamNegotiation().subscribeWith(object : LoggingObserver<GuestServiceStreamNegotiationResponse>() {
            override fun onNext(negotiationResponse: GuestServiceStreamNegotiationResponse) {
                roomsScribeReporter?.reportNegotiationSuccess()
                coordinatorDelegate?.run {
                    endCall()
                    showPreview()
                }

                hydraViewerResponseHandler.handleNegotiationResponse(negotiationResponse)
            }

            override fun onError(ex: Throwable) {
                roomsScribeReporter?.reportNegotiationError()
                configureAnalytics.setError(ex.toString())
            }
        }))
    }

    /**
     * When the Janus session handle or the room id is missing, the method logs and returns. When
     * the caller session is missing, it returns without logging.
     */
    fun startPublishing() {
        val sessionHandle: JanusRoomConnection? = janusVideoChatCoordinator.getSessionHandle()
        if (sessionHandle == null) {
            logInfoToSink(TAG, "Stream publish, delegate is null")
            return
        }

        val roomId = userCache.roomId
        if (roomId == null) {
            logInfoToSink(TAG, "Stream publish, userId is null")
            return
        }

        val callerSession = delegate.callerSession ?: return
        val callerId = callerSession.getUserId()

        val janusJoinSessionHandle = sessionHandle.getSessionId()
        val janusJoinHandleId = sessionHandle.getPluginHandleId()
        val broadcastId = delegate.broadcast?.getVideoUrl()

        // All four ids must be present. Only the first joined event from the session handle is
        // used; if the stream ends without one, firstOrError passes an error to onPublishError.
        if (janusJoinSessionHandle != null && janusJoinHandleId != null && broadcastId != null && callerId != null) {
            disposables.add(
                sessionHandle.observeJoined()
                    .firstOrError()
                    .flatMap {
                        publishStreamRequest(callerId, janusJoinSessionHandle, janusJoinHandleId, sessionHandle, roomId, broadcastId, it)
                    }
                    .subscribe(
                        { onPublishSuccess(roomId, it) },
                        { onPublishError(it) }
                    )
            )
        } else {
            logInfoToSink(TAG, "Params invalid to call stream publish")
        }
    }

    /**
     * The joined value is not read. The publisher id is looked up under roomId, and startStream
     * receives 0 when no publisher is known for it.
     */
    private fun publishStreamRequest(
        callerId: String,
        janusJoinSessionHandle: Long,
        janusJoinHandleId: Long,
        sessionHandle: JanusRoomConnection,
        roomId: String,
        broadcastId: String,
        it: ConstantFunction
    ): ResponseSource<GuestServiceStreamBaseResponse> {
        roomsScribeReporter?.reportPublishStart()
        val publisherId = sessionHandle.getPublisherIdByUserId(roomId) ?: 0L
        return callerGuestServiceManager.startStream(
            callerId,
            janusJoinSessionHandle,
            janusJoinHandleId,
            publisherId,
            broadcastId
        )
    }

    /**
     * The response body is not read; success only marks the roomId user ADDED in the session-state
     * resolver.
     */
    private fun onPublishSuccess(roomId: String, it: GuestServiceStreamBaseResponse) {
        roomsScribeReporter?.reportPublishSuccess()
        guestServiceSessionStateResolver.setUserStatus(roomId, GuestStatus.ADDED)
    }

    /**
     * The error text goes to the countdown-screen analytics.
     */
    private fun onPublishError(it: Throwable) {
        roomsScribeReporter?.reportPublishError()
        countdownScreenAnalytics.onResultFailure(it.toString())
    }

    companion object {
        /**
         * The tag for logInfoToSink messages, equal to the class's simple name.
         */
        private val TAG = HydraGuestCoordinator::class.java.simpleName
    }
}
