/*
 * Routes call events arriving through BroadcastControls, and periodic WebRTC stats coming back
 * from PeriodicMetricsReporter, into two sets of metric stores: publisher for the local user,
 * whose id is userCache.roomId, and playback for every other user. HydraAnalyticsReporter records
 * timing events, while the delegates hold per-user key/value metadata. Across calls the class
 * shares broadcastId and broadcasterId, each of which keeps its first value until clearMetrics
 * resets it, and the playbackUserIds set of tracked remote users. Nothing goes to
 * hydraMetricService while broadcastId is empty, so joinBroadcast has to run before any metadata
 * or periodic stats are sent.
 */
package unnamed

import android.content.Context
import io.reactivex.Observable
import unnamed.PublishSubject
import org.webrtc.PeerConnection
import tv.periscope.android.hydra.data.metrics.model.WebRTCPlaybackStreamMetadata
import unnamed.MetricsKey.BROADCAST_ID
import unnamed.MetricsKey.GUEST_SESSION_UUID
import unnamed.MetricsKey.IS_FULL_SCREENED
import unnamed.MetricsKey.JANUS_ROOM_ID
import unnamed.MetricsKey.PERIOD_DURATION_MS
import unnamed.MetricsKey.PIP_IN_APP_DURATION
import unnamed.MetricsKey.PIP_OUT_APP_DURATION
import unnamed.MetricsKey.STREAMS

/**
 * Collects publisher and playback metrics of a guest call and reports them to the hydra metrics service.
 */
internal class VideoChatMetricsManager(
        publisherMetricsDelegateImpl: BroadcastMetadataCollector,
        playbackMetricsDelegateImpl: PlaybackMetricsDelegate,
        publisherPeriodicMetricsDelegate: SessionController,
        playbackPeriodicMetricsDelegate: SpaceControls,
        hydraMetricServiceInteractor: WebrtcMetaReporter,
        guestServiceSessionRepository: GuestServiceSessionRepository,
        userCache: ParticipantManager,
        context: Context
) : BroadcastControls, PeriodicMetricsReporter.Listener {

    /**
     * Fed with the per-user bytes and period durations from each playback stats batch, and exposed
     * as participantsStream.
     */
    private val periodicMetricsSubject = PublishSubject.create<List<CallSession.PeriodicMetrics>>()
    /**
     * Remote users added by removeParticipant and dropped again by addSpeaker or clearMetrics; an
     * id is only added when it differs from the local user id at that moment.
     */
    private val playbackUserIds = mutableSetOf<String>()

    /**
     * Empty until joinBroadcast runs; the first id it receives sticks until clearMetrics empties
     * it again.
     */
    override var broadcastId = ""
        private set
    /**
     * Empty until setBroadcasterId runs, and it keeps its first value the same way broadcastId
     * does.
     */
    private var broadcasterId = ""

    private val publisherMetricsDelegate: BroadcastMetadataCollector = publisherMetricsDelegateImpl
    private val playbackMetricsDelegate: PlaybackMetricsDelegate = playbackMetricsDelegateImpl
    private val publisherPeriodicDelegate: SessionController = publisherPeriodicMetricsDelegate
    private val playbackPeriodicDelegate: SpaceControls = playbackPeriodicMetricsDelegate
    private val hydraMetricService: WebrtcMetaReporter = hydraMetricServiceInteractor
    private val guestSessionRepository = guestServiceSessionRepository
    private val userCache: ParticipantManager = userCache

    private val metricsSender = HydraAnalyticsReporter(this, userCache, context)

    /**
     * Periodic stats come back into onPeriodicMetrics, because this manager is passed in as the
     * reporter's listener.
     */
    private val periodicReporter = PeriodicMetricsReporter(
        WebRtcStatsProcessor(),
        RtcStatsMapper(),
        publisherPeriodicDelegate,
        playbackPeriodicDelegate,
        this
    )

    override val guestSession: BroadcastMetadataCollector
        get() = publisherMetricsDelegate

    override val inviteState: SpaceControls
        get() = playbackPeriodicDelegate

    override val viewerState: SessionController
        get() = publisherPeriodicDelegate

    override val participantIds: List<String>
        get() = playbackUserIds.filter { currentUserId.isNotEmpty() && it != currentUserId }

    override val topicState: PlaybackMetricsDelegate
        get() = playbackMetricsDelegate

    override val startTime: Long?
        get() = metricsSender.publishStartMillis

    override val participantsStream: Observable<List<CallSession.PeriodicMetrics>>
        get() = periodicMetricsSubject

    private val currentUserId: String
        get() = userCache.roomId ?: ""

    /**
     * Resets per-session state, including the set-once ids, so the next joinBroadcast and
     * setBroadcasterId calls can store new values.
     */
    private fun clearMetrics() {
        playbackUserIds.clear()
        playbackMetricsDelegate.I().clear()
        publisherMetricsDelegate.resetMetadata()
        metricsSender.resetSelfConnectingTime()
        periodicReporter.d()

        broadcasterId = ""
        broadcastId = ""
    }

    private val twitterId: String
        get() = userCache.self.twitterId ?: ""

    private fun updateFullScreen(fullScreen: Boolean) {
        // Without a broadcaster id there is no user to store the flag under, so the call does
        // nothing.
        if (broadcasterId.isNotEmpty()) {
            playbackPeriodicDelegate.f(
                    broadcasterId, IS_FULL_SCREENED, fullScreen)
        }
    }

    override fun acceptRequest(userId: String) {
        periodicReporter.s(userId)
    }

    override fun bindPeerConnection(userId: String, peerConnection: PeerConnection) {
        maybeSendBroadcasterInfo(userId)
        periodicReporter.n(userCache.roomId ?: "")
        periodicReporter.o(userId, peerConnection)
    }

    override fun onPeriodicMetrics(metrics: List<TwoTuple<String, Map<String, Any?>>>) {
        // The batch cannot be split into self and playback stats without the local id, so the
        // whole batch is dropped.
        if (currentUserId.isEmpty()) {
            return
        }
        var selfMetrics: Map<String, Any?>? = null
        var playbackMetrics: MutableMap<String, Map<String, Any?>> = HashMap()
        // Example: [(me, s1), (a, s2), (b, s3)] with local id me gives selfMetrics s1 and
        // playbackMetrics {a: s2, b: s3}; if the local id appears twice, the last entry wins.
        for ((userId, stats) in metrics) {
            if (userId == currentUserId) {
                metricsSender.clearSelfUserMetrics()
                // update information for self online stats
                selfMetrics = stats
            } else {
                playbackMetrics[userId] = stats
                metricsSender.removePlaybackUser(userId)
            }
        }

        sendPublisherMetrics(selfMetrics)
        sendPlaybackStreams(playbackMetrics)

        metricsSender.stopPlaybackMetrics()
    }

    override fun endSession() {
        // This covers every tracked remote participant and never the local user, because
        // participantIds filters the local user out.
        metricsSender.recordFirstFramesForUsers(participantIds)
    }

    override fun kickUser(userId: String) {
        // Puts the user under playback tracking before its first frame is recorded.
        removeParticipant(userId)
        metricsSender.recordFirstFrame(userId)
    }

    override fun setMuted(muted: Boolean) {
        metricsSender.setDefaultHydraBroadcast(muted)
    }

    override fun resetRequests() {
        metricsSender.recordPublishReady()
    }

    override fun onPlaybackRefreshed(userId: String) {
        refreshPlaybackSession(userId)
    }

    override fun cancelRequest(userId: String) {
        metricsSender.recordIceFailure(userId)
    }

    override fun onPlaybackUserUpdated(userId: String) {
        metricsSender.recordPlaybackUserUpdate(userId)
    }

    override fun clearSession() {
        periodicReporter.c()
    }

    override fun flushMetrics() {
        metricsSender.recordSelfUserIds()
    }

    override fun onUserSessionUpdated(userId: String, sessionId: String?) {
        metricsSender.clearPlaybackUser(userId, sessionId)
    }

    override fun onPublisherStopped() {
        metricsSender.flushMetrics()
    }

    override fun joinBroadcast(broadcastId: String) {
        // Only the first id is kept, and later calls are ignored until clearMetrics; the local
        // user's publisher entry is tagged with that id.
        if (this.broadcastId.isEmpty()) {
            this.broadcastId = broadcastId
            attachBroadcastIds(currentUserId)
        }
    }

    /**
     * True only for the local user's own id; an empty local id never matches.
     */
    override fun isUserInvited(userId: String): Boolean = currentUserId.isNotEmpty() && userId == currentUserId

    override fun resetState() {
        // Nothing is recorded while the publisher store returns no EndPublishingEvent.
        getPublisherBroadcastInfo()?.also { metricsSender.recordSlowLinks(it) }
    }

    override fun addSpeaker(userId: String) {
        // Removes the user from playbackUserIds and from playbackMetricsDelegate.I(), so a later
        // finishPlaybackSessions skips it.
        playbackUserIds.remove(userId)
        playbackMetricsDelegate.I().remove(userId)
    }

    override fun setBroadcasterId(broadcasterId: String) {
        if (this.broadcasterId.isEmpty()) {
            // Only the first broadcaster id sticks, and that broadcaster is then flagged full
            // screen by default.
            this.broadcasterId = broadcasterId
            updateFullScreen(true)
        }
    }

    override fun onPublisherStarted() {
        metricsSender.resetMetrics()
    }

    override fun onUserStatusChanged(userId: String, sessionId: String?) {
        metricsSender.onPlaybackUserChanged(userId, sessionId)
    }

    override fun updateGuestStatus(userId: String, start: Boolean) {
        if (isUserInvited(userId)) {
            // A startTime of exactly 0 skips the wrap-up; null or any other value reports every
            // playback session, then the publisher session, and then clears all state.
            when (startTime) {
                0L -> {
                }
                else -> {
                    finishPlaybackSessions(userId, start)
                    clearMetrics()
                }
            }
        } else {
            // Any other user only has its own playback session reported, and is then dropped from
            // tracking.
            reportRemotePlayback(userId)
        }
    }

    override fun setPipDurations(pipDurationSecs: Map<String, Int>) {
        val inAppDuration = PIP_IN_APP_DURATION
        // The map is keyed by each MetricsKey's value string.
        publisherMetricsDelegate.putInt(currentUserId, inAppDuration, getPipDuration(pipDurationSecs, inAppDuration.value))
        val outAppDuration = PIP_OUT_APP_DURATION
        publisherMetricsDelegate.putInt(currentUserId, outAppDuration, getPipDuration(pipDurationSecs, outAppDuration.value))
    }

    override fun onPublisherRefreshed() {
        refreshPublisherSession()
    }

    override fun muteAll() {
        metricsSender.markPublishStart()
        metricsSender.resetSelf()
        refreshPublisherSession()
    }

    override fun removeParticipant(userId: String) {
        // The local user is never tracked as a playback participant.
        if (currentUserId != userId) {
            playbackUserIds.add(userId)
            ensurePeriodicStarted()
            ensurePlaybackTracked(userId)
        }
    }

    override fun updateUserMute(userId: String, mute: Boolean) {
        // Muting a user gives full screen to the broadcaster, and unmuting gives it to that user.
        // If the user is the broadcaster, the second write wins, so muting the broadcaster leaves
        // its flag false.
        if (mute) {
            updateFullScreen(true)
            playbackPeriodicDelegate.f(userId, IS_FULL_SCREENED, false)
        } else {
            updateFullScreen(false)
            playbackPeriodicDelegate.f(userId, IS_FULL_SCREENED, true)
        }
    }

    private fun getPipDuration(
            pipDurationSecs: Map<String, Int>, key: String): Int = pipDurationSecs[key] ?: 0

    private fun ensurePeriodicStarted() {
        if (!playbackPeriodicDelegate.isRecording) {
            playbackPeriodicDelegate.leaveSpace()
        }
    }

    private fun getSessionUuidOrDefault(userId: String, delegate: VerificationKeyStore
    ): String {
        // The repository's session id comes first, and the delegate's stored GUEST_SESSION_UUID is
        // the fallback, which may itself be empty.
        var sessionUuid = getGuestSessionUuid(userId)
        if (sessionUuid.isEmpty()) {
            sessionUuid = delegate.getStoredValue(userId, GUEST_SESSION_UUID)
        }
        return sessionUuid
    }

    /**
     * Tries the given uuid, then the stored uuid, and finally broadcastId unless another user is
     * the set broadcaster. Example: with broadcasterId b and nothing stored, user b gets
     * broadcastId and user a gets an empty id; with no broadcasterId set, every user gets
     * broadcastId.
     */
    private fun resolveSessionUuid(sessionUuid: String, userId: String, delegate: VerificationKeyStore): String {
        var id = sessionUuid
        if (id.isEmpty()) {
            id = delegate.getStoredValue(userId, GUEST_SESSION_UUID)
            if (id.isEmpty() && !isOtherBroadcaster(userId)) {
                id = broadcastId
            }
        }
        return id
    }

    private fun getGuestSessionUuid(guestId: String): String = guestSessionRepository.getSessionId(guestId)
            ?: ""

    private fun ensurePlaybackTracked(userId: String) {
        if (!playbackPeriodicDelegate.isUserMuted(userId)) {
            playbackPeriodicDelegate.removeSpeaker(userId)
        }
    }

    fun attachBroadcastIds(userId: String) {
        // The same broadcastId goes under both BROADCAST_ID and JANUS_ROOM_ID for this user.
        publisherPeriodicDelegate.j(userId, BROADCAST_ID, broadcastId)
        publisherPeriodicDelegate.j(userId, JANUS_ROOM_ID, broadcastId)
    }

    private fun maybeSendBroadcasterInfo(userId: String) {
        // Applies only to the local user, while another user holds the broadcaster id and the
        // publisher delegate is not yet active.
        if (!publisherPeriodicDelegate.isActive && isUserInvited(userId) && isOtherBroadcaster(userId)) {
            metricsSender.resetSelf()
        }
    }

    private fun sendPlaybackMeta(userId: String) {
        // Sent only for tracked remote participants once broadcastId is set, and empty metadata is
        // skipped.
        if (broadcastId.isNotEmpty() && participantIds.contains(userId)) {
            val metaUserId = userId
            val meta = playbackMetricsDelegate.H(metaUserId)
            if (meta.isNotEmpty()) {
                AppLogger.logInfo("Metrics", "send playback meta for $metaUserId $meta")
                hydraMetricService.sendPlaybackMeta(
                        broadcastId,
                        meta
                )
            }
        }
    }

    private fun sendPlaybackStreams(playbackStats: Map<String, Map<String, Any?>>) {
        // skip the processing if no playback streams reports is received
        if (playbackStats.isEmpty()) {
            return
        }
        val generalInformation = MetricsPayloadBuilder.j(
            playbackStats, broadcastId, currentUserId, twitterId, playbackPeriodicDelegate)
        MetricsPayloadBuilder.k(playbackStats, generalInformation, playbackPeriodicDelegate);

        // Only STREAMS entries that are WebRTCPlaybackStreamMetadata become PeriodicMetrics, and
        // this emission happens even while broadcastId is empty.
        periodicMetricsSubject.onNext((
            generalInformation[STREAMS.value] as List<*>).filterIsInstance(
                WebRTCPlaybackStreamMetadata::class.java).map {
            it -> CallSession.PeriodicMetrics(
                it.userId, it.streamPeriodDurationMs, it.bytesReceivedSinceLastPeriod.toLong())
        })

        // send the playback meta as the broadcast data, with the broadcast id
        if (generalInformation[PERIOD_DURATION_MS.value] != null && broadcastId.isNotEmpty()) {
            hydraMetricService.sendPlaybackPeriodicMeta(broadcastId, generalInformation)
        }
    }

    private fun sendPublisherMeta() {
        // Both ids are needed: broadcastId addresses the service call, and the local id selects
        // the metadata.
        if (broadcastId.isNotEmpty() && currentUserId.isNotEmpty()) {
            val meta = publisherMetricsDelegate.buildMetadataMap(currentUserId)
            if (meta.isNotEmpty()) {
                AppLogger.logInfo("Metrics", "send publisher meta for $currentUserId $meta")
                hydraMetricService.sendBroadcastMeta(broadcastId, meta)
            }
        }
    }

    private fun sendPublisherMetrics(publisherStats: Map<String, Any?>?) {
        if (publisherStats != null) {
            // A stats map without a period duration is not sent.
            if (publisherStats[PERIOD_DURATION_MS.value] != null && broadcastId.isNotEmpty()) {
                hydraMetricService.sendBroadcastPeriodicMeta(broadcastId, publisherStats)
            }
        }
    }

    private fun refreshPublisherSession() {
        // The resolved uuid is stored back under GUEST_SESSION_UUID in the publisher store, and it
        // may end up as broadcastId.
        val sessionUuid = resolveSessionUuid(getGuestSessionUuid(currentUserId), currentUserId, publisherPeriodicDelegate)
        publisherPeriodicDelegate.j(currentUserId, GUEST_SESSION_UUID, sessionUuid)
    }

    fun reportRemotePlayback(userId: String) {
        // Records the playback start, sends its metadata, then removes the user from tracking
        // through addSpeaker, so finishPlaybackSessions does not report it again.
        metricsSender.recordPlaybackStart(playbackMetricsDelegate, userId, broadcastId,
                isOtherBroadcaster(userId), getSessionUuidOrDefault(userId, playbackPeriodicDelegate))
        sendPlaybackMeta(userId)
        addSpeaker(userId)
    }

    fun finishPlaybackSessions(userId: String, start: Boolean) {
        // Every remote user still tracked is reported before the local publisher session, and the
        // start flag is inverted when passed to recordBroadcastStart.
        playbackUserIds.forEach {
            metricsSender.recordPlaybackStart(playbackMetricsDelegate, it, broadcastId,
                    isOtherBroadcaster(it), getSessionUuidOrDefault(it, playbackPeriodicDelegate))
            sendPlaybackMeta(it)
        }

        metricsSender.recordBroadcastStart(publisherMetricsDelegate, !start, broadcastId,
                getSessionUuidOrDefault(userId, publisherPeriodicDelegate))
        sendPublisherMeta()
    }

    private fun refreshPlaybackSession(userId: String) {
        // This mirrors refreshPublisherSession, but for one remote user in the playback store.
        val sessionUuid = resolveSessionUuid(getGuestSessionUuid(userId), userId, playbackPeriodicDelegate)
        playbackPeriodicDelegate.j(userId, GUEST_SESSION_UUID, sessionUuid)
    }

    fun getPublisherBroadcastInfo(): EndPublishingEvent? =
            publisherMetricsDelegate.getMetadata()

    /**
     * False while no broadcaster id is set, so an unknown broadcaster never counts as another
     * user.
     */
    fun isOtherBroadcaster(userId: String): Boolean = broadcasterId.isNotEmpty() && broadcasterId != userId

    companion object
}
