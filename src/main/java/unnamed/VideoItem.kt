/*
 * Data class that pairs an optional image request builder with a duration in milliseconds.
 */
package unnamed

data class VideoItem(
    override val imageRequestBuilder: ImageRequest.Builder?,
    val durationMillis: Int
) : ImageRequestHolder(imageRequestBuilder) {
    /**
     * Prints Video(...) rather than the class name VideoItem.
     */
    override fun toString(): String =
        "Video(imageRequestBuilder=$imageRequestBuilder, durationMillis=$durationMillis)"
}
