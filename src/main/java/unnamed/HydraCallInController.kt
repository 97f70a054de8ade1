/*
 * Moves a viewer's call-in request through its states, driven by GuestStatusTracker events passed
 * to onHydraEvent and by click actions from the presenter's clickEvents stream. The current
 * CallRequestState lives on the nullable callInStatusPresenter; when that presenter is null, the
 * state guards are skipped and getCallStatus reports UNKNOWN. Most handlers act only when the
 * event's user id equals userCache.getRoomId(). They then update the presenter, call the delegate,
 * feed the analytics helpers and push outcomes to the controllerEvents and viewerStatuses
 * subjects. The click subscription is made at construction and cleared by release().
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import tv.periscope.android.hydra.exceptions.HydraException
import unnamed.CallRequestState.ACCEPTED
import unnamed.CallRequestState.CONNECTING
import unnamed.CallRequestState.IN_COUNTDOWN
import unnamed.CallRequestState.NO_REQUEST
import unnamed.CallRequestState.REQUESTED
import unnamed.CallRequestState.UNKNOWN
import unnamed.CallType.NONE
import unnamed.GuestStatusTracker.GuestStatus.CONNECTING_AUDIO
import unnamed.GuestStatusTracker.GuestStatus.CONNECTING_VIDEO
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_AUDIO
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_CANCELED
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_VIDEO
import unnamed.GuestStatusTracker.GuestStatus.REMOVED
import unnamed.GuestStatusTracker.GuestStatus.REQUEST_CANCELED
import unnamed.GuestStatusTracker.GuestStatus.STREAMING_AUDIO
import unnamed.GuestStatusTracker.GuestStatus.STREAMING_VIDEO
import unnamed.HydraCallInController.ControllerEvent.CANCEL_CONNECTING
import unnamed.HydraCallInController.ControllerEvent.CANCEL_COUNTDOWN

class HydraCallInController(
    private val callInStatusPresenter: CallInController?,
    private val userCache: ParticipantManager,
    private val callerGuestSessionStateResolver: HydraStatusTracker,
    private val hydraCancelRequestAnalyticsHelper: CancelRequestTracker,
    private val hydraConfigureAnalyticsHelper: ConfigureTracker,
    private val hydraCountdownScreenAnalyticsHelper: CountdownTracker,
    private val hydraHangUpAnalyticsHelper: HangUpAnalytics,
    private val delegate: BroadcastSessionController,
    private val isHydraCallInEnabled: Boolean,
    private val hydraMetricsManager: BroadcastControls,
    private val hydraUserInfoRepository: UserInfoCache,
    private val notifyFollowersHelper: SubscriptionNotifier?
) {
    private var audioOnly: Boolean = false
    private var broadcastViewedSummary: BroadcastSummary? = null
    /**
     * Holds the click-event subscription; it must exist before the init block below adds to it.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * A PublishSubject, so subscribers get only the events emitted after they subscribe;
     * getControllerEvents exposes it read-only.
     */
    private val controllerEvents: PublishSubject<ControllerEvent> = PublishSubject.create()
    private val viewerStatuses: PublishSubject<UserRole> = PublishSubject.create()
    private val countdownTimer: AudioLevelLogger = AudioLevelLogger().apply {
        startLogging()
    }

    private var notifyFollowersEnabled: Boolean = true

    /**
     * Runs after the property initializers above, so compositeDisposable and both subjects already
     * exist when the click subscription is made.
     */
    init {
        subscribeToCallStatus()
    }

    /**
     * REQUESTED reports whoever ended the call, but the IN_COUNTDOWN, ACCEPTED and CONNECTING
     * branches run only when userInitiated is false. So cancelConnecting, which passes true,
     * reaches analytics only from REQUESTED. Callers read the state before resetCallStatus sets
     * NO_REQUEST, which matches no branch here.
     */
    private fun updateStatusAnalytics(requestState: CallRequestState, userInitiated: Boolean) {
        when (requestState) {
            REQUESTED ->
                hydraCancelRequestAnalyticsHelper.b()

            IN_COUNTDOWN -> {
                if (!userInitiated) {
                    hydraCountdownScreenAnalyticsHelper.a(true)
                    hydraCountdownScreenAnalyticsHelper.e()
                }
            }

            ACCEPTED -> {
                if (!userInitiated) {
                    broadcastViewedSummary?.C(Clock.b())
                    hydraHangUpAnalyticsHelper.b(true, !audioOnly)
                    hydraHangUpAnalyticsHelper.f()
                }
            }

            CONNECTING -> {
                if (!userInitiated) {
                    hydraConfigureAnalyticsHelper.a(!audioOnly)
                    hydraConfigureAnalyticsHelper.d()
                }
            }

            else -> {}
        }
    }

    private fun resetCallStatus() {
        callInStatusPresenter?.callType = NONE
        callInStatusPresenter?.requestState = NO_REQUEST
        delegate.start()
    }

    private fun trackCallEnded() {
        if (delegate.getStreamInfo() != null) {
            hydraMetricsManager.endSession()
        }
        hydraCountdownScreenAnalyticsHelper.b()
        hydraCountdownScreenAnalyticsHelper.e()
    }

    /**
     * Returns getAvatarUrl() of the delegate's stream info, or an empty string when the stream
     * info or that value is null.
     */
    private fun getBroadcasterName(): String {
        val broadcast = delegate.getStreamInfo() ?: return ""

        return broadcast.getAvatarUrl() ?: ""
    }

    /**
     * removeGuest runs for any user id once a room id exists, before the local-user check, so it
     * also fires for other participants. The move to CONNECTING is allowed only from REQUESTED, or
     * when there is no presenter.
     */
    private fun handleConnecting(userId: String): Boolean {
        val roomId = userCache.getRoomId()
        if (StringChecks.isEmpty(roomId)) {
            return false
        }

        hydraMetricsManager.removeGuest(userId)

        if (roomId != userId) {
            return false
        }

        val status = callInStatusPresenter?.requestState
        if (status != null && status != REQUESTED) {
            return false
        }

        val user = hydraUserInfoRepository.getUser(userId)
        callInStatusPresenter?.requestState = CONNECTING
        callInStatusPresenter?.hideCallIn()
        if (user != null) {
            callInStatusPresenter?.setCountdown(user.getParticipantIndex())
        }
        delegate.resume()
        return true
    }

    /**
     * Acts only for the local user coming from CONNECTING, or when there is no presenter. The
     * countdown end time then goes to the presenter and to delegate.setElapsedTime. In every other
     * case it returns false with no side effects.
     */
    private fun handleCountdown(userId: String, countdownEndMs: Long): Boolean {
        val roomId = userCache.getRoomId()
        if (StringChecks.isEmpty(roomId)) {
            return false
        }

        if (roomId != userId) {
            return false
        }

        val status = callInStatusPresenter?.requestState
        if (status != null && status != CallRequestState.CONNECTING) {
            return false
        }

        hydraConfigureAnalyticsHelper.b(!audioOnly)
        hydraConfigureAnalyticsHelper.d()
        hydraCountdownScreenAnalyticsHelper.c(countdownEndMs - Clock.b())
        hydraCountdownScreenAnalyticsHelper.f(!audioOnly)
        callInStatusPresenter?.requestState = IN_COUNTDOWN
        callInStatusPresenter?.hideCallIn()
        callInStatusPresenter?.showCountdown(countdownEndMs)

        delegate.setElapsedTime(countdownEndMs)
        return true
    }

    /**
     * The sharing prompt is shown before hangUp(false), which emits BROADCASTER_HANG_UP and resets
     * the request state to NO_REQUEST.
     */
    private fun handleCallInRemoved(userId: String): Boolean {
        val roomId = userCache.getRoomId()
        if (StringChecks.isEmpty(roomId)) {
            return false
        }

        if (roomId != userId) {
            return false
        }
        callInStatusPresenter?.showSharingPrompt()
        hangUp(false)
        trackUser(userId)
        countdownTimer.removeUser(userId)
        return true
    }

    /**
     * Works like hangUp but emits no controller event. Status-event cancellations reach it with
     * userInitiated false, and the CANCEL_CALL_IN click with true.
     */
    private fun endCall(userId: String, userInitiated: Boolean): Boolean {
        val roomId = userCache.getRoomId()
        if (StringChecks.isEmpty(roomId)) {
            return false
        }

        if (roomId != userId) {
            return false
        }

        this.callInStatusPresenter?.let { updateStatusAnalytics(it.requestState, userInitiated) }
        resetCallStatus()
        delegate.pause()
        delegate.release()
        return true
    }

    /**
     * Each action also reports a final GuestStatus for the local room id to
     * callerGuestSessionStateResolver. For CANCEL_CALL_IN, a null room id returns before anything
     * happens. CANCEL_COUNTDOWN and HANG_UP reset the call first and skip only the status report.
     * Other actions are ignored.
     */
    private fun handleControllerEvent(action: CallEndAction) {
        when (action) {
            CallEndAction.CANCEL_CALL_IN -> {
                val roomId = userCache.getRoomId() ?: return
                endCall(roomId, true)
                callerGuestSessionStateResolver.a(roomId, REQUEST_CANCELED)
                controllerEvents.onNext(ControllerEvent.CANCEL_CALL_IN)
            }

            CallEndAction.CANCEL_COUNTDOWN -> {
                this.cancelConnecting()
                val roomId = userCache.getRoomId() ?: return
                callerGuestSessionStateResolver.a(roomId, COUNTDOWN_CANCELED)
            }

            CallEndAction.HANG_UP -> {
                hangUp(true)
                val roomId = userCache.getRoomId() ?: return
                callerGuestSessionStateResolver.a(roomId, REMOVED)
            }

            else -> {}
        }
    }

    /**
     * kickUser and setStreamToken run before the local-user check, so they apply to other users
     * too. For example, another user X, with stream info present, gets kickUser(X) and
     * setStreamToken(X) and then returns false. The local user reaches ACCEPTED only from
     * IN_COUNTDOWN, or when there is no presenter: followers are notified if enabled, GUEST goes
     * to viewerStatuses, and delegate.stop() is called.
     */
    private fun handleAccepted(userId: String): Boolean {
        val roomId = userCache.getRoomId()
        if (StringChecks.isEmpty(roomId)) {
            return false
        }

        val streamInfo = delegate.getStreamInfo()

        val isSharingGuestVideo = streamInfo != null && userId != roomId
        if (isSharingGuestVideo) {
            hydraMetricsManager.kickUser(userId)
        }

        delegate.setStreamToken(userId)

        if (roomId != userId) {
            return false
        }

        val state = this.callInStatusPresenter
        if (state != null && state.requestState != IN_COUNTDOWN) {
            return false
        }

        if (notifyFollowersEnabled) {
            notifyFollowersHelper?.notifyGuestFollowers(userId)
        }
        trackCallEnded()

        val status = this.callInStatusPresenter
        if (status != null && status.requestState != CallRequestState.IN_COUNTDOWN) {
            return false
        }

        setViewerStatus(UserRole.GUEST)
        callInStatusPresenter?.requestState = ACCEPTED
        callInStatusPresenter?.showSharingPrompt()
        delegate.stop()

        return true
    }

    /**
     * Applies to any user id without a room check, and always returns true.
     */
    private fun handleGuestRemoved(userId: String): Boolean {
        hydraMetricsManager.updateGuestStatus(userId, false)
        hydraMetricsManager.acceptRequest(userId)
        countdownTimer.removeUser(userId)
        return true
    }

    /**
     * A ParticipantRequested removal, and any event type not listed, is treated as another guest
     * leaving; only StatusChanged takes the local-user hang-up path.
     */
    private fun handleRemove(event: GuestStatusTracker.StatusEvent, userId: String) {
        when (event) {
            is GuestStatusTracker.ParticipantRequested ->
                handleGuestRemoved(userId)

            is GuestStatusTracker.StatusChanged ->
                handleCallInRemoved(userId)

            else ->
                handleGuestRemoved(userId)
        }
    }

    private fun trackUser(userId: String) {
        hydraMetricsManager.addSpeaker(userId)
    }

    fun setViewerStatus(status: UserRole) = this.viewerStatuses.onNext(status)

    /**
     * clear() disposes the click subscription but leaves the container usable for later additions.
     */
    fun release() {
        compositeDisposable.clear()
        callInStatusPresenter?.release()
        hydraMetricsManager.clearSession()

        countdownTimer.reset()
    }

    /**
     * Sends the local room id down the same path as a STREAMING or ADDED event; it does nothing
     * when the room id is null.
     */
    fun onAccepted() {
        val roomId = this.userCache.getRoomId() ?: return
        handleAccepted(roomId)
    }

    fun getCallStatus() = this.callInStatusPresenter?.requestState ?: UNKNOWN

    fun isNotifyFollowersEnabled() = notifyFollowersEnabled

    /**
     * Dispatches on event.currentStatus and discards the handlers' results. Countdown statuses are
     * handled only for CountdownStarted events, the only type here that carries
     * countdownEndTimeMs.
     */
    @Throws(HydraException::class)
    fun onHydraEvent(event: GuestStatusTracker.StatusEvent) {

        val status = event.currentStatus
        val userId = event.userId

        when (status) {
            CONNECTING_AUDIO, CONNECTING_VIDEO -> {
                this.handleConnecting(userId)
            }

            COUNTDOWN_AUDIO, COUNTDOWN_VIDEO -> {
                if (event is GuestStatusTracker.CountdownStarted) {
                    this.handleCountdown(userId, event.countdownEndTimeMs)
                }
            }

            REQUEST_CANCELED, COUNTDOWN_CANCELED -> {
                this.endCall(userId, false)
            }

            STREAMING_AUDIO, STREAMING_VIDEO, GuestStatusTracker.GuestStatus.ADDED -> {
                handleAccepted(userId)
            }

            GuestStatusTracker.GuestStatus.REMOVED ->
                this.handleRemove(event, userId)

            else ->
                return
        }
    }

    /**
     * Re-applies the presenter view for REQUESTED, IN_COUNTDOWN and ACCEPTED; every other state,
     * UNKNOWN included, leaves the view as it is.
     */
    fun refreshCallStatus() {
        when (this.getCallStatus()) {
            CallRequestState.REQUESTED -> this.callInStatusPresenter?.showBroadcasterPrompt(getBroadcasterName())
            CallRequestState.IN_COUNTDOWN -> this.callInStatusPresenter?.hideCallIn()
            CallRequestState.ACCEPTED -> this.callInStatusPresenter?.showSharingPrompt()
            else -> return
        }
    }

    /**
     * While the delegate is active this counts as a user hang-up and emits HANG_UP. Otherwise it
     * only sets NO_REQUEST, with no analytics, events or delegate calls.
     */
    fun handleDisconnect() {

        if (delegate.isActive()) {
            hangUp(true)
        } else {
            callInStatusPresenter?.requestState = NO_REQUEST
        }
    }

    /**
     * Analytics read the request state before resetCallStatus replaces it, and userInitiated
     * chooses between HANG_UP and BROADCASTER_HANG_UP.
     */
    fun hangUp(userInitiated: Boolean) {
        this.callInStatusPresenter?.let { updateStatusAnalytics(it.requestState, userInitiated) }
        resetCallStatus()
        if (userInitiated) {
            controllerEvents.onNext(ControllerEvent.HANG_UP)
        } else {
            controllerEvents.onNext(ControllerEvent.BROADCASTER_HANG_UP)
        }
        delegate.pause()
        delegate.release()
    }

    fun getControllerEvents(): Observable<ControllerEvent> {
        return controllerEvents
    }

    fun getViewerStatuses(): Observable<UserRole> {
        return viewerStatuses
    }

    fun setBroadcastViewedSummary(broadcastViewedSummary: BroadcastSummary) {
        this.broadcastViewedSummary = broadcastViewedSummary
    }

    fun setNotifyFollowersEnabled(enabled: Boolean) {
        notifyFollowersEnabled = enabled
    }

    /**
     * init already calls this, so a second call adds another subscription and each click is then
     * handled twice. Nothing subscribes when call-in is disabled or there is no presenter.
     */
    fun subscribeToCallStatus() {
        if (!isHydraCallInEnabled) {
            return
        }
        callInStatusPresenter?.let {
            compositeDisposable.add(
                it.clickEvents
                    .doOnNext {
                        this@HydraCallInController.handleControllerEvent(it)
                    }
                    .subscribeWith(ClickObserver())
            )
        }
    }

    /**
     * isConnecting is read before resetCallStatus sets NO_REQUEST. CONNECTING yields
     * CANCEL_CONNECTING, and every other state yields CANCEL_COUNTDOWN.
     */
    fun cancelConnecting() {
        this.callInStatusPresenter?.let { updateStatusAnalytics(it.requestState, true) }
        val isConnecting = getCallStatus() == CallRequestState.CONNECTING
        this.callInStatusPresenter?.showHangUpPrompt()
        controllerEvents.onNext(if (isConnecting) CANCEL_CONNECTING else CANCEL_COUNTDOWN)
        resetCallStatus()
    }

    /**
     * CANCEL_CALL_IN comes from the cancel click, the two cancel values from cancelConnecting, and
     * the two hang-up values from hangUp.
     */
    enum class ControllerEvent {
        CANCEL_CALL_IN,
        CANCEL_CONNECTING,
        CANCEL_COUNTDOWN,
        BROADCASTER_HANG_UP,
        HANG_UP,
    }
}
