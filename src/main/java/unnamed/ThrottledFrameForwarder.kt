/*
 * Turns each drawn camera texture into a WebRTC video frame and hands it to a capturer observer,
 * dropping draws that arrive faster than the configured frame rate. For each accepted draw, onDraw
 * wraps the OES texture in a texture buffer and mirrors it if asked. It then crops a centered
 * region matching the output aspect, scales it, and posts the frame to the camera thread handler.
 * Preview width, height and max frame rate are read on every draw, so setter changes apply from
 * the next frame.
 */
package unnamed

import android.graphics.Matrix
import android.os.Handler
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import org.webrtc.CapturerObserver
import org.webrtc.RendererCommon
import org.webrtc.TextureBufferImpl
import org.webrtc.VideoFrame

class ThrottledFrameForwarder(
    private val videoFrameReceiveListener: CameraBroadcastCapturer.VideoFrameReceiveListener,
    private val cameraThreadHandler: Handler,
    private val yuvConverter: SynchronizedYuvConverter,
    private val capturerObserver: CapturerObserver?,
) : Broadcaster.DrawCallback {

    companion object {
        private val ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1L)
    }

    private var lastFrameTimeMs = 0L
    private var previewWidth: Int = CaptureResolution.defaultResolution().width
    private var previewHeight: Int = CaptureResolution.defaultResolution().height
    private var maxFrameRate = 30

    override fun onDraw(
        textureId: Int,
        transformMatrix: FloatArray,
        previewSize: VideoSize,
        timestampNs: Long,
        previewRotation: Int,
        encoderRotation: Int,
        shouldMirror: Boolean,
    ) {
        val currTimeMs = Clock.currentTimeMillis()
        // Minimum gap between forwarded frames. At 30 fps it is 33.3 ms, so after a frame at 1000
        // ms a draw at 1020 ms is dropped and one at 1034 ms is sent. lastFrameTimeMs starts at 0,
        // so the first draw passes for any positive rate, while a rate of 0 gives an infinite gap
        // and drops every draw.
        val minFrameTimeMs = 1.0f / maxFrameRate * ONE_SECOND_MILLIS
        if (currTimeMs < lastFrameTimeMs + minFrameTimeMs) {
            return
        }

        lastFrameTimeMs = currTimeMs

        val width = previewSize.widthDimension
        val height = previewSize.heightDimension
        val androidTransformMatrix = RendererCommon.convertMatrixToAndroidGraphicsMatrix(transformMatrix)
        val textureBuffer = createTextureBuffer(width, height, androidTransformMatrix, textureId)
        val adjustedBuffer = rotateAndMirror(textureBuffer, previewRotation, shouldMirror)
        val rotation = computeFrameRotation(previewRotation)

        // scaling and cropping
        val resizedBuffer = cropAndScale(adjustedBuffer, rotation)

        // produce the frame.
        val rotatedFrame = VideoFrame(resizedBuffer, rotation, timestampNs)
        // The extra reference is for the posted task, which releases it after delivery. The
        // release at the end of onDraw drops this method's own reference, so the buffer stays
        // alive until the camera thread is done with it.
        rotatedFrame.retain()
        videoFrameReceiveListener.onCaptureStateChanged(shouldMirror)

        postFrame(rotatedFrame)

        rotatedFrame.release()
    }

    private fun computeFrameRotation(previewRotation: Int): Int {
        // Maps 0 to 90, 90 to 0, 180 to 270 and 270 to 180; adding 360 brings negative results
        // back into range.
        var rotation = 90 - previewRotation
        if (rotation < 0) {
            rotation += 360
        }
        return rotation
    }

    private fun postFrame(frameToSend: VideoFrame) {
        cameraThreadHandler.post {
            capturerObserver?.onFrameCaptured(frameToSend)
            frameToSend.release()
        }
    }

    private fun createTextureBuffer(width: Int, height: Int, androidTransformMatrix: Matrix, textureId: Int) =
        TextureBufferImpl(
            width,
            height,
            VideoFrame.TextureBuffer.Type.OES,
            textureId,
            androidTransformMatrix,
            cameraThreadHandler,
            yuvConverter,
            null,
        )

    private fun rotateAndMirror(textureBuffer: TextureBufferImpl, previewRotation: Int, shouldMirror: Boolean): VideoFrame.TextureBuffer {
        val transformMatrix = Matrix()
        // Translating to the center, scaling by -1 and translating back flips the texture about
        // its middle in normalized coordinates. Which axis is flipped depends on whether the
        // preview is turned a quarter turn.
        transformMatrix.preTranslate(0.5f, 0.5f)
        if (shouldMirror) {
            if (previewRotation != 90 && previewRotation != 270) {
                transformMatrix.preScale(1f, -1f)
            } else {
                transformMatrix.preScale(-1f, 1f)
            }
        }
        transformMatrix.preTranslate(-0.5f, -0.5f)
        return textureBuffer.applyTransformMatrix(transformMatrix, textureBuffer.width, textureBuffer.height)
    }

    private fun cropAndScale(buffer: VideoFrame.Buffer, rotation: Int): VideoFrame.Buffer {
        val captureWidth = previewWidth
        val captureHeight = previewHeight
        // The output is never taller than wide, so a 720x1280 preview gives 1280x720. For a
        // 640x480 input (ratio 1.33, below 1.78), the full width is kept and the height becomes
        // 360. That makes yOffset 60, and the 640x360 crop is scaled to 1280x720.
        val outputWidth = max(captureWidth, captureHeight)
        val outputHeight = min(captureWidth, captureHeight)
        val width = buffer.width.toFloat()
        val height = buffer.height.toFloat()
        val inputFramePreviewAspectRatio = width / height
        val outputFramePreviewAspectRatio = outputWidth.toFloat() / outputHeight
        val cropSize = if (outputFramePreviewAspectRatio > inputFramePreviewAspectRatio) {
            VideoSize.create(width.toInt(), (inputFramePreviewAspectRatio / outputFramePreviewAspectRatio * height).toInt())
        } else {
            VideoSize.create((outputFramePreviewAspectRatio / inputFramePreviewAspectRatio * width).toInt(), height.toInt())
        }
        val xOffset = (width.toInt() - cropSize.widthDimension) / 2
        val yOffset = (height.toInt() - cropSize.heightDimension) / 2

        val scaledBuffer = buffer.cropAndScale(
            xOffset,
            yOffset,
            cropSize.widthDimension,
            cropSize.heightDimension,
            outputWidth,
            outputHeight,
        )
        // Drops this method's reference to the input; only the scaled buffer goes back to onDraw.
        buffer.release()
        return scaledBuffer
    }

    fun setMaxFrameRate(maxFrameRate: Int) {
        this.maxFrameRate = maxFrameRate
    }

    fun setPreviewHeight(previewHeight: Int) {
        this.previewHeight = previewHeight
    }

    fun setPreviewWidth(previewWidth: Int) {
        this.previewWidth = previewWidth
    }

}
