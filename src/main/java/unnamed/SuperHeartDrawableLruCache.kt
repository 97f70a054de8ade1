/*
 * Caches drawables by string key in an LRU cache weighted by bitmap bytes, so eviction follows
 * memory use, not entry count. Call create to get one capped at a quarter of the runtime's maximum
 * heap.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache

/**
 * LruCache of Drawables, sized by the byte count of their bitmaps.
 */
internal class SuperHeartDrawableLruCache private constructor(maxSizeBytes: Int) :
    LruCache<String, Drawable>(maxSizeBytes) {
    override fun sizeOf(key: String, value: Drawable): Int {
        return when (value) {
            is AnimationDrawable -> sizeOfAnimation(
                value
            )
            is BitmapDrawable -> value.bitmap.byteCount
            else -> {
                ErrorLogger.logError(
                    "SuperHeartDrawableLruCache",
                    "Drawable is not AnimationDrawable or BitmapDrawable",
                    IllegalArgumentException()
                )
                // Estimated size at 4 bytes per pixel
                value.intrinsicWidth * value.intrinsicHeight * BYTES_PER_PIXEL
            }
        }
    }

    private fun sizeOfAnimation(drawable: AnimationDrawable): Int {
        with(drawable) {
            // An animation weighs the sum of its frames' bitmap byte counts, and each frame is
            // cast to BitmapDrawable.
            return (0 until numberOfFrames).map { getFrame(it) }.sumBy { (it as BitmapDrawable).bitmap.byteCount }
        }
    }

    companion object {
        fun create(): SuperHeartDrawableLruCache {
            val maxSizeBytes = Runtime.getRuntime().maxMemory() / 4
            return SuperHeartDrawableLruCache(maxSizeBytes.toInt())
        }

        private const val BYTES_PER_PIXEL = 4
    }
}
