/*
 * Spreads up to numRequested thumbnail loads evenly across a playlist and places each loaded
 * bitmap into its numbered slot on the scrubber preview.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import tv.periscope.android.api.ThumbnailPlaylistItem

class ThumbnailLoader(private val context: Context,
                      private val viewModule: ScrubberPreview,
                      private val downloadTargetFactory: ThumbnailItemFactory,
                      private val imageUrlLoader: ImageUrlLoader) {

    fun loadThumbnails(thumbnails: List<ThumbnailPlaylistItem>, numRequested: Int) {
        val numThumbnails = thumbnails.size
        // With 10 thumbnails and 3 requested, the step is 10/3 = 3, so items 0, 3 and 6 fill slots
        // 0, 1 and 2, and item 9 would be slot 3, which ends the loop. Fewer thumbnails than
        // requested gives a step of 1.
        val loadInterval = Math.max(1, numThumbnails / numRequested)
        viewModule.setScrubberBarThumbnailCount(Math.min(numThumbnails, numRequested))
        run {
            var i = 0
            while (i < numThumbnails && i / loadInterval < numRequested) {
                val thumbnail = thumbnails[i]
                val index = i / loadInterval
                val downloadTarget = downloadTargetFactory.createPrimaryThumbnail(thumbnail)

                // The observer is attached before the load starts, and each one keeps its own slot
                // index.
                downloadTarget.bitmapObservable.subscribe(object : ClickObserver<Bitmap>() {
                    override fun onNext(bitmap: Bitmap) {
                        super.onNext(bitmap)
                        viewModule.setThumbnailAt(bitmap, index)
                    }
                })

                imageUrlLoader.load(context, thumbnail.url, downloadTarget)
                i += loadInterval
            }
        }
    }
}
