/*
 * Maps confirm and cancel callbacks onto an audio track. Confirm disables the track, while cancel
 * enables it again and sets its volume to 2.5.
 */
package unnamed

import org.webrtc.AudioTrack

class WebRtcAudioSource(private val audioTrack: AudioTrack) : TipJarActionListener {
    override fun onConfirm() {
        audioTrack.setEnabled(false)
    }

    override fun onCancel() {
        audioTrack.setEnabled(true)
        audioTrack.setVolume(2.5)
    }

    /**
     * Equality and the hash code rest only on the wrapped track.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as WebRtcAudioSource

        if (audioTrack != other.audioTrack) return false

        return true
    }

    override fun hashCode(): Int {
        return audioTrack.hashCode()
    }
}
