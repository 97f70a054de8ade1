/*
 * Drives the broadcaster side of a guest session: each public method builds a guest-service
 * request and hands it to the GuestServiceInteractor. User ids become session UUIDs through the
 * LastSessionTracker, so registerSession must run for a user before calls that need that user's
 * session. Calls returning a Single leave subscribing to the caller, while fire-and-forget calls
 * and the status-event subscription made by release go into one CompositeDisposable that reset
 * clears. The chat token stored by updateBroadcastId is read only by getGuestProfile and the
 * countdown path; other methods take the token as a parameter.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigInteger
import java.util.concurrent.TimeUnit
import tv.periscope.android.api.service.hydra.GuestServiceInteractor
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceBaseResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceCallStatusResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceInviteAdminRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceJoinAudioSpaceRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceJoinResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceMuteSpeakerRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRaiseHandRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceRequestApproveRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCancelResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamCountdownRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEjectRequest
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceStreamEjectResponse
import tv.periscope.android.api.service.hydra.model.guestservice.GuestServiceUnmuteSpeakerRequest
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_AUDIO
import unnamed.GuestStatusTracker.GuestStatus.COUNTDOWN_VIDEO

/**
 * customIP is read only when building eject requests, where it becomes janusUrl.
 */
class BroadcasterGuestServiceManager(
        private val interactor: GuestServiceInteractor,
        guestServiceSessionRepository: LastSessionTracker,
        private val guestStatusCache: GuestStatusTracker,
        private val customIP: String?
    ) : GuestServiceStateInterface {

        /**
         * Every session lookup and both overridden properties read through this tracker.
         */
        private val sessionRepository: LastSessionTracker = guestServiceSessionRepository
        /**
         * Stays null until setLogger runs, and while it is null logMessage silently drops
         * messages.
         */
        private var logger: TaggedLogger? = null
        /**
         * Set by updateBroadcastId; while null, getGuestProfile fails and status events are
         * ignored.
         */
        private var chatToken: String? = null
        /**
         * Holds the fire-and-forget requests and the release subscription; Singles returned to
         * callers are never added here.
         */
        private val disposables = CompositeDisposable()

        /**
         * Reads the tracker on every access, so registerSession and unregisterUser show up at
         * once.
         */
        override val activeUserIds: Set<String>
            get() = sessionRepository.userIds

        override val guestState: LastSessionTracker
            get() = sessionRepository

        override fun setLogger(logger: TaggedLogger) {
            this.logger = logger
        }

        override fun updateBroadcastId(chatToken: String?) {
            this.chatToken = chatToken
        }

        /**
         * Must run before any request for this user that needs a session UUID; unregisterUser
         * undoes it.
         */
        override fun registerSession(userId: String, sessionUUID: String) {
            sessionRepository.putSessionId(userId, sessionUUID)
        }

        override fun unregisterUser(userId: String) {
            sessionRepository.removeSessionId(userId)
        }

        override fun getGuestProfile(userId: String): Single<EmptyResponse> {
            // A missing token fails the Single with IllegalArgumentException before any lookup,
            // while a user with no registered session gets an immediate EmptyResponse and no
            // request is sent.
            chatToken ?: return Single.error(IllegalArgumentException("ChatToken is null."))
            val sessionId = sessionRepository.getSessionId(userId) ?: return Single.just(EmptyResponse)

            val request = GuestServiceRequestApproveRequest().apply {
                this.sessionUuid = sessionId
                this.chatToken = this@BroadcasterGuestServiceManager.chatToken
            }

            return interactor.approveRequest(request)
        }

        override fun rejectGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            // The userId goes straight into the request constructor instead of being mapped to a
            // session UUID.
            val request = GuestServiceInviteAdminRequest(broadcastId, userId, chatToken)

            // A single NTP reading fills both frame fields, so they carry the same instant.
            val ntpTime = NtpTimeProvider.currentNtpTime()
            request.ntpForLiveFrame = ntpTime
            request.ntpForBroadcasterFrame = ntpTime

            return interactor.inviteAdmin(request)
        }

        override fun acceptGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            val request = GuestServiceMuteSpeakerRequest(broadcastId)

            val ntpTime = NtpTimeProvider.currentNtpTime()
            request.chatToken = chatToken
            request.ntpForLiveFrame = ntpTime
            request.ntpForBroadcasterFrame = ntpTime
            // If userId has no registered session, sessionUuid is null and the request is still
            // sent.
            request.sessionUuid = sessionRepository.getSessionId(userId)
            return interactor.muteSpeaker(request)
        }

        override fun removeGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            // Same request type as sendReaction, but with no emoji and sent through lowerHand.
            val request = GuestServiceRaiseHandRequest()
            val ntpTime = NtpTimeProvider.currentNtpTime()
            request.broadcastId = broadcastId
            request.chatToken = chatToken
            request.ntpForLiveFrame = ntpTime
            request.ntpForBroadcasterFrame = ntpTime
            request.sessionUuid = sessionRepository.getSessionId(userId)
            return interactor.lowerHand(request)
        }

        override fun leaveGuestSession(broadcastId: String, chatToken: String) {
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceCallRequest(broadcastId, chatToken, ntpTime, ntpTime)
            // Nothing is returned; the subscription is kept in disposables so reset can dispose
            // it.
            disposables.add(interactor.inviteAllViewersToCallIn(request).b0(LoggingObserver()))
        }

        override fun hangUp(broadcastId: String): Single<GuestServiceBaseResponse> {
            // Only the broadcast id is sent, with no chat token or NTP time.
            val request = GuestServiceCallStatusRequest(broadcastId)
            logMessage("End Broadcast")
            return interactor.endBroadcastByAdmin(request)
        }

        override fun ejectFromStream(
            userId: String,
            chatToken: String,
            janusSessionId: Long,
            janusPluginHandleId: Long,
            janusRoomId: String,
            listenerFeedId: Long
        ): Single<GuestServiceStreamEjectResponse> {
            val sessionId = sessionRepository.getSessionId(userId)
            // A missing session is logged with a fresh Error for its stack trace, but the eject
            // request is still built and sent with a null sessionUuid.
            sessionId ?: ErrorLogger.logError(BroadcasterGuestServiceManager::class.java.name,
                    "Eject guest error: sessionId is null",
                    Error())
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceStreamEjectRequest().apply {
                this.sessionUuid = sessionId
                this.chatToken = chatToken
                // The Janus session, plugin handle, room and listener feed ids pass through
                // unchanged.
                this.webRtcSessionId = janusSessionId
                this.webRtcHandleId = janusPluginHandleId
                this.janusRoomId = janusRoomId
                this.janusParticipantId = listenerFeedId
                this.janusUrl = customIP
                this.ntpForLiveFrame = ntpTime
                this.ntpForBroadcasterFrame = ntpTime
            }
            return interactor.ejectGuest(request)
        }

        override fun reset() {
            // clear disposes every held subscription, including the one from release, and leaves
            // the container usable for later additions.
            disposables.clear()
        }

        override fun pauseStream(broadcastId: String, chatToken: String) {
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceCallRequest(broadcastId, chatToken, ntpTime, ntpTime)
            // Fire-and-forget like leaveGuestSession; only the interactor call differs.
            disposables.add(interactor.enableCallIn(request).b0(LoggingObserver()))
        }

        override fun notifyGuestJoined(broadcastId: String, chatToken: String) {
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceCallRequest(broadcastId, chatToken, ntpTime, ntpTime)
            disposables.add(interactor.disableCallIn(request).b0(LoggingObserver()))
        }

        override fun sendReaction(broadcastId: String, userId: String, chatToken: String, emoji: String): Single<GuestServiceBaseResponse> {
            val request = GuestServiceRaiseHandRequest()

            val ntpTime = NtpTimeProvider.currentNtpTime()
            request.broadcastId = broadcastId
            request.chatToken = chatToken
            request.ntpForLiveFrame = ntpTime
            request.ntpForBroadcasterFrame = ntpTime
            request.sessionUuid = sessionRepository.getSessionId(userId)
            // Same request type as removeGuest, plus the emoji, but sent through raiseHand.
            request.emoji = emoji

            return interactor.raiseHand(request)
        }

        override fun inviteGuest(broadcastId: String, userId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            val request = GuestServiceUnmuteSpeakerRequest(broadcastId)

            val ntpTime = NtpTimeProvider.currentNtpTime()

            request.chatToken = chatToken
            request.ntpForLiveFrame = ntpTime
            request.ntpForBroadcasterFrame = ntpTime
            request.sessionUuid = sessionRepository.getSessionId(userId)

            return interactor.unmuteSpeaker(request)
        }

        override fun requestCall(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceCallRequest(broadcastId, chatToken, ntpTime, ntpTime)
            logMessage("Mute Audio Space; broadcastId : $broadcastId")
            return interactor.muteAudioSpace(request)
        }

        override fun cancelInvite(broadcastId: String, chatToken: String): Single<GuestServiceBaseResponse> {
            val ntpTime = NtpTimeProvider.currentNtpTime()
            val request = GuestServiceCallRequest(broadcastId, chatToken, ntpTime, ntpTime)
            logMessage("Unmute Audio Space; broadcastId : $broadcastId")
            return interactor.unmuteAudioSpace(request)
        }

        override fun cancelStream(userId: String, chatToken: String): Single<GuestServiceStreamCancelResponse> {
            // With no session the returned Single never emits a value or an error, because
            // ignoreEmitter never signals its emitter; a subscriber waits until it disposes or
            // times out.
            val sessionId = sessionRepository.getSessionId(userId) ?: return Single.create { ignoreEmitter(it) }

            val request = GuestServiceStreamCancelRequest().apply {
                this.sessionUuid = sessionId
                this.chatToken = chatToken
            }
            return interactor.cancelStream(request)
        }

        override fun release() {
            // Each call adds another subscription, so two calls would handle every status event
            // twice until reset clears them.
            disposables.add(
                guestStatusCache.observeEvents()
                .doOnNext { event ->
                        handleGuestStatusEvent(event)
                }
                .subscribeWith(ClickObserver<GuestStatusTracker.StatusEvent>())
            )
        }

        override fun joinAsGuest(
            shouldAutoJoin: Boolean,
            broadcastId: String,
            shouldJoinAsAdmin: Boolean,
            chatToken: String?
        ): Single<GuestServiceJoinResponse> {
            // chatToken may be null here and is passed on as is.
            val joinAudioSpaceRequest = GuestServiceJoinAudioSpaceRequest(
                broadcastId,
                shouldAutoJoin,
                shouldJoinAsAdmin,
                chatToken
            )
            logMessage("Join Audio Space; shouldAutoJoin = $shouldAutoJoin, broadcastId : $broadcastId, shouldJoinAsAdmin : $shouldJoinAsAdmin")
            return interactor.joinAudioSpace(joinAudioSpaceRequest)
        }

        override fun observeCallStatus(broadcastId: String): io.reactivex.Observable<GuestServiceCallStatusResponse> {
            logMessage("Start polling Guest status from Broadcaster: broadcastId=$broadcastId")
            // interval emits at once and then every five seconds, so the first status request goes
            // out immediately. flatMapSingle starts each request without waiting for the last, so
            // slow replies can overlap or arrive out of order, and an error from any request ends
            // the stream. This Observable is not in disposables, so the subscriber must dispose
            // it.
            return io.reactivex.Observable.interval(0, 5, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.computation())
                    .flatMapSingle { fetchCallStatus(broadcastId)}
        }

    /**
     * One call-status request per polling tick.
     */
    private fun fetchCallStatus(broadcastId: String): Single<GuestServiceCallStatusResponse> {
        val request = GuestServiceCallStatusRequest(broadcastId)
         return interactor.getCallStatus(request)
    }

        private fun handleGuestStatusEvent(event: GuestStatusTracker.StatusEvent) {
            // Status events are dropped while no chat token is set.
            val token = chatToken ?: return

            val userId = event.userId
            when (event.currentStatus) {
                COUNTDOWN_AUDIO, COUNTDOWN_VIDEO -> {
                    // A countdown starts only when the new status is COUNTDOWN_AUDIO or
                    // COUNTDOWN_VIDEO and the previous one reports isConnecting; every other
                    // change is ignored.
                    if(event.previousStatus.isConnecting) startCountdown(userId, token)
                }
            }
        }

        /**
         * Does nothing if the user has no registered session; otherwise sends a countdown request
         * whose target time is six seconds past Clock.now().
         */
        fun startCountdown(userId: String, chatToken: String) {
            val guestSessionUUID = sessionRepository.getSessionId(userId) ?: return

            // BigInteger is used because seconds × 2^32 passes Long.MAX_VALUE once seconds reach
            // 2^31. Example: seconds = 3 and fraction = 2147483648 give 3 × 4294967296 +
            // 2147483648 = 15032385536.
            val triggerTimestamp = NtpTimestamp.fromMillis(Clock.now() + TimeUnit.SECONDS.toMillis(6))
            // 64-bit NTP value: whole seconds in the high 32 bits, fraction in the low 32 bits
            val taskInvokedNTP = triggerTimestamp.seconds.toBigInteger()
                    .multiply(BigInteger.valueOf(4294967296L))
                    .add(triggerTimestamp.fraction.toBigInteger())

            // The countdown request is fire-and-forget, held in disposables like the other
            // background calls.
            val request = GuestServiceStreamCountdownRequest(guestSessionUUID, taskInvokedNTP, chatToken)
            disposables.add(interactor.countdownStream(request).b0(LoggingObserver()))
        }

        private fun logMessage(message: String) {
            // Prefixes TAG so this class's lines can be told apart in the log.
            logger?.log("$TAG: $message")
        }

        /**
         * Leaving the emitter untouched is what keeps cancelStream's fallback Single silent.
         */
        private fun ignoreEmitter(emitter: Observer3) {
            // a no-op
        }

        private companion object {
            const val TAG = "BroadcasterGuestServiceManager"
        }
    }
