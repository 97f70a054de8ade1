/*
 * Lays out children stacked at the top-left corner. Every child is measured with the incoming
 * constraints, and the parent's width and height come from the largest child width and height,
 * passed through Milliseconds.constrainWidth and constrainHeight with those constraints.
 */
package unnamed

internal object BoxMeasurePolicy2 :
    RootNode.NoIntrinsicsPolicy("Undefined intrinsics block and it is required") {
  override fun MeasureScope.measure(
      measurables: List<MeasurableNode>,
      constraints: Long
  ): SizedContent {
    // With no children, the size is the constraints' minimum width and height, and nothing is
    // placed.
    if (measurables.isEmpty()) {
      return layout(LayoutConstraints.minWidth(constraints), LayoutConstraints.minHeight(constraints)) {}
    }
    if (measurables.size == 1) {
      val placeable = measurables[0].measure(constraints)
      return layout(
          Milliseconds.constrainWidth(constraints, placeable.width()),
          Milliseconds.constrainHeight(constraints, placeable.height()),
      ) {
        placeable.place(0, 0)
      }
    }
    val placeables = measurables.map { measurable -> measurable.measure(constraints) }
    var boxWidth = 0
    var boxHeight = 0
    // For example, children of 40x10 and 20x30 give 40x30 before the constraints are applied.
    placeables.forEach { placeable ->
      boxWidth = maxOf(boxWidth, placeable.width())
      boxHeight = maxOf(boxHeight, placeable.height())
    }
    return layout(
        Milliseconds.constrainWidth(constraints, boxWidth),
        Milliseconds.constrainHeight(constraints, boxHeight),
    ) {
      placeables.forEach { placeable -> placeable.place(0, 0) }
    }
  }
}
