package unnamed

import java.io.IOException

/**
 * Converts this upload result to a [Single] that emits the media ID on success,
 * or the result's exception (an [IOException] if there is none) on failure.
 */
private fun ImageUploadResult?.toUploadSingle(): Single<Long> {
    // A null result counts as a failure, the same as success being false.
    return when {
        this?.success == true -> {
            Single.just<Long>(this.mediaId)
        }

        else -> {
            Single.error(
                this?.exception ?: IOException("Failed to upload image")
            )
        }
    }
}
