package unnamed

/**
 * A MeasurePolicy2 controls the size and position of a layout and its children.
 */
interface MeasurePolicy2 {
    /**
     * Defines the size and position of this layout and its children.
     */
    fun MeasureScope.measure(
        measurables: List<MeasurableNode>,
        constraints: Constraints
    ): SizedContent

    /**
     * Calculate the minimum intrinsic width of this wrapper in px given an additional measurable
     * and a height in px.
     *
     * @param measurables An list of [DimensionResolver2] that can calculate intrinsic measurements.
     * @param height An intrinsic height measurement in px for all measurables to base their
     * minimum width on.
     */
    fun LayoutDensityScope.minIntrinsicWidth(
        measurables: List<DimensionResolver2>,
        height: Int
    ): Int {
        // The four intrinsic queries differ only in mode, axis and which side of the result they
        // read. Each measurable is wrapped with the query this method asks for.
        val intrinsicsNodes = ArrayList<IntrinsicRequest>(measurables.size)
        for (index in measurables.indices) {
            intrinsicsNodes.add(IntrinsicRequest(measurables[index], MinMaxMode.Min, SizeAxis.Width))
        }

        // Only the given height bounds the query, and the other bounds keep their defaults. For
        // example, height 100 yields Constraints(maxHeight = 100).
        val finalConstraints =
            Constraints(maxHeight = height)

        // Reuses the normal measure with the wrapped nodes and keeps just the width of the result.
        return WrappedMeasureScope(
            this,
            this.layoutDirection
        ).measure(
            intrinsicsNodes,
            finalConstraints
        ).width
    }

    /**
     * Calculate the maximum intrinsic width of this wrapper in px given an additional measurable
     * and a height in px.
     *
     * @param measurables An list of [DimensionResolver2] that can calculate intrinsic measurements.
     * @param height An intrinsic height measurement in px for all measurables to base their
     * maximum width on.
     */
    fun LayoutDensityScope.maxIntrinsicWidth(
        measurables: List<DimensionResolver2>,
        height: Int
    ): Int {
        val intrinsicsNodes = ArrayList<IntrinsicRequest>(measurables.size)
        for (index in measurables.indices) {
            // Same as minIntrinsicWidth, except that each node asks for its maximum.
            intrinsicsNodes.add(IntrinsicRequest(measurables[index], MinMaxMode.Max, SizeAxis.Width))
        }

        val finalConstraints =
            Constraints(maxHeight = height)

        return WrappedMeasureScope(
            this,
            this.layoutDirection
        ).measure(
            intrinsicsNodes,
            finalConstraints
        ).width
    }

    /**
     * Calculate the minimum intrinsic height of this wrapper in px given an additional measurable
     * and a width in px.
     *
     * @param measurables An list of [DimensionResolver2] that can calculate intrinsic measurements.
     * @param width An intrinsic width measurement in px for all measurables to base their
     * minimum height on.
     */
    fun LayoutDensityScope.minIntrinsicHeight(
        measurables: List<DimensionResolver2>,
        width: Int
    ): Int {
        val intrinsicsNodes = ArrayList<IntrinsicRequest>(measurables.size)
        for (index in measurables.indices) {
            intrinsicsNodes.add(IntrinsicRequest(measurables[index], MinMaxMode.Min, SizeAxis.Height))
        }

        // Here the width is the given bound, mirroring the width queries.
        val finalConstraints =
            Constraints(maxWidth = width)

        // Only the height of the measured result is returned.
        return WrappedMeasureScope(
            this,
            this.layoutDirection
        ).measure(
            intrinsicsNodes,
            finalConstraints
        ).height
    }

    /**
     * Calculate the maximum intrinsic height of this wrapper in px given an additional
     * measurable and a width in px.
     *
     * @param measurables An list of [DimensionResolver2] that can calculate intrinsic measurements.
     * @param width An intrinsic width measurement in px for all measurables to base their
     * maximum height on.
     */
    fun LayoutDensityScope.maxIntrinsicHeight(
        measurables: List<DimensionResolver2>,
        width: Int
    ): Int {
        val intrinsicsNodes = ArrayList<IntrinsicRequest>(measurables.size)
        for (index in measurables.indices) {
            intrinsicsNodes.add(IntrinsicRequest(measurables[index], MinMaxMode.Max, SizeAxis.Height))
        }

        // Only the given width bounds the query.
        val finalConstraints =
            Constraints(maxWidth = width)

        return WrappedMeasureScope(
            this,
            this.layoutDirection
        ).measure(
            intrinsicsNodes,
            finalConstraints
        ).height
    }
}
