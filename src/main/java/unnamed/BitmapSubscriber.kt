/*
 * Receives the pipeline's result for one fetch and pushes it into the fetcher's response subject,
 * cropping it to a circle first when asked.
 */
package unnamed

import android.graphics.Bitmap
import com.facebook.common.references.CloseableReference

class BitmapSubscriber(
    private val responseSubject: ResponseSubject<FrescoBigPictureImageWrapper>,
    private val shouldCircleCrop: Boolean,
    private val fetcher: BigPictureFetcher,
    private val tag: Int ) : BitmapResultSubscriber() {
    override fun onFailure(dataSource: DataSource4<CloseableReference<CloseableImage>>) {
        // Without a failure cause, nothing is emitted, so the subject is left waiting.
        if (dataSource.failure != null) {
            val e = dataSource.failure!!
            responseSubject.onError(e)
        }
    }

    override fun onNewBitmap(bitmap: Bitmap?) {
        // Crop if necessary
        val newBitmap: Bitmap? = if (shouldCircleCrop && bitmap != null) {
            BigPictureFetcher.cropBitmap(fetcher, bitmap)
        } else {
            bitmap
        }
        // A null bitmap is still emitted, as an empty optional wrapped with the tag.
        val optional = NullableOptional.fromNullable(newBitmap)
        responseSubject.onNext(FrescoBigPictureImageWrapper(optional, tag))
    }

}
