package unnamed

/**
 * Rectangle with integer coordinates.
 */
data class IntRect(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int
) {

    /**
     * Render the rectangle to a readable string.
     */
    override fun toString(): String =
        "Rect(" + left + ", " + top + " - " +
                right + ", " + bottom + ")"
}
