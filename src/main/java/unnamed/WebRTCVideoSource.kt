/*
 * Routes one VideoTrack to at most one target's SurfaceViewRenderer at a time by adding and
 * removing the renderer as a sink. bind moves the track off the previous target before it attaches
 * the new one. Equality follows the wrapped track.
 */
package unnamed

import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoTrack

/**
 * Holds the videoTrack to be bound in different HydraVideoTargets
 */
class WebRTCVideoSource(private val videoTrack: VideoTrack) : HydraVideoBinding {
    private var currentTarget: HydraVideoTarget? = null
    override fun bind(hydraVideoTarget: HydraVideoTarget) {
        // A target without a renderer is ignored, and the previous target stays attached.
        val renderer: SurfaceViewRenderer? = hydraVideoTarget.renderer ?: return

        if (currentTarget != null) {
            // unregister the previous target
            detach()
        }

        videoTrack.addSink(renderer)
        hydraVideoTarget.hideTextureView()
        currentTarget = hydraVideoTarget
    }

    override fun detach() {
        currentTarget ?: return
        // If the current target has lost its renderer, currentTarget stays set, and a later bind
        // calls detach again.
        val renderer: SurfaceViewRenderer = currentTarget?.renderer ?: return
        videoTrack.removeSink(renderer)
        currentTarget = null
    }

    override fun dispose() {
        detach()
        // The sink is removed before the track is disposed. An IllegalStateException from dispose,
        // which may mean the track is already released, is swallowed.
        try {
            videoTrack.dispose()
        } catch (e: IllegalStateException) {
            // ignored
        }
    }

    /**
     * Two sources that wrap the same track are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val otherVideoSink = other as WebRTCVideoSource
        if (videoTrack != otherVideoSink.videoTrack) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return videoTrack.hashCode()
    }
}
