/*
 * Gives a single child a minimum width and height. During measurement, a specified Dp size becomes
 * the minimum only on an axis whose incoming minimum is zero, and it is clamped to that axis's
 * incoming maximum. The child is then placed at the origin at its own measured size. The four
 * intrinsic queries raise the child's answer to at least the specified size, without any clamping.
 * Dp.Unspecified on an axis leaves that axis untouched. Two instances are equal when their width
 * and height match.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

/**
 * Applies a minimum width and height where the incoming constraints have no minimum.
 */
private class SizeModifier2(
    val width: Dp,
    val height: Dp,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val wrappedConstraints = Constraints(
            minWidth = if (width != Dp.Unspecified && constraints.minWidth == 0) {
                // Example: 48.dp at density 2 gives 96 px, and with maxWidth 80 the minimum
                // becomes 80. A nonzero incoming minimum such as 10 is kept as it is, and
                // coerceAtLeast(0) keeps the result from going negative.
                width.roundToPx().coerceAtMost(constraints.maxWidth).coerceAtLeast(0)
            } else constraints.minWidth,
            maxWidth = constraints.maxWidth,
            minHeight = if (height != Dp.Unspecified && constraints.minHeight == 0) {
                height.roundToPx().coerceAtMost(constraints.maxHeight).coerceAtLeast(0)
            } else constraints.minHeight,
            maxHeight = constraints.maxHeight
        )
        val placeable = measurable.measure(
            wrappedConstraints
        )
        return layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val contentWidth = measurable.minIntrinsicWidth(height)
        // Unlike measure, this ignores any constraints, so content of 30 px with a width of 96 px
        // reports 96.
        return contentWidth.coerceAtLeast(if (width != Dp.Unspecified) width.roundToPx() else 0)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val contentWidth = measurable.maxIntrinsicWidth(height)
        return contentWidth.coerceAtLeast(if (width != Dp.Unspecified) width.roundToPx() else 0)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val contentHeight = measurable.minIntrinsicHeight(width)
        return contentHeight.coerceAtLeast(if (height != Dp.Unspecified) height.roundToPx() else 0)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val contentHeight = measurable.maxIntrinsicHeight(width)
        return contentHeight.coerceAtLeast(if (height != Dp.Unspecified) height.roundToPx() else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizeModifier2) return false

        // Equality compares only the two sizes and ignores the inspector info, and hashCode
        // combines the same two fields so that equal instances hash alike.
        return width == other.width && height == other.height
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }
}
