package unnamed

/**
 * The outcome of an image upload: whether it [success]ed, the uploaded media's id, or the
 * [exception] it failed with (`toUploadSingle` in `UploadResultMapper.kt`).
 */
data class ImageUploadResult(
    val success: Boolean,
    val mediaId: Long,
    val exception: Exception?
)
