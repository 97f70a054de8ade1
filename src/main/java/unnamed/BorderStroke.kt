package unnamed

/**
 * A border's width and brush.
 *
 * @param width The width of the border.
 *
 * @param brush the brush to be used to draw the border.
 */
class BorderStroke(
    val width: Dimension,
    val brush: zp3,
) {
    /**
     * Equality and hash both use exactly width and brush, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false
        if (width != other.width) return false
        if (brush != other.brush) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // For example, a width hash of 2 and a brush hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderStroke(width=$width, brush=$brush)"
    }
}
