/*
 * Layout policy that fixes the content width to the measurable's width resolved against the max
 * width. It answers max intrinsic height by resolving the measurable at the given width.
 */
package unnamed

internal object PassThroughMeasurePolicy : IntrinsicLayoutModifier {
    override fun MeasureScope.calculateContentConstraints(
        measurable: MeasurableNode,
        constraints: LayoutConstraints
    ): LayoutConstraints {
        val width = measurable.resolveWidth(constraints.maxWidth)
        return LayoutConstraints.fixedWidth(width)
    }

    override fun LayoutDensityScope.maxIntrinsicHeight(
        measurable: DimensionResolver2,
        width: Int
    ): Int {
        // Answers with the measurable's own value for the given width.
        return measurable.resolveWidth(width)
    }
}
