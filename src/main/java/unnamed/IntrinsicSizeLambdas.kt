/*
 * Eight fixed strategies, each a TriFunction that takes a child list, a constraints Int and a
 * target-height Int and returns an Int. Every apply defines two local per-child callbacks, one for
 * the main axis and one for the cross axis, and each callback forwards its Int to a different
 * DimensionResolver method. It hands both callbacks, with two Orientation values, to an outer
 * seven-argument intrinsicSize function. The strategies differ only in which resolver methods and
 * which orientations they pair, and the public vals expose each object under the interface type.
 */
package unnamed

object IntrinsicSizeLambdas {
    /**
     * Each val exposes its singleton under the TriFunction type, so callers can keep any of the
     * eight strategies in one field without naming the object types.
     */
    val horizontalMixedWidth: TriFunction<List<DimensionResolver>, Int, Int, Int> = HorizontalMixedWidth

    /**
     * The main axis forwards to resolveHeightForWidth and the cross axis to resolveMeasuredWidth,
     * with both orientations Horizontal.
     */
    object HorizontalMixedWidth : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            // The parameter name is only a label: whatever Int the outer function supplies goes
            // straight to resolveHeightForWidth.
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetHeight: Int,
            ): Int = intrinsicSize.resolveHeightForWidth(targetHeight)

            // The cross helper gets the other Int from the outer function and returns
            // resolveMeasuredWidth of it unchanged.
            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, targetHeight: Int): Int {
                return intrinsicSize.resolveMeasuredWidth(targetHeight)
            }
            // This seven-argument call cannot match the two-parameter local helper, so it resolves
            // to an outer intrinsicSize. The callable references bind to the local helpers because
            // local declarations are found first; removing a local would make its reference point
            // elsewhere.
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Horizontal,
                Orientation.Horizontal,
            )
        }
    }

    val verticalMixedHeight: TriFunction<List<DimensionResolver>, Int, Int, Int> = VerticalMixedHeight

    /**
     * Uses the same resolver pair as HorizontalMixedWidth, but the first orientation is Vertical
     * while the second stays Horizontal.
     */
    object VerticalMixedHeight : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetWidth: Int,
            ): Int = intrinsicSize.resolveHeightForWidth(targetWidth)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, constraints: Int): Int {
                return intrinsicSize.resolveMeasuredWidth(constraints)
            }
            // Constraints and targetHeight are passed through unchanged and in that order; the
            // strategy itself never reads either value.
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Vertical,
                Orientation.Horizontal,
            )
        }
    }

    val horizontalMinHeight: TriFunction<List<DimensionResolver>, Int, Int, Int> = HorizontalMinHeight

    /**
     * The main axis uses resolveWidth and the cross axis resolveTargetHeight, with the
     * orientations Horizontal then Vertical.
     */
    object HorizontalMinHeight : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetWidth: Int,
            ): Int = intrinsicSize.resolveWidth(targetWidth)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, constraints: Int): Int {
                return intrinsicSize.resolveTargetHeight(constraints)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Horizontal,
                Orientation.Vertical,
            )
        }
    }

    val verticalMinHeight: TriFunction<List<DimensionResolver>, Int, Int, Int> = VerticalMinHeight

    /**
     * Uses the same callbacks as HorizontalMinHeight, with both orientations Vertical.
     */
    object VerticalMinHeight : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetHeight: Int,
            ): Int = intrinsicSize.resolveWidth(targetHeight)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, constraints: Int): Int {
                return intrinsicSize.resolveTargetHeight(constraints)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Vertical,
                Orientation.Vertical,
            )
        }
    }

    val horizontalMaxWidth: TriFunction<List<DimensionResolver>, Int, Int, Int> = HorizontalMaxWidth

    /**
     * The main axis uses resolveTargetHeight and the cross axis resolveMeasuredWidth, with both
     * orientations Horizontal.
     */
    object HorizontalMaxWidth : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                constraints: Int,
            ): Int = intrinsicSize.resolveTargetHeight(constraints)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, targetHeight: Int): Int {
                return intrinsicSize.resolveMeasuredWidth(targetHeight)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Horizontal,
                Orientation.Horizontal,
            )
        }
    }

    val verticalMaxWidth: TriFunction<List<DimensionResolver>, Int, Int, Int> = VerticalMaxWidth

    /**
     * Uses the same callbacks as HorizontalMaxWidth; only the first orientation changes to
     * Vertical.
     */
    object VerticalMaxWidth : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                constraints: Int,
            ): Int = intrinsicSize.resolveTargetHeight(constraints)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, targetHeight: Int): Int {
                return intrinsicSize.resolveMeasuredWidth(targetHeight)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Vertical,
                Orientation.Horizontal,
            )
        }
    }

    val horizontalMinWidth: TriFunction<List<DimensionResolver>, Int, Int, Int> = HorizontalMinWidth

    /**
     * The main axis uses resolveMeasuredWidth and the cross axis resolveTargetHeight, with the
     * orientations Horizontal then Vertical.
     */
    object HorizontalMinWidth : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetHeight: Int,
            ): Int = intrinsicSize.resolveMeasuredWidth(targetHeight)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, constraints: Int): Int {
                return intrinsicSize.resolveTargetHeight(constraints)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Horizontal,
                Orientation.Vertical,
            )
        }
    }

    val verticalMinWidth: TriFunction<List<DimensionResolver>, Int, Int, Int> = VerticalMinWidth

    /**
     * Mirrors HorizontalMinWidth but with both orientations Vertical, the same orientation pair as
     * VerticalMinHeight, whose resolver methods are different.
     */
    object VerticalMinWidth : TriFunction<List<DimensionResolver>, Int, Int, Int> {
        override fun apply(measurables: List<DimensionResolver>, constraints: Int, targetHeight: Int): Int {
            fun intrinsicSize(
                intrinsicSize: DimensionResolver,
                targetHeight: Int,
            ): Int = intrinsicSize.resolveMeasuredWidth(targetHeight)

            fun crossIntrinsicSize(intrinsicSize: DimensionResolver, constraints: Int): Int {
                return intrinsicSize.resolveTargetHeight(constraints)
            }
            return intrinsicSize(
                measurables,
                ::intrinsicSize,
                ::crossIntrinsicSize,
                constraints,
                targetHeight,
                Orientation.Vertical,
                Orientation.Vertical,
            )
        }
    }
}
