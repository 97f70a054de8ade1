package unnamed

import android.content.Context
import android.graphics.Bitmap

/**
 * Blurs a bitmap through RenderScript ([BitmapBlur]) with the given radius, into a new bitmap of
 * the same size. Gives null where RenderScript is not there or the blur fails.
 */
class RenderScriptBlur(private val context: Context, private val radius: Int) {

    fun blurBitmap(source: Bitmap): Bitmap? {
        if (!BitmapBlur.isRenderScriptSupported()) {
            return null
        }
        return try {
            // The blur works on four bytes a pixel, so other formats are copied to ARGB_8888.
            val input = if (source.config == Bitmap.Config.ARGB_8888) source else source.copy(Bitmap.Config.ARGB_8888, false)
            val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
            BitmapBlur.blurBitmap(output, input, context, radius)
            output
        } catch (e: RuntimeException) {
            null
        }
    }
}
