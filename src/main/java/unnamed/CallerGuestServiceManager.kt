/*
 * Drives the caller side of a guest-service call: submitting a call-in request, publishing,
 * negotiating, ending and cancelling a stream, and polling call status. Most request methods first
 * read the own user id from the participant manager, then that user's stored session id from the
 * session tracker, and send nothing when either is missing. Status results, whether polled or
 * fetched once, are pushed into subjects that callers read through the observe methods. The poll
 * settings, the subjects and the two disposable containers are shared state: updateStream and
 * reset change the poll, and release completes and replaces two subjects and clears the one-shot
 * subscriptions.
 */
package unnamed

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import tv.periscope.android.api.service.hydra.GuestServiceInteractor
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestCancelRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestInfoRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestSubmitRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestSubmitResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEndRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamNegotiationResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamPublishRequest
import tv.periscope.android.hydra.exceptions.HydraException

/**
 * customIP may be null and is sent as the Janus URL of every publish request; logger may be null
 * until setLogger is called, and until then nothing is logged.
 */
class CallerGuestServiceManager(
    private val userCache: ParticipantManager,
    private val interactor: GuestServiceInteractor,
    private val guestServiceSessionRepository: LastSessionTracker,
    private val customIP: String?,
    private var logger: TaggedLogger?,
) : HydraGuestServiceApi2 {

    private companion object {

        private const val TAG = "CallerGuestServiceManager"
    }

    /**
     * Set true when a publish response reports success and false when an end-stream response
     * reports success.
     */
    private var publishing = false
    /**
     * Interval of the current poll. Zero means no settings are recorded, so the next updateStream
     * with a nonzero interval always starts a new poll.
     */
    private var pollingIntervalSeconds = 0L
    /**
     * Read by fetchCallStatus on every tick, so it picks the endpoint at request time rather than
     * when the poll starts.
     */
    private var currentUserStatusOnly = false
    /**
     * Holds the one-shot status fetches from setBroadcastId. They are cancelled only by release.
     */
    private val disposables = CompositeDisposable()

    /**
     * Declared var because release completes this subject and swaps in a fresh one.
     */
    private var callStatusSubject: PublishSubject<GuestServiceCallStatusResponse> = PublishSubject.create()

    private var guestSessionSubject: PublishSubject<GuestSession> = PublishSubject.create()

    /**
     * Holds the active polling subscription, kept apart from the one-shot fetches so reset can
     * stop the poll alone.
     */
    private val pollingDisposables = CompositeDisposable()

    /**
     * Declared val and never completed by release, unlike the other two subjects.
     */
    private val guestSessionsSubject: PublishSubject<List<GuestSession>> = PublishSubject.create()

    override fun observeEvents(): Observable<GuestSession> {
        return guestSessionSubject
    }

    override fun observeItems(): Observable<List<GuestSession>> {
        return guestSessionsSubject
    }

    /**
     * Each observe method returns the subject that exists at call time. After release the old
     * call-status and session subjects are completed, so observers must call again to see later
     * events.
     */
    override fun observeCallStatus(): Observable<GuestServiceCallStatusResponse> {
        return callStatusSubject
    }

    /**
     * Fetches status once, and the response goes only to the call-status subject, not to the
     * session list.
     */
    override fun setBroadcastId(broadcastId: String) {
        disposables.add(interactor.getCallStatus(GuestServiceCallStatusRequest(broadcastId))
            .a0(SchedulerProviderV2.io())
            .X { callStatusSubject.onNext(it) })
    }

    override fun updateStream(
        broadcastId: String,
        interval: Long,
        currentUserOnly: Boolean
    ) {
        // Calling updateStream(id, 5, false) twice starts the poll only once. broadcastId is not
        // part of this check, so a new broadcast with the same settings keeps the existing poll.
        if (interval == this.pollingIntervalSeconds && this.currentUserStatusOnly == currentUserOnly) {
            // Already polling with these settings.
            return
        }
        this.pollingIntervalSeconds = interval
        this.currentUserStatusOnly = currentUserOnly
        logMessage("Start polling Guest status from Caller: broadcastId=$broadcastId")
        // The initial delay is 0, so the first fetch runs at once, then every
        // pollingIntervalSeconds (5 gives ticks at 0s, 5s, 10s).
        val pollingDisposable = Observable
            .interval(0, pollingIntervalSeconds, TimeUnit.SECONDS)
            .subscribeOn(SchedulerProviderV2.computation())
            .flatMap {
                // An error from a fetch, such as a missing session id, passes out of flatMap and
                // terminates the whole interval stream, so polling stops until updateStream is
                // called again.
                fetchCallStatus(broadcastId).toObservable()
            }
            .subscribeWith(ClickObserver())
        // Any existing poll is cleared before the new one is added to pollingDisposables.
        pollingDisposables.a()
        pollingDisposables.c(pollingDisposable)
    }

    /**
     * Zeroing the interval lets a later updateStream restart polling even with the settings used
     * before. currentUserStatusOnly is left as it was.
     */
    override fun reset() {
        pollingDisposables.a()
        pollingIntervalSeconds = 0L
    }

    /**
     * Each subject is completed before it is replaced, so its current subscribers get onComplete
     * instead of being left waiting.
     */
    override fun release() {
        pollingIntervalSeconds = 0L
        callStatusSubject.onComplete()
        callStatusSubject = PublishSubject.create()
        guestSessionSubject.onComplete()
        guestSessionSubject = PublishSubject.create()
        pollingDisposables.a()
        disposables.clear()
    }

    /**
     * With no own user id this throws HydraException. Inside the polling flatMap that throw
     * becomes an error on the stream.
     */
    private fun fetchCallStatus(broadcastId: String): Single<ConstantFunction> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.never()
        }
        // With no stored session the Single fails with IllegalArgumentException, which also ends
        // the poll.
        val guestServiceSessionId = guestServiceSessionRepository.getSessionId(periscopeUserId)
            ?: return Single.error(IllegalArgumentException())
        // In current-user mode only the own session goes to guestSessionSubject; otherwise the
        // full status feeds both callStatusSubject and guestSessionsSubject.
        return if (currentUserStatusOnly) {
            interactor.getCurrentUserStatusOnly(GuestServiceRequestInfoRequest(guestServiceSessionId))
                .w {
                    guestSessionSubject.onNext(it.session)
                }
        } else {
            interactor.getCallStatus(GuestServiceCallStatusRequest(broadcastId))
                .w { status ->
                    callStatusSubject.onNext(status)
                }
                .w { status ->
                    guestSessionsSubject.onNext(status.guestSessions.orEmpty())
                }
        }.K {
            ConstantFunction
        }
    }

    /**
     * Needs no user or session id, so it can be sent before any session exists.
     */
    override fun submitRequest(broadcastId: String, audioOnly: Boolean, chatToken: String): Single<GuestServiceRequestSubmitResponse> {
        val ntpForLiveFrame = ChatMessageHelper.currentNtpTime()
        val request = GuestServiceRequestSubmitRequest().apply {
            this.broadcastId = broadcastId
            this.audioOnly = audioOnly
            this.chatToken = chatToken
            this.ntpForLiveFrame = ntpForLiveFrame
            // Both NTP fields carry the same instant, read once.
            this.ntpForBroadcasterFrame = ntpForLiveFrame
        }

        logMessage("Submit Call In request params: broadcastId=$broadcastId, audioOnly=$audioOnly, chatToken=<redacted>")
        return interactor.submitCallInRequest(request)
    }

    override fun cancelRequest(chatToken: String): Single<GuestServiceBaseResponse> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.never()
        }
        // With no stored session, Single.never() is returned and no request is sent.
        val sessionUuid = guestServiceSessionRepository.getSessionId(periscopeUserId) ?: return Single.never()

        // A successful cancel removes the stored session id, after which the session-based methods
        // send nothing.
        return sendRequestCancel(periscopeUserId, sessionUuid, chatToken)
    }

    override fun endStream(chatToken: String, session: String?): Single<GuestServiceStreamCancelResponse> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.never()
        }
        // An explicit session overrides the stored one. With neither, Single.never() is returned and
        // nothing is sent.
        return (session ?: guestServiceSessionRepository.getSessionId(periscopeUserId) ?: return Single.never()).let { sessionId ->
            val ntpForLiveFrame = ChatMessageHelper.currentNtpTime()

            val request = GuestServiceStreamEndRequest().apply {
                this.sessionUuid = sessionId
                this.chatToken = chatToken
                this.ntpForLiveFrame = ntpForLiveFrame
                this.ntpForBroadcasterFrame = ntpForLiveFrame
            }

            logMessage("End Stream request params: sessionUuid=$sessionId, chatToken=<redacted>")
            interactor.endStream(request)
                .doOnSuccess {
                    // Only publishing is cleared here; the stored session id is kept, unlike in
                    // cancelStream and sendRequestCancel.
                    if (it.success) {
                        publishing = false
                        logMessage("End Stream request success")
                    } else {
                        logMessage("End Stream request not successful")
                    }
                }
                .doOnError { logMessage("End Stream request failed") }
        }
    }

    /**
     * Public so a caller can cancel for an explicit user and session without the lookups in
     * cancelRequest.
     */
    fun sendRequestCancel(userId: String, sessionId: String, chatToken: String): Single<GuestServiceBaseResponse> {
        val request = GuestServiceRequestCancelRequest().also {
            it.sessionUuid = sessionId
            it.chatToken = chatToken
        }
        logMessage("Request Cancel request params: sessionUuid=$sessionId, chatToken=<redacted>")

        return interactor.cancelRequest(request)
            .doOnSuccess {
                if (it.success) {
                    // Removed only when the server reports success; a failed or unsuccessful
                    // cancel keeps the id for a retry.
                    guestServiceSessionRepository.removeSessionId(userId)
                    logMessage("Request Cancel request success")
                } else {
                    logMessage("Request Cancel request not successful")
                }
            }
            .doOnError { logMessage("Request Cancel request failed") }
    }

    /**
     * Delegates to publishStreamForSession, which supplies the stored session id.
     */
    override fun startStream(
        chatToken: String,
        webRtcSessionId: Long,
        webRtcHandleId: Long,
        janusPublisherId: Long,
        janusRoomId: String
    ): Single<GuestServiceStreamBaseResponse> {
        return publishStreamForSession(
            chatToken,
            webRtcSessionId,
            webRtcHandleId,
            janusPublisherId,
            janusRoomId
        )
    }

    override fun cancelStream(chatToken: String): Single<GuestServiceStreamCancelResponse> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.never()
        }
        val sessionUuid = guestServiceSessionRepository.getSessionId(periscopeUserId) ?: return Single.never()

        val request = GuestServiceStreamCancelRequest().also {
            it.sessionUuid = sessionUuid
            it.chatToken = chatToken
        }
        logMessage("Stream Cancel request params: sessionUuid=$sessionUuid, chatToken=<redacted>")
        return interactor.cancelStream(request)
            .doOnSuccess {
                if (it.success) {
                    // Like sendRequestCancel, the session id is dropped only when the response
                    // reports success.
                    guestServiceSessionRepository.removeSessionId(periscopeUserId)
                    logMessage("Stream cancel request success")
                } else {
                    logMessage("Stream cancel request not successful")
                }
            }
            .doOnError { logMessage("Stream cancel request failed") }
    }

    /**
     * Unlike the cancel and publish paths, a missing session gives an error here instead of a
     * Single that never completes.
     */
    override fun requestStreamNegotiation(): Single<GuestServiceStreamNegotiationResponse> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.error(createNoUserIdError())
        }
        val sessionUuid: String = guestServiceSessionRepository.getSessionId(periscopeUserId) ?: return Single.error(IllegalArgumentException())

        // The cancel request type is used to carry only the session uuid; its chatToken is not
        // set.
        val request = GuestServiceRequestCancelRequest().also {
            it.sessionUuid = sessionUuid
        }
        logMessage("Negotiate Stream request params: sessionUuid=$sessionUuid")
        return interactor.negotiateStream(request)
            .w { logMessage("Negotiate Stream request success") }
            .t { logMessage("Negotiate Stream request failed") }
    }

    /**
     * Declared Nothing because it always throws, so callers end here with the exception thrown
     * directly and not through a returned Single.
     */
    private fun throwNoUserIdError(): Nothing {
        throw createNoUserIdError()
    }

    private fun createNoUserIdError() = HydraException("Own user ID cannot be null")

    override fun setLogger(logger: TaggedLogger) {
        this.logger = logger
    }

    /**
     * Returns the tracker itself, so session ids the caller changes are seen by this manager.
     */
    override fun getState(): LastSessionTracker {
        return guestServiceSessionRepository
    }

    /**
     * Every line is prefixed with TAG; chat tokens are redacted by the callers before they get
     * here.
     */
    private fun logMessage(message: String) {
        logger?.log("$TAG: $message")
    }

    /**
     * isAdminRequest only shows up in the log; it is not placed in the request.
     */
    private fun buildPublishStreamRequest(
        sessionId: String,
        chatToken: String,
        webRtcSessionId: Long,
        webRtcHandleId: Long,
        janusPublisherId: Long,
        janusRoomId: String,
        isAdminRequest: Boolean
    ): GuestServiceStreamPublishRequest {
        logMessage(
                "publish stream request\n" +
                        "isAdminRequest = $isAdminRequest,\n" +
                        "params:\n" +
                        "sessionUuid = $sessionId,\n" +
                        "chatToken = <redacted>,\n" +
                        "webRtcSessionId=$webRtcSessionId,\n" +
                        "webRtcHandleId=$webRtcHandleId,\n" +
                        "janusPublisherId=$janusPublisherId,\n" +
                        "janusRoomId=$janusRoomId,\n" +
                        "janusUrl=$customIP"
        )
        // One NTP read is used for both frame timestamps.
        val ntpForLiveFrame = ChatMessageHelper.currentNtpTime()
        return GuestServiceStreamPublishRequest(
                sessionId,
                chatToken,
                webRtcSessionId,
                webRtcHandleId,
                janusRoomId,
                janusRoomId,
                janusPublisherId,
                customIP,
            ntpForLiveFrame,
            ntpForLiveFrame
        )
    }

    /**
     * Always sends a non-admin request for the given session id.
     */
    private fun publishStreamWithSession(
        sessionId: String,
        chatToken: String,
        webRtcSessionId: Long,
        webRtcHandleId: Long,
        janusPublisherId: Long,
        janusRoomId: String
    ): Single<GuestServiceStreamBaseResponse> {
        return interactor.publishStream(
            buildPublishStreamRequest(
                sessionId,
                chatToken,
                webRtcSessionId,
                webRtcHandleId,
                janusPublisherId,
                janusRoomId,
                isAdminRequest = false
            )
        )
            .w {
                if (it.success) {
                    // This flag changes only when the response reports success; a failed request
                    // leaves it as it was.
                    publishing = true
                    logMessage("Publish Stream request success")
                } else {
                    logMessage("Publish Stream request not successful")
                }
            }
            .t { logMessage("Publish Stream request failed") }
    }

    /**
     * Public entry that resolves the session id; with no stored session it returns Single.never()
     * and sends nothing.
     */
    fun publishStreamForSession(
        chatToken: String,
        webRtcSessionId: Long,
        webRtcHandleId: Long,
        janusPublisherId: Long,
        janusRoomId: String
    ): Single<GuestServiceStreamBaseResponse> {
        val periscopeUserId = userCache.getRoomId() ?: run {
            throwNoUserIdError()
            return Single.never()
        }
        val guestServiceSessionId = guestServiceSessionRepository.getSessionId(periscopeUserId) ?: return Single.never()
        return publishStreamWithSession(guestServiceSessionId, chatToken, webRtcSessionId, webRtcHandleId, janusPublisherId, janusRoomId)
    }
}
