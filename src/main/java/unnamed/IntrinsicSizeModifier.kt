/*
 * An abstract IntrinsicModifier whose four intrinsic queries are final. Subclasses can add
 * behaviour but cannot alter how intrinsic sizes are answered.
 */
package unnamed

// Intrinsic measurements are forwarded unchanged to the measurable.
abstract class IntrinsicSizeModifier : IntrinsicModifier {
    /**
     * Each query maps to a different DimensionResolver2 method: for example, min width uses
     * resolveMeasuredWidth while max width uses resolveWidth.
     */
    final override fun LayoutDensityScope.minIntrinsicWidth(
        measurable: DimensionResolver2,
        width: Int
    ) = measurable.resolveMeasuredWidth(width)

    final override fun LayoutDensityScope.maxIntrinsicWidth(
        measurable: DimensionResolver2,
        width: Int
    ) = measurable.resolveWidth(width)

    final override fun LayoutDensityScope.minIntrinsicHeight(
        measurable: DimensionResolver2,
        height: Int
    ) = measurable.resolveTargetHeight(height)

    final override fun LayoutDensityScope.maxIntrinsicHeight(
        measurable: DimensionResolver2,
        height: Int
    ) = measurable.resolveHeightForWidth(height)
}
