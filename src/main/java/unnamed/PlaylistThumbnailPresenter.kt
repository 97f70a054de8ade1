/*
 * Loads scrubber preview thumbnails for playlist items and tracks the URL last requested in
 * currentUrl, so a repeat request for the same URL is skipped. loadThumbnail starts a bitmap
 * download and returns a Completable tied to the loader's stream. ThumbnailLoadSubscriber shows
 * the bitmap only while the view is visible and the URL still matches. On error it falls back to
 * the cache's thumbnail nearest the item's time, then clears currentUrl.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import io.reactivex.Completable
import io.reactivex.subjects.CompletableSubject
import tv.periscope.android.api.ThumbnailPlaylistItem

class PlaylistThumbnailPresenter(
    private val viewModule: ScrubberPreview,
    private val imageUrlLoader: ImageUrlLoader,
    private val context: Context,
    private val downloadTargetFactory: ThumbnailItemFactory,
    private val thumbnailRepository: ThumbnailCache) {

    /**
     * Null means no URL is pending or shown; it is reset when an item has no URL and when a load
     * fails.
     */
    var currentUrl: String? = null

    fun loadThumbnail(item: ThumbnailPlaylistItem): Completable {
        val url = item.url
        if (url == null) {
            viewModule.setMainThumbnail(null)
            currentUrl = null
            return Completable.complete()
        }

        // For the same URL as the last request, this completes at once without reloading, even if
        // that load is still running.
        if (currentUrl == url) {
            return Completable.complete()
        }

        val completableSubject = CompletableSubject.create()
        val bitmapLoader = downloadTargetFactory.createSecondaryThumbnail(item)
        // The subject mirrors only completion or error of the loader's stream; the bitmaps go to
        // the subscriber.
        bitmapLoader.bitmapObservable.doOnComplete { completableSubject.onComplete() }
                .doOnError { completableSubject.onError(it) }.subscribe(ThumbnailLoadSubscriber(item))
        // Set before the load starts, so the subscriber's URL check matches emissions from this
        // request.
        currentUrl = url
        imageUrlLoader.load(context, url, bitmapLoader)

        return completableSubject
    }

    private fun resolveItemAt(positionMs: Long): ThumbnailPlaylistItem {
        return thumbnailRepository.getThumbnailNearPosition(positionMs)
    }

    /** Subscriber for loading the primary thumbnail used in the ScrubberPreview  */
    inner class ThumbnailLoadSubscriber(
            private val item: ThumbnailPlaylistItem) : ClickObserver<Bitmap>() {

        override fun onNext(resource: Bitmap) {
            if (viewModule.isVisible() && currentUrl != null && currentUrl == item.url) {
                viewModule.setMainThumbnail(resource)
            }
        }

        override fun onError(throwable: Throwable) {
            super.onError(throwable)

            // fall back to the repository's thumbnail for this item's position
            val fallbackItem = resolveItemAt(item.timeInMs)
            if (fallbackItem.url == null) {
                viewModule.setMainThumbnail(null)
            } else {
                imageUrlLoader.load(context, fallbackItem.url, object : ImageUrlLoader.ImageLoadListener {

                    override fun onError(exception: Exception?) {
                        viewModule.setMainThumbnail(null)
                    }

                    override fun onSuccess(thumbnail: Bitmap) {
                        viewModule.setMainThumbnail(thumbnail)
                    }
                })
            }

            // After an error currentUrl is cleared if it still names this item, so a retry with the
            // same URL loads again.
            if (currentUrl == item.url) {
                currentUrl = null
            }
        }
    }
}
