package unnamed

/**
 * The constructor is private, so instances come from of(), which clamps negative sides to 0.
 */
class Size3 private constructor(val width: Int = 0, val height: Int = 0) {

    // The size is empty or in a invalid state
    val isEmpty: Boolean
        get() = width <= 0 || height <= 0

    /**
     * Returns 0f for empty sizes so that a zero height is never divided by.
     */
    val aspectRatio: Float
        get() = if (isEmpty) 0f else width.toFloat() / height

    val isLandscape: Boolean
        get() = width > height

    val longestSide: Int
        get() = maxOf(width, height)

    val shortestSide: Int
        get() = minOf(width, height)

    val area: Int
        get() = width * height

    operator fun component1(): Int = width

    operator fun component2(): Int = height

    fun width(): Int = width

    fun height(): Int = height

    /**
     * Only 90 and 270 swap the sides. Any other value, such as -90 or 450, returns this.
     */
    fun rotated(rotation: Int): Size3 = when (rotation) {
        90, 270 -> of(height, width)
        else -> this
    }

    fun scale(factor: Float): Size3 = scaleBy(factor, factor)

    fun isAtLeast(other: Size3): Boolean = width >= other.width && height >= other.height

    /**
     * @return True if this size has a greater ratio between width and height, than the provided size.
     */
    fun isWiderRatioThan(other: Size3): Boolean {
        // Cross-multiplying compares ratios without float division, so a zero height does not
        // divide.
        val r: Int = width * other.height
        val r2: Int = height * other.width
        return r > r2
    }

    /**
     * Only when both factors are zero is the result ZERO. Otherwise ofFloats truncates, so 3 * 0.5
     * gives 1.
     */
    fun scaleBy(widthFactor: Float, heightFactor: Float): Size3 = when {
        widthFactor == 0f && heightFactor == 0f -> ZERO
        widthFactor == 1f && heightFactor == 1f -> this
        else -> ofFloats(
            width.toFloat() * widthFactor,
            height.toFloat() * heightFactor,
        )
    }

    /**
     * Takes the smaller of the two ratios, so both sides end no larger than maxSize. For
     * example, 100x50 with 200x200 gives ratios 2 and 4, and the result is 200x100.
     */
    fun fitInside(maxSize: Size3): Size3 {
        val scale = minOf(
            maxSize.width.toFloat() / width.toFloat(),
            maxSize.height.toFloat() / height.toFloat(),
        )
        return of((width * scale).toInt(), (height * scale).toInt())
    }

    /**
     * Returns a new size representing this size cropped to be at the
     * [cropAspectRatio].
     */
    fun cropToAspectRatio(cropAspectRatio: Float): Size3 {
        val aspectRatio = aspectRatio

        // Nothing to crop for zero or matching ratios.
        if (
            cropAspectRatio == 0f || aspectRatio == 0f ||
            cropAspectRatio == aspectRatio
        ) {
            return this
        }

        return when {
            // The current ratio is wider, so the height is kept. For example, 100x50 (ratio 2)
            // cropped to 1 gives 50x50.
            cropAspectRatio < aspectRatio -> {
                // Crop the width.
                of(
                    (height * cropAspectRatio).toInt(),
                    height,
                )
            }

            else -> {
                // The current ratio is narrower, so the width is kept. For example, 50x100 cropped
                // to 1 gives 50x50.
                of(width, (width / cropAspectRatio).toInt())
            }
        }
    }

    /**
     * The receiver is swapped: maxSize is cropped to this size's ratio.
     */
    fun cropToAspectRatioOf(maxSize: Size3): Size3 =
        maxSize.cropToAspectRatio(aspectRatio)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size3) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal sizes hash alike.
     */
    override fun hashCode(): Int = width * 31 + height

    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val ZERO: Size3 = Size3()

        @JvmStatic
        fun of(width: Int, height: Int): Size3 = when {
            // Negative sides clamp to 0. (-5, 0) returns ZERO, while (0, 10) gives an empty size
            // that is not ZERO.
            maxOf(0, width) == 0 && maxOf(0, height) == 0 -> ZERO
            else -> Size3(maxOf(0, width), maxOf(0, height))
        }

        @JvmStatic
        fun ofSquare(size: Int): Size3 = of(size, size)

        /**
         * toInt truncates toward zero, so 2.9 becomes 2 and NaN becomes 0.
         */
        @JvmStatic
        fun ofFloats(width: Float, height: Float): Size3 =
            of(width.toInt(), height.toInt())

        @JvmStatic
        fun ofSquareFloat(size: Float): Size3 =
            ofSquare(size.toInt())
    }
}
