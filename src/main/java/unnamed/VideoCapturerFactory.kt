package unnamed

import org.webrtc.VideoCapturer

/**
 * A factory for creating instances of VideoCapturer.
 */
interface VideoCapturerFactory {
    /**
     * Creates a VideoCapturer used by WebRTC for media capture.
     *
     * @param videoFrameReceiveListener a listener for captured frames
     * @return an instance of [VideoCapturer]
     */
    fun createVideoCapturer(videoFrameReceiveListener: CameraBroadcastCapturer.VideoFrameReceiveListener): VideoCapturer
}
