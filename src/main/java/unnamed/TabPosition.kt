/*
 * Tab geometry in Dp. right is derived from left and width, and equality compares only left and
 * width.
 */
package unnamed

import androidx.compose.ui.unit.Dp

class TabPosition internal constructor(val left: Dp, val width: Dp) {

    /**
     * For example, left 16.dp and width 90.dp give right 106.dp.
     */
    val right: Dp
        get() = left + width

    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other !is TabPosition) {
        false
    } else if (!left.equals(other.left)) {
        false
    } else if (!width.equals(other.width)) {
        false
    } else {
        true
    }

    /**
     * Hashes the same two fields that equals compares, so equal positions hash alike.
     */
    override fun hashCode(): Int = 31 * left.hashCode() + width.hashCode()

    override fun toString(): String {
        return "TabPosition(left=${left}, right=${right}, width=$width)"
    }
}
