/*
 * Turns image-loader callbacks into a bitmap stream. A successful load emits the bitmap, completes
 * the stream and records the item's time in the cache. A failure errors the stream, using a plain
 * Exception when none is given.
 */
package unnamed

import android.graphics.Bitmap
import io.reactivex.Observable
import tv.periscope.android.api.ThumbnailPlaylistItem

open class ThumbnailBitmapLoader(val item: ThumbnailPlaylistItem, val repository: ThumbnailCache) : ImageUrlLoader.ImageLoaderCallback {

    private val subject: PublishSubject<Bitmap> = PublishSubject.create<Bitmap>()

    val bitmapObservable: Observable<Bitmap>
        get() = subject

    override fun onLoadFailed(e: Exception?) {
        subject.onError(e ?: Exception())
    }

    override fun onBitmapLoaded(resource: Bitmap) {
        subject.onNext(resource)
        subject.onComplete()
        repository.addPosition(item.timeInMs)
    }
}
