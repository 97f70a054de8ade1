/*
 * Fetches a remote image through an image pipeline and hands back the decoded bitmap as a Maybe of
 * FrescoBigPictureImageWrapper. fetch passes straight to fetchBigPicture. That method builds a
 * request, subscribes a BitmapSubscriber and returns the subject that the subscriber feeds. When
 * cropping is requested, the subscriber calls back through the companion's cropBitmap into the
 * private circleCrop. A single callback executor in the companion is shared by every instance.
 */
package unnamed

import android.graphics.Bitmap
import com.twitter.util.user.UserIdentifier
import io.reactivex.Maybe
import java.util.concurrent.Executors

class BigPictureFetcher(frescoWrapper: FrescoInitializer) : ImageFetcher{
    /**
     * Read once at construction, so later changes to the wrapper's pipeline are not seen.
     */
    private val imagePipeline: ImagePipeline = frescoWrapper.imagePipeline

    override fun fetch(
        tag: Int,
        imageUrl: String,
        size: Size3,
        shouldCircleCrop: Boolean,
        userIdentifier: UserIdentifier): Maybe<FrescoBigPictureImageWrapper> {
        return fetchBigPicture(tag, imageUrl, size, shouldCircleCrop, userIdentifier)
    }

    companion object {
        private val callbackExecutor = Executors.newCachedThreadPool()

        /**
         * Gives BitmapSubscriber, a separate class, access to the private circleCrop.
         */
        @JvmStatic
        fun cropBitmap(fetcher: BigPictureFetcher, bitmap: Bitmap): Bitmap {
            return fetcher.circleCrop(bitmap)
        }
    }

    private fun buildRequest(
        tag: Int,
        imageUrl: String,
        size: Size3,
        shouldCircleCrop: Boolean,
        userIdentifier: UserIdentifier?,
        listener: CachedRequest.ResultListener<FleetSendResponse>?
    ): ImageRequest.Builder {
        // Caps the decoded size at size and attaches the listener and tag before any optional
        // settings.
        val requestBuilder = (ImageRequest.Builder(imageUrl)
            .setMaxDimension(size)
            .setListener(listener) as ImageRequest.Builder)
            .setTag(tag)
        val builder: ImageRequest.Builder = requestBuilder as ImageRequest.Builder
        // The transformer is added only when cropping is requested, so other images keep their
        // shape.
        if (shouldCircleCrop) {
            builder.setTransformer(CircleCropProcessor())
        }
        // Owner is optional here; fetchBigPicture always passes one.
        if (userIdentifier != null) {
            builder.setOwner(userIdentifier)
        }
        return builder
    }

    fun fetchBigPicture(
        tag: Int,
        imageUrl: String,
        size: Size3,
        shouldCircleCrop: Boolean,
        userIdentifier: UserIdentifier
    ): Maybe<FrescoBigPictureImageWrapper> {
        val responseSubject = ResponseSubject.create<FrescoBigPictureImageWrapper>()
        // No result listener is attached; results arrive only through BitmapSubscriber.
        val requestBuilder = buildRequest(tag, imageUrl, size, shouldCircleCrop, userIdentifier, null)
        // Two separate builds supply the request and its cache key. Every call subscribes on a shared
        // executor whose idle threads are reclaimed.
        imagePipeline.fetchDecodedImage(
            ImageRequestUtils.fromRequest(requestBuilder.build()),
            ImageRequestCacheKey(requestBuilder.build())
        ).subscribe(
            BitmapSubscriber(responseSubject, shouldCircleCrop, this, tag),
            callbackExecutor
        )
        // An error pushed into the subject ends the returned Maybe empty rather than as an error.
        return responseSubject.onErrorResumeNext(Maybe.empty())
    }

    /**
     * Builds a square size from the width alone: a 200x300 bitmap is checked as 200x200. If the
     * processor declines or returns null, the input bitmap comes back unchanged.
     */
    private fun circleCrop(collapsedIcon: Bitmap): Bitmap {
        val processor = CircleCropProcessor()
        val size = Size3.ofSquare(collapsedIcon.width)
        if (processor.canProcess(size, size, null, 0)) {
            val bitmap = processor.process(collapsedIcon)
            if (bitmap != null) {
                return bitmap
            }
        }
        return collapsedIcon
    }
}
