/*
 * Holds a link's display, expanded and original URLs with its fromIndex–toIndex range.
 */
package unnamed

data class DMUrl(
    val displayUrl: String,
    val expandedUrl: String,
    val originalUrl: String,
    val fromIndex: Int,
    val toIndex: Int
)
