/*
 * Three display states for media: none, shown, and shown expanded.
 */
package unnamed

internal enum class MediaDisplayMode {
    NO_MEDIA, MEDIA, EXPANDED_MEDIA
}
