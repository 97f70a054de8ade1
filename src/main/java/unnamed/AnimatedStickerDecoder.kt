/*
 * Downloads a sticker from a URL while it is being built and hands out bitmaps for given playback
 * times. A URL whose path is typed as WebP is decoded with WebPImage. Frame timing is derived from
 * the frame durations, and a full-size bitmap is kept as a running composite. Any other image is
 * decoded once into a single bitmap. renderFrame maps a time to a frame index and composes forward
 * from the last composed frame, tracking progress in AnimatedFrames.currentFrame. release frees
 * the native image and both bitmaps.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import com.facebook.animated.webp.WebPFrame
import com.facebook.animated.webp.WebPImage
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.nio.ByteBuffer

class AnimatedStickerDecoder @Throws(IOException::class) constructor(stickerUrl: URL) {
    private val animatedDrawableUtil = gl0()
    private var frames: AnimatedFrames? = null
    private var staticBitmap: Bitmap? = null

    init {
        // The connection and stream reads below block, so the constructor must run off the main
        // thread.
        Assertions.assertNotMainThread()
        val connection: URLConnection = stickerUrl.openConnection()
        connection.connect()
        connection.getInputStream().use { stream ->
            if (ImageType.fromPath(stickerUrl.getPath()) === ImageType.WEBP) {
                // The whole body is read first, so capacity matches the bytes actually received.
                val body = ByteArrayOutputStream()
                stream.use {
                    val bytes = ByteArray(4096)
                    var read: Int
                    while (stream.read(bytes).also { read = it } != -1) {
                        body.write(bytes, 0, read)
                    }
                }
                val buffer: ByteBuffer = ByteBuffer.allocateDirect(body.size())
                buffer.put(body.toByteArray())

                val webPImage: WebPImage = WebPImage.createFromByteBuffer(buffer, null)
                // A WebP with no frame durations cannot be timed, so construction fails instead of
                // producing a decoder that cannot play.
                val frameDurations = webPImage.frameDurations
                    ?: throw IllegalStateException("WebP file specifies no frame durations")
                animatedDrawableUtil.a(frameDurations)
                // This becomes rawFrameBitmap, a scratch target that each frame is rendered into
                // before being drawn onto the composite.
                val bitmap = Bitmap.createBitmap(webPImage.width, webPImage.height, Bitmap.Config.ARGB_8888)
                val duration = animatedDrawableUtil.d(frameDurations)
                val frameTimestamps = animatedDrawableUtil.c(frameDurations)
                frames = AnimatedFrames(webPImage, bitmap, duration, frameTimestamps)
                // For WebP, staticBitmap is the running composite that renderFrame draws frames
                // onto, not a finished image.
                staticBitmap =
                    Bitmap.createBitmap(webPImage.width, webPImage.height, Bitmap.Config.ARGB_8888)
            } else {
                // A non-WebP image is decoded once, and renderFrame returns this same bitmap for
                // every time.
                frames = null
                staticBitmap = BitmapFactory.decodeStream(stream)
            }
        }
    }

    fun renderFrame(presentationTimeMs: Int): Bitmap? {
        val animatedFrames = frames
        if (animatedFrames == null) {
            return staticBitmap
        }
        val webPImage: WebPImage = animatedFrames.webPImage
        val totalDuration: Int = animatedFrames.totalDuration
        // A zero total would make the modulo below divide by zero.
        if (totalDuration == 0) {
            throw IllegalStateException("totalDuration should not be 0")
        }
        val frameTimestamps = animatedFrames.frameTimestamps
        // Times wrap around the loop: with totalDuration 1000, a time of 2350 ms looks up the
        // frame at 350 ms.
        val nextFrame = animatedDrawableUtil.b(frameTimestamps, presentationTimeMs % totalDuration)
        val bitmap = staticBitmap
            ?: throw IllegalStateException("load() should be called first")
        val renderBitmap: Bitmap = animatedFrames.rawFrameBitmap
        var prevFrame: Int = animatedFrames.currentFrame
        // When the frame is the same as on the last call there is nothing to compose, so a copy of
        // the current composite is returned.
        if (prevFrame == nextFrame) {
            return bitmap.copy(bitmap.getConfig(), false)
        }
        // Moving backwards means playback wrapped, so the composite is cleared and rebuilt from
        // frame 0. For example, last 5 and next 1 composes frames 0 and 1.
        if (nextFrame < prevFrame) {
            bitmap.eraseColor(0)
            animatedFrames.currentFrame = -1
            prevFrame = -1
        }
        val canvas = Canvas(bitmap)
        if (prevFrame <= nextFrame) {
            // Composes the frames after the last rendered one up to the requested frame
            var i = prevFrame
            while (true) {
                if (i >= 0) {
                    val frameInfo: WebPFrame = webPImage.getFrame(i)
                    // Example with prevFrame 2 and nextFrame 4: frame 2 is cleared only if it
                    // disposes to background, frame 3 is either cleared or drawn, and frame 4 is
                    // drawn. A frame before nextFrame that disposes to background is only cleared
                    // and never drawn, because its area would be erased before the target frame
                    // anyway.
                    if (i < nextFrame && frameInfo.shouldDisposeToBackgroundColor()) {
                        val paint = Paint()
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
                        canvas.drawRect(
                            frameInfo.xOffset.toFloat(),
                            frameInfo.yOffset.toFloat(),
                            (frameInfo.xOffset + frameInfo.width).toFloat(),
                            (frameInfo.yOffset + frameInfo.height).toFloat(),
                            paint
                        )
                    } else if (i > prevFrame) {
                        frameInfo.renderFrame(frameInfo.width, frameInfo.height, renderBitmap)
                        canvas.drawBitmap(
                            renderBitmap,
                            Rect(0, 0, frameInfo.width, frameInfo.height),
                            Rect(
                                frameInfo.xOffset,
                                frameInfo.yOffset,
                                frameInfo.xOffset + frameInfo.width,
                                frameInfo.yOffset + frameInfo.height
                            ),
                            Paint().apply {
                                // A blending frame is drawn over the composite; any other frame
                                // replaces the pixels in its rectangle.
                                xfermode = PorterDuffXfermode(
                                    if (frameInfo.isBlendWithPreviousFrame()) PorterDuff.Mode.SRC_OVER else PorterDuff.Mode.SRC
                                )
                            }
                        )
                    }
                    // Each WebPFrame is released after use, whichever branch ran.
                    frameInfo.dispose()
                }
                if (i == nextFrame) {
                    break
                }
                i++
            }
        }
        animatedFrames.currentFrame = nextFrame
        // Callers get an immutable copy, so the composite can keep changing on later calls without
        // altering bitmaps already returned.
        return bitmap.copy(bitmap.getConfig(), false)
    }

    /**
     * After release, renderFrame throws for a WebP sticker because staticBitmap is null, and
     * returns null for a static one.
     */
    fun release() {
        if (frames != null) {
            frames!!.currentFrame = 0
            frames!!.webPImage.dispose()
            frames!!.rawFrameBitmap.recycle()
        }
        if (staticBitmap != null) {
            staticBitmap!!.recycle()
        }
        staticBitmap = null
    }

    private class AnimatedFrames(
        val webPImage: WebPImage, val rawFrameBitmap: Bitmap, val totalDuration: Int,
        val frameTimestamps: IntArray
    ) {
        /**
         * -1 means nothing has been composed yet, so the first render starts from frame 0.
         */
        var currentFrame: Int = -1
    }
}
