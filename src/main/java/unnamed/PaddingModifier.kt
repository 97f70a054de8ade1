/*
 * Implements a Compose layout modifier that puts fixed padding around one child. The child is
 * measured with the padding taken out of the constraints, and the result is grown back by the
 * padding and clamped to the constraints. Each side must be non-negative or unspecified, and
 * construction fails otherwise. The rtl flag picks mirrored or absolute placement, and equality
 * covers all five settings.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.offset

internal class PaddingModifier(

        val start: Dp,
        val top: Dp,
        val end: Dp,
        val bottom: Dp,

        val rtl: Boolean,

        inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    init {
        // Throws IllegalArgumentException for any negative side; Dp.Unspecified is let through
        // explicitly because its NaN value fails the >= 0 test.
        require(
                (start.value >= 0F || start == Dp.Unspecified) &&
                (top.value >= 0F || top == Dp.Unspecified) &&
                (end.value >= 0F || end == Dp.Unspecified) &&
                (bottom.value >= 0F || bottom == Dp.Unspecified)
        ) { "Padding must be non-negative" }
    }

    override fun MeasureScope.measure(
            measurable: Measurable,
            constraints: Constraints
    ): MeasureResult {
        val horizontal = start.roundToPx() + end.roundToPx()
        val vertical = top.roundToPx() + bottom.roundToPx()
        // Example: with 8px start, 8px end and a max width of 100, the child may be at most 84
        // wide, and the final width is the child width plus 16, clamped to 100.
        val placeable = measurable.measure(constraints.offset(-horizontal, -vertical))
        val width = constraints.constrainWidth(placeable.width + horizontal)
        val height = constraints.constrainHeight(placeable.height + vertical)
        return layout(width, height) {

                // placeRelative mirrors the x offset under a right-to-left layout direction, while
                // place uses the offset as given.
                if (rtl) {
                    placeable.placeRelative(start.roundToPx(), top.roundToPx())
                } else {
                    placeable.place(start.roundToPx(), top.roundToPx())
                }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingModifier) return false

        return start == other.start &&
                top == other.top &&
                end == other.end &&
                bottom == other.bottom &&
                rtl == other.rtl
    }

    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtl.hashCode()
        return result
    }
}
