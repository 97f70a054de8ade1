/*
 * Implements PeerConnectionFactoryDelegate by forwarding each call to a wrapped WebRTC
 * PeerConnectionFactory, so callers can depend on the interface rather than on the factory itself.
 * Audio and video sources, tracks and peer connections all come from the one factory passed in.
 * Bitrate and clock offset setters also go straight to it.
 */
package tv.periscope.android.lib.webrtc

import org.webrtc.AudioSource
import org.webrtc.AudioTrack
import org.webrtc.MediaConstraints
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.VideoSource
import org.webrtc.VideoTrack

import unnamed.PeerConnectionFactoryDelegate

class PeerConnectionFactoryDelegateImpl(private val peerConnectionFactory: PeerConnectionFactory) :
    PeerConnectionFactoryDelegate {
    override fun createAudioSource(constraints: MediaConstraints): AudioSource =
        peerConnectionFactory.createAudioSource(constraints)

    override fun createAudioTrack(id: String, source: AudioSource): AudioTrack = peerConnectionFactory.createAudioTrack(id, source)

    /**
     * Passes false as the isScreencast argument, so every video source made here is set up for
     * ordinary capture rather than screen sharing.
     */
    override fun createVideoSource(): VideoSource = peerConnectionFactory.createVideoSource(false)

    /**
     * The result is nullable because the factory can fail to build a connection, so callers must
     * handle null.
     */
    override fun createPeerConnection(
        rtcConfig: PeerConnection.RTCConfiguration,
        constraints: MediaConstraints,
        observer: PeerConnection.Observer
    ): PeerConnection? =
        peerConnectionFactory.createPeerConnection(rtcConfig, constraints, observer)

    override fun createVideoTrack(id: String, source: VideoSource): VideoTrack = peerConnectionFactory.createVideoTrack(id, source)

    override fun setInitialBitrateBps(bps: Int) = "setInitialBitrateBps : $bps".let {
        peerConnectionFactory.setInitialBitrate(bps)
    }

    /**
     * This method is not part of the delegate interface, so only code holding this concrete type
     * can set the offset, which is given in seconds.
     */
    fun setClockOffsetSeconds(offset: Double) = "setClockOffsetSeconds : $offset".let {
        peerConnectionFactory.setClockOffset(offset)
    }
}
