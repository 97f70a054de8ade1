/*
 * Per-user WebRTC session state: the PeerConnection, its audio and video senders, timestamps,
 * retry and negotiation flags, and a connection state. DisposableSlot holds at most one Rx
 * subscription at a time. It is cleared by release() and by the first
 * markInitialConnectionComplete call. release() disposes the connection. closeConnection() closes
 * it, stops the event log and disposes it. Both methods then drop the reference.
 */
package unnamed

import io.reactivex.internal.disposables.DisposableHelper
import java.util.concurrent.atomic.AtomicReference
import org.webrtc.PeerConnection
import org.webrtc.RtpSender

class PeerConnectionSession(
    val userId: String,
    val role: ParticipantRole3
) {
    val disposableSlot = DisposableSlot()
    var startTimeMillis: Long = 0
    var lastMessageTimeMillis: Long = 0
    var disconnectTimeMillis: Long = 0
    var pendingTimeoutMillis: Long? = null
    var peerConnection: PeerConnection? = null
    var remoteStreamId: String? = null
    var audioSender: RtpSender? = null
    var videoSender: RtpSender? = null

    var negotiated = false
    var iceRestarting = false
    private var initialConnectionDone = false
    var retryCount = 0
    var state = ConnectionState2.DISCONNECTED

    val isWebRtcUp: Boolean
        get() = state == ConnectionState2.WEB_RTC_UP

    val isPeerConnected: Boolean
        get() = peerConnection?.connectionState() == PeerConnection.PeerConnectionState.CONNECTED

    fun release() {
        disposableSlot.clear()
        // Disposes the connection if it is still held and drops the reference.
        peerConnection?.dispose()
        peerConnection = null
        audioSender = null
        videoSender = null
    }

    /**
     * Audio playout and recording are switched off only when this session belongs to
     * currentUserId. Sessions for other users skip that step.
     */
    fun closeConnection(currentUserId: String) {
        peerConnection?.let { pc ->
            pc.close()
            pc.stopRtcEventLog()
            if (userId == currentUserId) {
                pc.setAudioPlayout(false)
                pc.setAudioRecording(false)
            }
            pc.dispose()
        }
        peerConnection = null
    }

    fun markInitialConnectionComplete(log: (String) -> Unit) {
        // The flag limits this to one run. Later calls neither log nor clear the slot.
        if (initialConnectionDone) {
            return
        }

        initialConnectionDone = true
        log("Marking initial connection to $userId as complete")
        disposableSlot.clear()
    }

    class DisposableSlot {
        private val disposableRef = AtomicReference<Disposable?>()

        fun clear(): Boolean = DisposableHelper.set(disposableRef, null)

        fun isActive(): Boolean {
            val disposable = disposableRef.get()
            return disposable != null && !disposable.isDisposed
        }

        /**
         * DisposableHelper.replace swaps in the new subscription without disposing the old one.
         * clear() disposes whatever it removes.
         */
        fun replace(next: Disposable): Boolean {
            return DisposableHelper.replace(disposableRef, next)
        }
    }
}
