/*
 * Keeps one watching session open against the watch API, with this object as the callback for each
 * call. startWatching stores the token, broadcast id and host flag. A successful start stores the
 * session and schedules pings every 30 seconds on the io scheduler. A failed start, unless it is a
 * 429, is retried after 1333 ms from the stored values, and each later failure schedules another
 * retry. A ping response that reports a timeout publishes to timedOutDispatcher. endWatching, and
 * completion of releaseCompletable, clear all stored state and cancel pending timers; resume ends
 * the session and starts a new one.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import tv.periscope.android.api.PingWatchingResponse
import tv.periscope.android.api.StartWatchingResponse
import tv.periscope.android.event.ApiEvent

class RoomWatchingManager(
    private val periscopeWatchApi: PeriscopeWatchApi,
    private val timedOutDispatcher: VoidEventSubject,
    private val broadcastLogger: BroadcastLogger,
    private val releaseCompletable: CompletableAction
) : WatchingCallbacks.EndWatchingCallback, WatchingCallbacks.PingWatchingCallback,
    WatchingCallbacks.StartWatchingCallback {

    /**
     * Set only when a start succeeds; null means there is no open session.
     */
    private var session: String? = null
    private var lifecycleToken: String? = null
    private var broadcastId: String? = null
    private var isHost: Boolean? = null
    /**
     * Holds the retry timer and the ping interval; clear() cancels them but leaves the container
     * usable for the next session.
     */
    private val disposables = CompositeDisposable()

    init {
        // When releaseCompletable completes, state is cleared without calling endWatching on the
        // server.
        releaseCompletable.onCompleteRun { clearState() }
    }

    fun startWatching(
        lifecycleToken: String,
        broadcastId: String,
        isHost: Boolean?,
        page: String = "",
        section: String = ""
    ) {
        this.lifecycleToken = lifecycleToken
        this.broadcastId = broadcastId
        this.isHost = isHost

        // Passing this routes the result to onStartWatchingComplete.
        periscopeWatchApi.startWatching(
            lifecycleToken,
            false, false, page, section, "AudioSpaces",
            this,
            broadcastId
        )
    }

    override fun onStartWatchingComplete(event: ApiEvent) {
        if (event.isSuccess()) {
            session = (event.data as StartWatchingResponse).session
            startPinging()

            logDebug("onStartWatchingComplete")
        } else {
            // 429 is HTTP Too Many Requests, so retrying would only hit the limit again.
            if (event.getStatusCode() != 429) {
                logRoom("onStartWatchingComplete")
                disposables.add(Completable.timer(1333, TimeUnit.MILLISECONDS)
                    .subscribe { retryStartWatching() })
            } else {
                logRoom("onStartWatchingComplete rate limit exceeded, not retrying")
            }
        }
    }

    private fun retryStartWatching() {
        // Local copies let the null checks smart-cast these mutable properties.
        val lifecycleToken = this.lifecycleToken
        val broadcastId = this.broadcastId
        if (lifecycleToken == null) {
            logRoom("RoomWatchingManager#onStartWatchingComplete : lifecycleToken can't be null")
            return
        }
        if (broadcastId == null) {
            logRoom("RoomWatchingManager#onStartWatchingComplete : broadcastId can't be null")
            return
        }
        // Page and section are not stored, so a retry uses their default values.
        startWatching(lifecycleToken, broadcastId, isHost)
    }

    private fun startPinging() {
        // Only logs; the let below does nothing when session is null.
        if (session == null) {
            AppLogger.error(TAG, "RoomWatchingManager#pingWatching session is null")
        }
        val session = this.session

        session?.let { roomSessionId ->
            val audioWebRtcServer = isHost?.takeIf {
                isHost == false
            }?.let { broadcastLogger.getAudioWebRtcServer() }
            // The first ping fires after 30 seconds, then every 30 seconds until the disposables
            // are cleared.
            disposables.add(io.reactivex.Observable.interval(
                30,
                30,
                TimeUnit.SECONDS
            ).subscribeOn(Schedulers.io())
                .subscribe { pingWatching(roomSessionId, audioWebRtcServer, it) })
        }
    }

    private fun pingWatching(roomSessionId: String, audioWebRtcServer: String?, it: Long?) {
        periscopeWatchApi.pingWatching(
            roomSessionId,
            audioWebRtcServer,
            0, 0,
            this
        )
    }

    override fun onPingWatchingComplete(apiEvent: ApiEvent) {
        logDebug("onPingWatchingComplete")
        // The type is checked and the cast is safe, so other event types or data produce no
        // timeout signal.
        if (apiEvent.type === ApiEvent.Type.OnPingWatchingComplete) {
            val response = apiEvent.data as? PingWatchingResponse
            if (response?.isTimedOut == true) {
                timedOutDispatcher.publish()
            }
        }
    }

    override fun onEndWatchingComplete(apiEvent: ApiEvent) {
        logDebug("onEndWatchingComplete")
    }

    fun endWatching(errorCode: Int = -1) {
        val session = this.session
        // Without a session this returns before clearState, so the stored token, broadcast id and
        // any pending retry stay in place.
        if (session == null) {
            logRoom("RoomWatchingManager#endWatching session can't be null")
            return
        }

        // Clears first, which stops the ping interval before the end request is sent.
        clearState()
        periscopeWatchApi.endWatching(
            session,
            null, 0, 0, errorCode,
            this
        )
    }

    private fun logRoom(text: String) {
        broadcastLogger.log("$TAG : $text")
        TaggedLogger.error(ROOM_LOG_TAG, "$TAG : $text")
        AppLogger.error(ROOM_LOG_TAG, "$TAG : $text")
    }

    private fun logDebug(text: String) {
        broadcastLogger.log("$TAG : $text")
        TaggedLogger.debug(ROOM_LOG_TAG, "$TAG : $text")
        "$TAG : $text"
    }

    private fun clearState() {
        session = null
        isHost = null
        broadcastId = null
        lifecycleToken = null
        disposables.clear()
    }

    fun resume() {
        // Needs both values; resume does nothing if either is null.
        val lifecycleToken = lifecycleToken ?: return
        val broadcastId = broadcastId ?: return
        // Captured before endWatching clears isHost.
        val sessionIsHost = isHost
        // If no session exists yet, this only logs, and startWatching still runs.
        endWatching()
        startWatching(
            lifecycleToken,
            broadcastId,
            sessionIsHost
        )
    }

    companion object {
        private val TAG = RoomWatchingManager::class.java.simpleName
    }
}

/**
 * File-level tag shared by both log helpers.
 */
private val ROOM_LOG_TAG = "ROOM_LOGS"
