package unnamed

/**
 * Makes a circular corner radius: the same radius for x and y, packed as `CornerRadius` reads it
 * (x's float bits in the high 32 bits, y's in the low 32 bits).
 */
object CornerRadius2 {
    fun create(radius: Float): Long = pack(radius, radius)

    fun of(radius: Float): Long = create(radius)

    private fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
