/*
 * Uploads an edited image as a community banner and returns, as a Long, the mapped result of the
 * first upload event that carries one.
 */
package unnamed

import android.graphics.Point
import io.reactivex.Single

class CommunityBannerUploader(private val rxMediaUploader: RxMediaUploader) {
    fun uploadBanner(editableImage: EditableImage, thumbnailSalientPoint: Point): Single<Long> {
        // Events without a result are skipped; if the stream ends before any has one, firstOrError
        // fails the Single.
        return rxMediaUploader.upload(
            editableImage.file,
            MediaDestination.COMMUNITY_BANNER,
            editableImage.uri,
            thumbnailSalientPoint
        )
            .filter { it.result != null }
            .firstOrError()
            .A { UploadResultMapper.toUploadSingle(it.result) }
    }
}
