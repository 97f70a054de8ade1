/*
 * Layout modifier contract where implementers supply calculateConstraints, and measure uses its
 * result to measure the wrapped content, then lays it out at the measured size at the origin. The
 * intrinsic width and height queries forward straight to the measurable without applying
 * calculateConstraints, so they can disagree with what measure produces. Overriding
 * isSizeDependent changes only how measure treats the computed constraints.
 */
package unnamed

private interface IntrinsicLayoutModifier : ModifierElement {
   fun yun.calculateConstraints(measurable: MeasurableNode, constraints: Long): Long

   fun isSizeDependent(): Boolean = true

   override fun LayoutDensityScope.minIntrinsicWidth(
      measurable: DimensionResolver2,
      dimension: Int,
   ): Int {
      return measurable.resolveMeasuredWidth(dimension,)
   }

   override fun LayoutDensityScope.maxIntrinsicWidth(measurable: DimensionResolver2, dimension: Int): Int {
      return measurable.resolveTargetHeight(dimension)
   }

   override fun yun.measure(measurable: MeasurableNode, constraints: Long): SizedContent {
      val contentConstraints: Long = calculateConstraints(measurable, constraints)
      // When isSizeDependent is true, the default, the computed constraints are passed through
      // Milliseconds.constrain with the incoming ones before measuring; otherwise they are used as
      // they stand.
      val placeable: ocs = if (isSizeDependent()) measurable.measure(Milliseconds.constrain(constraints, contentConstraints)
      ) else {
         measurable.measure(contentConstraints)
      }
      // Lays out at the measured size and places the content at the origin
      return yun.a.b(this, placeable.z0(), placeable.u0(), null, { placementScope: ocs.a ->
         ocs.a.p(placementScope, placeable, PixelOffset.Companion.zero(), 0.0f, 2, null)
      }, 4, null)
   }

   override fun LayoutDensityScope.minIntrinsicHeight(measurable: DimensionResolver2, dimension: Int): Int {
      return measurable.resolveWidth(dimension)
   }

   override fun LayoutDensityScope.maxIntrinsicHeight(measurable: DimensionResolver2, dimension: Int): Int {
      return measurable.resolveHeightForWidth(dimension)
   }
}
