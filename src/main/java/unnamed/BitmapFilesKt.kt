/*
 * Writes bitmaps to files and captures views as bitmaps. saveBitmapToCache compresses a bitmap
 * into the public cache directory, reports every IOException as a non-fatal error and returns null
 * when it fails. shareBitmapUri builds on it: it picks PNG or JPEG from the transparency flag and
 * wraps the file in a FileProvider content Uri. saveBitmapAsFile makes the same format choice but
 * leaves the writing to BitmapUtils.saveToTempFile. Both wrappers turn a null file into
 * FileNotFoundException. captureViewAsBitmap draws a view, centred and over an optional solid
 * background, onto a bitmap at least as large as a given minimum.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.view.View
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.max

/**
 * Saves bitmap to cache directory
 *
 * @param context Context of the application
 * @param compressFormat Which [Bitmap.CompressFormat] to use
 * @param fileName Name of the file
 * @param compression Value from 0 to 100 that will apply to bitmap quality
 */
fun Bitmap.saveBitmapToCache(
    context: Context,
    compressFormat: Bitmap.CompressFormat,
    fileName: String,
    compression: Int
): File? {
    // Every format other than PNG gets the jpg extension.
    val extension = when (compressFormat) {
        Bitmap.CompressFormat.PNG -> "png"
        else -> "jpg"
    }
    val cachePath = FileUtils.publicCacheDir(context)

    if (cachePath == null) {
        ErrorReporter.reportNonFatalError(IOException("Failed to get public cache directory"))
        return null
    }

    return try {
        val outputStream = FileOutputStream("$cachePath/$fileName.$extension")
        val compressed = this.compress(compressFormat, compression, outputStream)
        outputStream.close()
        // The result is checked only after the stream is closed, and a false return from compress
        // becomes an IOException, so it takes the same report-and-return-null path.
        if (!compressed) throw IOException("Failed to compress bitmap")

        // This file uses the same directory and name that the stream wrote to.
        File(cachePath, "$fileName.$extension")
    } catch (e: IOException) {
        ErrorReporter.reportNonFatalError(e)

        null
    }
}

/**
 * @return Uri for a bitmap to share
 */
@Throws(FileNotFoundException::class)
fun Bitmap.shareBitmapUri(
    context: Context,
    hasTransparency: Boolean,
    fileName: String = StringUtils.randomAlphanumeric(6),
    compression: Int = 90
): Uri {
    val file = saveBitmapToCache(
        context = context,
        compressFormat = when (hasTransparency) {
            true -> Bitmap.CompressFormat.PNG
            false -> Bitmap.CompressFormat.JPEG
        },
        fileName = fileName,
        compression = compression
    ) ?: throw FileNotFoundException()

    // The authority must match a FileProvider declared in the manifest, or getUriForFile throws
    // IllegalArgumentException.
    return FileProvider.getUriForFile(
        context,
        ApiHostProvider.authority() + ".externalfileprovider",
        file
    )
}

@Throws(FileNotFoundException::class)
fun Bitmap.saveBitmapAsFile(hasTransparency: Boolean, compression: Int = 90): File =
    BitmapUtils.saveToTempFile(
        this,
        format = if (hasTransparency) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
        quality = compression
    )
        ?: throw FileNotFoundException()

/**
 * Capture a View as a Bitmap.
 */
fun View.captureViewAsBitmap(
    minBitmapSize: Size3 = Size3.of(width, height),
    backgroundColor: Int? = null
): Bitmap {
    // This bitmap has the view's own size, has no alpha channel and is filled with the colour. It
    // is skipped when backgroundColor is null.
    val backgroundBitmap: Bitmap? = backgroundColor?.let { color ->
        Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565).also {
            Canvas(it).drawRect(
                0f,
                0f,
                width.toFloat(),
                height.toFloat(),
                Paint().apply { setColor(color) }
            )
        }
    }

    // Each side is the larger of the minimum and the view's size: a 100x50 view with a 200x40
    // minimum gives 200x50.
    val bitmap = Bitmap.createBitmap(
        max(minBitmapSize.width, width),
        max(minBitmapSize.height, height),
        Bitmap.Config.ARGB_8888
    )
    Canvas(bitmap).apply {
        // Inside apply, width and height belong to the canvas, so this centres the view: for a
        // 200x50 canvas and a 100x50 view the shift is (50, 0).
        translate(
            (width - this@captureViewAsBitmap.width) / 2f,
            (height - this@captureViewAsBitmap.height) / 2f
        )

        // It is drawn after the translation, so the background covers only the view's area and not
        // the extra margin. It is recycled once it has been drawn.
        backgroundBitmap?.let {
            drawBitmap(it, 0f, 0f, null)
            it.recycle()
        }

        this@captureViewAsBitmap.draw(this)
    }

    return bitmap
}
