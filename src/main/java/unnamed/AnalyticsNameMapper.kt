/*
 * Maps file types and content sources to fixed analytics labels, using when expressions with a
 * catch-all fallback for unlisted values.
 */
package unnamed

class AnalyticsNameMapper : MediaTypeFormatter {

    override fun formatMediaType(mediaType: FileType): String {
        return when (mediaType) {
            FileType.VIDEO -> "video"
            // IMAGE is labelled "photo"; every other unlisted FileType gives "none".
            FileType.IMAGE -> "photo"
            else -> "none"
        }
    }

    override fun formatContentType(contentType: ContentType): String {
        return when (contentType) {
            ContentType.TEXT -> "text_mode"
            ContentType.CAMERA -> "camera"
            ContentType.GALLERY -> "camera_library"
            ContentType.TWEET -> "retweet"
            else -> "unknown"
        }
    }
}
