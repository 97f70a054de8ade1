package unnamed

import android.view.PointerIcon

/** Standard arrow pointer (TYPE_ARROW = 1000) */
private val arrowIcon: CursorIcon = PointerIconType(PointerIcon.TYPE_ARROW)

/** Crosshair pointer (TYPE_CROSSHAIR = 1007) */
private val crosshairIcon: CursorIcon = PointerIconType(PointerIcon.TYPE_CROSSHAIR)

/** I-beam text selection cursor (TYPE_TEXT = 1008) */
private val textIcon: CursorIcon = PointerIconType(PointerIcon.TYPE_TEXT)

/** Hand/grab pointer (TYPE_HAND = 1002) */
private val handIcon: CursorIcon = PointerIconType(PointerIcon.TYPE_HAND)

/**
 * Creates a pointer icon for the given icon type id.
 */
fun createPointerIcon(pointerIconType: Int): CursorIcon {
    // The id is passed on unchecked, so it should be one of the PointerIcon TYPE_ constants.
    return PointerIconType(pointerIconType)
}
