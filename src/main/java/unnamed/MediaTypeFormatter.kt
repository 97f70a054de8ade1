/*
 * A contract for turning a content type or a file type into display text.
 */
package unnamed

interface MediaTypeFormatter {
    fun formatContentType(contentType: ContentType): String
    fun formatMediaType(mediaType: FileType): String
}
