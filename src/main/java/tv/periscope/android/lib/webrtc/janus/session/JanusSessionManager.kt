/*
 * Runs one Janus server session through the interactor: it creates the session, attaches plugin
 * handles as publisher or subscriber, long-polls for server events and destroys the session.
 * Methods return nothing; results go out on three PublishSubjects (attach requests, success events
 * and error events) that callers observe through the getters. createSession has to succeed first,
 * because it stores sessionId and turns long polling on, while attach and long poll emit an error
 * when sessionId is null and destroySession returns early. Subscriber attaches are skipped when
 * the same user and feed were already requested or the handle cache is full, and retries are
 * limited by a feature switch.
 */
package tv.periscope.android.lib.webrtc.janus.session

import io.reactivex.Observable
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import retrofit2.HttpException
import tv.periscope.android.api.service.hydra.model.janus.message.JanusAttachData
import tv.periscope.android.api.service.hydra.model.janus.message.JanusAttachResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusConnectResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusResultType
import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.android.lib.webrtc.janus.longpoll.event.JanusSessionLongPollEvent
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginHandleInfoCache
import tv.periscope.android.lib.webrtc.janus.session.event.BaseJanusSessionEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionAttachEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionCreateEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionDestroyEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionErrorEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionEventType
import unnamed.CompositeDisposable
import unnamed.FeatureSwitches
import unnamed.JanusSessionState
import unnamed.LoggingObserver
import unnamed.ParticipantRole3
import unnamed.PeerConnectionSession
import unnamed.PublishSubject
import unnamed.RoomScriber

class JanusSessionManager(
    interactor: JanusSessionInteractor,
    private val roomScriber: RoomScriber?,
    private val logger: WebRTCLogger,
    private val janusPluginHandleInfoCache: JanusPluginHandleInfoCache
) {
    private val interactor: JanusSessionInteractor = interactor
    /**
     * Set true only when createSession gets a session id and set false again when a long poll
     * fails with HTTP 404; singleEventLongPoll does nothing while this is false.
     */
    private var canLongPoll: Boolean = false
    /**
     * Null until createSession succeeds; attach, long poll and destroy all take the id as a string
     * from here.
     */
    var sessionId: Long? = null
    /**
     * Holds the subscription of every request this class starts, so cleanup can dispose all of
     * them at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Carries create, attach, destroy and long-poll events; failures go only to errorSubject.
     */
    private val successSubject: PublishSubject<BaseJanusSessionEvent> =
        PublishSubject.create()
    private val errorSubject: PublishSubject<JanusSessionErrorEvent> =
        PublishSubject.create()
    private val attachRequestedSubject: PublishSubject<PeerConnectionSession> =
        PublishSubject.create()
    // Feed id each user was last requested to be attached to as a subscriber.
    private val attachedUsers: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
    /**
     * This class sets CONNECTING in createSession, DISCONNECTING in destroySession and
     * DISCONNECTED on create failure, on destroy success and on a null long-poll response.
     */
    var state: JanusSessionState = JanusSessionState.DISCONNECTED
    /**
     * Read once when the manager is built; the default of 2600 applies when the switch gives no
     * value.
     */
    val maxHandleCount: Int =
        FeatureSwitches.getInstance().getInt("android_audio_spaces_session_max_handle_count", DEFAULT_MAX_HANDLE_COUNT)
    val maxAttachRetryCount: Int =
        FeatureSwitches.getInstance().getInt("android_audio_spaces_session_max_attach_retry_count", DEFAULT_MAX_ATTACH_RETRY_COUNT)

    /**
     * A PublishSubject replays nothing, so subscribers should be attached before any request is
     * made or they miss its events.
     */
    fun getAttachRequestedEvents(): Observable<PeerConnectionSession> {
        return attachRequestedSubject
    }

    fun getErrorEvents(): Observable<JanusSessionErrorEvent> {
        return errorSubject
    }

    fun getEvents(): Observable<BaseJanusSessionEvent> {
        return successSubject
    }

    private fun attach(
        isPublisher: Boolean,
        pluginInfo: PeerConnectionSession
    ) {
        // Emitted before the session check, so observers see the request even when a null
        // sessionId stops the attach just below.
        attachRequestedSubject.onNext(pluginInfo)
        val sessionIdString: String = getSessionIdString(JanusSessionEventType.ATTACH) ?: return
        // Only subscriber attaches are recorded through roomScriber, both here and in the result
        // and error handlers.
        if (!isPublisher) {
            roomScriber?.scribeAttachAttempt()
        }
        disposables.add(interactor.attach(sessionIdString).doOnNext { attachResponse: JanusAttachResponse ->
            val resultType =
                attachResponse.resultType
            var pluginHandleId: Long? = null
            val pluginData: JanusAttachData? = attachResponse.pluginData
            if (pluginData != null) {
                pluginHandleId = pluginData.pluginId
            }
            if (!isPublisher) {
                // Same two conditions that pick the error branches below, so the scribed outcome
                // matches the event that is emitted.
                if (resultType == JanusResultType.ERROR || pluginHandleId == null) {
                    roomScriber?.scribeAttachFailure()
                } else {
                    roomScriber?.scribeAttachSuccess()
                }
            }
            // ERROR is checked before the handle id, so an error response that also has no id
            // reports "Returned with error".
            if (resultType == JanusResultType.ERROR) {
                emitError(
                    JanusSessionEventType.ATTACH,
                    String.format(
                        Locale.ENGLISH, "%s %s: Returned with error", "JanusSession", JanusSessionEventType.ATTACH.name
                    )
                )
            } else if (pluginHandleId == null) {
                emitError(
                    JanusSessionEventType.ATTACH,
                    String.format(
                        Locale.ENGLISH, "%s %s: No plugin handle id", "JanusSession", JanusSessionEventType.ATTACH.name
                    )
                )
            } else {
                // The event carries the raw response together with the role flag and pluginInfo,
                // so a listener can tell publisher handles from subscriber handles.
                successSubject.onNext(
                    JanusSessionAttachEvent(
                        attachResponse,
                        isPublisher, pluginInfo
                    )
                )
            }
        }.doOnError {
            // A failed request scribes a failure but emits nothing on errorSubject; only the
            // scribe records it here.
            if (!isPublisher) {
                roomScriber?.scribeAttachFailure()
            }
        }.subscribeWith(LoggingObserver()))
    }

    private fun emitError(
        eventType: JanusSessionEventType,
        errorMessage: String
    ) {
        errorSubject.onNext(
            JanusSessionErrorEvent(
                eventType,
                errorMessage
            )
        )
    }

    /**
     * Returns the session id as text, or emits an ATTACH error naming the given event type and
     * returns null, which lets callers stop with the elvis operator.
     */
    private fun getSessionIdString(eventType: JanusSessionEventType): String? {
        val value: String? = sessionId?.toString()
        if (value == null) {
            emitError(
                JanusSessionEventType.ATTACH,
                String.format(
                    Locale.ENGLISH, "%s %s: sessionId is null", "JanusSession", eventType.name
                )
            )
        }
        return value
    }

    /**
     * These helpers add the "JanusSession: " prefix to each message before handing it to the
     * logger.
     */
    private fun log(log: String) {
        logger.log("JanusSession: $log")
    }

    private fun logError(log: String) {
        logger.logError("JanusSession: $log")
    }

    private fun logVerbose(log: String) {
        logger.logVerbose("JanusSession: $log")
    }

    fun attachAsPublisher(userId: String) {
        log("attachAsPublisher $userId")
        attach(true, PeerConnectionSession(userId, ParticipantRole3.PUBLISHER))
    }

    fun attachAsSubscriber(
        userId: String,
        feedId: Long
    ) {
        // Skips only when the stored feed equals the requested one; a new feed for the same user
        // replaces the entry and attaches again.
        if (attachedUsers.containsKey(userId)) {
            val attachedFeedId: Long? = attachedUsers[userId]
            if (attachedFeedId != null && attachedFeedId == feedId) {
                log("Skip attachAsSubscriber for (user:$userId, feed:$feedId) as it is already attached")
                return
            }
        }
        attachedUsers[userId] = feedId
        // With the default limit, a cache count of 2600 or more means no new subscriber handle is
        // requested.
        if (janusPluginHandleInfoCache.count() >= maxHandleCount) {
            log("Skip attachAsSubscriber for (user:$userId, feed:$feedId) as handle count already reached maximum")
            return
        }
        log("attachAsSubscriber $userId")
        val pluginInfo: PeerConnectionSession = PeerConnectionSession(userId, ParticipantRole3.SUBSCRIBER)
        pluginInfo.setLastMessageTimeMillis(feedId)
        attach(false, pluginInfo)
    }

    /**
     * Disposes every request subscription held in disposables, including long polls that are still
     * pending.
     */
    fun cleanup() {
        disposables.dispose()
    }

    /**
     * State becomes CONNECTING before the request; every failure path below sets it back to
     * DISCONNECTED and emits a CREATE error.
     */
    fun createSession() {
        state = JanusSessionState.CONNECTING
        disposables.add(interactor.createSession().doOnNext { createResponse: JanusConnectResponse? ->
            if (createResponse == null) {
                logError("CreateSession: Error code: -1")
                state = JanusSessionState.DISCONNECTED
                emitError(
                    JanusSessionEventType.CREATE,
                    String.format(Locale.ENGLISH, "Error code: %d", -1)
                )
                return@doOnNext
            }
            val sessionId: Long? = createResponse.data?.sessionId
            if (sessionId == null) {
                logError("CreateSession: sessionId is null: " + JanusSessionEventType.CREATE.name)
                state = JanusSessionState.DISCONNECTED
                val errorMessage: String = String.format(
                    Locale.ENGLISH,
                    "%s %s: sessionId is null",
                    "JanusSession",
                    JanusSessionEventType.CREATE.name
                )
                emitError(JanusSessionEventType.CREATE, errorMessage)
                return@doOnNext
            }
            // The id is stored and polling is enabled before the create event is emitted, so a
            // listener that starts a long poll on that event finds both ready.
            this.sessionId = sessionId
            canLongPoll = true
            log("CreateSession success: sessionId = $sessionId")
            successSubject.onNext(JanusSessionCreateEvent(sessionId))
        }.doOnError { e: Throwable? ->
            state = JanusSessionState.DISCONNECTED
            logError("CreateSession failed = " + JanusSessionEventType.CREATE.name)
            val errorMessage: String = String.format(
                Locale.ENGLISH,
                "%s %s: create session failed",
                "JanusSession",
                JanusSessionEventType.CREATE.name
            )
            emitError(JanusSessionEventType.CREATE, errorMessage)
        }.subscribeWith(LoggingObserver()))
    }

    fun destroySession() {
        state = JanusSessionState.DISCONNECTING
        // With no session id the method returns after setting DISCONNECTING, and no request is
        // sent.
        val sessionId: Long = this.sessionId ?: return
        // State becomes DISCONNECTED only on success; on an error it stays DISCONNECTING and the
        // error is only logged.
        disposables.add(interactor.destroySession(sessionId.toString()).doOnNext {
            log("DestroySession success $sessionId")
            state = JanusSessionState.DISCONNECTED
            successSubject.onNext(JanusSessionDestroyEvent(sessionId))
        }.doOnError { e: Throwable ->
            logError("DestroySession error " + e.message)
        }.subscribeWith(LoggingObserver()))
    }

    fun onAttachAsSubscriberSuccess(pluginInfo: PeerConnectionSession) {
        // Resets the retry budget so that a later failure of this handle gets the full number of
        // reattach attempts again.
        pluginInfo.setRetryCount(0)
        log("attachAsSubscriber success " + pluginInfo.getUserId())
    }

    fun reattachAsSubscriber(pluginInfo: PeerConnectionSession) {
        // With the default of 5, a handle at retryCount 4 is bumped to 5 and attached again, and
        // the next call at 5 is skipped, so at most five reattaches follow the first attach.
        if (pluginInfo.getRetryCount() >= maxAttachRetryCount) {
            log("Skip reattachAsSubscriber for user:" + pluginInfo.getUserId() + " as max retry count reached")
            return
        }
        pluginInfo.setRetryCount(pluginInfo.getRetryCount() + 1)
        log("reattachAsSubscriber " + pluginInfo.getUserId() + ", retryCount: " + pluginInfo.getRetryCount())
        attach(false, pluginInfo)
    }

    /**
     * Each call makes a single poll request; repeated polling depends on callers invoking it
     * again.
     */
    fun singleEventLongPoll() {
        if (!canLongPoll) {
            return
        }
        val sessionIdString: String = getSessionIdString(JanusSessionEventType.ATTACH) ?: return
        disposables.add(interactor.longPoll(sessionIdString).doOnError { e: Throwable ->
            val errorMessage: String = "Error JanusPollerResponse parseResponse: $e"
            // A 404 turns off further polling and is reported as HTTP_NOT_FOUND; any other error
            // is reported as LONG_POLL, and polling stays enabled.
            if (e is HttpException &&
                e.code() == HTTP_RESPONSE_CODE_NOT_FOUND
            ) {
                canLongPoll = false
                this.emitError(
                    JanusSessionEventType.HTTP_NOT_FOUND,
                    errorMessage
                )
            } else {
                this.emitError(
                    JanusSessionEventType.LONG_POLL,
                    errorMessage
                )
            }
            this.logError("Failed to long poll: $errorMessage")
        }.doOnNext { response: JanusPollerResponse? ->
            if (response == null) {
                // A null response also marks the session DISCONNECTED, while a response with a
                // null type below only emits an error and leaves the state unchanged.
                state = JanusSessionState.DISCONNECTED
                val errorMessage: String = "Error JanusPollerResponse parseResponse: response type not present"
                this.emitError(JanusSessionEventType.LONG_POLL, errorMessage)
                logError("Failed to long poll: $errorMessage")
                return@doOnNext
            }
            val type = response.type
            if (type == null) {
                val errorMessage: String = "Error JanusPollerResponse parseResponse: type is null"
                emitError(JanusSessionEventType.LONG_POLL, errorMessage)
                logError("Failed to long poll: $errorMessage")
                return@doOnNext
            }
            logVerbose("Long poll success: $type")
            // The whole response is forwarded, so listeners read the type and payload themselves.
            successSubject.onNext(JanusSessionLongPollEvent(response))
        }.subscribeWith(LoggingObserver()))
    }

    companion object {
        const val DEFAULT_MAX_HANDLE_COUNT: Int = 2600
        const val DEFAULT_MAX_ATTACH_RETRY_COUNT: Int = 5
        /**
         * Compared with HttpException.code() to detect the case where the server no longer knows
         * the session.
         */
        private const val HTTP_RESPONSE_CODE_NOT_FOUND: Int = 404
        const val TAG: String = "JanusSession"
    }
}
