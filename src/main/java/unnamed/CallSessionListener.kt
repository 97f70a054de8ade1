/*
 * Defines the contract for one WebRTC call participant. It covers lifecycle (start, close, dispose
 * and the started and enabled checks), adding, removing and unbinding local and remote audio and
 * video tracks per PeerConnectionSession, and reacting to ICE connection changes and errors. Track
 * callbacks name the session they belong to, so an implementation can serve several peer
 * connections. Audio tracks are created through this listener from an id and media constraints
 * rather than directly.
 */
package unnamed

import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.VideoTrack

interface CallSessionListener {
    fun start()
    fun isStarted(): Boolean
    fun isEnabled(): Boolean
    fun setDebugName(peerConnectionConfig:String)
    fun attachListener(listener:RequestState)
    fun onIceConnectionChange(session:PeerConnectionSession, iceConnectionState:PeerConnection.IceConnectionState?)
    fun addVideoTrack(session:PeerConnectionSession, localVideoTrack:VideoTrack?)
    fun removeVideoTrack(session:PeerConnectionSession, localVideoTrack:VideoTrack?)
    fun unbindVideoTrack(session:PeerConnectionSession, localVideoTrack: VideoTrack)
    fun close()
    fun getVideoTrack(): VideoTrack?
    fun addRemoteAudioTrack(session: PeerConnectionSession, remoteAudioTrack: AudioTrack)
    fun onError(peerConnectionSession: PeerConnectionSession, error: Error)
    fun removeAudioTrack(peerConnectionSession: PeerConnectionSession, audioTrack: AudioTrack)
    fun unbindAudioTrack(session: PeerConnectionSession, audioTrack: AudioTrack)
    /**
     * Returns a non-null track, so implementations must build one for every id and constraint set
     * passed in.
     */
    fun createAudioTrack(trackId: String, mediaConstraints: MediaConstraints) : AudioTrack
    fun dispose()
}
