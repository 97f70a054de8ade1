/*
 * Runs the broadcaster's side of a WebRTC call room. It lazily builds a peer-connection factory,
 * turns local capture and microphone input into tracks, and hands them to a CallSession created
 * through `params.g()` in initializeJanus. The JanusDelegate and CallSessionListener made there
 * route remote audio and video tracks to streamPresenter, hydraMetricsManager and the audio-level
 * tracker, and emit VideoClientEvent values on clientEventStream. Guest status events are mapped
 * to presenter states on `providers.scheduler()`. startLocalCapture must run before the session
 * asks for the local video track, and releaseResources disposes the shared track, capturer and
 * publisher fields and clears most of them.
 */
package unnamed

import android.content.Context
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponse
import tv.periscope.android.api.service.hydra.model.janus.message.JanusPollerResponseType
import tv.periscope.android.graphics.CameraGLContext
import tv.periscope.android.hydra.exceptions.HydraException
import unnamed.GuestStatusCache.CountdownStarted
import unnamed.GuestStatusCache.GuestStatus
import unnamed.GuestStatusCache.GuestStatusEvent

class BroadcastWebRtcClient(
    private val appContext: Context,
    private val params: Analytics2,
    private val streamPresenter: HydraStreamPresenter,
    private val cameraBroadcaster: CameraConfig?,
    private val hydraCameraGLContext: CameraGLContext?,
    private val guestStatusCache: GuestStatusCache,
    private val userCache: UserCache,
    private val hydraMetricsManager: HydraMetricsManager,
    private val broadcasterAnalytics: LiveBroadcastListener,
    private val guestServiceSessionRepository: GuestServiceSessionRepository,
    private val videoCapturerFactory: VideoCapturerFactory? = null,
    private val providers: Providers = Providers.default(),
    existingEglBaseContext: EglBase.Context? = null,
    private val hasNoCountdown: Boolean = false,
    private val isAudioOnly: Boolean = false,
    private val roomScriber: RoomScriber? = null,
    private val broadcastLogger: Logger3? = null
) {

    /**
     * Passes exactly the defaults the primary constructor declares, so calling it with these
     * eleven arguments behaves like relying on Kotlin default arguments.
     */
    constructor(
        appContext: Context,
        params: Analytics2,
        streamPresenter: HydraStreamPresenter,
        cameraBroadcaster: CameraConfig?,
        hydraCameraGLContext: CameraGLContext?,
        guestStatusCache: GuestStatusCache,
        userCache: UserCache,
        hydraMetricsManager: HydraMetricsManager,
        broadcasterAnalytics: LiveBroadcastListener,
        guestServiceSessionRepository: GuestServiceSessionRepository,
        videoCapturerFactory: VideoCapturerFactory?
    ) : this(
        appContext,
        params,
        streamPresenter,
        cameraBroadcaster,
        hydraCameraGLContext,
        guestStatusCache,
        userCache,
        hydraMetricsManager,
        broadcasterAnalytics,
        guestServiceSessionRepository,
        videoCapturerFactory,
        Providers.default(),
        null,
        false,
        false,
        null,
        null
    )

    /**
     * Kinds of client event; CONNECTED is emitted with the broadcaster's id, while AUDIO_RECEIVED,
     * VIDEO_RECEIVED and UNPUBLISHED carry the remote user id taken from the PeerConnectionSession
     * or callback argument.
     */
    enum class VideoClientEventType {
        VIDEO_RECEIVED,
        VIDEO_REMOVED,
        AUDIO_RECEIVED,
        AUDIO_REMOVED,
        UNPUBLISHED,
        CONNECTED
    }

    data class VideoClientEvent(val userId: String, val type: VideoClientEventType)

    private val executor: Executor = params.b()
    private val factory = params.g()
    private var publisher: CallSession? = null
    /**
     * A caller-supplied EGL context wins; otherwise providers derive one from
     * hydraCameraGLContext, which may be null. This is resolved only when factoryLazy is first
     * built.
     */
    private val resolveEglBaseContext by lazy {
        existingEglBaseContext ?: providers.eglContext(hydraCameraGLContext)
    }
    /**
     * Built on first use by setInitialBitrate, startLocalCapture, createAudioTrack2 or
     * initializeJanus. It uses the constructor's isAudioOnly, not the parameter of
     * initializeJanus.
     */
    private val factoryLazy by lazy { params.c().create(resolveEglBaseContext, isAudioOnly) }
    /**
     * Local media objects are kept so the audio track is created once and reused, and so
     * releaseResources can dispose all of them.
     */
    private var videoTrack: VideoTrack? = null
    private var audioSource: AudioSource? = null
    private var audioTrack: AudioTrack? = null

    /**
     * Fed from the delegate and listener callbacks in initializeJanus; outside code only sees it
     * as a read-only Observable.
     */
    private val clientEventSubject: ewv<VideoClientEvent> = ewv.h()
    val clientEventStream: Observable<VideoClientEvent>
        get() = clientEventSubject

    private val disposables = CompositeDisposable()
    /**
     * Collects audio-level metadata for remote users only. Logging starts in initializeJanus and
     * is reset in releaseResources.
     */
    private val metaDataTracker: CountdownTimer = providers.countdownTimer()
    private var videoCapturer: VideoCapturer? = null
    private var mirroringDelegate: HydraVideoTrackHolder? = null

    /**
     * Stays null until initializeJanus gets past its streamHost check and the factory returns.
     */
    var connectionInfo: JanusRoomConnection? = null
        private set

    /**
     * Created lazily on the first remote audio track, or on release if none arrived. Creation
     * casts userCache.roomId to a non-null String, so roomId must be set by then or the cast
     * throws. Each emitted (userId, level) pair updates the presenter volume on
     * providers.scheduler().
     */
    private val roomSession: AudioLevelTracker by lazy {
        val ownUserId = userCache.roomId as String
        providers.audioLevelTracker(ownUserId).apply {
            audioLevels.observeOn(providers.scheduler()).also {
                disposables.add(
                    it.doOnNext { (userId, audioLevel) ->
                        streamPresenter.setVolume(userId, audioLevel.toFloat())
                        // The broadcaster's own level only drives the presenter volume; it is kept
                        // out of the metadata tracker.
                        if (userId != userCache.roomId)
                            metaDataTracker.putAudioLevel(
                                userId,
                                audioLevel.toFloat(),
                                CountdownTimer.UserType.BROADCASTER,
                                CountdownTimer.MetaDataType.WEBRTC_META_DATA
                            )
                    }
                        .subscribeWith(BaseBitmapObserver())
                )
            }
        }
    }

    /**
     * Remembered so a publisher created later in initializeJanus starts with the last requested
     * state.
     */
    private var muted = false

    private fun createVideoCapturer(mirroringDelegate: HydraVideoTrackHolder): VideoCapturer? =
        videoCapturerFactory?.createVideoCapturer(mirroringDelegate)

    /**
     * Reports the time since hydraMetricsManager.startTime, and nothing if startTime is null. For
     * example, a start of 1000 ms and a current time of 4500 ms report 3500. A WEB_RTC_UP
     * identifier goes to onDurationUpdated and any other identifier to onTimeElapsed.
     */
    private fun onJanusConnectionState(joinedResponseIdentifier: String) {
        hydraMetricsManager.startTime?.let {
            val elapsedTime = providers.currentTimeMillis() - it
            when (joinedResponseIdentifier) {
                JanusPollerResponseType.WEB_RTC_UP.name -> broadcasterAnalytics.onDurationUpdated(elapsedTime)
                else -> broadcasterAnalytics.onTimeElapsed(elapsedTime)
            }
        }
    }

    /**
     * Subscribed from initializeJanus. Each status is translated into presenter and metrics calls,
     * and statuses without a branch are ignored.
     */
    private fun subscribeToGuestStatus() {
        disposables.add(
            guestStatusCache.observeEvents()
                .observeOn(providers.scheduler())
                .subscribeWith(object : BaseBitmapObserver<GuestStatusEvent>() {
                    override fun onNext(status: GuestStatusEvent) {
                        val userId = status.userId
                        when (status.currentStatus) {
                            GuestStatus.CONNECTING_AUDIO -> {
                                hydraMetricsManager.removeGuest(userId)
                                streamPresenter.onUserBlocked(userId)
                                streamPresenter.setUserState(userId, GuestState.CONNECTING)
                            }
                            // Unlike the audio case, the video case also calls removeUser before
                            // setting the CONNECTING state.
                            GuestStatus.CONNECTING_VIDEO -> {
                                hydraMetricsManager.removeGuest(userId)
                                streamPresenter.onUserBlocked(userId)
                                streamPresenter.removeUser(userId)
                                streamPresenter.setUserState(userId, GuestState.CONNECTING)
                            }
                            GuestStatus.COUNTDOWN_AUDIO, GuestStatus.COUNTDOWN_VIDEO -> {
                                // Only the CountdownStarted subtype carries countdownEndTimeMs;
                                // any other event with a countdown status leaves the user's state
                                // untouched.
                                val countdownStarted = status as? CountdownStarted ?: return
                                streamPresenter.setUserState(
                                    userId,
                                    GuestState.COUNTDOWN,
                                    countdownStarted.countdownEndTimeMs
                                )
                            }
                            GuestStatus.ADDED -> {
                                hydraMetricsManager.kickUser(userId)
                                streamPresenter.setUserState(userId, GuestState.CONNECTED)
                            }
                            // Only applied when the constructor set hasNoCountdown; with a
                            // countdown flow, streaming statuses change nothing here.
                            GuestStatus.STREAMING_AUDIO, GuestStatus.STREAMING_VIDEO -> if (hasNoCountdown) {
                                hydraMetricsManager.kickUser(userId)
                                streamPresenter.setUserState(userId, GuestState.CONNECTED)
                                streamPresenter.onUserBlocked(userId)
                                streamPresenter.removeUser(userId)
                            }
                            GuestStatus.REMOVED -> streamPresenter.followUser(userId)
                            else -> {
                            }
                        }
                    }
                })
        )
    }

    /**
     * Metrics and analytics calls run even when no publisher exists yet, in which case only the
     * join call is skipped.
     */
    fun stopStreaming() {
        publisher?.join()
        hydraMetricsManager.muteAll()
        broadcasterAnalytics.onHandRaised()
    }

    /**
     * Multiplies by 8 and truncates toward zero, so 2.5 becomes 20. This call forces factoryLazy
     * to be built if it was not already.
     */
    fun setInitialBitrate(bitrateMbps: Float) {
        factoryLazy.setInitialBitrateBps((bitrateMbps * 8).toInt())
    }

    /**
     * Stored even without a publisher, so initializeJanus can apply it to the session it creates.
     */
    fun setMuted(muted: Boolean) {
        this.muted = muted
        publisher?.setMuted(muted)
    }

    fun initializeJanus(
        data: JanusInitData,
        isAudioOnly: Boolean,
        onJanusInitialized: (JanusVideoChatClientFactoryResult) -> Unit
    ) {
        // Values are read from the broadcast as named: roomId comes from videoUrl and
        // broadcastUserId from replayUrl.
        val broadcast = data.broadcast()
        val roomId = broadcast.videoUrl
        val broadcastUserId = broadcast.replayUrl
        val vidmanUrl = data.vidmanHost()
        val streamToken = data.streamName()
        // A missing stream host returns before any metrics, subscriptions or session are set up,
        // and onJanusInitialized is then never called.
        val streamServerUrl = data.streamHost() ?: return
        val credential = data.credential()

        hydraMetricsManager.broadcasterId = broadcastUserId
        hydraMetricsManager.joinBroadcast(roomId)
        subscribeToGuestStatus()
        metaDataTracker.startLogging()

        // On CONNECTED it publishes local media through publisher. That field is only assigned
        // after factory.create returns, so a CONNECTED state reported before then publishes
        // nothing but still emits the event.
        val delegate = object : JanusDelegate {
            override fun onPollerResponse(response: JanusPollerResponse) {
                hydraMetricsManager.resetState()
            }

            // Reconnecting and polling are always enabled for this client.
            override fun isReconnectEnabled() = true
            override fun isPollingEnabled() = true
            override fun onStateChanged(state: JanusSessionState) {
                if (state == JanusSessionState.CONNECTED) {
                    publisher?.publishLocalVideoAndAudio()
                    clientEventSubject.onNext(VideoClientEvent(broadcastUserId, VideoClientEventType.CONNECTED))
                }
            }
        }

        val callSessionListener = object : CallSessionListener {
            override fun attachListener(requestState: RequestState) {}
            override fun start() {}
            override fun close() {}
            override fun dispose() {}
            override fun isEnabled(): Boolean = true
            // Reflects the isAudioOnly argument of initializeJanus captured by this object, not
            // the constructor flag.
            override fun isStarted() = !isAudioOnly
            // The first call builds the source and track from mediaConstraints and stores both.
            // Later calls return the stored track and ignore their trackId and constraints.
            override fun createAudioTrack2(trackId: String, mediaConstraints: MediaConstraints): AudioTrack =
                audioTrack ?: run {
                    val audioSource = factoryLazy.createAudioSource(mediaConstraints)
                    val audioTrack = factoryLazy.createAudioTrack(trackId, audioSource)
                    this@BroadcastWebRtcClient.audioSource = audioSource
                    this@BroadcastWebRtcClient.audioTrack = audioTrack
                    audioTrack
                }

            override fun addRemoteAudioTrack(
                pluginInfo: PeerConnectionSession,
                audioTrack: AudioTrack
            ) {
                // Registration with the level tracker and metrics needs a peer connection, but the
                // AUDIO_RECEIVED event and presenter update happen either way.
                val userId = pluginInfo.userId
                pluginInfo.peerConnection?.also {
                    roomSession.addTrack(userId, it, audioTrack)
                    hydraMetricsManager.bindPeerConnection(userId, it)
                }
                clientEventSubject.onNext(VideoClientEvent(userId, VideoClientEventType.AUDIO_RECEIVED))
                // The presenter call runs on providers.scheduler(); NoOpObserver discards the
                // result, and the disposable is tracked so release cancels pending work.
                disposables.add(
                    Single.fromCallable {
                        streamPresenter.setRelationship(userId, WebRtcAudioSource(audioTrack))
                    }.subscribeOn(providers.scheduler())
                        .subscribeWith(NoOpObserver())
                )
            }

            override fun addVideoTrack(
                pluginInfo: PeerConnectionSession,
                videoTrack: VideoTrack
            ) {
                // The incoming track is not stored; only the user id is used, for metrics and the
                // presenter.
                val newUserId = pluginInfo.userId
                hydraMetricsManager.acceptRequest(newUserId)
                disposables.add(Single.fromCallable {
                    streamPresenter.followUser(newUserId)
                }.subscribeOn(providers.scheduler()).subscribeWith(NoOpObserver()))
            }

            // Handles a user leaving: metrics are updated, the user is dropped from both
            // audio-level trackers, and UNPUBLISHED is emitted before the presenter is updated.
            override fun setDebugName(userId: String) {
                hydraMetricsManager.updateGuestStatus(userId, true)
                hydraMetricsManager.acceptRequest(userId)
                roomSession.removeTrack(userId)
                metaDataTracker.removeUser(userId)
                clientEventSubject.onNext(VideoClientEvent(userId, VideoClientEventType.UNPUBLISHED))
                disposables.add(
                    Single.fromCallable {
                        streamPresenter.followUser(userId)
                    }.subscribeOn(providers.scheduler()).subscribeWith(NoOpObserver())
                )
            }

            override fun onError(pluginInfo: PeerConnectionSession, error: Error) {}
            // Throws unless startLocalCapture has already stored a track, or if release has
            // cleared it.
            override fun getVideoTrack(): VideoTrack = videoTrack ?: throw Exception(
                "Video track should not be null"
            )

            override fun removeAudioTrack(
                pluginInfo: PeerConnectionSession,
                audioTrack: AudioTrack
            ) {
                // Only the metrics call uses the removed track's user id; the track itself is not
                // touched.
                val userId = pluginInfo.userId
                hydraMetricsManager.acceptRequest(userId)
            }

            override fun removeVideoTrack(
                pluginInfo: PeerConnectionSession,
                videoTrack: VideoTrack
            ) {
                // The metrics binding and host-change analytics only happen when the session has a
                // peer connection.
                val userId = pluginInfo.userId
                pluginInfo.peerConnection?.also {
                    hydraMetricsManager.bindPeerConnection(userId, it)
                    broadcasterAnalytics.onHostChanged()
                }
            }

            // Despite the name, this path emits VIDEO_RECEIVED and gives the track to the
            // presenter wrapped in VideoTrackSource.
            override fun unbindVideoTrack(
                pluginInfo: PeerConnectionSession,
                videoTrack: VideoTrack
            ) {
                val userId = pluginInfo.userId
                pluginInfo.peerConnection?.also {
                    hydraMetricsManager.bindPeerConnection(userId, it)
                }
                clientEventSubject.onNext(VideoClientEvent(userId, VideoClientEventType.VIDEO_RECEIVED))
                disposables.add(
                    Single.fromCallable {
                        streamPresenter.updateFollowState(userId, VideoTrackSource(videoTrack))
                    }.subscribeOn(providers.scheduler()).subscribeWith(NoOpObserver())
                )
            }

            // The track is registered under broadcastUserId rather than pluginInfo.userId, and
            // requests are reset only when the plugin's user is an invited one. Nothing happens
            // without a peer connection.
            override fun unbindAudioTrack(
                pluginInfo: PeerConnectionSession,
                audioTrack: AudioTrack
            ) {
                pluginInfo.peerConnection?.also {
                    val userId = broadcastUserId
                    if (hydraMetricsManager.isUserInvited(pluginInfo.userId)) {
                        hydraMetricsManager.resetRequests()
                    }
                    hydraMetricsManager.bindPeerConnection(userId, it)
                    roomSession.addTrack(userId, it, audioTrack)
                }
            }

            override fun onIceConnectionChange(
                pluginInfo: PeerConnectionSession,
                state: PeerConnection.IceConnectionState
            ) {
                // Only FAILED cancels the user's request; every other ICE state is ignored.
                if (state == PeerConnection.IceConnectionState.FAILED) {
                    hydraMetricsManager.cancelRequest(pluginInfo.userId)
                }
            }
        }

        val streamUrl = StreamUrlBuilder.build(params, streamServerUrl)
        val service =
            providers.createJanusService(appContext, executor, streamUrl, credential)

        // Joins the lazily built factory, both callback objects, the session values and the
        // constructor's roomScriber and logger into a client; the isAudioOnly passed is this
        // method's parameter.
        val client = factory.create(
            factoryLazy,
            delegate,
            params.f(),
            roomId,
            broadcastUserId,
            "",
            vidmanUrl,
            credential,
            streamToken,
            service,
            callSessionListener,
            params.d(),
            guestServiceSessionRepository,
            isAudioOnly,
            roomScriber,
            broadcastLogger,
            appContext
        )
        // Applied before the session is stored, so a setMuted call made before initialization is
        // not lost.
        client.client.setMuted(muted)

        publisher = client.client
        connectionInfo = client.infoDelegate
        // take(1) means only the first connection state reaches analytics; the subscription is
        // kept in disposables.
        disposables.add(client.infoDelegate.janusConnectionStateObservable.take(1).subscribe {
            onJanusConnectionState(it)
        })
        // Invoked last, after publisher and connectionInfo are set, so the callback can use both.
        onJanusInitialized(client)
    }

    /**
     * Needs userCache.roomId. Without it the exception is reported and no track is made. Without a
     * videoCapturerFactory the capturer is null, but the source and track are still created.
     */
    fun startLocalCapture() {
        val ownUserId = userCache.roomId
        if (ownUserId == null) {
            reportException(HydraException("Own user ID cannot be null"))
            return
        }

        val mirroringDelegate = HydraVideoTrackHolder(streamPresenter)
        val capturer: VideoCapturer? = createVideoCapturer(mirroringDelegate)
        val videoSource = factoryLazy.createVideoSource()
        // Only the capturer observer is linked to the video source; the first two arguments are
        // passed as null.
        capturer?.initialize(
            null,
            null,
            videoSource.capturerObserver
        )

        // Resolution comes from the current VideoQuality, and the frame rate is fixed at 30.
        val width = VideoQuality.current().width
        val height = VideoQuality.current().height
        logWarning("video quality WEBRTC", "$width x $height")
        capturer?.startCapture(width, height, 30 /*fps*/)

        val videoTrack = factoryLazy.createVideoTrack("1", videoSource)
        videoTrack.setEnabled(true)

        this.videoTrack = videoTrack
        this.videoCapturer = capturer

        // The mirroring holder gets the track before the presenter is told about it, and it is
        // kept so release can clear it.
        mirroringDelegate.setVideoTrack(videoTrack)
        this.mirroringDelegate = mirroringDelegate
        streamPresenter.updateUserInfo(ownUserId, VideoTrackSource(videoTrack))
    }

    /**
     * Both calls are skipped when initializeJanus has not created a publisher.
     */
    fun unpublishAndLeave(leaveRoom: Boolean) {
        publisher?.unpublishLocalVideoAndAudio()
        publisher?.leave(leaveRoom)
    }

    /**
     * Always leaves the room, using releaseResources' default.
     */
    fun release() = releaseResources()

    /**
     * Subscriptions are disposed before the capturer, tracks and source, and those are disposed
     * before the session unpublishes and leaves. The nulled fields make a later createAudioTrack2
     * build a fresh track. videoCapturer and mirroringDelegate keep their references.
     */
    fun releaseResources(leaveRoom: Boolean = true) {
        hydraMetricsManager.clearSession()
        roomSession.stop()
        metaDataTracker.reset()
        disposables.disposeIfNotNull()
        mirroringDelegate?.clearVideoTrack()
        videoCapturer?.dispose()
        videoTrack?.dispose()
        audioTrack?.dispose()
        audioSource?.dispose()
        unpublishAndLeave(leaveRoom)

        videoTrack = null
        audioTrack = null
        audioSource = null
        publisher = null
    }
}
