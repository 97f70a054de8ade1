/*
 * Corner size given as a percentage of a shape's smaller dimension. The percentage is checked on
 * creation, and sizes compare by value.
 */
package unnamed

class PercentCornerSize(private val percent: Float) : SizeResolver {
    init {
        // Bounds are inclusive, so 0 and 100 are both accepted.
        if (percent < 0f || percent > 100f) {
            throw IllegalArgumentException("The percent should be in the range of [0, 100]")
        }
    }

    /**
     * For example, if getMinDimension gives 100 and percent is 25, the size is 100 * 0.25 = 25.
     */
    override fun resolveSize(shapeSize: Long, density: UnitConverter): Float =
            PackedSize.getMinDimension(shapeSize) * (percent / 100f)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PercentCornerSize) return false

        if (!percent.equals(other.percent)) return false
        return true
    }

    override fun hashCode(): Int {
        return percent.hashCode()
    }

    override fun toString(): String {
        return "CornerSize(size = $percent%)"
    }
}
