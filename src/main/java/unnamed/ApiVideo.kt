/*
 * Holds video media info: aspect ratio, duration in milliseconds, optional preview, variants and
 * view count.
 */
package unnamed

internal data class ApiVideo(
    val aspectRatio: ApiAspectRatio,
    val durationMillis: Int,
    val previewImage: ApiImage?,
    val variants: List<ApiVideoVariant>,
    val viewCount: String?
) : ApiMediaInfo
