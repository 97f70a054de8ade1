/*
 * Measures every child with the same constraints and stacks them all at the top-left corner. The
 * layout takes the largest child width and the largest child height. With no children the layout
 * is 0 by 0, and with one child it takes that child's size and skips building a list.
 */
package unnamed

object BoxMeasurePolicy : MeasurePolicy2 {
    override fun MeasureScope.measure22(measurables: List<MeasurableNode>, constraints: Long): SizedContent {
        val size = measurables.size
        val result: SizedContent
        if (size != 0) {
            if (size != 1) {
                val placeables = ArrayList<BasePlaceable>(measurables.size)
                for (index in 0 until measurables.size) {
                    placeables.add(measurables[index].measure(constraints))
                }
                var maxWidth = 0
                var maxHeight = 0
                // Width and height are maxed separately, so children of 30x10 and 20x40 give a
                // 30x40 layout, which neither child alone matches.
                for (index in 0..placeables.lastIndex) {
                    val placeable = placeables[index]
                    maxWidth = Math.max(maxWidth, placeable.width)
                    maxHeight = Math.max(maxHeight, placeable.height)
                }
                result = layout(maxWidth, maxHeight) {
                    for (index in 0..placeables.lastIndex) {
                        // Every child is placed at offset 0,0 whatever its size, so smaller
                        // children are not centred or aligned.
                        placeables[index].place(0, 0)
                    }
                }
            } else {
                val placeable = measurables[0].measure(constraints)
                result = layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            }
        } else {
            result = layout(0, 0) {}
        }
        return result
    }
}
