/*
 * Prepares an image asynchronously through MediaPreparer, then turns the resulting MediaFile into
 * Media. The result is emitted only if it is an EditableImage; otherwise the Single fails with a
 * RuntimeException naming the converted value.
 */
package unnamed

import android.content.Context
import io.reactivex.Single

class ThumbnailPreparer(private val context: Context) {

    fun prepareEditableImage(editableImage: EditableImage): Single<EditableImage> =
        MediaPreparer
            .prepareMediaAsync(context, editableImage)
            .A { resolveEditableImage(it) }

    companion object {

        /**
         * An empty optional becomes null, which fails the is-check and so produces the error
         * branch.
         */
        private fun resolveEditableImage(image: NullableOptional<MediaFile>): Single<EditableImage> =
            image
                .map(::convertToEditableImage)
                .orElse(null).let { convertedImage ->
                    if (convertedImage is EditableImage) {
                        Single.just(convertedImage)
                    } else {
                        Single.error(
                            RuntimeException(
                                "communities cropping thumbnail selection failed image is $convertedImage while it should have been EditableImage"
                            )
                        )
                    }
                }

        /**
         * Always builds Media with MediaSource3.DEFAULT, whatever the file.
         */
        private fun convertToEditableImage(it: MediaFile): Media {
            return Media.fromFile(it, MediaSource3.DEFAULT)
        }
    }
}
