package unnamed

import android.graphics.Bitmap

/**
 * An interface representing an object's ability to blur a bitmap.
 */
interface BitmapBlurrer {
    /**
     * @param bitmap    The bitmap that needs to be blurred.
     * @param radius    The radius of the blur effect.
     * @return The blurred version of the bitmap.
     */
    fun blur(bitmap: Bitmap, radius: Int): Bitmap
}
