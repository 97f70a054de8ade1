/*
 * Computes a child's cross-axis offset within a given size. The offset comes from fixed start,
 * center or end rules, from a wrapped box alignment, or from the child's alignment line. Callers
 * get the configurable variants through the companion factories. Only AlignmentLine reports
 * usesAlignmentLine as true and returns a line position from calculateAlignmentLine; every other
 * variant returns null there.
 */
package unnamed

sealed class Alignment {

    companion object {
        private val CENTER = Center
        private val START = Start
        private val END = End

        fun fromAlignmentLine(alignmentLineProvider: AlignmentOffset): Alignment {
            return AlignmentLine(alignmentLineProvider)
        }

        fun fromHorizontal(horizontal: BoxAlignment.HorizontalPlacement): Alignment {
            return HorizontalAlignment(horizontal)
        }

        fun fromVertical(vertical: BoxAlignment.IntAlignment): Alignment {
            return VerticalAlignment(vertical)
        }
    }

    abstract fun calculatePosition(
        size: Int,
        layoutDirection: LayoutDirection,
        placeable: BasePlaceable,
        beforeCrossAxisAlignmentLine: Int
    ): Int

    open fun calculateAlignmentLine(placeable: BasePlaceable): Int? {
        return null
    }

    open fun usesAlignmentLine(): Boolean {
        return false
    }

    private object Center : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            // Integer division rounds down, so size 101 gives 50.
            return size / 2
        }
    }

    private object Start : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            // Size 100 gives 0 in Ltr and 100 otherwise; End mirrors this.
            return if (layoutDirection == LayoutDirection.Ltr) 0 else size
        }
    }

    private object End : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            return if (layoutDirection == LayoutDirection.Ltr) size else 0
        }
    }

    private class AlignmentLine(private val alignmentLineProvider: AlignmentOffset) : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            // Int.MIN_VALUE marks a placeable without this alignment line
            return alignmentLineProvider.positionOf(placeable)
                .takeIf { it != Int.MIN_VALUE }
                ?.let { pos ->
                    val final = beforeCrossAxisAlignmentLine - pos
                    // The offset is the distance from the line's position in the child to the
                    // shared line. For example, beforeCrossAxisAlignmentLine 30 with the line at
                    // 12 gives 18, and in Rtl with size 100 it gives 82. A child without the line
                    // is placed at 0.
                    if (layoutDirection == LayoutDirection.Rtl) size - final else final
                } ?: 0
        }

        override fun calculateAlignmentLine(placeable: BasePlaceable): Int? {
            // Unlike calculatePosition, this passes Int.MIN_VALUE through to the caller
            // unfiltered.
            return alignmentLineProvider.positionOf(placeable)
        }

        override fun usesAlignmentLine(): Boolean {
            return true
        }
    }

    private class VerticalAlignment(private val vertical: BoxAlignment.IntAlignment) : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            // The vertical variant ignores layout direction, while the horizontal one below passes
            // it to align.
            return vertical.align(0, size)
        }
    }

    private class HorizontalAlignment(private val horizontal: BoxAlignment.HorizontalPlacement) : Alignment() {
        override fun calculatePosition(
            size: Int,
            layoutDirection: LayoutDirection,
            placeable: BasePlaceable,
            beforeCrossAxisAlignmentLine: Int
        ): Int {
            return horizontal.align(0, size, layoutDirection)
        }
    }
}
