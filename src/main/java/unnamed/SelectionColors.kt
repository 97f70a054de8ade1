package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Colors for a text selection handle as well as the selection background.
 *
 * @param handleColor The color to be used for the handle.
 * @param backgroundColor The color of the background that covers the selected text.
 */
class SelectionColors(
    val handleColor: Color,
    val backgroundColor: Color
) {
    /**
     * Equality is by value over both colors, so two instances built from equal colors compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionColors) return false

        if (handleColor != other.handleColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * Combines both colors with the usual 31 multiplier, consistent with equals.
     */
    override fun hashCode(): Int {
        var result = handleColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

    /**
     * The labels differ from the property names: selectionHandleColor and
     * selectionBackgroundColor.
     */
    override fun toString(): String {
        return "SelectionColors(" +
            "selectionHandleColor=$handleColor, " +
            "selectionBackgroundColor=$backgroundColor)"
    }
}
