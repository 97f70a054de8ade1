/*
 * Extends the thumbnail loader so that each loaded bitmap is also stored in the cache, keyed by
 * the item's time in milliseconds.
 */
package unnamed

import android.graphics.Bitmap
import tv.periscope.android.api.ThumbnailPlaylistItem

class ThumbnailBitmapTarget(
    item: ThumbnailPlaylistItem,
    repository: ThumbnailCache
) : ThumbnailBitmapLoader(item, repository) {

    override fun onBitmapLoaded(resource: Bitmap) {
        super.onBitmapLoaded(resource)
        repository.putBitmap(item.timeInMs, resource)
    }
}
