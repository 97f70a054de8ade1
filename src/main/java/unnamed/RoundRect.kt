package unnamed

/**
 * Plain class with hand-written equals, hashCode and toString. width and height are recomputed on
 * each read and go negative when right is less than left or bottom is less than top.
 */
public class RoundRect(
        /** Left-most point. */
        public val left: Float,
        /** Top-most point. */
        public val top: Float,
        /** Right-most point. */
        public val right: Float,
        /** Bottom-most point. */
        public val bottom: Float,
        /** Radius to use for the top-left corner. */
        public val topLeft: CornerRadius,
        /** Radius to use for the top-right corner. */
        public val topRight: CornerRadius,
        /** Radius to use for the bottom-right corner. */
        public val bottomRight: CornerRadius,
        /** Radius to use for the bottom-left corner. */
        public val bottomLeft: CornerRadius,
) {
    /** The height of this rectangle ([bottom] minus [top]). */
    public val height: Float
        get() = bottom - top

    /** The width of this rectangle ([right] minus [left]). */
    public val width: Float
        get() = right - left

    /**
     * Compares all eight fields, including each corner radius.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        return left == other.left &&
                top == other.top &&
                right == other.right &&
                bottom == other.bottom &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomRight == other.bottomRight &&
                bottomLeft == other.bottomLeft
    }

    /**
     * Combines the same eight fields in the same order as equals; a field added to one must be
     * added to the other.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        return result
    }

    override fun toString(): String {
        val tl = topLeft
        val tr = topRight
        val br = bottomRight
        val bl = bottomLeft
        val rect = "${left.toStringAsFixed(1)}, " +
                "${top.toStringAsFixed(1)}, " +
                "${right.toStringAsFixed(1)}, " +
                "${bottom.toStringAsFixed(1)}"
        // Equal corners print as one radius, or as an x/y pair when elliptical. Example: four
        // corners of 4×4 print "radius=4.0"; otherwise each corner is listed.
        return if (tl == tr && tr == br && br == bl) {
            if (tl.x == tl.y) {
                "RoundRect(rect=$rect, radius=${tl.x.toStringAsFixed(1)})"
            } else {
                "RoundRect(rect=$rect, x=${tl.x.toStringAsFixed(1)}, " +
                        "y=${tl.y.toStringAsFixed(1)})"
            }
        } else {
            "RoundRect(rect=$rect, topLeft=$tl, topRight=$tr, " +
                    "bottomRight=$br, bottomLeft=$bl)"
        }
    }

    public companion object {
        /**
         * A rounded rectangle with all the values set to zero.
         */
        public val ZERO: RoundRect = roundRectOf(0f, 0f, 0f, 0f, CornerRadius.zero)
    }
}
