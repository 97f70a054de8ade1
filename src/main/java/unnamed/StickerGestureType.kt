/*
 * Lists the gestures a sticker can report, ending with transform completion.
 */
package unnamed

enum class StickerGestureType {
    CLICKED,
    RESIZED,
    ROTATED,
    MOVED,
    REMOVED,
    TRANSFORM_ENDED
}
