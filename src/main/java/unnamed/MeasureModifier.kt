/*
 * Requires implementers to supply only measure, because every intrinsic size query has a default
 * body. Each of the four defaults passes the modifier itself, the receiver density scope, the
 * measurable and the given width or height to the matching IntrinsicSizeCalculator function. An
 * implementer can override any query to report its own size.
 */
package unnamed

interface MeasureModifier : tno.c {
    fun SizedContent.measure(
        measurable: MeasurableNode,
        constraints: Long
    ): O2ComposeUiSizedContent

    /**
     * this@MeasureModifier is the modifier, and this is the LayoutDensityScope receiver.
     */
    fun LayoutDensityScope.minIntrinsicHeight(
        measurable: DimensionResolver,
        width: Int
    ): Int = IntrinsicSizeCalculator.minHeight(this@MeasureModifier, this, measurable, width)

    fun LayoutDensityScope.maxIntrinsicHeight(
        measurable: DimensionResolver,
        width: Int
    ): Int = IntrinsicSizeCalculator.maxHeight(this@MeasureModifier, this, measurable, width)

    fun LayoutDensityScope.minIntrinsicWidth(
        measurable: DimensionResolver,
        height: Int
    ): Int = IntrinsicSizeCalculator.minWidth(this@MeasureModifier, this, measurable, height)

    fun LayoutDensityScope.maxIntrinsicWidth(
        measurable: DimensionResolver,
        height: Int
    ): Int = IntrinsicSizeCalculator.maxWidth(this@MeasureModifier, this, measurable, height)
}
