/*
 * Declares the WebRTC factory operations: creating audio and video sources and tracks, creating
 * peer connections, and setting an initial bitrate in bits per second. Every create method may
 * return null.
 */
package unnamed

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

interface PeerConnectionFactoryDelegate {
    fun createAudioSource(constraints: MediaConstraints?): AudioSource?

    fun createAudioTrack(id: String, source: AudioSource): AudioTrack?

    fun createPeerConnection(rtcConfig: PeerConnection.RTCConfiguration?, constraints: MediaConstraints?, observer: PeerConnection.Observer?): PeerConnection?

    fun createVideoSource(): VideoSource?

    fun createVideoTrack(id: String, source: VideoSource): VideoTrack?

    fun setInitialBitrateBps(initialBitrateBps: Int)
}
