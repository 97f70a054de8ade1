package unnamed

import android.view.PointerIcon
import androidx.compose.ui.input.pointer.PointerIcon as ComposePointerIcon

/** Standard arrow pointer (TYPE_ARROW = 1000) */
private val arrowIcon: ComposePointerIcon = AndroidPointerIconType(PointerIcon.TYPE_ARROW)

/** Crosshair pointer (TYPE_CROSSHAIR = 1007) */
private val crosshairIcon: ComposePointerIcon = AndroidPointerIconType(PointerIcon.TYPE_CROSSHAIR)

/** I-beam text selection cursor (TYPE_TEXT = 1008) */
private val textIcon: ComposePointerIcon = AndroidPointerIconType(PointerIcon.TYPE_TEXT)

/** Hand/grab pointer (TYPE_HAND = 1002) */
private val handIcon: ComposePointerIcon = AndroidPointerIconType(PointerIcon.TYPE_HAND)

/**
 * Creates a pointer icon for the given icon type id.
 */
fun createPointerIcon(pointerIconType: Int): ComposePointerIcon {
    // The id is passed on unchecked, so it should be one of the PointerIcon TYPE_ constants.
    return AndroidPointerIconType(pointerIconType)
}
