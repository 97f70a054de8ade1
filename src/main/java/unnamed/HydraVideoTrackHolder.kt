/*
 * Wraps the current video track and capture mute state into a LocalStreamSource and pushes it to
 * the presenter whenever either changes. A null track gives a null sink, and a repeated mute
 * report is dropped.
 */
package unnamed

import org.webrtc.VideoTrack

class HydraVideoTrackHolder(private val hydraStreamPresenter: UserProfileActions?) : CameraBroadcastCapturer.VideoFrameReceiveListener {
    private var videoTrack: VideoTrack? = null
    private var isMuted = false

    private fun notifyPresenter() {
        val hydraVideoSink = if (videoTrack == null) null else HydraVideoSink(videoTrack!!)
        hydraStreamPresenter?.showDialog(LocalStreamSource(hydraVideoSink, isMuted))
    }

    fun setVideoTrack(videoTrack: VideoTrack?) {
        this.videoTrack = videoTrack
        notifyPresenter()
    }

    fun clearVideoTrack() {
        setVideoTrack(null)
    }

    override fun onCaptureStateChanged(isMuted: Boolean) {
        // Ignores duplicate mute reports so the presenter is not re-shown with identical state.
        if (this.isMuted == isMuted) {
            return
        }
        this.isMuted = isMuted
        notifyPresenter()
    }
}
