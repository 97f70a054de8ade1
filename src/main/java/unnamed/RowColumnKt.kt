/*
 * Measures and places the children of a row or column along one orientation by treating every size
 * as a main-axis or cross-axis size. The measure policy first measures children without a positive
 * weight at their preferred size. It then splits the leftover main-axis space among the weighted
 * children in proportion to their weight, and derives the container size from the fixed space, the
 * weighted space, the cross sizes and any alignment lines. Placement calls the arrangement lambda
 * to fill in main-axis positions, then aligns each child on the cross axis. The intrinsic helpers
 * estimate sizes from each child's parent data without measuring anything.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sign

/**
 * Cross axis size of the placeable.
 */
private fun Orientation.crossAxisSize(placeable2: BasePlaceable) = when (this) {
    // Only Horizontal maps the cross axis to height; any other orientation is handled as vertical.
    Orientation.Horizontal -> placeable2.height
    else -> placeable2.width
}

/**
 * Main axis size of the placeable.
 */
private fun Orientation.mainAxisSize(placeable2: BasePlaceable) = when (this) {
    Orientation.Horizontal -> placeable2.width
    else -> placeable2.height
}

/**
 * Each measurer getter below picks the intrinsic lambda for the orientation, and any
 * non-Horizontal orientation gets the vertical lambda.
 */
private val Orientation.minMainMeasurer
    get() = when (this) {
        Orientation.Horizontal -> IntrinsicSizeLambdas.getHorizontalMinWidth()
        else -> IntrinsicSizeLambdas.getVerticalMinWidth()
    }

private val Orientation.maxMainMeasurer
    get() = when (this) {
        Orientation.Horizontal -> IntrinsicSizeLambdas.getHorizontalMaxWidth()
        else -> IntrinsicSizeLambdas.getVerticalMaxWidth()
    }

private val Orientation.minCrossMeasurer
    get() = when (this) {
        Orientation.Horizontal -> IntrinsicSizeLambdas.getHorizontalMinHeight()
        else -> IntrinsicSizeLambdas.getVerticalMinHeight()
    }

private val Orientation.maxCrossMeasurer
    get() = when (this) {
        Orientation.Horizontal -> IntrinsicSizeLambdas.getHorizontalMixedWidth()
        else -> IntrinsicSizeLambdas.getVerticalMixedHeight()
    }

/**
 * A child whose parentData is not a RowColumnParentData yields null, and the getters below then
 * supply defaults.
 */
private val DimensionResolver2.data: RowColumnParentData?
    get() = parentData as? RowColumnParentData

private val RowColumnParentData?.crossAxisAlignment: CrossAxisAlignment? get() = this?.crossAxisAlignment

/**
 * A child without parent data counts as fill = true with weight 0, so it is measured as a fixed
 * child and is never relative.
 */
private val RowColumnParentData?.fill: Boolean get() = this?.fill ?: true

private val RowColumnParentData?.weight: Float get() = this?.weight ?: 0f

private val RowColumnParentData?.isRelative: Boolean get() = this.crossAxisAlignment?.isRelative ?: false

private fun intrinsicSize(
        measurables: List<DimensionResolver2>,
        intrinsicMeasurer: IntrinsicMeasurer,
        crossIntrinsicMeasurer: IntrinsicMeasurer,
        crossAxisSize: Int,
        arrangementSpacingPx: Int,
        layoutOrientation: Orientation,
        intrinsicOrientation: Orientation
) = if (layoutOrientation == intrinsicOrientation) {
    // When the intrinsic is asked along the layout's own axis, child sizes add up. Across it, the
    // result is the largest child cross size after the available extent has been shared out.
    intrinsicUnweightedSize(measurables, intrinsicMeasurer, crossAxisSize, arrangementSpacingPx)
} else {
    intrinsicWeightedSize(
            measurables, crossIntrinsicMeasurer, intrinsicMeasurer, crossAxisSize)
}

private fun intrinsicUnweightedSize(
        measurables: List<DimensionResolver2>,
        intrinsicMeasurer: IntrinsicMeasurer,
        crossAxisSize: Int,
        arrangementSpacingPx: Int
): Int {
    var totalFixed = 0
    var totalWeight = 0f
    var weightUnitSize = 0

    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.data.weight
        val size = intrinsicMeasurer(child, crossAxisSize)
        // Negative weights match neither branch, so they add nothing to the result apart from
        // their share of spacing.
        if (weight == 0f) {
            totalFixed += size
        } else if (weight > 0) {
            // Each weighted child needs size / weight per unit of weight, and the largest need
            // sets the unit so that every weighted child fits. For example, a fixed child of 30
            // plus weighted sizes 20 (weight 1) and 50 (weight 2) give needs of 20 and 25. The
            // unit is 25 and the total weight is 3, so with spacing 4 and three children the
            // result is 75 + 30 + 8 = 113.
            val weightedSize = size / weight
            totalWeight += weight
            weightUnitSize = max(weightUnitSize, weightedSize.roundToInt())
        }
    }

    return (weightUnitSize * totalWeight).roundToInt() + totalFixed +
            arrangementSpacingPx * (measurables.size - 1)
}

private fun intrinsicWeightedSize(
        measurables: List<DimensionResolver2>,
        intrinsicMeasurer: IntrinsicMeasurer,
        crossIntrinsicMeasurer: IntrinsicMeasurer,
        crossAxisSize: Int
): Int {
    // Here crossAxisSize is the extent available along the layout's axis. Fixed children use it up
    // in list order, and weighted children share whatever is left.
    var fixedSpace = 0
    var crossSize = 0
    var totalWeight = 0f

    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.data.weight
        if (weight == 0f) {
            val mainSize = intrinsicMeasurer(child, Int.MAX_VALUE)
            // A fixed child gets at most the space that remains, so later fixed children may get
            // less or nothing. Its cross intrinsic is then taken at the space it was granted.
            val space = min(mainSize, crossAxisSize - fixedSpace)
            fixedSpace += space
            crossSize = max(crossSize, crossIntrinsicMeasurer(child, space))
        } else if (weight > 0) {
            totalWeight += weight
        }
    }

    val weightUnitSpace =
            if (totalWeight == 0f) {
                0
            } else {
                // When the extent is unbounded, each weighted child is asked for its cross
                // intrinsic at Int.MAX_VALUE instead of at a share.
                if (crossAxisSize == Int.MAX_VALUE) {
                    Int.MAX_VALUE
                } else {
                    (max(crossAxisSize - fixedSpace, 0) / totalWeight).roundToInt()
                }
            }

    for (index in measurables.indices) {
        val child = measurables[index]
        val weight = child.data.weight
        if (weight > 0) {
            val space = if (weightUnitSpace != Int.MAX_VALUE) {
                (weightUnitSpace * weight).roundToInt()
            } else {
                Int.MAX_VALUE
            }
            crossSize = max(crossSize, crossIntrinsicMeasurer(child, space))
        }
    }
    return crossSize
}

/**
 * Measure policy laying children out along [orientation].
 */
internal fun rowColumnMeasurePolicy(
        orientation: Orientation,
        arrangement: (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit,
        arrangementSpacing: Float,
        crossAxisSize: WrapExpandMode,
        crossAxisAlignment: CrossAxisAlignment
) = object : MeasurePolicy2 {

    override fun maxIntrinsicHeight(density: LayoutDensityScope, measurables: List<DimensionResolver2>, height: Int): Int =
            orientation.maxMainMeasurer(measurables, height, density.roundToPx(arrangementSpacing))


    // Measuring takes two passes, because weighted children can only be sized once the fixed
    // children have reported how much main-axis space they use.
    override fun measure(scope: MeasureScope, measurables: List<MeasurableNode>, constraints: Long): SizedContent {

        val orientationConstraints = OrientationIndependentConstraints(constraints, orientation)
        // Space between elements
        val arrangementSpacingPx = scope.roundToPx(arrangementSpacing)

        val containerSize = measurables.size
        val placeables = arrayOfNulls<BasePlaceable?>(containerSize)

        // Parent data is read once per child so both passes and placement see the same weight,
        // fill and alignment.
        val rowColumnParents = measurables.size.let { size ->
            Array(size) { i -> measurables[i].data }
        }

        var totalWeight = 0f
        var fixedSpace = 0
        var crossAxisSpace = 0
        var anyAlignBy = false
        var weightChildrenCount = 0
        var spaceAfterLastNoWeight = 0
        // First measure children without a positive weight.
        for (index in measurables.indices) {
            val child = measurables[index]
            val parentData = rowColumnParents[index]
            val weight = parentData.weight
            // Weighted children are skipped in this pass, and their null placeable marks them for
            // the second pass.
            if (weight > 0) {
                totalWeight += weight
                ++weightChildrenCount
            } else {
                val mainAxisMax = orientationConstraints.mainAxisMax

                // Ask for preferred main axis size.
                val placeable = child.measure(orientationConstraints.copy(
                        mainAxisMin = 0,
                        mainAxisMax = if (mainAxisMax == Int.MAX_VALUE) Int.MAX_VALUE else mainAxisMax - fixedSpace,
                        crossAxisMin = 0
                ).toLong(orientation))
                // Space between elements
                spaceAfterLastNoWeight = minOf(
                        arrangementSpacingPx, mainAxisMax - fixedSpace - orientation.mainAxisSize(placeable))
                // The gap after each fixed child is limited to the main-axis space still free. It
                // is remembered so that it can be taken back if no weighted child follows.
                fixedSpace += orientation.mainAxisSize(placeable) + spaceAfterLastNoWeight
                crossAxisSpace = max(crossAxisSpace, orientation.crossAxisSize(placeable))
                anyAlignBy = anyAlignBy || parentData.isRelative
                placeables[index] = placeable
            }
        }

        var weightedSpace = 0
        // With no weighted children the last gap would trail the final child, so it is removed
        // from fixedSpace.
        if (weightChildrenCount == 0) {
            // no spacing follows the last child
            fixedSpace -= spaceAfterLastNoWeight
        } else {
            val mainAxisMax = orientationConstraints.mainAxisMax
            // Compute the interval size using current defined size.
            val targetSpace = (if (totalWeight > 0f && mainAxisMax != Int.MAX_VALUE) {
                mainAxisMax
            } else {
                orientationConstraints.mainAxisMin
            }) - fixedSpace - arrangementSpacingPx * (weightChildrenCount - 1)

            val weightUnitSpace = if (totalWeight > 0) targetSpace / totalWeight else 0f

            // Measure remaining children with weights.
            var remainder = targetSpace - rowColumnParents.sumBy {
                (weightUnitSpace * it.weight).roundToInt()
            }

            for (index in measurables.indices) {
                if (placeables[index] == null) {
                    val child = measurables[index]
                    val parentData = rowColumnParents[index]
                    val weight = parentData.weight
                    check(weight > 0) { "All weights <= 0 should have placeables" }
                    // The rounding remainder is handed out one pixel per child.
                    val remainderUnit = remainder.sign
                    remainder -= remainderUnit
                    // The size is clamped at 0 in case the fixed children already took more than
                    // the target.
                    val childMainAxisSize = maxOf(
                            0,
                            (weightUnitSpace * weight).roundToInt() + remainderUnit
                    )

                    // With fill, the child's share is passed as the first constraint value as
                    // well. Without it, that value is 0, so the child may come out smaller than
                    // its share.
                    val childCrossAxisSize = if (parentData.fill && childMainAxisSize != Int.MAX_VALUE) {
                        childMainAxisSize
                    } else {
                        0
                    }

                    val placeable = child.measure(OrientationIndependentConstraints(
                            childCrossAxisSize,
                            childMainAxisSize,
                            0,
                            orientationConstraints.crossAxisMax
                    ).toLong(orientation))

                    weightedSpace += orientation.mainAxisSize(placeable)
                    crossAxisSpace = max(crossAxisSpace, orientation.crossAxisSize(placeable))
                    anyAlignBy = anyAlignBy || parentData.isRelative
                    placeables[index] = placeable
                }
            }

            // The weighted total plus its gaps cannot exceed the main-axis space left after the
            // fixed children.
            weightedSpace = (weightedSpace + arrangementSpacingPx * (weightChildrenCount - 1))
                    .coerceAtMost(orientationConstraints.mainAxisMax - fixedSpace)
        }

        var beforeCrossAxisAlignmentLine = 0
        var afterCrossAxisAlignmentLine = 0
        // Alignment lines are only collected when at least one child uses a relative cross
        // alignment. By this point every placeable has been filled in by one of the two passes.
        if (anyAlignBy) {
            for (index in placeables.indices) {
                val placeable = placeables[index]!!
                val alignmentLinePosition = rowColumnParents[index].crossAxisAlignment
                        ?.calculateAlignmentLinePosition(placeable)
                if (alignmentLinePosition != null) {
                    // Int.MIN_VALUE stands for a missing alignment line
                    beforeCrossAxisAlignmentLine = max(
                            beforeCrossAxisAlignmentLine,
                            alignmentLinePosition.let {
                                if (it != Int.MIN_VALUE) it else 0
                            }
                    )

                    afterCrossAxisAlignmentLine = max(
                            afterCrossAxisAlignmentLine,
                            orientation.crossAxisSize(placeable) - alignmentLinePosition.let {
                                if (it != Int.MIN_VALUE) it else orientation.crossAxisSize(placeable)
                            }
                    )
                }
            }
        }

        // Compute the whole main dimension size
        val mainAxisLayoutSize = max(fixedSpace + weightedSpace, orientationConstraints.mainAxisMin)
        // Compute the whole cross dimension size
        val crossAxisLayoutSize = if (orientationConstraints.crossAxisMax != Int.MAX_VALUE &&
                crossAxisSize == WrapExpandMode.Expand
        ) {
            orientationConstraints.crossAxisMax
        } else {
            maxOf(
                    crossAxisSpace,
                    maxOf(orientationConstraints.crossAxisMin, beforeCrossAxisAlignmentLine + afterCrossAxisAlignmentLine)
            )
        }
        // Layout size
        val layoutWidth = if (orientation == Orientation.Horizontal) {
            mainAxisLayoutSize
        } else {
            crossAxisLayoutSize
        }
        val layoutHeight = if (orientation == Orientation.Horizontal) {
            crossAxisLayoutSize
        } else {
            mainAxisLayoutSize
        }

        val mainAxisPositions = IntArray(measurables.size)

        return scope.layout(layoutWidth, layoutHeight) {

            val mainAxisSizes = IntArray(measurables.size) { i ->
                orientation.mainAxisSize(placeables[i]!!)
            }
            // Arrange main axis.
            arrangement(mainAxisLayoutSize, mainAxisSizes, scope.layoutDirection, scope, mainAxisPositions)
            // Place children.
            placeables.forEachIndexed { index, placeable ->
                placeable!!
                // A child's own cross alignment overrides the alignment given to the container.
                val childCrossAlignment = rowColumnParents[index].crossAxisAlignment ?: crossAxisAlignment
                val crossAxis = childCrossAlignment.align(
                        crossAxisLayoutSize - orientation.crossAxisSize(placeable),
                        if (orientation == Orientation.Horizontal) LayoutDirection.Ltr else scope.layoutDirection,
                        placeable,
                        beforeCrossAxisAlignmentLine
                )
                // The coordinates are swapped back from main and cross axes to x and y depending
                // on the orientation.
                when (orientation) {
                    Orientation.Horizontal -> place(placeable, mainAxisPositions[index], crossAxis)
                    else -> place(placeable, crossAxis, mainAxisPositions[index])
                }
            }
        }
    }

    override fun minIntrinsicHeight(density: LayoutDensityScope, measurables: List<DimensionResolver2>, height: Int): Int =
            orientation.maxCrossMeasurer(measurables, height, density.roundToPx(arrangementSpacing))

    override fun minIntrinsicWidth(density: LayoutDensityScope, measurables: List<DimensionResolver2>, width: Int): Int =
            orientation.minMainMeasurer(measurables, width, density.roundToPx(arrangementSpacing))

    override fun maxIntrinsicWidth(density: LayoutDensityScope, measurables: List<DimensionResolver2>, width: Int): Int =
            orientation.minCrossMeasurer(measurables, width, density.roundToPx(arrangementSpacing))
}
