/*
 * Wraps a bitmap made from an image in a Canvas2, offers one shared native Canvas and unwraps a
 * Canvas2 back to its Canvas.
 */
package unnamed

import android.graphics.Canvas

private val sharedCanvas = Canvas()

fun createCanvas(image: Sized2): Canvas2 {
    return AndroidCanvasWrapper().apply {
        internalCanvas = Canvas(AndroidBitmaps.toBitmap(image))
    }
}

fun getSharedCanvas(): Canvas = sharedCanvas

/**
 * Convert [Canvas2] object to [Canvas].
 */
fun Canvas2.toNativeCanvas(): Canvas = (this as AndroidCanvasWrapper).internalCanvas
