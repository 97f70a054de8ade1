/*
 * Contract for a scrubber preview that shows a main thumbnail, per-row thumbnails and a visibility
 * state.
 */
package unnamed

import android.graphics.Bitmap

interface ScrubberPreview {
    fun setThumbnailAt(preview: Bitmap, row: Int)

    fun isVisible(): Boolean

    fun setMainThumbnail(mainThumbnail: Bitmap?)

    fun setScrubberBarThumbnailCount(numberOfThumbnails: Int)
}
