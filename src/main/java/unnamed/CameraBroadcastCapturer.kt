/*
 * Adapts a camera broadcaster to WebRTC's VideoCapturer so that its drawn frames are forwarded
 * toward a WebRTC capturer observer. initialize stores the observer. startCapture builds a new
 * ThrottledFrameForwarder, installs it as the broadcaster's draw callback, applies the requested
 * format and reports the start. stopCapture only reports the stop, while dispose also releases the
 * YUV converter. The default forwarder receives whatever observer initialize stored before
 * startCapture ran.
 */
package unnamed

import android.content.Context
import org.webrtc.CapturerObserver
import org.webrtc.SurfaceTextureHelper
import org.webrtc.VideoCapturer
import tv.periscope.android.graphics.GLContext

class CameraBroadcastCapturer(
    private val cameraBroadcaster: Broadcaster,
    private val hydraCameraGLContext: GLContext,
    private val videoFrameReceiveListener: VideoFrameReceiveListener,
    webrtcTextureDelegateFactory: Factory<ThrottledFrameForwarder>? = null,
    yuvConverterFactory: Factory<SynchronizedYuvConverter?>? = null
) : VideoCapturer {
    private var capturerObserver: CapturerObserver? = null
    private var textureDelegate: ThrottledFrameForwarder? = null
    /**
     * Both factories are optional; without them, a forwarder factory bound to this instance and a
     * converter on the camera GL context are used.
     */
    private val textureDelegateFactory: Factory<ThrottledFrameForwarder> = webrtcTextureDelegateFactory ?: TextureDelegateFactory()
    private val yuvConverter: SynchronizedYuvConverter = yuvConverterFactory?.create() ?: SynchronizedYuvConverter(hydraCameraGLContext)

    private fun notifyCaptureStarted() {
        capturerObserver?.onCapturerStarted(false)
    }

    private fun notifyCaptureStopped() {
        capturerObserver?.onCapturerStopped()
    }

    override fun changeCaptureFormat(width: Int, height: Int, framerate: Int) {
        // A zero width or height leaves the forwarder untouched, and a non-positive framerate
        // keeps the current limit while the size still updates; before startCapture the null
        // delegate makes this a no-op.
        if (width != 0 && height != 0) {
            if (framerate > 0) {
                textureDelegate?.setMaxFrameRate(framerate)
            }
            textureDelegate?.setPreviewWidth(width)
            textureDelegate?.setPreviewHeight(height)
        }
    }

    override fun dispose() {
        stopCapture()
        yuvConverter.release()
    }

    override fun initialize(
        surfaceTextureHelper: SurfaceTextureHelper?,
        applicationContext: Context?,
        capturerObserver: CapturerObserver?
    ) {
        this.capturerObserver = capturerObserver
    }

    override fun isScreencast(): Boolean {
        return false
    }

    override fun startCapture(width: Int, height: Int, framerate: Int) {
        // A new forwarder is created on every start, replacing the previous one as the draw
        // callback.
        val delegate = textureDelegateFactory.create()
        textureDelegate = delegate
        cameraBroadcaster.setDrawCallback(delegate)
        changeCaptureFormat(width, height, framerate)
        notifyCaptureStarted()
    }

    override fun stopCapture() {
        notifyCaptureStopped()
    }

    interface VideoFrameReceiveListener {
        fun onCaptureStateChanged(capturing: Boolean)
    }

    /**
     * Inner class, so each create reads the outer capturer's current observer, the broadcaster
     * handler and the shared converter.
     */
    private inner class TextureDelegateFactory : Factory<ThrottledFrameForwarder> {
        override fun create(): ThrottledFrameForwarder {
            return ThrottledFrameForwarder(
                videoFrameReceiveListener,
                cameraBroadcaster.handler,
                yuvConverter,
                capturerObserver
            )
        }
    }
}
