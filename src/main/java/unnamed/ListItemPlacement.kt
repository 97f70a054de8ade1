/*
 * Places one list item's wrapped placeables along the main axis, skipping any that lie wholly
 * outside the range from minMainAxisOffset to maxMainAxisOffset. Whether the main axis is y or x
 * comes from isVertical and decides both which coordinate and size are read and which placement
 * call is made.
 */
package unnamed

class ListItemPlacement(
    override val offset: Int,
    override val index: Int,
    private val key: Any,
    override val size: Int,
    private val sizeWithSpacings: Int,
    private val minMainAxisOffset: Int,
    private val maxMainAxisOffset: Int,
    private val isVertical: Boolean,
    private val wrappers: List<PlacementWrapper>
) : PlacementItem {

    /**
     * The main-axis coordinate is read from a packed Long offset: y when vertical, x otherwise.
     */
    private fun mainAxisOffsetOf(mainAxis: Long): Int = if (isVertical) {
        DimensResult.y(mainAxis)
    } else {
        DimensResult.x(mainAxis)
    }

    private fun mainAxisSizeOf(mainAxisSize: BasePlaceable): Int = if (isVertical) {
        mainAxisSize.height()
    } else {
        mainAxisSize.width()
    }

    /**
     * Example with min 0 and max 100: a wrapper at -20 with size 30 is placed because -20 + 30 =
     * 10 > 0 and -20 < 100; one at 100 is skipped because 100 is not below 100.
     */
    fun place(scope: BasePlaceable.a) {
        for (i in wrappers.indices) {
            val wrapper = wrappers[i]
            val mainAxis = wrapper.offset()
            val placeable = wrapper.placeable()
            // Only wrappers that reach into the visible main-axis range are placed.
            if (mainAxisOffsetOf(mainAxis) + mainAxisSizeOf(placeable) > minMainAxisOffset &&
                mainAxisOffsetOf(mainAxis) < maxMainAxisOffset) {
                if (isVertical) {
                    BasePlaceable.a.x(scope, placeable, mainAxis, 0f, null, 6, null)
                } else {
                    BasePlaceable.a.t(scope, placeable, mainAxis, 0f, null, 6, null)
                }
            }
        }
    }
}
