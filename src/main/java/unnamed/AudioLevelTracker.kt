package unnamed

import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import org.webrtc.AudioTrack
import org.webrtc.PeerConnection
import org.webrtc.StatsObserver
import org.webrtc.StatsReport
import io.reactivex.Scheduler

/**
 * Extracts audio level information from a [PeerConnection]. Periodically polls
 * [PeerConnection.getStats] and emits the normalized audio levels per user.
 */
class AudioLevelTracker(
    private val currentUserId: String,
    private val statsScheduler: Scheduler = Schedulers.io()
) {
    private data class AudioTrackingInfo(
        val peerConnection: WeakReference<PeerConnection>,
        var audioTrack: WeakReference<AudioTrack>?
    )

    /**
     * Audio levels where index 0 is the userId and index 1 is the audio level. Audio levels are
     * emitted from [StatsObserver] callbacks requested on a 200ms timer.
     */
    private val statsSubject: PublishSubject<TwoTuple<String, Float>> = PublishSubject.create()
    /**
     * Keyed by user id. Entries hold only weak references, so tracking never keeps a connection or
     * track alive. pollStats iterates this map on statsScheduler while addTrack and removeTrack
     * may change it.
     */
    private val trackingInfo = ConcurrentHashMap<String, AudioTrackingInfo>()

    /** Manages cleaning up polling subscriptions. */
    private val disposables = CompositeDisposable()

    /**
     * Requests [PeerConnection.getStats] for each tracked user. Skips entries whose
     * [PeerConnection] or [AudioTrack] is no longer referenced.
     */
    private fun pollStats() {
        trackingInfo.entries.forEach {
            // This return skips only this entry, so entries after a collected connection are
            // still polled.
            val connection = it.value.peerConnection.get() ?: return@forEach
            val isCurrentUser = it.key == currentUserId
            when {
                // The current user's stats cover the whole connection (null track), so the reports
                // are filtered by mediaType afterwards.
                isCurrentUser -> connection.getStats({ reports ->
                    handleConnectionReports(it.key, reports)
                }, null)
                else -> {
                    // Remote users are queried per track. A cleared track reference skips only
                    // this entry.
                    connection.getStats(
                        StatsObserver { reports -> handleTrackReports(it.key, reports) },
                        it.value.audioTrack?.get() ?: return@forEach
                    )
                }
            }
        }
    }

    /**
     * Emits audio levels of the current user's ssrc reports with mediaType audio. Skips ssrc
     * reports without mediaType audio.
     */
    private fun handleConnectionReports(
        userId: String,
        stats: Array<StatsReport>
    ) {
        val ssrcReports = stats.filter { it.type == "ssrc" }
        ssrcReports.forEach { report ->
            if (report.values.none { it.name == "mediaType" && it.value == "audio" }) return@forEach
            emitAudioLevels(userId, report)
        }
    }

    /**
     * We don't need to filter by kind, because we're already querying based on track.
     */
    private fun handleTrackReports(userId: String, stats: Array<StatsReport>) {
        val ssrcReport = stats.firstOrNull { it.type == "ssrc" } ?: return
        emitAudioLevels(userId, ssrcReport)
    }

    /**
     * Emits audio levels for the given user id.
     */
    private fun emitAudioLevels(userId: String, report: StatsReport) {
        report.values.forEach {
            if (it.name == "audioInputLevel" || it.name == "audioOutputLevel") {
                // Levels arrive as strings. toFloat throws NumberFormatException on non-numeric
                // text.
                val normalizedLevel = AudioLevelNormalizer.normalize(it.value.toFloat())
                statsSubject.onNext(TwoTuple(userId, normalizedLevel))
            }
        }
    }

    private fun startPolling() {
        // Keeps a repeated addTrack from starting a second interval while polling runs.
        if (disposables.isActive()) return
        // The first tick fires immediately (delay 0), then every 200 ms. Each tick polls every
        // tracked user.
        disposables.add(io.reactivex.Observable
            .interval(0, 200, TimeUnit.MILLISECONDS)
            .subscribeOn(statsScheduler)
            .doOnNext { pollStats() }
            .subscribeWith(ClickObserver<Any>()))
    }

    private fun stopPolling() {
        // Only the interval is cancelled. Tracked entries remain, and a later addTrack resumes
        // polling for them.
        disposables.clear()
    }

    fun getAudioLevels(): io.reactivex.Observable<TwoTuple<String, Float>> {
        // The subject is hot, so subscribers see only levels emitted after they subscribe.
        return statsSubject
    }

    /**
     * Stops polling for [StatsReport]s.
     */
    fun stop() {
        stopPolling()
    }

    /**
     * Adds the [PeerConnection] and [AudioTrack] of a user to the tracking info map and polls for
     * [StatsReport] changes from the [PeerConnection].
     *
     * If the user is already tracked, only the [AudioTrack] reference is updated.
     *
     * @param userId      an identifier for the remote audio
     * @param peerConnection the source producer for [StatsObserver] polling
     * @param audioTrack the source producer for [StatsObserver] callbacks
     */
    fun addTrack(userId: String, peerConnection: PeerConnection, audioTrack: AudioTrack) {
        if (!trackingInfo.containsKey(userId)) {
            trackingInfo[userId] = AudioTrackingInfo(
                WeakReference(peerConnection),
                WeakReference(audioTrack)
            )
        } else {
            // An existing entry keeps its first peer connection reference. Only the track is
            // replaced.
            trackingInfo[userId]?.audioTrack = WeakReference(audioTrack)
        }

        startPolling()
    }

    /**
     * Removes a user from the tracking info map by ID. Stops polling if the map contains no more
     * entries.
     */
    fun removeTrack(userId: String) {
        trackingInfo.remove(userId)
        // Polling continues while any user remains tracked.
        if (trackingInfo.isEmpty()) {
            stopPolling()
        }
    }

    companion object
}
