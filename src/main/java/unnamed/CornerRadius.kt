package unnamed

/**
 * Horizontal and vertical radius of a rounded corner, packed into a single [Long].
 */
@JvmInline
value class CornerRadius(
    val packedValue: Long
) {
    /**
     * Horizontal corner radius
     */
    val radiusX: Float
        get() = Float.fromBits((packedValue shr 32).toInt())

    /**
     * Vertical corner radius
     */
    val radiusY: Float
        get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    companion object {
        // This holds the packed Long, not a CornerRadius.
        val zero: Long = CornerRadius2.create(0.0f)
    }

    override fun toString(): String {
        // Equal radii print as circular with one decimal. For example, 4 and 4 give
        // CornerRadius.circular(4.0).
        return if (radiusX == radiusY) {
            "CornerRadius.circular(" + radiusX.toFixedString(1) + ")"
        } else {
            "CornerRadius.elliptical(" + radiusX.toFixedString(1) + ", " + radiusY.toFixedString(1) + ")"
        }
    }
}
