/*
 * Caches drawables by string key and sizes entries in bytes, so eviction follows memory use rather
 * than entry count.
 */
package unnamed

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

class DrawableLruCache private constructor(maxMemInBytes: Int) : LruCache<String, Drawable>(maxMemInBytes) {

    companion object {
        private val BYTES_PER_PIXEL = 4

        fun create(): DrawableLruCache {
            // Capacity is a sixteenth of the heap limit; for example, a 256 MB limit gives a 16 MB
            // cache.
            return DrawableLruCache((Runtime.getRuntime().maxMemory() / 16).toInt())
        }
    }

    override fun sizeOf(key: String, value: Drawable): Int {
        if (value is BitmapDrawable) {
            return value.bitmap.byteCount
        }

        ErrorLogger.log(
            "SuperHeartDrawableLruCache",
            "Drawable is not AnimationDrawable or BitmapDrawable",
            IllegalArgumentException()
        )
        // Other drawables are estimated at four bytes per pixel; for example, 100 by 50 pixels
        // counts as 20000 bytes.
        return value.intrinsicWidth * value.intrinsicHeight * BYTES_PER_PIXEL
    }
}
