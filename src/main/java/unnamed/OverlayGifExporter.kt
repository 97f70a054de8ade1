/*
 * Renders an optional media bitmap, an optional background and a list of composer overlays into
 * bitmaps and an animated GIF. The constructor prepares overlay resources up front: one animated
 * decoder per image overlay URL and one decoded bitmap per text overlay file. exportGif picks a
 * render size, shrinks it so the longest edge is at most 700 pixels, and has renderFrame draw 15
 * frames that the encoder writes to a temp file. Each frame draws the background stretched to
 * fill, then the placed media, then overlays in list order. Every entry point asserts a background
 * thread, construction included.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Exports a list of animated ComposerOverlays into a GIF at the given aspect ratio
 */
class OverlayGifExporter(
    private val context: Context,
    private val mediaPair: zkr<Bitmap, ComposerTransform>?,
    private val backgroundBitmap: Bitmap?,
    private val aspectRatio: Float,
    private val overlays: List<ComposerOverlay>
) {
    companion object {
        /**
         * One second, split by the frame rate in frameDelayMs.
         */
        private val frameDurationMillis = TimeUnit.SECONDS.toMillis(1)
        /**
         * Portrait full-HD size, used whenever there are overlays or no media size to copy.
         */
        val defaultSize = BitmapSize.of(1080, 1920)

        /**
         * Writes this bitmap as a JPEG to a file in the app's external files directory
         * @return the file path of the JPEG
         */
        fun Bitmap.saveAsJpeg(context: Context): String {
            ThreadChecks.ensureBackgroundThread()
            // createTempFile adds a unique part to the prefix, so repeated exports never overwrite
            // each other.
            val file = File.createTempFile("fleets_jpeg_", ".jpg", context.getExternalFilesDir(null))
            FileOutputStream(file.path).use { fos ->
                compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }
            return file.path
        }

        /**
         * Crops this bitmap to the [relativeRectangle]
         * @return the cropped bitmap, or this bitmap when [relativeRectangle] is null
         */
        fun Bitmap.cropToRect(relativeRectangle: CropRect?): Bitmap {
            ThreadChecks.ensureBackgroundThread()
            if (relativeRectangle == null) {
                return this
            }
            // The relative rectangle is turned into pixels against this bitmap's own width and
            // height.
            val cropRect = relativeRectangle.toRect(BitmapSize.of(width, height))
            return Bitmap.createBitmap(this, cropRect.left, cropRect.top, cropRect.width(), cropRect.height())
        }


        /**
         * Loads a bitmap with the given [userSuppliedRotation], reading, applying, and fixing up the rotation from the bitmap's EXIF data if needed
         * @param path the file path of the bitmap
         * @param userSuppliedRotation the angle specified by the user
         * @return the rotated bitmap
         */
        fun loadBitmapWithExif(path: String, userSuppliedRotation: Int? = null): Bitmap {
            ThreadChecks.ensureBackgroundThread()
            val exif = ExifInterface(path)
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            var bitmap = BitmapFactory.decodeFile(path)
            var orientationDegrees = 0
            // Any other orientation, such as undefined or a mirrored value, adds no rotation.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    orientationDegrees = 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    orientationDegrees = 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    orientationDegrees = 270
                }
            }

            // The user angle adds to the EXIF angle; for example, a user angle of 90 with
            // ORIENTATION_ROTATE_180 gives 270.
            val totalRotation = (userSuppliedRotation ?: 0) + orientationDegrees
            if (totalRotation != 0) {
                bitmap = rotateBitmap(bitmap, totalRotation)
            }
            return bitmap
        }


        private fun rotateBitmap(source: Bitmap, angle: Int): Bitmap {
            ThreadChecks.ensureBackgroundThread()
            val matrix = Matrix()
            matrix.postRotate(angle.toFloat())
            // The matrix rotates while copying, so for 90 or 270 the result has width and height
            // swapped; true turns on filtering.
            val rotatedBitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            return rotatedBitmap
        }

        private fun fitToAspect(size: BitmapSize, aspectRatio: Float): BitmapSize {
            // Below ratio 1 the smaller edge is passed as width and the larger as height, giving a
            // portrait size; otherwise the order is landscape. For example, 1080x1920 at 0.5625
            // stays 1080x1920, and at 1.5 becomes 1920x1080 before cropping.
            val (longestEdge, shortestEdge) = if (aspectRatio < 1.0f) {
                Math.min(size.widthPixels, size.heightPixels) to
                        Math.max(size.widthPixels, size.heightPixels)
            } else {
                Math.max(size.widthPixels, size.heightPixels) to
                        Math.min(size.widthPixels, size.heightPixels)
            }
            return BitmapSize.of(longestEdge, shortestEdge).cropToAspectRatio(aspectRatio)
        }

        private fun frameDelayMs(frameRate: Int): Int {
            // At 5 frames per second this gives 1000 * 0.2 = 200 ms per frame.
            val frameDelayMillis = frameDurationMillis.toFloat() * (1.0f / frameRate)
            return frameDelayMillis.toInt()
        }

        private fun drawPlacedBitmap(canvas: Canvas, bitmap: Bitmap, transform: ComposerTransform) {
            // Both translations are multiplied by the canvas width. With a 393-pixel canvas and
            // translationX 0.5, x is 196.5; a 200-pixel bitmap then gets offsetX 96.5.
            val x = canvas.width * transform.translationX
            val y = canvas.width * transform.translationY
            val offsetX = x - bitmap.width / 2
            val offsetY = y - bitmap.height / 2
            // The scale is a fraction of the canvas width: 393 * 0.5 / 200 = 0.9825 draws the
            // bitmap at half the canvas width.
            val scale = (canvas.width * transform.scale).toFloat() / bitmap.width
            val matrix = Matrix()
            // Rotation and scale both pivot on the bitmap's center, so the final translate puts
            // that center at (x, y).
            matrix.setRotate(transform.rotation.toFloat(), bitmap.width / 2.toFloat(), bitmap.height / 2.toFloat())
            matrix.postScale(scale, scale, bitmap.width / 2.toFloat(), bitmap.height / 2.toFloat())
            matrix.postTranslate(offsetX.toFloat(), offsetY.toFloat())
            canvas.drawBitmap(bitmap, matrix, null)
        }
    }

    /**
     * Keyed by the URL string; two overlays with the same URL end up with one decoder, the one
     * made last.
     */
    private val imageOverlays: MutableMap<String, AnimatedStickerDecoder> = mutableMapOf()
    /**
     * Keyed by file path, filled only for text overlays that have both a file and a path.
     */
    private val fileOverlayBitmaps: MutableMap<String, Bitmap> = mutableMapOf()

    /**
     * Decodes every text overlay file up front, so renderFrame only draws and never reads files.
     */
    init {
        ThreadChecks.ensureBackgroundThread()
        overlays.forEach { overlay ->
            if (overlay is ComposerOverlayImage) {
                imageOverlays[overlay.imageURL.toString()] = AnimatedStickerDecoder(overlay.imageURL)
            } else if (overlay is ComposerOverlayText) {
                if (overlay.file != null && overlay.file.path != null) {
                    val path = overlay.file.path
                    fileOverlayBitmaps[path] = BitmapFactory.decodeFile(path)
                }
            }
        }
    }

    /**
     * renderFrame and exportGif use these decoders, so call this only after the last frame has
     * been drawn.
     */
    fun releaseImages() {
        imageOverlays.forEach { (_, imageOverlay) ->
            imageOverlay.release()
        }
    }

    /**
     * Creates a GIF file in the app's external files directory and renders the media and overlays into it
     * @return the file path where the GIF is saved
     */
    fun exportGif(): String {
        ThreadChecks.ensureBackgroundThread()
        val file = File.createTempFile("fleets_gif_", ".gif", context.getExternalFilesDir(null))
        val encoder = AnimatedGifEncoder()
        // 200 ms per frame, the same step renderFrame uses to pick sticker animation times, so the
        // GIF plays at real speed.
        encoder.setDelay(frameDelayMs(5))
        encoder.setRepeat(0)
        encoder.start(file.path)

        // 15 frames of 200 ms give a 3-second GIF.
        val frameCount = 15
        // Choose the size for the full render
        val renderSize = (when {
                // The when result is fitted to the aspect ratio; if it is null, defaultSize is
                // used unfitted, though renderFrame fits each frame again.
                overlays.isNotEmpty() -> defaultSize
                // Mimic the input dimensions if possible when there's no overlays
                mediaPair != null -> BitmapSize.of(mediaPair.c().width, mediaPair.c().height)
                else -> null
            }?.let { size -> fitToAspect(size, aspectRatio) }
                ?: defaultSize)

        // Shrink the frames so that their longest edge is at most 700 pixels
        val maxResizeDimension = 700
        // For a 1080x1920 render, 700 / 1920 = 0.3646, giving 393x700 frames. A size already
        // within 700 pixels keeps ratio 1.
        val resizeRatio = minOf(1f, maxResizeDimension / maxOf(renderSize.widthPixels, renderSize.heightPixels).toFloat())
        val resizeSize = BitmapSize.of(
                (renderSize.widthPixels * resizeRatio).toInt(), (renderSize.heightPixels * resizeRatio).toInt()
        )

        (0 until frameCount).forEach { frameIdx ->
            encoder.addFrame(renderFrame(resizeSize, frameIdx))
        }

        encoder.finish()
        return file.path
    }

    /**
     * Renders the background, the media and the overlays for the frame at [frameIndex]
     */
    fun renderFrame(maxSize: BitmapSize, frameIndex: Int): Bitmap {
        ThreadChecks.ensureBackgroundThread()
        // Frames take the aspect ratio's orientation, with maxSize as the starting size.
        val size = fitToAspect(maxSize, aspectRatio)
        val myImage = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(myImage)

        // The background is stretched to the full frame, whatever its own aspect ratio.
        backgroundBitmap?.let {
            val src = Rect(0, 0, it.width, it.height)
            val dest = Rect(0, 0, size.widthPixels, size.heightPixels)
            canvas.drawBitmap(it, src, dest, null)
        }

        mediaPair?.let {
            val mediaBitmap = it.c()
            val mediaTransform = it.d()
            drawPlacedBitmap(canvas, mediaBitmap, mediaTransform)
        }

        overlays.forEach { overlay ->
            if (overlay is ComposerOverlayText) {
                val file = overlay.file ?: return@forEach
                val path = file.path ?: return@forEach
                // A path that was set but has no bitmap is an error, not a skip, unlike a missing
                // file or path.
                val bitmap = fileOverlayBitmaps[path] ?: throw IllegalStateException("No file found for text overlay at $path")
                val src = Rect(0, 0, bitmap.width, bitmap.height)
                val dest = Rect(0, 0, size.widthPixels, size.heightPixels)
                // Text overlay bitmaps cover the whole frame, stretched like the background.
                canvas.drawBitmap(bitmap, src, dest, null)
            } else if (overlay is ComposerOverlayImage) {
                val imageOverlay = imageOverlays[overlay.imageURL.toString()] ?: return@forEach

                // Frame 3 asks the decoder for the image at 600 ms.
                val time = frameDelayMs(5) * frameIndex
                // A frame the decoder cannot supply for this time is skipped, leaving the canvas
                // as drawn so far.
                val frame = imageOverlay.renderFrame(time) ?: return@forEach
                drawPlacedBitmap(canvas, frame, overlay.transform)
            }
        }
        return myImage
    }
}
