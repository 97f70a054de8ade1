/*
 * Builds the two thumbnail handlers for a playlist item, a ThumbnailBitmapTarget and a
 * ThumbnailBitmapLoader, which both use the single ThumbnailCache held by the factory.
 */
package unnamed

import tv.periscope.android.api.ThumbnailPlaylistItem

class ThumbnailItemFactory(private val thumbnailRepository: ThumbnailCache) {

    fun createPrimaryThumbnail(item: ThumbnailPlaylistItem): ThumbnailBitmapTarget {
        return ThumbnailBitmapTarget(item, thumbnailRepository)
    }

    fun createSecondaryThumbnail(item: ThumbnailPlaylistItem): ThumbnailBitmapLoader {
        return ThumbnailBitmapLoader(item, thumbnailRepository)
    }

}
