/*
 * Four media source values, whose declared order sets each ordinal.
 */
package unnamed

enum class MediaSource {
    Initial,
    FromBackend,
    LocalPreview,
    LocalDelete
}
