/*
 * Reacts to WebRTC call-session callbacks for a guest in a broadcast by routing incoming audio and
 * video tracks to the broadcast controls, the profile actions and the on-screen renderer. The
 * broadcaster's audio is played, while other guests' audio is muted and wrapped. An
 * AudioLevelTracker, made on demand for the local room id, collects the audio tracks and streams
 * their levels to the volume display and a logger. Its subscription lives in compositeDisposable,
 * which start() clears. attachListener sets the audio and video flags that isEnabled and isStarted
 * report. dispose tears down local audio, the tracker and video, and close follows that with
 * start().
 */
package unnamed

import io.reactivex.disposables.CompositeDisposable
import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.EglBase
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack

class GuestWebRtcController(
    private val guestContainerCoordinatordelegate: GuestContainerCoordinatorDelegate,
    private val userCache: ParticipantManager,
    private val hydraMetricsManager: BroadcastControls,
    private val hydraStreamPresenter: UserProfileActions,
    private val isHydraChatDisabled: Boolean,
    private val callInParams: Analytics2,
    private val eglBaseContext: EglBase.Context?,
    private val delegate: Delegate
) : CallSessionListener {

    /**
     * Both flags are set only by attachListener, and video is turned on only together with audio,
     * so video is never on while audio is off.
     */
    private var videoEnabled = false
    private var audioEnabled = false
    private var disposable: HydraVideoTrackHolder? = null
    /**
     * Built on demand by ensureUserStream and nulled by dispose, so the next call after dispose
     * builds a fresh tracker.
     */
    private var userStream: AudioLevelTracker? = null
    private val compositeDisposable = CompositeDisposable()
    private val metadataTracker = AudioLevelLogger()
    private var peerConnection: Broadcaster? = null
    private var audioTrack: AudioTrack? = null
    private var audioSource: AudioSource? = null
    private var videoCapturer: VideoCapturer? = null
    private var videoTrack: VideoTrack? = null

    private fun ensureUserStream(): AudioLevelTracker? {
        return userStream ?: run {
            // Every caller of ensureUserStream can throw here when getRoomId returns null, because
            // no tracker is built without a room id.
            val roomId = userCache.getRoomId() ?: throw Exception("UserId must not be null")
            val stream = AudioLevelTracker(roomId)
            userStream = stream

            compositeDisposable.add(
                stream.observeAudioLevels()
                    .doOnNext { (source, level) ->
                        hydraStreamPresenter.setVolume(source, level)
                        // The local user's own levels still reach setVolume but are not logged.
                        // For example, a level whose source equals the room id skips
                        // putAudioLevel.
                        if (source != userCache.getRoomId()) {
                            metadataTracker.putAudioLevel(
                                source,
                                level,
                                AudioLevelLogger.UserType.VIEWER,
                                AudioLevelLogger.MetaDataType.WEBRTC_META_DATA
                            )
                        }
                    }
                    .subscribeWith(ClickObserver())
            )
            userStream
        }
    }

    /**
     * Tears down video only. The audio track, source and tracker are handled by dispose, which
     * calls this last.
     */
    private fun releaseResources() {
        videoTrack?.dispose()
        videoCapturer?.dispose()
        peerConnection?.also {
            it.releaseResources()
            it.pauseRendering()
            it.getRenderState()
        }
        videoTrack = null
        videoCapturer = null
        peerConnection = null
        disposable?.clearVideoTrack()
    }

    // region CallSessionListener
    override fun attachListener(requestState: RequestState) {
        when (requestState) {
            RequestState.AUDIO -> {
                audioEnabled = true
                videoEnabled = false
            }
            RequestState.VIDEO -> {
                audioEnabled = true
                videoEnabled = true
            }
            RequestState.NONE -> {
                audioEnabled = false
                videoEnabled = false
            }
        }
    }

    override fun dispose() {
        audioTrack?.dispose()
        audioTrack = null
        audioSource?.dispose()
        audioSource = null
        userStream?.stop()
        userStream = null
        releaseResources()
    }

    override fun addVideoTrack(pluginInfo: PeerConnectionSession, videoTrack: VideoTrack) {
        hydraMetricsManager.acceptRequest(pluginInfo.getUserId())
    }

    override fun close() {
        dispose()
        start()
    }

    /**
     * Does nothing when there is no broadcast or the session has no peer connection.
     */
    override fun addRemoteAudioTrack(pluginInfo: PeerConnectionSession, audioTrack: AudioTrack) {
        val broadcast = delegate.getBroadcast() ?: return
        val peerConnection = pluginInfo.getPeerConnection() ?: return
        val userId = pluginInfo.getUserId()
        val broadcasterId = broadcast.userId()

        // When a broadcast id is known, the user is kicked first and then rebound to this peer
        // connection under the current broadcaster id.
        if (hydraMetricsManager.getBroadcastId().isNotEmpty()) {
            if (pluginInfo.getPeerConnection() != null) {
                hydraMetricsManager.kickUser(userId)
                hydraMetricsManager.setBroadcasterId(broadcasterId)
                hydraMetricsManager.bindPeerConnection(userId, peerConnection)
            }
        }

        // Every incoming track is added to the level tracker before any muting, including the
        // local user's own, so levels are measured for all of them.
        val userStream = ensureUserStream()

        userStream?.addTrack(pluginInfo.getUserId(), peerConnection, audioTrack)

        hydraMetricsManager.removeParticipant(userId)

        // Our own audio is not played back
        if (userId == userCache.getRoomId()) {
            audioTrack.setEnabled(false)
            return
        }
        hydraMetricsManager.bindPeerConnection(userId, peerConnection)
        // A gain of 2.5 is applied to every remote track, but only the broadcaster's track is
        // enabled. Other guests' tracks stay muted and go to setRelationship wrapped in a
        // WebRtcAudioSource.
        audioTrack.setVolume(2.5)
        if (userId == broadcast.userId()) {
            audioTrack.setEnabled(true)
        } else {
            audioTrack.setEnabled(false)
            val source = WebRtcAudioSource(audioTrack)
            hydraStreamPresenter.setRelationship(userId, source)
        }
    }

    /**
     * Each call asks the provider for a new peer connection factory built with eglBaseContext,
     * replaces the held source and track, and returns the new track. A null from either factory
     * call throws instead of returning.
     */
    override fun createAudioTrack2(trackId: String, mediaConstraints: MediaConstraints): AudioTrack {
        // The previous track and source are released before new ones are made.
        audioTrack?.dispose()
        audioTrack = null
        audioSource?.dispose()
        audioSource = null
        val factory = callInParams.getPeerConnectionFactoryProvider().createPeerConnectionFactory(eglBaseContext)

        audioSource = factory.createAudioSource(mediaConstraints)
        if (audioSource == null) throw Exception("AudioSource cannot be null")

        audioTrack = factory.createAudioTrack(trackId, audioSource as AudioSource)
        if (audioTrack == null) throw Exception("AudioTrack cannot be null")

        return audioTrack as AudioTrack
    }

    override fun isStarted(): Boolean {
        return videoEnabled
    }

    override fun removeAudioTrack(pluginInfo: PeerConnectionSession, audioTrack: AudioTrack) {
        hydraMetricsManager.acceptRequest(pluginInfo.getUserId())
    }

    override fun start() {
        compositeDisposable.clear()
    }

    /**
     * Only FAILED cancels the user's request; every other ICE state is ignored.
     */
    override fun onIceConnectionChange(pluginInfo: PeerConnectionSession, state: PeerConnection.IceConnectionState) {
        if (state == PeerConnection.IceConnectionState.FAILED) {
            hydraMetricsManager.cancelRequest(pluginInfo.getUserId())
        }
    }

    /**
     * An invited user has all requests reset before their connection is bound. Either way the
     * track joins the level tracker, which is created if it is absent.
     */
    override fun unbindAudioTrack(pluginInfo: PeerConnectionSession, audioTrack: AudioTrack) {
        val userId = pluginInfo.getUserId()
        val peerConnection = pluginInfo.getPeerConnection() ?: return

        if (hydraMetricsManager.isUserInvited(userId)) {
            hydraMetricsManager.resetRequests()
            hydraMetricsManager.bindPeerConnection(userId, peerConnection)
        }

        ensureUserStream()?.addTrack(userId, peerConnection, audioTrack)
    }

    /**
     * Binds the user's connection and hands the track, wrapped as a HydraVideoSink, to
     * updateFollowState. Sessions without a peer connection are ignored.
     */
    override fun removeVideoTrack(pluginInfo: PeerConnectionSession, videoTrack: VideoTrack) {
        val peerConnection = pluginInfo.getPeerConnection() ?: return
        val userId = pluginInfo.getUserId()
        hydraMetricsManager.bindPeerConnection(userId, peerConnection)
        hydraStreamPresenter.updateFollowState(userId, HydraVideoSink(videoTrack))
    }

    override fun isEnabled(): Boolean {
        return audioEnabled
    }

    /**
     * Ignores the local user and returns when there is no broadcast or no renderer. The
     * broadcaster's track goes to updateUserInfo and is also drawn on the renderer, while any
     * other guest's track only goes to updateFollowState.
     */
    override fun unbindVideoTrack(pluginInfo: PeerConnectionSession, videoTrack: VideoTrack) {
        val broadcast = delegate.getBroadcast() ?: return
        val userId = pluginInfo.getUserId()

        if (userId == userCache.getRoomId()) return

        val broadcasterId = broadcast.userId()

        val remoteRenderer = guestContainerCoordinatordelegate.getSurfaceViewRenderer() ?: return

        when (userId) {
            broadcasterId -> {
                hydraStreamPresenter.updateUserInfo(
                    broadcast.userId(), HydraVideoSink(videoTrack)
                )
                videoTrack.addSink(remoteRenderer)
            }
            else -> {
                hydraStreamPresenter.updateFollowState(userId, HydraVideoSink(videoTrack))
            }
        }
    }

    override fun onError(pluginInfo: PeerConnectionSession, error: Error) {
    }
    // endregion

    override fun setDebugName(userId: String) {
        // The chat-disabled callback fires on every call with the current broadcast id, before any
        // per-user update.
        if (isHydraChatDisabled) {
            guestContainerCoordinatordelegate.onHydraChatDisabled(hydraMetricsManager.getBroadcastId())
        }

        hydraStreamPresenter.followUser(userId)
        hydraMetricsManager.acceptRequest(userId)
        hydraMetricsManager.updateGuestStatus(userId, false)
        metadataTracker.removeUser(userId)

        // For the local user, the role drops to VIEWER and the tracker is left alone. For anyone
        // else, their track is removed from the tracker, which is created first if it is absent.
        if (userId == userCache.getRoomId()) {
            delegate.setRole(UserRole.VIEWER)
        } else {
            ensureUserStream()?.removeTrack(userId)
        }
    }

    override fun getVideoTrack(): VideoTrack = videoTrack as VideoTrack

    /**
     * Supplies the broadcast that track routing compares user ids against, and receives the role
     * change from setDebugName.
     */
    interface Delegate {
        fun setRole(role: UserRole)
        fun getBroadcast(): Broadcast?
    }
}
