/*
 * Drives a guest's WebRTC video chat session inside a broadcast. startBroadcast builds a client
 * delegate, a service and a call client from hydraParams factories and stores the resulting
 * client, session handle and stats reporter. The delegate's listener runs local publish and
 * unpublish and reports publish, resume and stop requests on three subjects. The muted flag and
 * the broadcast are kept on the controller so they apply to a client created later. unpublish and
 * release tear the client down and restart the room session listener.
 */
package unnamed

import android.content.Context
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.webrtc.EglBase

class VideoChatController(
        private val context: Context,
        private val userCache: ParticipantManager,
        private val eglBaseContext: EglBase.Context?,
        private val hydraMetricsManager: BroadcastControls,
        private val isHydraCallinEnabled: Boolean,
        private val hydraParams: Analytics2,
        private val hydraConfigureAnalyticsHelper: ConfigureTracker,
        private val janusRoomSessionManagerDelegate: CallSessionListener,
        private val callInStatusPresenter: CallInController?,
        private val controllerDelegate: GuestContainerCoordinatorDelegate?,
        private val guestSessionRepository: LastSessionTracker,
        private val chatClientCoordinatorProvider: JanusServiceFactory,
        private var videoChatClient: CallSession?,
        private var broadcast: Broadcast?,
        private var peerConnectionFactoryDelegate: PeerConnectionFactoryDelegate?,
        private val roomScriber: RoomScriber?,
        private val broadcastLogger: Logger3?
) {
    /**
     * Starts with no client, broadcast or peer connection factory, so startBroadcast does nothing
     * until a broadcast is set, and it creates the factory on first use.
     */
    constructor(
            context: Context,
            userCache: ParticipantManager,
            eglBaseContext: EglBase.Context?,
            hydraMetricsManager: BroadcastControls,
            isHydraCallinEnabled: Boolean,
            hydraParams: Analytics2,
            hydraConfigureAnalyticsHelper: ConfigureTracker,
            janusRoomSessionManagerDelegate: CallSessionListener,
            callInStatusPresenter: CallInController?,
            controllerDelegate: GuestContainerCoordinatorDelegate?,
            guestSessionRepository: LastSessionTracker,
            chatClientCoordinatorProvider: JanusServiceFactory = JanusServiceFactory.createDefault(),
            roomScriber: RoomScriber? = null,
            broadcastLogger: Logger3? = null
    ) : this(
            context,
            userCache,
            eglBaseContext,
            hydraMetricsManager,
            isHydraCallinEnabled,
            hydraParams,
            hydraConfigureAnalyticsHelper,
            janusRoomSessionManagerDelegate,
            callInStatusPresenter,
            controllerDelegate,
            guestSessionRepository,
            chatClientCoordinatorProvider,
            null,
            null,
            null,
            roomScriber,
            broadcastLogger
    )

    /**
     * Exposed as a read-only Observable, so only the listener built in startBroadcast can emit.
     */
    val publishEvents: io.reactivex.Observable<NoValue>
        get() = publishRequests

    val resumeEvents: io.reactivex.Observable<NoValue>
        get() = resumeRequests

    val stopEvents: io.reactivex.Observable<NoValue>
        get() = stopRequests

    /**
     * Assigned only by a startBroadcast call that completes. unpublish does not clear it, so it
     * can outlive the client.
     */
    var sessionHandle: JanusRoomConnection? = null
        private set

    /**
     * Remembered so that a client created later gets the current state, which is applied right
     * after creation.
     */
    private var muted: Boolean = false

    private val disposables = CompositeDisposable()
    private val publishRequests: PublishSubject<NoValue> = PublishSubject.create()
    private val resumeRequests: PublishSubject<NoValue> = PublishSubject.create()
    private val stopRequests: PublishSubject<NoValue> = PublishSubject.create()

    var statsReporter: SubscriptionAttacher? = null
        private set

    /**
     * Assigned only inside startBroadcast's broadcast branch. Reading it before that branch has
     * run throws.
     */
    private lateinit var videoChatClientDelegate: VideoChatClientDelegate

    /**
     * Subscribes once at construction. Metrics that arrive while no client exists are ignored by
     * the null-safe call.
     */
    init {
        subscribeToPeriodicMetrics()
    }

    /**
     * Tears down the client first, then disposes the metrics subscription. Nothing re-subscribes,
     * so the periodic metrics stay off after this call.
     */
    fun release() {
        unpublish()
        disposables.clear()
    }

    /**
     * Returns without doing anything when no broadcast is set. Empty video or replay URLs are not
     * passed to the metrics manager.
     */
    fun startBroadcast(host: String, vidmanHost: String, vidmanToken: String, streamName: String, webRTCGWUrl: String, hydraToken: String, isAudioOnly: Boolean) {
        broadcast?.let {
            if (StringUtils2.isNotEmpty(it.videoUrl)) {
                hydraMetricsManager.joinBroadcast(it.videoUrl)
            }

            if (StringUtils2.isNotEmpty(it.replayUrl)) {
                hydraMetricsManager.setBroadcasterId(it.replayUrl)
            }

            if (isHydraCallinEnabled) {
                eglBaseContext?.let { baseContext ->
                    controllerDelegate?.setEglBaseContext(baseContext)
                }
            }

            // Reuses an existing factory across calls and creates one only when none exists.
            if (peerConnectionFactoryDelegate == null) {
                peerConnectionFactoryDelegate = hydraParams.peerConnectionFactoryProvider().create(eglBaseContext)
            }

            videoChatClientDelegate = VideoChatClientDelegate(
                    hydraMetricsManager,
                    hydraConfigureAnalyticsHelper,
                    object : VideoChatClientDelegate.Listener {

                        // Local media is published before the event is emitted, so subscribers
                        // react after publishing has started.
                        override fun onPublishRequested() {
                            publishLocalMedia()
                            publishRequests.onNext(NoValue)
                        }

                        override fun onResumeRequested() {
                            resumeRequests.onNext(NoValue)
                        }

                        // The client is torn down before subscribers hear about the stop.
                        override fun onStopRequested() {
                            unpublish()
                            stopRequests.onNext(NoValue)
                        }
                    },
                    callInStatusPresenter
            )
            val url = StreamUrlResolver.resolve(hydraParams, webRTCGWUrl)
            val webRTCService = chatClientCoordinatorProvider.createService(context, hydraParams.janusServiceConfig(), url, hydraToken)

            // An early return here leaves the new delegate and service built but the previous
            // client, handle and reporter untouched.
            val user = userCache.roomId ?: return
            val currentBroadcast = broadcast ?: return
            // A local non-null copy of the mutable field lets it be passed to the factory.
            val peerConnectionFactoryDelegate = peerConnectionFactoryDelegate ?: return
            val components = hydraParams.videoChatClientFactory().create(peerConnectionFactoryDelegate,
                                                     videoChatClientDelegate,
                                                     hydraParams.turnServerDelegate(),
                                                     currentBroadcast.videoUrl,
                                                     user,
                                                     host,
                                                     vidmanHost,
                                                     vidmanToken,
                                                     streamName,
                                                     webRTCService,
                                                     janusRoomSessionManagerDelegate,
                                                     hydraParams.sessionConfig(),
                                                     guestSessionRepository,
                                                     false,
                                                     roomScriber,
                                                     broadcastLogger,
                                                     context)
            // The remembered mute state is applied before the client is stored.
            components.client.setMuted(muted)
            videoChatClient = components.client
            sessionHandle = components.infoDelegate
            statsReporter = components.janusConnectionDelegate

        }
    }

    /**
     * The session listener is disposed before the client leaves and is started again afterwards.
     * Clearing the client reference makes isPublishing return false and turns later client calls
     * into no-ops.
     */
    fun unpublish() {
        janusRoomSessionManagerDelegate.dispose()

        videoChatClient?.unpublishLocalVideoAndAudio()
        videoChatClient?.leave()

        videoChatClient = null
        janusRoomSessionManagerDelegate.start()
    }

    /**
     * Returns true from a startBroadcast that produced a client until unpublish runs.
     */
    fun isPublishing(): Boolean {
        return videoChatClient != null
    }

    fun join() {
        videoChatClient?.join()
        hydraMetricsManager.muteAll()
    }

    /**
     * The broadcast is always stored, but the metrics manager joins only when a client exists.
     * Otherwise startBroadcast joins it later, and only if the video URL is non-empty.
     */
    fun setBroadcast(broadcast: Broadcast) {
        this.broadcast = broadcast

        videoChatClient ?: return

        hydraMetricsManager.joinBroadcast(broadcast.videoUrl)
    }

    /**
     * The value is stored even without a client, so startBroadcast can apply it later.
     */
    fun setMuted2(muted: Boolean) {
        this.muted = muted
        videoChatClient?.setMuted(muted)
    }

    fun updateRequestState(requestState: RequestState) {
        janusRoomSessionManagerDelegate.attachListener(requestState)
    }

    fun isRoomSessionActive(): Boolean {
        return janusRoomSessionManagerDelegate.isStarted()
    }

    /**
     * Unlike unpublish, this keeps the client reference and leaves the session listener alone, so
     * isPublishing still returns true.
     */
    fun stopLocalMedia() {
        videoChatClient?.unpublishLocalVideoAndAudio()
        videoChatClient?.leave()
    }

    private fun publishLocalMedia() {
        videoChatClient?.publishLocalVideoAndAudio()
    }

    /**
     * Forwards each participant metrics item to whichever client is current at the time it
     * arrives.
     */
    private fun subscribeToPeriodicMetrics() {
        disposables.add(hydraMetricsManager.participantsStream.subscribe { videoChatClient?.onPeriodicStreamMetrics(it) })
    }
}
