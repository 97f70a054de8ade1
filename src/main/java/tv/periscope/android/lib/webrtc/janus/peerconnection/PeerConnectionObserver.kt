/*
 * Turns WebRTC PeerConnection.Observer callbacks for one peer session into RxJava streams. Track
 * additions and removals and ICE candidates go to one event stream, with each event tagged by the
 * session info. ICE connection state and overall connection state each get a separate stream.
 * Callbacks whose data nothing consumes are only logged. Connection, ICE connection and gathering
 * changes are logged at the regular level and the rest at verbose. Because every stream is a
 * PublishSubject, a subscriber sees only events emitted after it subscribes, and anything earlier
 * is lost to it.
 */
package tv.periscope.android.lib.webrtc.janus.peerconnection

import io.reactivex.Observable

import io.reactivex.subjects.PublishSubject
import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.RtpReceiver

import tv.periscope.android.lib.webrtc.WebRTCLogger
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.BasePeerConnectionObserverEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverAddAudioTrackEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverAddVideoTrackEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverIceCandidateEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverIceStatusEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverRemoveAudioTrackEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverRemoveVideoTrackEvent
import tv.periscope.android.lib.webrtc.janus.peerconnection.event.PeerConnectionObserverStatusEvent

import unnamed.PeerConnectionSession

class PeerConnectionObserver(
    private val info: PeerConnectionSession,
    private val webRTCLogger: WebRTCLogger
) :
    PeerConnection.Observer {

    /**
     * Carries track add and remove events and ICE candidates; each event includes info so
     * downstream code can tell which participant it concerns.
     */
    private val eventSubject = PublishSubject.create<BasePeerConnectionObserverEvent>()
    val events: Observable<BasePeerConnectionObserverEvent>
        get() = eventSubject

    /**
     * Kept apart from events so that ICE state watchers need not filter or cast the base event
     * type.
     */
    private val iceEventStatusConnection = PublishSubject.create<PeerConnectionObserverIceStatusEvent>()
    val iceEventStatusConnectionStatus: Observable<PeerConnectionObserverIceStatusEvent>
        get() = iceEventStatusConnection

    private val eventStatusConnection = PublishSubject.create<PeerConnectionObserverStatusEvent>()
    val eventStatusConnectionStatus: Observable<PeerConnectionObserverStatusEvent>
        get() = eventStatusConnection

    /**
     * Only the first video track and the first audio track are forwarded, video before audio. A
     * stream with two video tracks yields one video event, and a stream with no tracks produces
     * only the log line.
     */
    override fun onAddStream(stream: MediaStream) {
        val hasVideo = stream.videoTracks.firstOrNull()
        val hasAudio = stream.audioTracks.firstOrNull()

        logVerbose("onAddStream Video: ${hasVideo != null} Audio: ${hasAudio != null} (${info.userId})")
        if (hasVideo != null) eventSubject.onNext(PeerConnectionObserverAddVideoTrackEvent(info, hasVideo))
        if (hasAudio != null) eventSubject.onNext(PeerConnectionObserverAddAudioTrackEvent(info, hasAudio))
    }

    override fun onAddTrack(receiver: RtpReceiver?, streams: Array<MediaStream>?) {
        logVerbose("onAddTrack (${info.userId})")
    }

    override fun onConnectionChange(state: PeerConnection.PeerConnectionState?) {
        // Only this log line includes startTimeMillis alongside the user id.
        log("onConnectionChange: ${state?.name} (${info.userId} | ${info.startTimeMillis})")
        // A null state is logged as "null" but not emitted, so subscribers never receive a null
        // state.
        state?.let { eventStatusConnection.onNext(PeerConnectionObserverStatusEvent(it)) }
    }

    override fun onDataChannel(channel: DataChannel?) {
        logVerbose("onDataChannel (${info.userId})")
    }

    override fun onIceCandidate(iceCandidate: IceCandidate) {
        logVerbose("onIceCandidate (${info.userId})")

        // Every candidate is forwarded unfiltered, one event per callback, in the order WebRTC
        // reports them.
        eventSubject.onNext(PeerConnectionObserverIceCandidateEvent(info, iceCandidate))
    }

    override fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?) {
        logVerbose("onIceCandidatesRemoved (${info.userId})")
    }

    override fun onIceConnectionChange(state: PeerConnection.IceConnectionState?) {
        log("onIceConnectionChange ${state?.name} (${info.userId})")
        // As with onConnectionChange, a null ICE state is logged but never emitted.
        state?.let { iceEventStatusConnection.onNext(PeerConnectionObserverIceStatusEvent(it)) }
    }

    override fun onIceConnectionReceivingChange(receiving: Boolean) {
        logVerbose("onIceConnectionReceivingChange Receiving: $receiving (${info.userId})")
    }

    override fun onIceGatheringChange(state: PeerConnection.IceGatheringState?) {
        log("onIceGatheringChange State: ${state?.name} (${info.userId})")
    }

    /**
     * Mirrors onAddStream by emitting removal events for the first video and first audio track
     * only, so removals match the tracks that were announced on add.
     */
    override fun onRemoveStream(stream: MediaStream) {
        val hasVideo = stream.videoTracks.firstOrNull()
        val hasAudio = stream.audioTracks.firstOrNull()

        logVerbose("onRemoveStream Video: ${hasVideo != null} Audio: ${hasAudio != null} (${info.userId})")
        if (hasVideo != null) eventSubject.onNext(PeerConnectionObserverRemoveVideoTrackEvent(info, hasVideo))
        if (hasAudio != null) eventSubject.onNext(PeerConnectionObserverRemoveAudioTrackEvent(info, hasAudio))
    }

    override fun onRemoveTrack(receiver: RtpReceiver?) {
        logVerbose("onRemoveTrack (${info.userId})")
    }

    override fun onRenegotiationNeeded() {
        logVerbose("onRenegotiationNeeded (${info.userId})")
    }

    override fun onSignalingChange(state: PeerConnection.SignalingState?) {
        logVerbose("onSignalingChange ${state?.name} (${info.userId})")
    }

    /**
     * Both helpers prefix TAG so that this observer's lines can be picked out of the shared WebRTC
     * log. log writes at the regular level and logVerbose at the verbose level.
     */
    private fun log(s: String) {
        webRTCLogger.log("$TAG: $s")
    }

    private fun logVerbose(s: String) {
        webRTCLogger.logVerbose("$TAG: $s")
    }

    companion object {
        const val TAG = "PeerConnection"
    }
}
