/*
 * Computes the integer offset that places content of a given size inside a larger or smaller
 * space, using a bias per axis where -1 puts it at the start, 0 centers it and 1 puts it at the
 * end. The offset is half of the free space scaled by (1 + bias). The horizontal bias is negated
 * when the layout direction is not Ltr, which mirrors the placement for right-to-left layouts. The
 * nested HorizontalBias and VerticalBias apply the same formula to one axis at a time. Equality
 * and hashing depend only on the bias values.
 */
package unnamed

import kotlin.math.roundToInt

class BiasAlignment(
    private val horizontalBias: Float,
    private val verticalBias: Float
) : BoxAlignment {

    /**
     * Given the [size] of the content and the [space] available, position
     * the content inside the available space. Return the computed [IntOffset].
     */
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // Half of the free width. This is negative when the content is wider than the space, so
        // the content then overflows on both sides.
        val centerX = (space.width - size.width) / 2f
        val centerY = (space.height - size.height) / 2f

        // For example, space 100 and size 40 give centerX 30. A bias of 0.5 gives 30 * 1.5 = 45 in
        // Ltr and 30 * 0.5 = 15 otherwise.
        val x = centerX * ((if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias) + 1)
        // Vertical placement ignores layout direction. A bias of -1 always gives 0.
        val y = centerY * (1 + verticalBias)
        return IntOffset(
            x = x.roundToInt(),
            y = y.roundToInt()
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        if (horizontalBias != other.horizontalBias) return false
        if (verticalBias != other.verticalBias) return false

        return true
    }

    /**
     * Combines both biases as 31 * h + v, which matches the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String =
        "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"

    class HorizontalBias(private val bias: Float) : BoxAlignment.HorizontalPlacement {

        /**
         * Uses the same formula as the horizontal part of BiasAlignment.align. For example, space
         * 80, size 20 and bias -0.5 give center 30 and 30 * 0.5 = 15 in Ltr, or 30 * 1.5 = 45
         * otherwise.
         */
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val center = (space - size).toFloat() / 2f
            return (center * (1 + if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias)).roundToInt()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasAlignment.HorizontalBias) return false

            if (bias != other.bias) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Horizontal(bias=$bias)"
        }
    }

    class VerticalBias(private val bias: Float) : BoxAlignment.IntAlignment {
        /**
         * Has no layout direction, so the bias is never mirrored.
         */
        override fun align(size: Int, space: Int): Int {
            val center = (space - size).toFloat() / 2f
            return (center * (1 + bias)).roundToInt()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BiasAlignment.VerticalBias) return false

            if (bias != other.bias) return false

            return true
        }

        override fun hashCode(): Int {
            return bias.hashCode()
        }

        override fun toString(): String {
            return "Vertical(bias=$bias)"
        }
    }
}
