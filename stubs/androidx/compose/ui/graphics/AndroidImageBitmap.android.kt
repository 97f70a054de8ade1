// Stand-in for Compose UI graphics' Android bitmap bridge (androidx.compose.ui:ui-graphics, Android only): an Android Bitmap as a Compose ImageBitmap, its pixels copied into a Skia bitmap (Skia's native library does the work).
package androidx.compose.ui.graphics

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

fun Bitmap.asImageBitmap(): ImageBitmap {
    val argb = IntArray(width * height)
    getPixels(argb, 0, width, 0, 0, width, height)
    val bgra = ByteArray(argb.size * 4)
    for (i in argb.indices) {
        val c = argb[i]
        bgra[i * 4] = c.toByte()
        bgra[i * 4 + 1] = (c shr 8).toByte()
        bgra[i * 4 + 2] = (c shr 16).toByte()
        bgra[i * 4 + 3] = (c ushr 24).toByte()
    }
    val skia = org.jetbrains.skia.Bitmap()
    skia.allocPixels(ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL))
    skia.installPixels(bgra)
    return skia.asComposeImageBitmap()
}
