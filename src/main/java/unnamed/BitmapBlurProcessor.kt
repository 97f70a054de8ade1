/*
 * Blurs bitmaps with RenderScriptBlur, returning the original bitmap whenever the blur yields
 * null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

class BitmapBlurProcessor(private val context: Context) : BitmapBlurrer {

    override fun blur(bitmap: Bitmap, radius: Int): Bitmap =
        RenderScriptBlur(context, radius).blurBitmap(bitmap) ?: bitmap
}
