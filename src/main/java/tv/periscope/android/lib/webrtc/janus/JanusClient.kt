/*
 * Runs one client's connection to a Janus video room over WebRTC. join() creates a Janus session
 * and fetches TURN credentials. When the session's CREATE event arrives, the plugin manager and
 * peer connection manager are built lazily from the session id and handed to the session,
 * long-poll and plugin executors. From then on, session, long-poll, plugin and peer-connection
 * events are dispatched to those executors and to the delegate. All handlers share the plugin
 * handle info cache, the publisher's audio receiving status and per-handle watchdog timers, which
 * together drive ICE restarts when media stalls, connections fail or the long poll recovers.
 * leave() marks the session as disconnecting, leaves every handle and tears down all subscriptions
 * and managers.
 */
package tv.periscope.android.lib.webrtc.janus

import android.content.Context

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import java.util.concurrent.TimeUnit

import org.webrtc.PeerConnection

import tv.periscope.android.api.service.hydra.TurnServerResponse
import tv.periscope.android.api.service.hydra.model.TurnServerDelegate
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponseType
import tv.periscope.android.api.service.hydra.model.janus.message.PublisherInfo
import tv.periscope.android.lib.webrtc.NetworkConnectionManager
import tv.periscope.android.lib.webrtc.NetworkState
import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollExecutor
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollParser
import tv.periscope.android.lib.webrtc.janus.longpoll.JanusLongPollProcessor
import tv.periscope.android.lib.webrtc.janus.longpoll.event.BaseLongPollProcessorEvent
import tv.periscope.android.lib.webrtc.janus.longpoll.event.JanusSessionLongPollErrorEventType
import tv.periscope.android.lib.webrtc.janus.longpoll.event.JanusSessionLongPollEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.PeerConnectionManager
import tv.periscope.android.lib.webrtc.janus.peerconnection.PeerConnectionManagerFactory
import tv.periscope.android.lib.webrtc.janus.plugin.BaseJanusPluginEvent
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginEventType
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginExecutor
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginHandleInfoCache
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginInteractor
import tv.periscope.android.lib.webrtc.janus.plugin.JanusPluginManager
import tv.periscope.android.lib.webrtc.janus.session.JanusSessionExecutor
import tv.periscope.android.lib.webrtc.janus.session.JanusSessionManager
import tv.periscope.android.lib.webrtc.janus.session.event.BaseJanusSessionEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionAttachEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionCreateEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionErrorEvent
import tv.periscope.android.lib.webrtc.janus.session.event.JanusSessionEventType

import unnamed.BroadcastLogger
import unnamed.ClickObserver
import unnamed.Clock
import unnamed.DisposableHolder
import unnamed.FeatureSwitches
import unnamed.GuestSessionRepository
import unnamed.JanusClientDelegate
import unnamed.JanusRoomSessionManagerDelegate
import unnamed.JanusSessionState
import unnamed.LoggingObserver
import unnamed.PeerConnectionFactoryDelegate
import unnamed.PluginHandleInfo
import unnamed.PluginHandleState
import unnamed.PluginRole
import unnamed.RoomConnection
import unnamed.RoomScriber
import unnamed.SessionClient
import unnamed.WebRTCClient
import io.reactivex.disposables.Disposable

class JanusClient(
    val peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate,
    val delegate: JanusClientDelegate,
    private val peerConnectionManagerFactory: PeerConnectionManagerFactory,
    private val turnServerDelegate: TurnServerDelegate,
    private val roomId: String,
    private val userId: String,
    private val host: String,
    private val vidmanHost: String,
    private val vidmanToken: String,
    private val streamName: String,
    private val janusRoomSessionManagerDelegate: JanusRoomSessionManagerDelegate,
    private val shouldIceRestart: Boolean,
    private val guestSessionRepository: GuestSessionRepository,
    private val roomScriber: RoomScriber? = null,
    private val broadcastLogger: BroadcastLogger?,
    private var context: Context,
    private var clientParams: JanusClientParams,
    private val logger: WebRTCLogger,
    private val networkManager: NetworkConnectionManager,
    private val janusPluginHandleInfoCache: JanusPluginHandleInfoCache,
    private val janusTransactionIdCache: JanusTransactionIdCache,
    private val janusPluginInteractor: JanusPluginInteractor,
    private val janusPluginExecutor: JanusPluginExecutor,
    private val janusSessionManager: JanusSessionManager,
    private val janusSessionExecutor: JanusSessionExecutor,
    private val janusLongPollParser: JanusLongPollParser,
    private val janusLongPollProcessor: JanusLongPollProcessor,
    private val janusLongPollExecutor: JanusLongPollExecutor
) : WebRTCClient, RoomConnection, SessionClient {

    // Start-time values of handles that have been asked to leave. An entry is removed when an
    // EVENT_LEAVING for its feed arrives, and destroySession only proceeds once this set is empty.
    private val leavingPluginHandleIds = HashSet<Long>()
    // Holds the subscriptions made in init and by the lazy managers. cleanup() clears them in one
    // step.
    private val disposables = CompositeDisposable()
    private val pendingRetryDisposable = DisposableHolder()

    // Last ICE server list received. It is cached so that a PeerConnectionManager created after
    // the TURN response still gets it (see getPeerConnectionManager). Null means no usable
    // response has been handled yet.
    private var iceServers: List<PeerConnection.IceServer>? = null
    // Created on first use by getPeerConnectionManager, which needs a session id, so it stays null
    // until the session exists.
    private var peerConnectionManager: PeerConnectionManager? = null
    // Created on first use by getJanusPluginManager under the same session-id precondition.
    private var janusPluginManager: JanusPluginManager? = null
    // Publisher audio state. It moves from UNKNOWN to NOT_RECEIVING on publisher WebRTC up, then
    // between OK and NOT_RECEIVING on MEDIA_AUDIO events. Any ICE restart of everyone or a
    // receiving timeout resets it to UNKNOWN.
    private var receivingStatus = JanusReceivingStatus.UNKNOWN
    // Clock.now() at the last change of receivingStatus; checkLastReceivingTimeout measures from
    // this stamp.
    private var lastReceivingStatusChange: Long = 0

    // Kept so that a PeerConnectionManager created later starts with the current mute state.
    private var isMuted = false

    // Connectivity seen at the previous network event. A disconnect only triggers a restart when
    // the network was connected before it.
    private var networkWasConnected = false

    // Each emission asks for a long-poll reconnect. The emissions are throttled in
    // subscribeToLongPollReconnect.
    private val longPollReconnectEmitter = PublishSubject.create<Unit>()
    // Set when the session reports a LONG_POLL error. The next successful long-poll event clears
    // it and restarts ICE for every handle.
    private var longPollErrorDetected = false

    // Emits the names of long-poll processor error types and of WEB_RTC_UP, exposed through
    // getJanusConnectionStateObservable.
    private val successSubject = PublishSubject.create<String>()
    private val publisherListSubject = PublishSubject.create<List<PublisherInfo>>()

    // All subscriptions are made at construction, before join() can create a session, so the first
    // session and long-poll events already have handlers. The network callback registered here is
    // unregistered in cleanup().
    init {
        networkManager.registerCallback()

        subscribeToNetwork()

        subscribeToJanusSessionEvents()
        subscribeToJanusSessionLongPollEvents()
        subscribeToLongPollReconnect()
        subscribeToJanusAttachEvents()
    }

    private fun attemptToReconnectToLongPoll() {
        // Does not reconnect directly. The throttled subscriber in subscribeToLongPollReconnect
        // performs the reconnect.
        longPollReconnectEmitter.onNext(Unit)
    }

    private fun checkLastReceivingTimeout() {
        // Only a publisher that is known to be not receiving can time out; UNKNOWN and OK return
        // immediately.
        if (receivingStatus != JanusReceivingStatus.NOT_RECEIVING) {
            return
        }

        // Example: status became NOT_RECEIVING at 1000 and now is 6500, giving 5500, which is over
        // 5000, so a restart starts. At 6000 the gap is exactly 5000, which is not greater, so
        // nothing happens.
        val timeSinceLastChange = Clock.now() - lastReceivingStatusChange
        if (timeSinceLastChange > MAX_NOT_RECEIVING_MS) {
            // Reset first so that the following long-poll events do not fire the same timeout
            // again while the restart runs.
            receivingStatus = JanusReceivingStatus.UNKNOWN

            log("Triggering ICE restart for publisher on janus not receiving for $timeSinceLastChange" + "ms")
            // Forces a restart for every cached handle, whatever each connection's state is.
            requestIceRestartForEveryone(
                true
            )
        }
    }

    private fun destroySession() {
        // Called after each plugin DETACH event. The session is destroyed only once leave() has
        // set DISCONNECTING and every leaving handle has been removed from leavingPluginHandleIds.
        if (janusSessionManager.getState() == JanusSessionState.DISCONNECTING && leavingPluginHandleIds.size == 0) {
            janusSessionManager.destroySession()
        }
    }

    private fun getIceServers() {
        roomScriber?.scribeIceServersRequest()
        // Fetches TURN credentials for join(). The result is reported to roomScriber when it is
        // present.
        disposables.add(
            turnServerDelegate.getTurnServers()
                .a0(Schedulers.io())
                .O(AndroidSchedulers.mainThread())
                .w { response: TurnServerResponse ->
                    log("Successfully retrieved ICE servers")
                    roomScriber?.scribeIceServersSuccess()
                    // All three fields must be present to build a TURN entry. Otherwise an empty
                    // list, not null, is passed, so handleIceServers still stores it and still
                    // starts signaling, only without TURN servers.
                    if (response.getUris() != null &&
                        response.getUserName() != null &&
                        response.getPassword() != null
                    ) {
                        // One IceServer carrying all returned URIs and the shared username and
                        // password.
                        handleIceServers(
                            listOf(
                                PeerConnection.IceServer.builder(response.getUris())
                                    .setUsername(response.getUserName())
                                    .setPassword(response.getPassword())
                                    .createIceServer()
                            )
                        )
                    } else {
                        handleIceServers(emptyList())
                    }
                }
                .t { throwable: Throwable ->
                    logError("Unable to retrieve ICE servers: " + throwable.message)
                    // On failure iceServers is left as it was, so a manager created later receives
                    // no ICE server list from this request.
                    roomScriber?.scribeIceServersFailure()
                }
                .b0(LoggingObserver<TurnServerResponse>())
        )
    }

    // Leaving, hangup and WebRTC-up responses may name a feed. The feed id is preferred when
    // present; otherwise the handle is looked up by the response's sender.
    private fun getInfoByResponse(infoCache: JanusPluginHandleInfoCache, response: JanusPollerResponse): PluginHandleInfo? {
        val feedId = response.getFeedId()
        return if (feedId != null) {
            infoCache.getInfoByFeedId(feedId)
        } else {
            infoCache.get(response.getSender())
        }
    }

    // Lazily builds the single JanusPluginManager for this session. It throws
    // IllegalStateException while the session id is still null, so callers must run after the
    // session's CREATE event, as initExecutors does.
    private fun getJanusPluginManager(): JanusPluginManager {
        return janusPluginManager ?: run {
            val sessionId = janusSessionManager.getSessionId()?.toString()
            if (sessionId == null) {
                logError("Unable to create JanusPluginManager, sessionId was null")
                throw IllegalStateException("Unable to create JanusPluginManager, sessionId was null")
            }

            val manager = JanusPluginManager(
                sessionId,
                roomId,
                janusPluginInteractor,
                host,
                vidmanHost,
                vidmanToken,
                streamName,
                janusTransactionIdCache
            )
            // The plugin event subscription is attached once, when the manager is created, so each
            // manager's events are dispatched exactly once.
            subscribeToJanusPluginEvents(manager)

            janusPluginManager = manager

            manager
        }
    }

    // Lazily builds the PeerConnectionManager under the same session-id precondition. It then
    // applies the stored mute state and cached ICE servers and starts watching connection status
    // for each peer.
    private fun getPeerConnectionManager(): PeerConnectionManager {
        return peerConnectionManager ?: run {
            val sessionId = janusSessionManager.getSessionId()?.toString()
            if (sessionId == null) {
                logError("Unable to create PeerConnectionManager, sessionId was null")
                throw IllegalStateException("Unable to create PeerConnectionManager, sessionId was null")
            }

            val manager = peerConnectionManagerFactory.create(
                peerConnectionFactoryDelegate,
                janusRoomSessionManagerDelegate,
                sessionId,
                janusPluginInteractor,
                janusTransactionIdCache,
                streamName,
                vidmanToken,
                logger,
                guestSessionRepository
            )
            manager.setMuted(this.isMuted)

            peerConnectionManager = manager

            // Pushes ICE servers that arrived before this manager existed. It is a no-op when none
            // have been received yet.
            handleIceServers(iceServers)

            // CONNECTED finishes any running ICE restart and marks the initial connection
            // complete. FAILED forces a fresh restart for that user. All other states are ignored
            // here.
            disposables.add(
                manager.getConnectionStatusChangedObservable()
                    .subscribe { connectionStatus ->
                        if (connectionStatus.getPeerConnection()?.connectionState() ==
                            PeerConnection.PeerConnectionState.CONNECTED
                        ) {
                            if (connectionStatus.isIceRestarting) {
                                onIceRestartComplete(connectionStatus)
                            }

                            connectionStatus.markInitialConnectionComplete { msg: String ->
                                log(msg)
                            }
                        } else {
                            if ((
                                    connectionStatus.getPeerConnection()
                                        ?.connectionState() ?: null
                                    ) == PeerConnection.PeerConnectionState.FAILED
                            ) {
                                log("Detected Failed connection for " + connectionStatus.getUserId() + ", retrying...")
                                // The watchdog and restart flag are cleared first because
                                // requestIceRestartForPeer drops requests while isIceRestarting()
                                // or the disposable slot is active; without this the retry would
                                // be discarded.
                                connectionStatus.disposableSlot.clear()
                                connectionStatus.setIceRestarting(false)
                                requestIceRestartForPeer(connectionStatus.getUserId(), true)
                            }
                        }
                    }
            )

            manager
        }
    }

    private fun handleIceServers(iceServers: List<PeerConnection.IceServer>?) {
        // A null list leaves both the cached servers and the manager untouched.
        if (iceServers == null) {
            return
        }
        this.iceServers = iceServers

        // Without a manager the list is only cached. getPeerConnectionManager applies it when the
        // manager is created.
        peerConnectionManager?.run {
            setIceServers(iceServers)

            // Receiving servers may be what a handle was waiting for, so signaling is retried for
            // every cached handle.
            janusPluginHandleInfoCache
                .values()
                .forEach { this.startSignalingIfReady(it) }
        }
    }

    // Returns true only when a restart request was sent. With no peer connection it returns false.
    // With overrideState the restart is sent in any state. Otherwise it is skipped while the
    // connection is in an intermediate state, for example CONNECTING.
    private fun iceRestartWithStateOverride(infoState: PluginHandleInfo, overrideState: Boolean): Boolean {
        val connection = infoState.getPeerConnection() ?: return false

        if (overrideState) {
            janusPluginExecutor.onIceRestartForUserId(infoState.getUserId())
        } else {
            if (isIntermediateState(connection.connectionState())) {
                log(
                    "Early exit from ICE restart for " + infoState.getUserId() + ", since user's connection " +
                        "state is " + connection.connectionState()
                )
                return false
            } else {
                janusPluginExecutor.onIceRestartForUserId(infoState.getUserId())
            }
        }

        return true
    }

    // The managers are created before the executors because all three executors are given the same
    // two instances. Both getters need the session id, which exists once CREATE has been received.
    private fun initExecutors() {
        val localJanusPluginManager = getJanusPluginManager()
        val localPeerConnectionManager = getPeerConnectionManager()
        janusSessionExecutor.init(localJanusPluginManager)
        janusLongPollExecutor.init(localJanusPluginManager, localPeerConnectionManager)
        janusPluginExecutor.init(localJanusPluginManager, localPeerConnectionManager)
    }

    // Intermediate means any state other than CONNECTED, CLOSED or FAILED, so NEW, CONNECTING and
    // DISCONNECTED all return true.
    private fun isIntermediateState(state: PeerConnection.PeerConnectionState): Boolean {
        val closedStates = listOf(
            PeerConnection.PeerConnectionState.CONNECTED,
            PeerConnection.PeerConnectionState.CLOSED,
            PeerConnection.PeerConnectionState.FAILED
        )

        return !closedStates.contains(state)
    }

    // Each handle's start time is recorded before leave is sent, so destroySession waits until
    // every EVENT_LEAVING has come back. The handle's peer connection reference is then dropped.
    private fun leaveAllPluginHandles(clearTurnServers: Boolean) {
        janusPluginHandleInfoCache.values().forEach { info ->
            leavingPluginHandleIds.add(info.getStartTimeMillis())

            // This can throw IllegalStateException if handles are cached but no session id exists
            // and the manager was never built.
            getJanusPluginManager().leave(info, clearTurnServers)
            info.setPeerConnection(null)
        }
    }

    private fun log(msg: String) {
        logger.log("$TAG: $msg")
    }

    private fun logError(msg: String) {
        logger.logError("$TAG: $msg")
    }

    // Detaches the handle without attaching again; used when the guest service no longer knows the
    // user.
    private fun onDetachRequired(info: PluginHandleInfo) {
        processDetach(info, false)
    }

    // Accepts null from connection status callbacks. It clears the restart flag and cancels the
    // pending watchdog so it will not retry.
    private fun onIceRestartComplete(info: PluginHandleInfo?) {
        if (info == null) {
            return
        }
        info.setIceRestarting(false)
        info.disposableSlot.clear()

        log(
            "ICE restart for " + info.getUserId() + " completed"
        )
    }

    // Only MEDIA_AUDIO changes receivingStatus. Each change is stamped only when the status
    // actually changes. Example: NOT_RECEIVING stamped at 0 and repeated at 3000 keeps the stamp
    // at 0, so a check at 5001 triggers the timeout. MEDIA_VIDEO is only logged, and other types
    // are ignored.
    private fun onMedia(response: JanusPollerResponse, type: JanusPollerResponseType) {
        if (type == JanusPollerResponseType.MEDIA_AUDIO) {
            if (response.getReceiving()) {
                val currentReceivingStatus = receivingStatus
                val newReceivingStatus = JanusReceivingStatus.OK

                if (currentReceivingStatus != newReceivingStatus) {
                    receivingStatus = newReceivingStatus
                    lastReceivingStatusChange = Clock.now()
                }
            } else {
                val currentReceivingStatus = receivingStatus
                val newReceivingStatus = JanusReceivingStatus.NOT_RECEIVING

                if (currentReceivingStatus != newReceivingStatus) {
                    receivingStatus = newReceivingStatus
                    lastReceivingStatusChange = Clock.now()
                }
            }
        } else {
            if (type == JanusPollerResponseType.MEDIA_VIDEO) {
                val info = janusPluginHandleInfoCache.get(response.getSender())
                val userId = info?.getUserId()
                val startTimeMillis = info?.getStartTimeMillis()
                val receiving = response.getReceiving()
                log("onMedia receiving (Video) ($userId|$startTimeMillis) receiving = $receiving")
            } else {
                return
            }
        }
    }

    // Detaches the handle and then reattaches the same user as a subscriber once the detach result
    // arrives.
    private fun onReattachRequired(info: PluginHandleInfo) {
        processDetach(info, true)
    }

    // Runs when the 20-second watchdog fires. The slot is cleared first so that later restart
    // requests for this handle are no longer dropped as in progress.
    private fun onSubscribeTimerForPluginInfo(pluginInfo: PluginHandleInfo) {
        pluginInfo.disposableSlot.clear()

        // A publisher with WebRTC up, a connected peer and audio OK is treated as successfully
        // restarted. Any other restarting handle is restarted again with override, and the
        // watchdog is re-armed, repeating every 20 seconds until success or until no restart is
        // sent.
        if (pluginInfo.isIceRestarting()) {
            if (pluginInfo.getRole() == PluginRole.PUBLISHER &&
                pluginInfo.isWebRtcUp() &&
                pluginInfo.isPeerConnected() &&
                receivingStatus == JanusReceivingStatus.OK
            ) {
                pluginInfo.setIceRestarting(false)
                log("ICE restart completed by timeout (${pluginInfo.getUserId()} | ${pluginInfo.getStartTimeMillis()})")
                return
            }

            log("ICE restart timeout for (${pluginInfo.getUserId()} | ${pluginInfo.getStartTimeMillis()}), retrying")
            if (iceRestartWithStateOverride(pluginInfo, true)) {
                pluginInfo.disposableSlot.replace(subscribeTimerForPluginInfo(pluginInfo))
            }
            return
        }

        // WebRTC never came up, so the subscribe attempt is considered stalled. Nothing is done
        // without a session id.
        if (!pluginInfo.isWebRtcUp()) {
            val sessionId = janusSessionManager.getSessionId() ?: return

            // A cached user is checked against the guest service: a user it no longer has a
            // session for is detached, and a known user is detached and reattached. An uncached
            // user is simply reattached.
            if (janusPluginHandleInfoCache.getInfoByUserId(pluginInfo.getUserId()) != null) {
                log("Subscribe timeout after attach for " + pluginInfo.getUserId())
                val sessionIdByUserId = guestSessionRepository.getSessionId(pluginInfo.getUserId())
                if (sessionIdByUserId == null) {
                    log("Detach " + pluginInfo.getUserId() + " that no longer exists in Guest Service")
                    onDetachRequired(pluginInfo)
                } else {
                    onReattachRequired(pluginInfo)
                }
            } else {
                janusSessionManager.reattachAsSubscriber(pluginInfo)
            }
        } else if (pluginInfo.isWebRtcUp()) {
            janusSessionManager.onAttachAsSubscriberSuccess(pluginInfo)
        }
    }

    // Starts the publisher's NOT_RECEIVING clock at WebRTC up, so checkLastReceivingTimeout fires
    // if no receiving audio is reported within 5000 ms. A status already set by onMedia is left
    // alone.
    private fun onWebRTCUp(response: JanusPollerResponse) {
        val info = janusPluginHandleInfoCache.get(response.getSender())
        if (info != null && info.getRole() == PluginRole.PUBLISHER) {
            if (receivingStatus == JanusReceivingStatus.UNKNOWN) {
                receivingStatus = JanusReceivingStatus.NOT_RECEIVING
                lastReceivingStatusChange = Clock.now()
            } else {
                log("Publisher onWebRtcUp: onMedia already seen")
            }
        }
    }

    // Sends the detach for the user. The handle is then removed from the cache by its start time
    // and, if requested, reattached as a subscriber. Nothing happens without a session id.
    private fun processDetach(info: PluginHandleInfo, reattachAsSubscriber: Boolean) {
        val sessionId = janusSessionManager.getSessionId() ?: return
        disposables.add(
            janusPluginInteractor.detach(sessionId.toString(), info.getUserId())
                .a0(Schedulers.io())
                .X {
                    janusPluginHandleInfoCache.remove(info.getStartTimeMillis())

                    if (reattachAsSubscriber) {
                        janusSessionManager.reattachAsSubscriber(info)
                    }
                }
        )
    }

    private fun requestIceRestartForEveryone(overrideState: Boolean) {
        // Reset so that the receiving-timeout logic starts over after the restart instead of
        // firing again on an old stamp.
        receivingStatus = JanusReceivingStatus.UNKNOWN

        janusPluginHandleInfoCache.values().forEach {
            requestIceRestartForPeer(it.getUserId(), overrideState)
        }
    }

    // A restart is skipped for an uncached user, with no network, while a restart is already
    // running, or while any watchdog is active, which covers an initial subscribe still in
    // progress.
    private fun requestIceRestartForPeer(userId: String, overrideState: Boolean) {
        val info = janusPluginHandleInfoCache.getInfoByUserId(userId) ?: return

        when {
            !networkManager.isConnected() -> log("ICE restart for $userId ignored due to no network connection")
            info.isIceRestarting() -> log("ICE restart for $userId in progress, dropping ICE restart request")
            info.disposableSlot.isActive() -> log("Initial connection for $userId in progress, dropping ICE restart request")
            else -> {
                log("Starting ICE restart for ($userId | ${info.getStartTimeMillis()})")

                // The watchdog is armed and the flag is set only when a restart was actually sent.
                // Otherwise the handle remains eligible for the next request.
                if (iceRestartWithStateOverride(info, overrideState)) {
                    info.disposableSlot.replace(subscribeTimerForPluginInfo(info))
                    info.setIceRestarting(true)
                }
            }
        }
    }

    // Watchdog that fires if the subscription or ICE restart has not completed in time
    private fun subscribeTimerForPluginInfo(pluginInfo: PluginHandleInfo): Disposable {
        // The returned Disposable is stored in the handle's slot, so replacing or clearing the
        // slot cancels a pending timer before it fires.
        return Single.timer(ICE_RESTART_WATCHDOG_TIMER_SEC, TimeUnit.SECONDS)
            .subscribe { onSubscribeTimerForPluginInfo(pluginInfo) }
    }

    // Every attach request arms a watchdog. replace cancels any timer already pending for that
    // handle, so only the newest attempt is watched.
    private fun subscribeToJanusAttachEvents() {
        disposables.add(
            janusSessionManager.getAttachRequestedEvents()
                .subscribe { pluginInfo ->
                    log("Setting up subscribe timer for " + pluginInfo.getUserId())
                    pluginInfo.disposableSlot.replace(subscribeTimerForPluginInfo(pluginInfo))
                }
        )
    }

    // Maps plugin events to executor calls and analytics. DETACH is also the point where a
    // disconnecting session may finally be destroyed.
    private fun subscribeToJanusPluginEvents(manager: JanusPluginManager) {
        manager.getEvents()
            .doOnNext { janusPluginEvent ->
                val info = janusPluginEvent.getInfo()

                log("Janus plugin event: " + janusPluginEvent.getType())

                when (janusPluginEvent.getType()) {
                    JanusPluginEventType.CREATE_ROOM -> janusPluginExecutor.onCreateRoom(info)
                    JanusPluginEventType.JOIN_PUBLISHER_SUCCESS -> roomScriber?.scribeJoinPublisherSuccess()
                    JanusPluginEventType.JOIN_PUBLISHER_FAILURE -> roomScriber?.scribeJoinPublisherFailure()
                    JanusPluginEventType.DESTROY_ROOM -> janusPluginExecutor.onRoomDestroyed(info)
                    JanusPluginEventType.KICK -> janusPluginExecutor.onKick(info)
                    JanusPluginEventType.LEAVE -> {
                        // When the host itself leaves, the executor is told a destroy is required;
                        // any other user's LEAVE is a plain leave.
                        if (delegate.isHost() && info.getUserId() == userId) {
                            janusPluginExecutor.onLeaveWithDestroyRequired(info)
                        } else {
                            janusPluginExecutor.onLeave(info)
                        }
                    }
                    JanusPluginEventType.LEAVE_WITHOUT_DESTROY -> janusPluginExecutor.onLeave(info)
                    JanusPluginEventType.DETACH -> {
                        janusPluginExecutor.onDetach(info)
                        destroySession()
                    }
                    else -> { }
                }
            }
            .subscribeWith(ClickObserver<BaseJanusPluginEvent>())
    }

    // A LONG_POLL error requests a reconnect and sets longPollErrorDetected, so the next
    // successful poll restarts ICE for everyone. HTTP_NOT_FOUND is forwarded to the delegate;
    // other errors are only logged.
    private fun subscribeToJanusSessionErrorEvents() {
        disposables.add(
            janusSessionManager.getErrorEvents()
                .doOnNext { event ->
                    logError("Janus session error: " + event.getType() + " " + event.getMessage())

                    when (event.getType()) {
                        JanusSessionEventType.LONG_POLL -> {
                            attemptToReconnectToLongPoll()
                            longPollErrorDetected = true
                        }
                        JanusSessionEventType.HTTP_NOT_FOUND -> delegate.onSessionNotFound()
                        else -> {
                        }
                    }
                }
                .subscribeWith(ClickObserver<JanusSessionErrorEvent>())
        )
    }

    private fun subscribeToJanusSessionEvents() {
        subscribeToJanusSessionSuccessEvents()
        subscribeToJanusSessionErrorEvents()
    }

    private fun subscribeToJanusSessionLongPollEvents() {
        subscribeToJanusSessionLongPollProcessorSuccessEvents()
        subscribeToJanusSessionLongPollProcessorErrorEvents()
    }

    // Every processor error marks clientParams DISCONNECTED and emits the error's name to state
    // observers. Only RECEIVING_NO_DATA, with shouldIceRestart enabled and a cached publisher,
    // forces an ICE restart for that publisher.
    private fun subscribeToJanusSessionLongPollProcessorErrorEvents() {
        disposables.add(
            janusLongPollProcessor.getErrorEvents()
                .doOnNext { error ->
                    clientParams.setState(JanusSessionState.DISCONNECTED)

                    successSubject.onNext(error.name)
                    logError("Long poll error: $error")

                    when (error) {
                        JanusSessionLongPollErrorEventType.RECEIVING_NO_DATA -> {
                            if (shouldIceRestart) {
                                val publisherInfo = janusPluginHandleInfoCache.getPublisherInfo()
                                val userId = publisherInfo?.getUserId()

                                if (userId != null) {
                                    log("Janus signaled in the long poll that no data was received from $userId, performing restart")
                                    requestIceRestartForPeer(userId, true)
                                }
                            }
                        }
                        else -> {
                        }
                    }
                }
                .subscribeWith(ClickObserver<JanusSessionLongPollErrorEventType>())
        )
    }

    // Each successful long-poll event first runs recovery or the receiving-timeout check, then is
    // dispatched by its response type.
    private fun subscribeToJanusSessionLongPollProcessorSuccessEvents() {
        disposables.add(
            janusLongPollProcessor.getEvents()
                .doOnNext { event ->
                    if (longPollErrorDetected) {
                        longPollErrorDetected = false

                        log("Long poll successful after previous failure, kicking off ICE restart")
                        requestIceRestartForEveryone(true)
                    } else {
                        checkLastReceivingTimeout()
                    }

                    val response = event.getResponse()
                    val type = event.getType()
                    var info: PluginHandleInfo?

                    when (type) {
                        JanusPollerResponseType.DESTROYED -> delegate.onSessionDestroyed()
                        JanusPollerResponseType.JANUS_SLOW_LINK ->
                            delegate.onSlowLink(response)
                        JanusPollerResponseType.VIDEO_ROOM_SLOW_LINK ->
                            delegate.onSlowLink(response)
                        // Joining marks the session CONNECTED and tells the delegate before the
                        // executor handles the join.
                        JanusPollerResponseType.EVENT_JOINED -> {
                            janusSessionManager.setState(JanusSessionState.CONNECTED)
                            delegate.onStateChanged(janusSessionManager.getState())
                            janusLongPollExecutor.onJoined(response)
                        }
                        JanusPollerResponseType.EVENT_CONFIGURED -> {
                            janusLongPollExecutor.onConfigured(response)
                        }
                        // A started event only completes an ICE restart for a handle that is both
                        // WEB_RTC_UP and still flagged as restarting.
                        JanusPollerResponseType.EVENT_STARTED -> {
                            info = janusPluginHandleInfoCache.get(response.getSender())
                            if (info != null &&
                                info.getState() == PluginHandleState.WEB_RTC_UP &&
                                info.isIceRestarting()
                            ) {
                                onIceRestartComplete(info)
                            }
                        }
                        JanusPollerResponseType.EVENT_LISTENER_ATTACHED -> {
                            janusLongPollExecutor.onListenerAttached(response)
                        }
                        JanusPollerResponseType.EVENT_PUBLISHERS_LIST -> {
                            janusLongPollExecutor.onPublishersList(response)
                            // A response without plugin data or publishers is emitted as an empty
                            // list, so subscribers always receive a list.
                            val publishers = response.getPlugin()?.getPluginData()?.getPublishers()
                            publisherListSubject.onNext(publishers ?: emptyList())
                        }
                        JanusPollerResponseType.EVENT_UNPUBLISHED -> {
                            janusLongPollExecutor.onUnpublished(response)
                        }
                        JanusPollerResponseType.EVENT_LEAVING -> {
                            // A leaving feed is removed from leavingPluginHandleIds here. The
                            // session itself is destroyed later, on the plugin DETACH event.
                            val feedId = response.getFeedId()
                            if (feedId != null) {
                                info = janusPluginHandleInfoCache.getInfoByFeedId(feedId)
                                val startTimeMillis: Long? = info?.getStartTimeMillis()

                                if (startTimeMillis != null) {
                                    leavingPluginHandleIds.remove(startTimeMillis)
                                }
                            }

                            janusLongPollExecutor.onLeavingRoom(response)
                        }
                        JanusPollerResponseType.EVENT_LEFT -> {
                            janusLongPollExecutor.onLeft(response)
                        }
                        // On hangup the handle's connection is closed and the handle is dropped
                        // from the cache. An unknown sender or feed is only logged.
                        JanusPollerResponseType.HANGUP -> {
                            log("Hangup requested (reason: " + event.getResponse().getReason() + ")")
                            info = getInfoByResponse(janusPluginHandleInfoCache, response)

                            if (info != null) {
                                log("Hangup success (${info.getUserId()} | ${info.getStartTimeMillis()})")
                                info.closeConnection(userId)
                                janusPluginHandleInfoCache.remove(info.getStartTimeMillis())
                            }
                        }
                        // WebRTC up marks the handle's initial connection complete, which lets
                        // later restart requests through. It also starts the publisher receiving
                        // clock, informs the executor and notifies state observers.
                        JanusPollerResponseType.WEB_RTC_UP -> {
                            info = getInfoByResponse(janusPluginHandleInfoCache, response)

                            if (info != null) {
                                info.markInitialConnectionComplete { msg: String -> log(msg) }
                            }

                            onWebRTCUp(response)
                            janusLongPollExecutor.onWebRTCUp(response)
                            successSubject.onNext(JanusPollerResponseType.WEB_RTC_UP.name)
                        }
                        JanusPollerResponseType.MEDIA_AUDIO,
                        JanusPollerResponseType.MEDIA_VIDEO -> {
                            onMedia(event.getResponse(), event.getType())
                        }
                        JanusPollerResponseType.PARSE_ERROR -> {
                            val sender = event.getResponse().getSender()
                            log("Long poll parse error, sender: $sender")
                        }
                        JanusPollerResponseType.ERROR -> {
                            val sender = event.getResponse().getSender()
                            log("Long poll error, sender: $sender")
                        }
                        JanusPollerResponseType.UNKNOWN -> {
                            val sender = event.getResponse().getSender()
                            log("Long poll unknown, sender: $sender")
                        }
                        else -> { }
                    }
                }
                .subscribeWith(ClickObserver<BaseLongPollProcessorEvent>())
        )
    }

    // On CREATE the delegate sees the new state first. initExecutors then builds the managers,
    // which now have a session id, before the executor handles the create event that depends on
    // them.
    private fun subscribeToJanusSessionSuccessEvents() {
        disposables.add(
            janusSessionManager.getEvents()
                .doOnNext { event ->
                    log("Janus session success: " + event.getType())

                    when (event.getType()) {
                        JanusSessionEventType.CREATE -> {
                            delegate.onStateChanged(janusSessionManager.getState())
                            initExecutors()
                            janusSessionExecutor.onCreate(event as JanusSessionCreateEvent)
                        }
                        JanusSessionEventType.ATTACH -> {
                            janusSessionExecutor.onAttach(event as JanusSessionAttachEvent)
                        }
                        JanusSessionEventType.LONG_POLL -> {
                            janusSessionExecutor.onLongPoll(event as JanusSessionLongPollEvent)
                        }
                        JanusSessionEventType.DESTROY -> {
                            delegate.onStateChanged(janusSessionManager.getState())
                        }
                        JanusSessionEventType.HTTP_NOT_FOUND -> {
                            log("Janus session event http not found")
                        }
                        else -> { }
                    }
                }
                .subscribeWith(ClickObserver<BaseJanusSessionEvent>())
        )
    }

    // Reconnect requests are throttled so bursts of long poll errors trigger a single reconnect
    private fun subscribeToLongPollReconnect(): Boolean {
        // Example: three long-poll errors within one second produce a single onConnectionFailed at
        // the end of that one-second window.
        return disposables.add(
            longPollReconnectEmitter
                .throttleLast(LONG_POLL_BACKOFF_TIME_SEC, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe {
                    log("Attempting to reconnect long poll")
                    janusLongPollExecutor.onConnectionFailed()
                }
        )
    }

    // Only active behind the feature switch, which defaults to false. The first subscription logs
    // non-initial changes. The second runs one second later and restarts everyone only on a
    // non-initial DISCONNECTED that follows a connected state.
    private fun subscribeToNetwork() {
        if (!FeatureSwitches.getCurrent().getBoolean("android_audio_janus_restart_on_connection_change_enabled", false)) {
            return
        }

        disposables.add(
            networkManager.getOnNetworkObservable()
                .subscribe { event ->
                    if (!event.getInitialEvent()) {
                        log("Network change detected: ${event.getResult()}")
                    }
                }
        )

        disposables.add(
            networkManager.getOnNetworkObservable()
                .delay(NETWORK_CONNECTION_DELAY_TIME_SEC, TimeUnit.SECONDS)
                .subscribe { event ->
                    if (!event.getInitialEvent() &&
                        event.getResult() == NetworkState.DISCONNECTED &&
                        networkWasConnected
                    ) {
                        log("Starting ICE restart for everyone due to network change")

                        if (shouldIceRestart) {
                            requestIceRestartForEveryone(true)
                        }
                    }
                    // Updated after every event, including the initial one, so the next disconnect
                    // can tell whether the network was up before it.
                    networkWasConnected = networkManager.isConnected()
                }
        )
    }

    // Only starts the attach. The watchdog is armed when the session manager emits the attach
    // request.
    override fun attachAsSubscriber(userId: String, sessionId: Long) {
        janusSessionManager.attachAsSubscriber(userId, sessionId)
    }

    // Stops every subscription held in disposables before releasing the managers and the cache,
    // then unregisters the network callback registered in init.
    fun cleanup() {
        pendingRetryDisposable.clear()
        disposables.clear()
        janusSessionManager.cleanup()
        janusPluginManager?.cleanup()
        peerConnectionManager?.cleanup()
        janusPluginHandleInfoCache.cleanup()

        networkManager.unregisterCallback()
    }

    // Carries WEB_RTC_UP and the names of long-poll processor errors, not only successes.
    override fun getJanusConnectionStateObservable(): io.reactivex.Observable<String> = successSubject

    override fun getPublisherListObservable(): io.reactivex.Observable<List<PublisherInfo>> = publisherListSubject

    // The start time of this client's own handle, or null before it is cached.
    override fun getPluginHandleId(): Long? {
        return janusPluginHandleInfoCache.getInfoByUserId(userId)?.getStartTimeMillis()
    }

    override fun getPublisherIdByUserId(userId: String) =
        janusPluginHandleInfoCache.getInfoByUserId(userId)?.lastMessageTimeMillis

    override fun getRoomId() = roomId

    override fun getSessionId() = janusSessionManager.getSessionId()

    // True whenever a handle is cached for the user, whatever the state of its peer connection.
    override fun isConnectedToPeer(userId: String): Boolean {
        return janusPluginHandleInfoCache.getInfoByUserId(userId) != null
    }

    override fun observeJoined() = janusLongPollExecutor.observeJoined()

    // Behind a feature switch. A stream measured over more than 5000 ms with zero bytes received
    // gets a non-forced restart. Example: 6000 ms with 0 bytes requests one, while exactly 5000 ms
    // is skipped because the check is strictly greater.
    override fun onPeriodicStreamMetrics(webRtcStreamsInfo: List<WebRTCClient.StreamMetrics>) {
        if (!FeatureSwitches.getCurrent().getBoolean("android_audio_janus_restart_individual_stream", false)) {
            return
        }

        webRtcStreamsInfo.forEach { info ->
            if (info.getPeriodDurationMs() > TimeUnit.SECONDS.toMillis(MIN_STATS_DURATION_FOR_RESTART_SECONDS) &&
                info.getBytesReceived() == 0L
            ) {
                log("Received ${info.getBytesReceived()} from ${info.getUserId()}, requesting restart")

                requestIceRestartForPeer(info.getUserId(), false)
            }
        }
    }

    override fun publishLocalVideoAndAudio() {
        // Negotiation is flagged before the null check; when no publisher is cached, the safe call
        // skips it and the error below is logged.
        janusPluginHandleInfoCache.getPublisherInfo()?.setNegotiated(true)

        val info = janusPluginHandleInfoCache.getPublisherInfo()
        if (info == null) {
            logError("Unable to publish local video and audio, plugin info not found")
            return
        }

        // Signaling only starts if the peer connection manager already exists. Otherwise the
        // handle starts later, when ICE servers are applied.
        peerConnectionManager?.startSignalingIfReady(info)
    }

    // Stored even when no manager exists yet, so the next created manager applies it.
    override fun setMuted(isMuted: Boolean) {
        this.isMuted = isMuted
        peerConnectionManager?.setMuted(isMuted)
    }

    // Stops local audio capture and playout and clears negotiation before asking the plugin to
    // unpublish. The delegate is then told the user is gone. It returns quietly when no publisher
    // is cached.
    override fun unpublishLocalVideoAndAudio() {
        val info = janusPluginHandleInfoCache.getPublisherInfo() ?: return
        info.getPeerConnection()?.setAudioRecording(false)
        info.getPeerConnection()?.setAudioPlayout(false)

        info.setNegotiated(false)

        getJanusPluginManager().unpublish(info)

        janusRoomSessionManagerDelegate.onGuestRemoved(info.getUserId())
    }

    // Session creation and the TURN request run independently. Managers are built on CREATE, and
    // ICE servers are applied whenever they arrive, in either order.
    override fun join() {
        janusSessionManager.createSession()
        getIceServers()
    }

    // DISCONNECTING is set and announced before the handles leave, which is the state
    // destroySession requires. cleanup() then runs immediately.
    override fun leave(clearTurnServers: Boolean) {
        janusSessionManager.setState(JanusSessionState.DISCONNECTING)
        delegate.onStateChanged(janusSessionManager.getState())

        leaveAllPluginHandles(clearTurnServers)
        this.cleanup()
    }

    fun isMuted(): Boolean = this.isMuted

    // Kicks only a cached user. On success the delegate is told the guest was removed.
    fun kick(kickedUserId: String) {
        val info = janusPluginHandleInfoCache.getInfoByUserId(kickedUserId)
        if (info == null) {
            logError("Unable to find plugin info for user $kickedUserId, unable to kick")
            return
        }

        getJanusPluginManager().kick(info)
        janusRoomSessionManagerDelegate.onGuestRemoved(kickedUserId)
    }

    companion object {
        val TAG = JanusClient::class.java.simpleName

        /**
         * Throttle window for long-poll reconnects; see subscribeToLongPollReconnect.
         */
        private const val LONG_POLL_BACKOFF_TIME_SEC = 1L

        /**
         * Seconds before a pending subscribe or ICE restart is checked and retried.
         */
        const val ICE_RESTART_WATCHDOG_TIMER_SEC = 20L
        /**
         * How long the publisher may stay NOT_RECEIVING before every handle is restarted.
         */
        const val MAX_NOT_RECEIVING_MS = 5000L
        /**
         * Minimum stats period, as a strict lower bound, for a zero-byte stream to request a
         * restart.
         */
        private const val MIN_STATS_DURATION_FOR_RESTART_SECONDS = 5L
        /**
         * Delay before reacting to a network change, so that connectivity is re-read after it
         * settles.
         */
        const val NETWORK_CONNECTION_DELAY_TIME_SEC = 1L
    }
}
