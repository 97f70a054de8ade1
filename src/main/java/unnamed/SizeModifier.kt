/*
 * Bounds a Compose child's size by optional minimum and maximum widths and heights given in Dp.
 * targetConstraints turns the four Dp bounds into pixel Constraints for the current density.
 * measure either intersects those with the incoming constraints or mixes the two bound by bound,
 * measures the child once and places it at the origin with the child's own size. The four
 * intrinsic methods use only targetConstraints, ignoring both the incoming constraints and
 * enforceConstraints: they return the fixed size when min equals max and otherwise clamp the
 * child's intrinsic size.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/**
 * Lets the size of the content depend on the incoming constraints, using the provided [minWidth],
 * [minHeight], [maxWidth] and [maxHeight] as bounds on these constraints.
 *
 * If [enforceConstraints] is true, then the min/max width/height will be coerced within the incoming
 * [Constraints].
 * If [enforceConstraints] is false, each specified bound is used as is, and each unspecified one is
 * taken from the incoming [Constraints], coerced against the specified bounds.
 */
private class SizeModifier(
    private val minWidth: Dp = Dp.Unspecified,
    private val minHeight: Dp = Dp.Unspecified,
    private val maxWidth: Dp = Dp.Unspecified,
    private val maxHeight: Dp = Dp.Unspecified,
    private val enforceConstraints: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    /* Unspecified maximums become Constraints.Infinity; a minimum that would be infinite falls
     * back to 0.
     */
    private fun Density.targetConstraints(): Constraints {
        val maxWidth = if (maxWidth != Dp.Unspecified) {
            // A negative Dp value is raised to 0 before rounding, so a maximum is never below 0
            // px.
            maxWidth.coerceAtLeast(0.dp).roundToPx()
        } else {
            Constraints.Infinity
        }
        val maxHeight = if (maxHeight != Dp.Unspecified) {
            maxHeight.coerceAtLeast(0.dp).roundToPx()
        } else {
            Constraints.Infinity
        }

        var minWidth = if (minWidth != Dp.Unspecified) {
            // A minimum is capped at the maximum and floored at 0; at density 2, minWidth 100.dp
            // gives 200 px, and with maxWidth 50.dp (100 px) it is cut to 100 px.
            minWidth.roundToPx().coerceAtMost(maxWidth).coerceAtLeast(0)
        } else {
            0
        }

        // A huge minWidth with no maximum to cap it can round to Constraints.Infinity; it is reset
        // to 0 so the minimum stays finite.
        if (minWidth == Constraints.Infinity) {
            minWidth = 0
        }

        val minHeight = if (minHeight != Dp.Unspecified) {
            // Same clamping as for minWidth, with the infinity check done inline.
            minHeight.roundToPx().coerceAtMost(maxHeight).coerceAtLeast(0)
                .let { if (it == Constraints.Infinity) 0 else it }
        } else {
            0
        }

        return Constraints(
            minWidth = minWidth,
            maxWidth = maxWidth,
            minHeight = minHeight,
            maxHeight = maxHeight
        )
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val constraints = targetConstraints()
        // A fixed width (min equals max) is returned directly; otherwise the child's intrinsic
        // width at the given height is clamped into the target range.
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            constraints.constrainWidth(measurable.minIntrinsicWidth(height))
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        height: Int
    ): Int {
        val constraints = targetConstraints()
        return if (constraints.hasFixedWidth) {
            constraints.maxWidth
        } else {
            constraints.constrainWidth(measurable.maxIntrinsicWidth(height))
        }
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val wrappedConstraints = targetConstraints()
            .let { targetConstraints ->
                if (enforceConstraints) {
                    // When enforced, constrain coerces each target bound into the incoming range,
                    // so the parent's constraints always win.
                    constraints.constrain(targetConstraints)
                } else {
                    // When not enforced, a bound given in Dp is used as is, and an unspecified one
                    // comes from the incoming constraints, clamped so a min never exceeds the
                    // target max and a max never falls below the target min. At density 2 with
                    // only maxWidth 100.dp, the target width is 0..200 px; incoming 300..400 px
                    // then resolves to min 300 capped to 200 and max 200.
                    val resolvedMinWidth = if (minWidth != Dp.Unspecified) {
                        targetConstraints.minWidth
                    } else {
                        constraints.minWidth.coerceAtMost(targetConstraints.maxWidth)
                    }
                    val resolvedMaxWidth = if (maxWidth != Dp.Unspecified) {
                        targetConstraints.maxWidth
                    } else {
                        constraints.maxWidth.coerceAtLeast(targetConstraints.minWidth)
                    }
                    val resolvedMinHeight = if (minHeight != Dp.Unspecified) {
                        targetConstraints.minHeight
                    } else {
                        constraints.minHeight.coerceAtMost(targetConstraints.maxHeight)
                    }
                    val resolvedMaxHeight = if (maxHeight != Dp.Unspecified) {
                        targetConstraints.maxHeight
                    } else {
                        constraints.maxHeight.coerceAtLeast(targetConstraints.minHeight)
                    }
                    Constraints(
                        resolvedMinWidth,
                        resolvedMaxWidth,
                        resolvedMinHeight,
                        resolvedMaxHeight
                    )
                }
            }
        val placeable = measurable.measure(wrappedConstraints)
        // Reports exactly the child's measured size and places it at the top-left, mirrored in
        // right-to-left layouts by placeRelative.
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val constraints = targetConstraints()
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            constraints.constrainHeight(measurable.minIntrinsicHeight(width))
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        width: Int
    ): Int {
        val constraints = targetConstraints()
        return if (constraints.hasFixedHeight) {
            constraints.maxHeight
        } else {
            constraints.constrainHeight(measurable.maxIntrinsicHeight(width))
        }
    }

    /**
     * Equal only when all four bounds and enforceConstraints match; any object that is not a
     * SizeModifier compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? SizeModifier ?: return false
        return minWidth == otherModifier.minWidth &&
            minHeight == otherModifier.minHeight &&
            maxWidth == otherModifier.maxWidth &&
            maxHeight == otherModifier.maxHeight &&
            enforceConstraints == otherModifier.enforceConstraints
    }

    override fun hashCode(): Int {
        var result = minWidth.hashCode()
        result = 31 * result + minHeight.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + maxHeight.hashCode()
        // enforceConstraints is not folded into the hash, so modifiers that differ only in it
        // share a hash while equals still tells them apart.
        return 31 * result
    }
}
