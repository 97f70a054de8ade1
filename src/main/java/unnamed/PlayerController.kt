package unnamed

import android.graphics.Bitmap
import io.reactivex.Completable
import tv.periscope.android.api.ThumbnailPlaylistItem

/**
 * The replay scrubber's thumbnail presenter: keeps the replay's thumbnail playlist, loads a row of
 * them into the scrubber bar, and shows the thumbnail nearest the scrubbed time as the main one.
 */
class PlayerController(
    private val preview: ScrubberPreview,
    private val cache: ThumbnailCache,
    private val fetcher: PlaylistThumbnailPresenter,
    private val downloader: ThumbnailLoader
) {

    /** Replaces the playlist and loads up to [ThumbnailCache.cacheSize] of it into the bar. */
    fun setThumbnails(thumbnails: List<ThumbnailPlaylistItem>) {
        cache.clearThumbnails()
        thumbnails.forEach { cache.putThumbnail(it.timeInMs, it) }
        if (thumbnails.isNotEmpty()) {
            downloader.loadThumbnails(thumbnails, ThumbnailCache.cacheSize)
        }
    }

    /** A scrub starts on the current frame, then the thumbnail at the start position. */
    fun start(frame: Bitmap?, forceFill: Boolean, positionMs: Long) {
        preview.setMainThumbnail(frame)
        showThumbnailAt(positionMs)
    }

    /**
     * Shows the thumbnail nearest positionMs: at once when its bitmap is cached, else when it has
     * loaded (the returned Completable).
     */
    fun showThumbnailAt(positionMs: Long): Completable {
        val item = cache.getThumbnailNearTime(positionMs)
        val bitmap = cache.getBitmap(item.timeInMs)
        if (bitmap != null && item.url != null) {
            preview.setMainThumbnail(bitmap)
            fetcher.currentUrl = item.url
            return Completable.complete()
        }
        return fetcher.loadThumbnail(item)
    }
}
