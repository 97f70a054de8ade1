/*
 * Reports broadcast and playback metadata for a WebRTC session to the API. Each of the four send
 * methods builds a BroadcastMetaRequest from the session cookie, the broadcast ID and the stats
 * map, then calls its own endpoint with a fresh idempotence header. It passes Schedulers.io() and
 * AndroidSchedulers.mainThread() into the chain, logs errors through ErrorLogger and adds the
 * subscription to one shared CompositeDisposable. The four methods differ only in the endpoint
 * they call.
 */
package unnamed

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tv.periscope.android.api.AuthedApiService
import tv.periscope.android.api.BroadcastMetaRequest
import tv.periscope.chatman.api.IdempotenceHeaderMapImpl
import java.util.HashMap

class WebrtcMetaReporter(private val apiService: AuthedApiService, private val sessionCache: ScreenController) {

    private val disposables = CompositeDisposable()
    /**
     * Read once at construction, so the send methods never see a later change to the session
     * model's type.
     */
    private val isTwitterDirectSession = sessionCache.model?.type == SessionInfo.SessionType.TwitterDirect

    /**
     * A null title becomes an empty cookie.
     */
    private fun getCookie() = sessionCache.title ?: ""

    fun sendBroadcastMeta(broadcastId: String, meta: Map<String, Any>) {
        val request = BroadcastMetaRequest().apply {
            cookie = getCookie()
            this.broadcastId = broadcastId
            // The cast needs meta to be a HashMap at runtime; any other Map implementation throws
            // ClassCastException here.
            stats = meta as HashMap<String, Any>
        }
        // The error lambda logs only the throwable's message, paired with a new
        // IllegalArgumentException.
        disposables.add(
            apiService.webrtcBroadcastMeta(request, isTwitterDirectSession, IdempotenceHeaderMapImpl.create())
                .a0(Schedulers.io()).O(AndroidSchedulers.mainThread())
                .t { ErrorLogger.log(TAG, it.message, IllegalArgumentException()) }
                .b0(LoggingObserver()))
    }

    fun sendBroadcastPeriodicMeta(broadcastId: String, meta: Map<String, Any>) {
        val request = BroadcastMetaRequest().apply {
            cookie = getCookie()
            this.broadcastId = broadcastId
            stats = meta as HashMap<String, Any>
        }
        disposables.add(
            apiService.webrtcBroadcastPeriodicMeta(request, isTwitterDirectSession, IdempotenceHeaderMapImpl.create())
                .a0(Schedulers.io()).O(AndroidSchedulers.mainThread())
                .t { ErrorLogger.log(TAG, it.message, IllegalArgumentException()) }
                .b0(LoggingObserver()))
    }

    fun sendPlaybackMeta(broadcastId: String, meta: Map<String, Any>) {
        val request = BroadcastMetaRequest().apply {
            cookie = getCookie()
            this.broadcastId = broadcastId
            stats = meta as HashMap<String, Any>
        }
        disposables.add(
            apiService.webrtcPlaybackMeta(request, isTwitterDirectSession, IdempotenceHeaderMapImpl.create())
                .a0(Schedulers.io()).O(AndroidSchedulers.mainThread())
                .t { ErrorLogger.log(TAG, it.message, IllegalArgumentException()) }
                .b0(LoggingObserver()))
    }

    fun sendPlaybackPeriodicMeta(broadcastId: String, meta: Map<String, Any>) {
        val request = BroadcastMetaRequest().apply {
            cookie = getCookie()
            this.broadcastId = broadcastId
            stats = meta as HashMap<String, Any>
        }
        disposables.add(
            apiService.webrtcPlaybackPeriodicMeta(request, isTwitterDirectSession, IdempotenceHeaderMapImpl.create())
                .a0(Schedulers.io()).O(AndroidSchedulers.mainThread())
                .t { ErrorLogger.log(TAG, it.message, IllegalArgumentException()) }
                .b0(LoggingObserver()))
    }

    companion object {
        /**
         * Simple class name, used as the log tag for every error logged by the send methods.
         */
        private val TAG = WebrtcMetaReporter::class.java.simpleName
    }
}
