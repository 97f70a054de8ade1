package unnamed

/**
 * Position and size of an avatar, each given as a ratio.
 */
internal data class AvatarPosition(
    val xRatio: Float,
    val yRatio: Float,
    val widthRatio: Float,
    val heightRatio: Float
) {
    /**
     * False when either ratio is zero, negative or NaN.
     */
    val hasPositiveSize
        get() = widthRatio > 0 && heightRatio > 0
}
